// Stands in for the ad-measurement SDK's session state publisher: the session's WebView, the
// publishing state and the time of the last state change.
package adstate;

import android.webkit.WebView;

public final class StatePublisher {
    public int state;
    public long timestamp;
    private final WebView target;

    public StatePublisher(WebView target) {
        this.target = target;
    }

    public WebView getTarget() {
        return target;
    }
}
