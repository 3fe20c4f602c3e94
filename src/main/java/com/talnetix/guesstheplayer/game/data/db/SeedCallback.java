/*
 * Room callback that runs the seed script one line at a time when the database is first created.
 */
package com.talnetix.guesstheplayer.game.data.db;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.talnetix.guesstheplayer.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Fills a newly created database with the game's content: res/raw/seed.sql, one statement a line
 * ("--" lines are comments). Registered on the database builder with addCallback.
 */
public final class SeedCallback extends RoomDatabase.Callback {
    private final Context context;

    public SeedCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // try-with-resources closes the reader and the raw stream whether the loop finishes or
        // fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.seed), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A line is skipped only if it is blank or starts with "--" at its first
                // character. Every other line must be one complete statement, because execSQL runs
                // it alone.
                if (!line.isBlank() && !line.startsWith("--")) {
                    db.execSQL(line);
                }
            }
        } catch (IOException e) {
            // onCreate cannot throw IOException, so a read failure leaves as an unchecked
            // exception.
            throw new IllegalStateException("Cannot read the game's content", e);
        }
    }
}
