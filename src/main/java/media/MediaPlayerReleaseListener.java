/*
 * Frees a MediaPlayer when playback completes, so a one-shot sound does not keep its player.
 */
package media;

import android.media.MediaPlayer;

/**
 * Releases a sound's player once it has played.
 */
public final class MediaPlayerReleaseListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer player;

    public MediaPlayerReleaseListener(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Releases the stored player; the callers register this listener on that same player.
        this.player.release();
    }
}
