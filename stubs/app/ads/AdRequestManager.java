// Stands in for the ad SDK's ad manager (also called AdSessionState): its requests, timeouts, ads and
// containers by ad session id.
package app.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdRequestManager {
    public final Map<String, AdRequest> requests = new ConcurrentHashMap<>();
    public final Map<String, Runnable> timeoutTasks = new ConcurrentHashMap<>();
    public final Map<String, AdRequest> adsBySessionId = new ConcurrentHashMap<>();
    public final Map<String, AdSession> adContainers = new ConcurrentHashMap<>();
    public final Map<String, AdParameters> adParameters = new ConcurrentHashMap<>();
}
