/*
 * Checks that touches on the ad view become AdContainer touch messages. Each message is addressed
 * with the view id, the session's container and module ids and the session id, and carries both
 * the view coordinates and the container coordinates, which add the view's offsets. setUp
 * registers the ad under the session id, so a released touch can make it the context's active ad
 * unless the session asks to skip that update.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import util.JsonMessages;

@RunWith(RobolectricTestRunner.class)
public class AdTouchViewTest {
    private final AdSessionContext context = AdConfig.getSessionContext();
    private final AdSession session = new AdSession();
    private final AdRequest ad = new AdRequest();
    private AdTouchView view;

    @Before
    public void setUp() {
        context.sent.clear();
        context.activeAd = null;
        session.containerId = 7;
        session.moduleId = 3;
        session.sessionId = "s1";
        // The view looks up the ad by session id on release; without this entry there would be no
        // ad to make active.
        context.getRequestManager().adsBySessionId.put("s1", ad);
        view = new AdTouchView(RuntimeEnvironment.getApplication(), null, 5, session);
        view.adSessionId = "s1";
        // These offsets are added to the view coordinates to give the container coordinates.
        view.offsetX = 40;
        view.offsetY = 100;
    }

    private static MotionEvent twoFingers(int action) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // A distinct id for the second pointer keeps the two pointers apart.
        props[1].id = 1;
        coords[0].x = 10;
        coords[0].y = 20;
        coords[1].x = 60;
        coords[1].y = 70;
        // Shifting pointer index 1 into the action makes POINTER_DOWN or POINTER_UP refer to the
        // second finger, at (60, 70).
        return MotionEvent.obtain(0, 0, action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private void assertTouch(AdMessage message, String type, int viewX, int viewY) {
        assertEquals(type, message.type);
        assertEquals(3, message.moduleId);
        assertEquals(5, JsonMessages.getInt(message.data, "view_id"));
        assertEquals(7, JsonMessages.getInt(message.data, "id"));
        assertEquals("s1", message.data.getString("ad_session_id"));
        assertEquals(viewX, JsonMessages.getInt(message.data, "view_x"));
        assertEquals(viewY, JsonMessages.getInt(message.data, "view_y"));
        // For example, the second finger at view (60, 70) must be reported at container (100,
        // 170).
        assertEquals(viewX + 40, JsonMessages.getInt(message.data, "container_x"));
        assertEquals(viewY + 100, JsonMessages.getInt(message.data, "container_y"));
    }

    @Test
    public void touchesBecomeContainerMessagesAndReleaseSetsTheActiveAd() {
        assertTrue(view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0)));
        assertTrue(view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 11, 21, 0)));
        // A second finger going down sends on_touch_began with that finger's position but does not
        // change the active ad.
        assertTrue(view.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN)));
        assertNull(context.activeAd);
        assertTrue(view.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP)));
        assertSame(ad, context.activeAd);
        context.activeAd = null;
        assertTrue(view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 12, 22, 0)));
        assertSame(ad, context.activeAd);
        assertTrue(view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 13, 23, 0)));
        // Hover events are not handled: the view returns false and sends nothing, which is why
        // only six messages are checked.
        assertFalse(view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0)));

        List<AdMessage> sent = context.sent;
        assertEquals(6, sent.size());
        assertTouch(sent.get(0), "AdContainer.on_touch_began", 10, 20);
        assertTouch(sent.get(1), "AdContainer.on_touch_moved", 11, 21);
        assertTouch(sent.get(2), "AdContainer.on_touch_began", 60, 70);
        assertTouch(sent.get(3), "AdContainer.on_touch_ended", 60, 70);
        assertTouch(sent.get(4), "AdContainer.on_touch_ended", 12, 22);
        assertTouch(sent.get(5), "AdContainer.on_touch_cancelled", 13, 23);
    }

    @Test
    public void releaseKeepsTheActiveAdWhenTheSessionSaysSo() {
        // With the flag set, neither a pointer release nor a final release changes the active ad,
        // but both still send on_touch_ended; the second message comes from the pointer release.
        session.skipActiveAdUpdate = true;
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 12, 22, 0));
        view.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP));
        assertNull(context.activeAd);
        assertEquals("AdContainer.on_touch_ended", context.sent.get(1).type);
    }
}
