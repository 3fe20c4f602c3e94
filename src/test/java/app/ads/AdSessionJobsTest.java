/*
 * Runs the background jobs of the ad session one at a time and checks what each one leaves behind.
 * A request timeout task removes its pending request and reports the failure. The events database
 * writer creates, reopens or skips the event store depending on the schema version and the upgrade
 * listener. The App Set ID callback records the id or logs the error. An OMID session starter
 * attaches the web view and session to the manager that is in state 2. Sent messages are read from
 * the shared session context, and log lines are read from ShadowLog under the AdLogger tag.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.DatabaseUtils;
import android.os.Looper;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Tasks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import util.JsonMessages;

@RunWith(RobolectricTestRunner.class)
public class AdSessionJobsTest {
    private final AdSessionContext context = AdConfig.getSessionContext();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        context.sent.clear();
        // Turned back on before every test because the database test expects the first creation of
        // the store to switch the reporter off.
        EventReporter.getInstance().enabled = true;
    }

    private static String lastLog() {
        // Robolectric's ShadowLog keeps every Log call; the newest entry for the tag is the last
        // item in the list.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdLogger");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void timeoutFailsThePendingRequestOnce() {
        AdRequestManager manager = context.getRequestManager();
        AdRequest request = new AdRequest();
        RequestTimeoutTask task = new RequestTimeoutTask(manager, "s3", "z1", 500);
        manager.requests.put("s3", request);
        // The task finds its request and its own timeout entry by session id, so both must be
        // registered before it runs.
        manager.timeoutTasks.put("s3", task);
        task.run();

        assertFalse(manager.requests.containsKey("s3"));
        assertFalse(manager.timeoutTasks.containsKey("s3"));
        // The request's error is whatever AdUtils.getError gives for the zone.
        assertEquals(AdUtils.getError("z1"), request.error);
        AdMessage failure = context.sent.get(0);
        assertEquals("AdSession.on_request_failure", failure.type);
        assertEquals("s3", failure.data.getString("id"));
        assertEquals("z1", failure.data.getString("zone_id"));
        assertEquals(1, JsonMessages.getInt(failure.data, "type"));
        // The failure message's field values are checked exactly as sent.
        assertEquals(26, JsonMessages.getInt(failure.data, "request_fail_reason"));
        assertTrue(lastLog().contains("adSessionId(s3) - request failed"));

        // The pending request is already gone, so a second run sends nothing.
        task.run();
        assertEquals(1, context.sent.size());
    }

    @Test
    public void eventsDatabaseIsUpgradedToTheGivenSchema() throws Exception {
        String tables = "\"tables\":[{\"name\":\"events\",\"columns\":[{\"name\":\"id\",\"type\":\"INTEGER\"},{\"name\":\"payload\",\"type\":\"TEXT\"}]}]";
        JsonParams schema = new JsonParams("{\"version\":2," + tables + "}");
        EventDatabase store = new EventDatabase();
        // An anonymous listener that overrides nothing. Its presence alone decides whether the
        // store can become ready, as the null case below shows.
        store.upgradeListener = new DatabaseUpgradeListener() {};
        List<DatabaseSchema> ready = new ArrayList<>();
        // Every schema the writer reports as ready is appended to the list, so its size counts the
        // notifications.
        new EventDbWriter(store, schema, ready::add, app).run();

        assertTrue(app.getDatabasePath("adc_events_db").exists());
        assertEquals(2, store.database.getVersion());
        assertTrue(store.isReady);
        assertEquals(1, ready.size());
        // Creating the store for the first time turned the event reporter off.
        assertFalse(EventReporter.getInstance().enabled);
        // The row is inserted so the reopen below can show the data survives.
        store.database.execSQL("INSERT INTO events (id, payload) VALUES (?, ?)", new Object[] {1, "click"});

        // Same version, closed handle: reopened, ready at once, rows kept.
        EventReporter.getInstance().enabled = true;
        store.database.close();
        new EventDbWriter(store, schema, ready::add, app).run();
        assertEquals(2, ready.size());
        // With the version unchanged the reporter stays enabled, unlike after the first creation.
        assertTrue(EventReporter.getInstance().enabled);
        assertEquals(1, DatabaseUtils.queryNumEntries(store.database, "events"));

        // Without an upgrade listener the store is not ready and nobody is told.
        store.upgradeListener = null;
        // A newer version (3) with no listener leaves the store not ready and sends no
        // notification.
        new EventDbWriter(store, new JsonParams("{\"version\":3," + tables + "}"), ready::add, app).run();
        assertFalse(store.isReady);
        assertEquals(2, ready.size());

        // A schema without a version opens nothing.
        EventDatabase untouched = new EventDatabase();
        new EventDbWriter(untouched, new JsonParams("{" + tables + "}"), ready::add, app).run();
        assertNull(untouched.database);
    }

    @Test
    public void appSetIdIsStoredOrTheFailureLogged() {
        AppSetIdState state = new AppSetIdState();
        // Tasks.forResult is already complete, but completion listeners are posted to the main
        // thread, so the looper is idled before the state is read.
        Tasks.forResult(new AppSetIdInfo("id-1", AppSetIdInfo.SCOPE_APP)).addOnCompleteListener(new AppSetIdCallback(state));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("id-1", state.appSetId);
        assertTrue(state.complete);

        AppSetIdState failed = new AppSetIdState();
        Tasks.<AppSetIdInfo>forException(new IllegalStateException("no service")).addOnCompleteListener(new AppSetIdCallback(failed));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(failed.appSetId);
        assertTrue(failed.complete);
        // On failure the exception's message is appended to a fixed prefix, and the state is still
        // marked complete.
        assertTrue(lastLog().startsWith("App Set ID is not available. Unexpected exception occurred: "));
        assertTrue(lastLog().contains("no service"));
    }

    @Test
    public void omidSessionStartsOnlyInStateTwoWithTheWebView() {
        AdRequestManager manager = new AdRequestManager();
        AdWebView webView = new AdWebView(app);
        AdSession session = new AdSession();
        OmidManager containerManager = new OmidManager();
        containerManager.state = 2;
        AdSession container = new AdSession();
        container.omidManager = containerManager;
        manager.adContainers.put("ad1", container);
        AdParameters parameters = new AdParameters();
        parameters.omidManager = new OmidManager();
        parameters.omidManager.state = 2;
        manager.adParameters.put("ad1", parameters);
        // A container holding an OMID manager in state 2 is registered for "ad1", and "ad2" has
        // only parameters, which it shares with "ad1".
        manager.adParameters.put("ad2", parameters);

        new OmidSessionStarter(manager, "ad1", webView, session).run();
        assertSame(webView, containerManager.webView);
        assertSame(session, containerManager.session);
        assertEquals(3, containerManager.state);
        // When a container exists its manager receives the web view and session and moves to state
        // 3, while the parameters' manager is left alone.
        assertNull(parameters.omidManager.session);

        new OmidSessionStarter(manager, "ad2", webView, session).run();
        // Without a container the session goes to the manager in the ad parameters.
        assertSame(session, parameters.omidManager.session);

        OmidManager waiting = new OmidManager();
        waiting.state = 1;
        parameters.omidManager = waiting;
        new OmidSessionStarter(manager, "ad2", webView, session).run();
        assertNull(waiting.webView);
        // A manager in state 1 is not started, so neither the web view nor the session is
        // attached.
        assertNull(waiting.session);
    }
}
