// Stands in for the ad SDK's ad session and its container (also called AdContainer): ids, web module and
// OMID manager.
package app.ads;

public final class AdSession {
    public int containerId;
    public String sessionId;
    public int moduleId;
    public boolean skipActiveAdUpdate;
    public OmidManager omidManager;
}
