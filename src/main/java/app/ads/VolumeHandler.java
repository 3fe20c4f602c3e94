/*
 * Sets both channels of a prepared player's volume from the message's "volume" field and replies
 * with success true. Messages the player does not handle, or that arrive before it is prepared,
 * get no reply.
 */
package app.ads;

import util.JsonMessages;

public final class VolumeHandler implements AdEventHandler {
    public final VideoPlayer player;

    @Override
    public final void onEvent(AdMessage vcMessage) {
        if (VideoPlayer.handlesMessage(this.player, vcMessage) && this.player.isPrepared) {
            final JsonParams payload = vcMessage.data;
            double optDouble;
            // The underlying JSON object is read under its own lock; a missing or non-numeric
            // "volume" yields 0.0, which mutes the player.
            synchronized (payload.json) {
                optDouble = payload.json.optDouble("volume", 0.0);
            }
            final float volume = (float) optDouble;
            MediaSettings mediaSettings = AdConfig.getSessionContext().mediaSettings;

            // The same value goes to the left and right channels.
            this.player.mediaPlayer.setVolume(volume, volume);

            JsonParams args = new JsonParams() ;
            JsonMessages.putBoolean(args, "success", true);
            vcMessage.reply(args).send();
        }
    }

    public VolumeHandler(VideoPlayer player) {
        this.player = player;
    }
}
