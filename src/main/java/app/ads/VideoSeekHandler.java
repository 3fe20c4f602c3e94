/*
 * Seeks a prepared player that accepts the message to the message's "time" field, given in
 * seconds. It also records whether that target equals the media duration in whole seconds.
 */
package app.ads;

import util.JsonMessages;

public final class VideoSeekHandler implements AdEventHandler {
    public final VideoPlayer player;

    @Override
    public final void onEvent(AdMessage vcMessage) {
        if (VideoPlayer.handlesMessage(this.player, vcMessage) && this.player.isPrepared) {

            // The flag is cleared first so each seek decides it afresh.
            if (this.player.seekedToEnd) {
                this.player.seekedToEnd = false;
            }

            this.player.seekMessage = vcMessage;
            int seekSeconds = JsonMessages.getInt(vcMessage.data, "time");
            // Milliseconds are integer-divided, e.g. 12,500 ms gives 12, so a seek to time 12 sets
            // seekedToEnd.
            int durationSeconds = this.player.mediaPlayer.getDuration() / 1000;
            // The player is registered as the seek-complete listener before seekTo, so it is
            // notified when this seek finishes.
            this.player.mediaPlayer.setOnSeekCompleteListener(this.player);
            this.player.mediaPlayer.seekTo(seekSeconds * 1000);
            if (durationSeconds == seekSeconds) {
                this.player.seekedToEnd = true;
            }

        }

    }

    public VideoSeekHandler(VideoPlayer player) {
        this.player = player;
    }
}
