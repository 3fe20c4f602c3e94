// Stands in for the ad SDK's pending ad request: a failure is kept for the app to read.
package app.ads;

public final class AdRequest {
    public volatile String error;

    public void fail(String error) {
        this.error = error;
    }
}
