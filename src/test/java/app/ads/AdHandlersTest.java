/*
 * Checks that each ad message handler turns an incoming message into the right action or reply.
 * receive wraps a JSON payload in an AdMessage and dispatches it through the shared
 * AdSessionContext, which looks up the handler registered under the message type. Replies and
 * pushes collect in context.sent, and lastSent reads the newest one. Handlers that post work to
 * the main thread are checked only after the Robolectric main looper is idled. The video tests
 * share one prepared player, and handlers act only on messages whose id, container_id and
 * ad_session_id match it.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.HashSet;
import java.util.concurrent.ScheduledFuture;

import util.JsonMessages;

@RunWith(RobolectricTestRunner.class)
public class AdHandlersTest {
    /**
     * Handlers and sent messages live on the context returned by AdConfig.getSessionContext();
     * setUp empties both, so sent counts and lastSent only ever see messages produced by the
     * current test.
     */
    private final AdSessionContext context = AdConfig.getSessionContext();

    @Before
    public void setUp() {
        context.sent.clear();
        context.handlers.clear();
    }

    /** Delivers a message of the given type and payload to its registered handler; returns it. */
    private AdMessage receive(String type, String payload) throws Exception {
        // Every test message carries id 1. The returned instance is what tests compare by identity
        // against a reply's replyTo.
        AdMessage message = new AdMessage(type, 1, new JsonParams(payload));
        context.receive(message);
        return message;
    }

    private AdMessage lastSent() {
        // Assumes at least one message was sent; on an empty list the index is -1 and get throws.
        return context.sent.get(context.sent.size() - 1);
    }

    @Test
    public void appIdAndOptionsAreSentWithTheOptions() throws Exception {
        context.appOptions.appId = "app7";
        JsonMessages.putString(context.appOptions.options, "user", "u1");
        context.handlers.put("Options.get", new AppIdMessageHandler(context));
        AdMessage request = receive("Options.get", "{}");
        AdMessage reply = lastSent();
        // The reply points back to the very request object, not an equal copy.
        assertSame(request, reply.replyTo);
        JSONObject options = reply.data.json.getJSONObject("options");
        // app_id is merged into the same "options" object as the stored "user" entry, so the reply
        // holds one combined map.
        assertEquals("app7", options.getString("app_id"));
        assertEquals("u1", options.getString("user"));

        // OptionsSetter needs no incoming message; running it pushes Options.set_options built
        // from the same appOptions, so the app id set above shows up again.
        new OptionsSetter(context.appOptions).run();
        assertEquals("Options.set_options", lastSent().type);
        assertEquals("app7", lastSent().data.json.getJSONObject("options").getString("app_id"));
    }

    @Test
    public void customJsRunsInTheWebView() throws Exception {
        AdWebView webView = new AdWebView(RuntimeEnvironment.getApplication());
        context.handlers.put("WebView.execute_js", new CustomJsHandler(webView));
        receive("WebView.execute_js", "{\"custom_js\":\"window.x = 1;\"}");
        // The script is not evaluated during receive; idling the main looper runs the posted
        // evaluation before the WebView shadow is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("window.x = 1;", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void eventsArePostedThroughTheDispatcher() throws Exception {
        EventDispatcher dispatcher = new EventDispatcher();
        context.handlers.put("Event.post", new EventPoster(dispatcher));
        AdMessage message = receive("Event.post", "{\"event\":\"click\"}");
        // Posting also goes through the main looper, so nothing reaches the dispatcher until it is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dispatcher.posted.size());
        // The dispatcher gets the message's own data object, not a copy.
        assertSame(message.data, dispatcher.posted.get(0));
    }

    @Test
    public void networkChecksAreScheduledOnce() throws Exception {
        NetworkMonitor monitor = new NetworkMonitor(RuntimeEnvironment.getApplication());
        context.handlers.put("Network.start", new NetworkCheckScheduler(monitor));
        receive("Network.start", "{}");
        ScheduledFuture<?> task = monitor.checkTask;
        assertNotNull(task);
        assertNotNull(monitor.status);
        receive("Network.start", "{}");
        // A second start keeps the first ScheduledFuture, so repeated Network.start messages never
        // schedule a second check.
        assertSame(task, monitor.checkTask);
        // Stops the monitor's executor so the scheduled check does not keep running after the
        // test.
        monitor.executor.shutdownNow();
    }

    @Test
    public void odtIsRepliedSyncAndAsync() throws Exception {
        context.handlers.put("Odt.get", new OdtHandler(context));
        OdtManager.getInstance().currentOdt = new OdtToken("tok1");
        // In sync mode the reply carries the current token at once.
        context.asyncOdt = false;
        receive("Odt.get", "{}");
        assertEquals("tok1", lastSent().data.getString("odt"));

        context.asyncOdt = true;
        OdtManager.getInstance().currentOdt = null;
        AdMessage request = receive("Odt.get", "{}");
        // In async mode with no token a reply is still sent immediately, making two in total, but
        // it has no odt field.
        assertEquals(2, context.sent.size());
        assertSame(request, lastSent().replyTo);
        assertFalse(lastSent().data.json.has("odt"));
    }

    @Test
    public void signalsAndUuidsAreAnswered() throws Exception {
        context.handlers.put("Signals.set", new SignalsHandler(context));
        context.handlers.put("Uuid.get", new UuidRequestHandler());
        receive("Signals.set", "{\"signals\":[\"a\",\"b\"]}");
        // The signals array is stored in order, so index 1 is "b".
        assertEquals("b", context.signals.json.getString(1));

        receive("Uuid.get", "{\"number\":3}");
        org.json.JSONArray uuids = lastSent().data.json.getJSONArray("uuids");
        assertEquals(3, uuids.length());
        HashSet<String> distinct = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            distinct.add(uuids.getString(i));
        }
        // Three entries in the set proves the three generated UUIDs are all different.
        assertEquals(3, distinct.size());
    }

    private VideoPlayer preparedPlayer() throws Exception {
        // ShadowMediaPlayer.MediaInfo takes the duration in milliseconds and a preparation delay,
        // so this clip lasts 90500 ms and prepares at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("ad.mp4"), new ShadowMediaPlayer.MediaInfo(90500, 0));
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource("ad.mp4");
        mediaPlayer.prepare();
        AdSession session = new AdSession();
        session.containerId = 4;
        session.sessionId = "s2";
        // Player id 9 together with the session's container 4 and session id "s2" is the address
        // that the seek and volume messages must match.
        VideoPlayer player = new VideoPlayer(9, session, mediaPlayer);
        player.isPrepared = true;
        return player;
    }

    @Test
    public void videoSeeksAndFlagsTheEnd() throws Exception {
        VideoPlayer player = preparedPlayer();
        context.handlers.put("VideoView.seek_to_time", new VideoSeekHandler(player));
        String addressed = "\"id\":9,\"container_id\":4,\"ad_session_id\":\"s2\"";
        AdMessage seek = receive("VideoView.seek_to_time", "{" + addressed + ",\"time\":90}");
        // The end flag is set during receive, before the looper runs the seek itself.
        assertTrue(player.seekedToEnd);
        shadowOf(Looper.getMainLooper()).idle();
        // A time of 90 seconds becomes a position of 90000 ms once the posted seek has run.
        assertEquals(90000, player.mediaPlayer.getCurrentPosition());
        assertSame(seek, lastSent().replyTo);

        // Seeking back to 30 clears the flag again.
        receive("VideoView.seek_to_time", "{" + addressed + ",\"time\":30}");
        assertFalse(player.seekedToEnd);
        // Id 8 does not match player 9, so this seek to 90 is ignored and the flag stays false.
        receive("VideoView.seek_to_time", "{\"id\":8,\"container_id\":4,\"ad_session_id\":\"s2\",\"time\":90}");
        assertFalse(player.seekedToEnd);
    }

    @Test
    public void volumeIsSetOnTheAddressedPlayer() throws Exception {
        VideoPlayer player = preparedPlayer();
        context.handlers.put("VideoView.set_volume", new VolumeHandler(player));
        receive("VideoView.set_volume", "{\"id\":9,\"container_id\":4,\"ad_session_id\":\"s2\",\"volume\":0.25}");
        // One volume value is applied to both channels.
        assertEquals(0.25f, shadowOf(player.mediaPlayer).getLeftVolume(), 0f);
        assertEquals(0.25f, shadowOf(player.mediaPlayer).getRightVolume(), 0f);
        assertTrue(lastSent().data.json.getBoolean("success"));

        // Container 5 does not match, so no reply is sent and the count stays at 1.
        receive("VideoView.set_volume", "{\"id\":9,\"container_id\":5,\"ad_session_id\":\"s2\",\"volume\":1}");
        assertEquals(1, context.sent.size());
        player.isPrepared = false;
        receive("VideoView.set_volume", "{\"id\":9,\"container_id\":4,\"ad_session_id\":\"s2\",\"volume\":1}");
        // With the player unprepared the request is not applied and the volume stays at 0.25.
        assertNotEquals(1f, shadowOf(player.mediaPlayer).getLeftVolume(), 0f);
    }
}
