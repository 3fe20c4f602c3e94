// Stands in for the ad SDK's video view: a MediaPlayer, its state, and which messages are addressed to it
// (same id, container and ad session). A finished seek answers the seek message.
package app.ads;

import android.media.MediaPlayer;

import util.JsonMessages;

public final class VideoPlayer implements MediaPlayer.OnSeekCompleteListener {
    public final int id;
    public final AdSession session;
    public final MediaPlayer mediaPlayer;
    public boolean isPrepared;
    public boolean seekedToEnd;
    public AdMessage seekMessage;

    public VideoPlayer(int id, AdSession session, MediaPlayer mediaPlayer) {
        this.id = id;
        this.session = session;
        this.mediaPlayer = mediaPlayer;
    }

    public static boolean handlesMessage(VideoPlayer player, AdMessage message) {
        return JsonMessages.getInt(message.data, "id") == player.id
                && JsonMessages.getInt(message.data, "container_id") == player.session.containerId
                && message.data.getString("ad_session_id").equals(player.session.sessionId);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (seekMessage != null) {
            JsonParams args = new JsonParams();
            JsonMessages.putBoolean(args, "success", true);
            seekMessage.reply(args).send();
            seekMessage = null;
        }
    }
}
