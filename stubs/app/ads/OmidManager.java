// Stands in for the ad SDK's OMID (measurement) manager: state 2 is ready to start, starting records the
// session and moves to state 3. Nothing is measured.
package app.ads;

public final class OmidManager {
    public int state;
    public AdWebView webView;
    public AdSession session;

    public void setWebView(AdWebView webView) {
        this.webView = webView;
    }

    public void start(AdSession session) {
        this.session = session;
        this.state = 3;
    }
}
