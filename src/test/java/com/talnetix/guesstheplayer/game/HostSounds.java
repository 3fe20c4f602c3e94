/*
 * Tests call describe before opening screens so any MediaPlayer the app creates can be prepared;
 * the provider ignores the data source it is given.
 */
package com.talnetix.guesstheplayer.game;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part of sound under Robolectric: its MediaPlayer plays nothing it is not told about.
 * The app's sounds (res/raw, opened by file descriptor) are short effects: each is told to be a
 * 20 ms sound, ready at once.
 */
public final class HostSounds {
    private HostSounds() {
    }

    public static void describe() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(20, 0));
    }
}
