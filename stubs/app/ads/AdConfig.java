// Stands in for the ad SDK's entry point: holds the one session context.
package app.ads;

public final class AdConfig {
    private static AdSessionContext sessionContext;

    public static synchronized AdSessionContext getSessionContext() {
        if (sessionContext == null) {
            sessionContext = new AdSessionContext();
        }
        return sessionContext;
    }
}
