// Stands in for the ad SDK's app set id holder: the id and whether the request has completed.
package app.ads;

public final class AppSetIdState {
    public volatile String appSetId;
    public volatile boolean complete;

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
