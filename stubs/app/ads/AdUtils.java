// Stands in for the ad SDK's helpers: making sure the session context exists, and a zone's failure text.
package app.ads;

public final class AdUtils {
    public static void prepare() {
        AdConfig.getSessionContext();
    }

    public static String getError(String zoneId) {
        return "No ad for zone " + zoneId;
    }
}
