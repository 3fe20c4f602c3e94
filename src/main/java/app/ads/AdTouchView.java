/*
 * An EditText that turns each touch gesture into an "AdContainer.on_touch_*" message for module
 * adSession.moduleId. Each message carries both view-local and container coordinates, plus the
 * view, session and container ids. isSameView lets handlers check whether an incoming message is
 * meant for this view. A finger lifted off the view also makes the ad registered under adSessionId
 * the session context's active ad. gravity is a standalone mapping from a small code and a flag to
 * a gravity integer.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.EditText;

import util.JsonMessages;

@SuppressLint({"AppCompatCustomView"})
public final class AdTouchView extends EditText {
    // Sent as "view_id" in every touch payload, and compared with the incoming "id" field in
    // isSameView.
    public int viewId;
    public String adSessionId;
    // offsetX and offsetY are added to view-local coordinates to give container coordinates; e.g.
    // offsetX 100 and a touch at x 20 send view_x 20 and container_x 120.
    public int offsetX;
    public int offsetY;
    public AdMessage message;
    public AdSession adSession;

    // True only when all three fields match; the session id it compares is adSession.sessionId,
    // not this view's adSessionId field.
    public final boolean isSameView(AdMessage msg) {
        final JsonParams payload = msg.data;
        return JsonMessages.getInt(payload, "id") == this.viewId &&
                JsonMessages.getInt(payload, "container_id") == this.adSession.containerId &&
                payload.getString("ad_session_id").equals(this.adSession.sessionId);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        final AdSessionContext context = AdConfig.getSessionContext();
        final AdRequestManager requestManager = context.getRequestManager();

        // Masking with 255 keeps the action code and drops the pointer-index bits, so a second
        // finger going down (0x0105) matches ACTION_POINTER_DOWN (5); any other action returns
        // false, so the view does not consume it.
        switch (event.getAction() & 255) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP: {
                // getX and getY with no index report the first pointer; the pointer cases below
                // overwrite all four coordinate fields for the pointer that changed.
                final int x = (int) event.getX();
                final int y = (int) event.getY();
                final JsonParams payload = new JsonParams() ;

                JsonMessages.putInt(payload, "view_id", this.viewId);
                JsonMessages.putString(payload, "ad_session_id", this.adSessionId);
                JsonMessages.putInt(payload, "container_x", x + this.offsetX);
                JsonMessages.putInt(payload, "container_y", y + this.offsetY);
                JsonMessages.putInt(payload, "view_x", x);
                JsonMessages.putInt(payload, "view_y", y);
                // Here "id" carries the container id, while isSameView reads "id" as the view id.
                JsonMessages.putInt(payload, "id", this.adSession.containerId);

                AdMessage touchMessage;
                switch (event.getAction() & 0xff) {
                    case MotionEvent.ACTION_DOWN: {
                        touchMessage = new AdMessage("AdContainer.on_touch_began", this.adSession.moduleId, payload);
                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        touchMessage = new AdMessage("AdContainer.on_touch_moved", this.adSession.moduleId, payload);
                        break;
                    }

                    case MotionEvent.ACTION_POINTER_DOWN: {
                        // Index of the pointer that changed, taken from the action bits
                        final int actionIndex = (event.getAction() & 0xff00) >> 8;
                        // For 0x0105 the index is 1, so the second finger's position replaces the
                        // first finger's in the payload.
                        JsonMessages.putInt(payload, "container_x", (int) event.getX(actionIndex) + this.offsetX);
                        JsonMessages.putInt(payload, "container_y", (int) event.getY(actionIndex) + this.offsetY);
                        JsonMessages.putInt(payload, "view_x", (int) event.getX(actionIndex));
                        JsonMessages.putInt(payload, "view_y", (int) event.getY(actionIndex));
                        touchMessage = new AdMessage("AdContainer.on_touch_began", this.adSession.moduleId, payload);
                        break;
                    }

                    case MotionEvent.ACTION_POINTER_UP: {
                        final int actionIndex = (event.getAction() & 0xff00) >> 8;
                        JsonMessages.putInt(payload, "container_x", (int) event.getX(actionIndex) + this.offsetX);
                        JsonMessages.putInt(payload, "container_y", (int) event.getY(actionIndex) + this.offsetY);
                        JsonMessages.putInt(payload, "view_x", (int) event.getX(actionIndex));
                        JsonMessages.putInt(payload, "view_y", (int) event.getY(actionIndex));

                        // Lifting a finger makes the ad stored under adSessionId the context's
                        // active ad unless the session sets skipActiveAdUpdate; ACTION_UP does the
                        // same.
                        if (!this.adSession.skipActiveAdUpdate) {
                            context.activeAd = requestManager.adsBySessionId.get(this.adSessionId);
                        }

                        touchMessage = new AdMessage("AdContainer.on_touch_ended", this.adSession.moduleId, payload);
                        break;
                    }

                    case MotionEvent.ACTION_CANCEL: {
                        touchMessage = new AdMessage("AdContainer.on_touch_cancelled", this.adSession.moduleId, payload);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        if (!this.adSession.skipActiveAdUpdate) {
                            context.activeAd = requestManager.adsBySessionId.get(this.adSessionId);
                        }

                        touchMessage = new AdMessage("AdContainer.on_touch_ended", this.adSession.moduleId, payload);
                        break;
                    }
                    default: {
                        return true;
                    }
                }

                // Each handled action sends exactly one message, and returning true consumes the
                // event, so Android keeps delivering the rest of the gesture to this view.
                touchMessage.send();
                return true;
            }

            default: {
                return false;
            }
        }
    }

    // Only viewId, message and adSession are set here; adSessionId and the offsets are left at
    // their defaults (null and 0) by this constructor.
    public AdTouchView(Context context, AdMessage view, int viewId, AdSession adSession) {
        super(context);
        this.viewId = viewId;
        this.message = view;
        this.adSession = adSession;
    }

    // Reads no fields: codes 0, 1 and 2 each pick one of two results by the flag, e.g. (true, 1)
    // gives 8388611 and (false, 1) gives 48; any other code gives 17.
    public final int gravity(boolean isRtl, int value) {
        final int result;
        switch (value) {
            case 0: {
                result = isRtl ? 1 : 16;
                break;
            }
            case 1: {
                result = isRtl ? 8388611 : 48;
                break;
            }

            case 2: {
                result = isRtl ? 8388613 : 80;
                break;
            }

            default: {
                result = 17;
            }
        }

        return result;
    }

    public String label;
    public int width;
    public int height;
    public int containerId;
    public int rotation;
    public int alpha;
    public int scaleX;
    public int scaleY;
    public String bindingTag;
    public String name;
}
