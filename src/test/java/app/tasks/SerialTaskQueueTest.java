/*
 * Runs serialize tasks through SerialTaskQueue under Robolectric and checks what reaches a WebView
 * through a StatePublisher registered in the shared SessionRegistry. setUp registers one AdRequest
 * under "s1", the same id the tasks target, and tearDown clears the registry so no session carries
 * into the next test. runQueued polls until the queue has no current task, sleeping and idling the
 * main looper in turns so work on other threads, and whatever it posts to the main thread, can
 * finish.
 */
package app.tasks;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adstate.StatePublisher;
import core.SessionRegistry;
import session.AdRequest;
import tracking.PayloadTracker;

@RunWith(RobolectricTestRunner.class)
public class SerialTaskQueueTest {
    private final SerialTaskQueue queue = new SerialTaskQueue();
    private final PayloadTracker tracker = new PayloadTracker();
    private final HashSet<String> sessionIds = new HashSet<>(Collections.singleton("s1"));
    private WebView webView;
    private StatePublisher publisher;

    @Before
    public void setUp() {
        webView = new WebView(RuntimeEnvironment.getApplication());
        publisher = new StatePublisher(webView);
        SessionRegistry.instance.getSessions().add(new AdRequest("s1", publisher));
    }

    @After
    public void tearDown() {
        SessionRegistry.instance.getSessions().clear();
    }

    /**
     * Gives up after 500 rounds of 10 ms, about five seconds, without failing; the assertions that
     * follow then report the stall.
     */
    private void runQueued() throws InterruptedException {
        for (int i = 0; i < 500 && queue.current != null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    private String lastScript() {
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void queuedTasksRunOneAtATimeAndPublishTheViewTree() throws Exception {
        JSONObject first = new JSONObject().put("view", "root");
        JSONObject second = new JSONObject().put("view", "child");
        PayloadSerializeTask full = new PayloadSerializeTask(tracker, sessionIds, first, 1L);
        DiffSerializeTask diff = new DiffSerializeTask(tracker, sessionIds, second, 2L);

        queue.enqueue(full);
        queue.enqueue(diff);
        // Enqueueing starts the first task at once and holds the second in pending, so only one
        // task runs at a time.
        assertSame(full, queue.current);
        assertEquals(1, queue.pending.size());
        runQueued();

        assertNull(queue.current);
        // The publisher's state and the last evaluated script come from the diff task, which ran
        // after the full one.
        assertEquals(2, publisher.state);
        assertEquals("window.measurementBridge.setNativeViewHierarchy(" + JSONObject.quote(second.toString()) + ")", lastScript());
    }

    @Test
    public void diffTaskSkipsAnUnchangedPayload() throws Exception {
        // The tracker already holds an equal payload and the publisher a state of 3, so a diff
        // with nothing new must leave the state alone and evaluate no script.
        tracker.lastPayload = new JSONObject().put("view", "root");
        publisher.state = 3;

        queue.enqueue(new DiffSerializeTask(tracker, sessionIds, new JSONObject().put("view", "root"), 2L));
        runQueued();

        assertNull(queue.current);
        assertEquals(3, publisher.state);
        assertNull(lastScript());
    }
}
