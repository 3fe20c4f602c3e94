// Stands in for the ad SDK's ad parameters: the OMID manager they carry.
package app.ads;

public final class AdParameters {
    public OmidManager omidManager;

    public OmidManager getOmidManager() {
        return omidManager;
    }
}
