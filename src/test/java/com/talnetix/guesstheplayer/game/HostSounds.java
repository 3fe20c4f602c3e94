package com.talnetix.guesstheplayer.game;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.talnetix.guesstheplayer.R;

import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The host's part of sound under Robolectric: tells its MediaPlayer what each of the app's sounds is. */
public final class HostSounds {
    private HostSounds() {
    }

    public static void describe(Context context) throws Exception {
        for (Field sound : R.raw.class.getFields()) {
            if (!sound.getName().startsWith("effect_")) {
                continue;
            }
            AssetFileDescriptor fd = context.getResources().openRawResourceFd(sound.getInt(null));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(fd), new ShadowMediaPlayer.MediaInfo(20, 0));
        }
    }
}
