// Stands in for the ad-measurement SDK's ad position type (AdConfig uses its PREROLL).
package app.events;

public enum AdUtils {
    PREROLL
}
