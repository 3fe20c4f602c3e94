// Stands in for the ad SDK's on-device token source: the current token, given to a request at once
// (null when there is none); no service is asked.
package app.ads;

public final class OdtManager {
    private static final OdtManager INSTANCE = new OdtManager();
    public volatile OdtToken currentOdt;

    public static OdtManager getInstance() {
        return INSTANCE;
    }

    public void requestOdt(OdtTokenListener callback, long timeout) {
        callback.onResult(currentOdt);
    }
}
