/*
 * Dagger module that provides the Room database as a singleton.
 */
package com.talnetix.guesstheplayer.game;

import android.app.Application;

import androidx.room.Room;

import com.talnetix.guesstheplayer.game.data.db.AppDatabase;
import com.talnetix.guesstheplayer.game.data.db.SeedCallback;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Builds the database once, filled with the game's content when it is created. (Java: Kotlin here
 * cannot read RoomDatabase.Builder from the unpacked AAR classes that share its output directory.)
 */
@Module
public final class DatabaseModule {
    /**
     * Only the static provider is used, so no instance is ever needed.
     */
    private DatabaseModule() {
    }

    @Provides
    @Singleton
    static AppDatabase database(Application application) {
        // SeedCallback runs only when the database file is first created, not on later opens, so
        // the content is inserted once while that file exists.
        return Room.databaseBuilder(application, AppDatabase.class, "guessplayer.db")
                .addCallback(new SeedCallback(application))
                .build();
    }
}
