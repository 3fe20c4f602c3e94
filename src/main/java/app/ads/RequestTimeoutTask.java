/*
 * Runs when an ad request outlives its allowed time. It clears the session's timeout entry, and if
 * the request was still pending, fails it, sends an AdSession.on_request_failure message and logs
 * the configured and allowed timeouts.
 */
package app.ads;

import util.JsonMessages;

public final class RequestTimeoutTask implements Runnable {

    public final AdRequestManager sessionManager;
    public final String zoneId;
    public final String adSessionId;
    public final long timeoutMillis;

    /**
     * The session id comes before the zone id here, unlike the order the fields are declared in.
     */
    public RequestTimeoutTask(AdRequestManager sessionManager, String adSessionId, String zoneId, long timeoutMillis) {
        this.sessionManager = sessionManager;
        this.adSessionId = adSessionId;
        this.zoneId = zoneId;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        // Remove the pending timeout entry
        this.sessionManager.timeoutTasks.remove(adSessionId);
        // Remove the ad request
        AdRequest request = sessionManager.requests.remove(adSessionId);
        // A null result means the request was already completed or removed elsewhere, so a late
        // timeout only clears its own entry.
        if (request != null) {
            // Fail the pending request with the zone's error
            request.fail(AdUtils.getError(zoneId));
            // Report the request failure
            JsonParams data = new JsonParams();
            JsonMessages.put(data, "id", adSessionId);
            JsonMessages.put(data, "zone_id", zoneId);
            JsonMessages.putInt(data, "type", 1);
            JsonMessages.putInt(data, "request_fail_reason", 26);
            new AdMessage("AdSession.on_request_failure", 1, data).send();
            // Debugging logs
            String timeoutMessage = "Timeout set to: " + AdConfig.getSessionContext().requestTimeoutMillis + " ms. ";
            String timeoutAllowMessage = "AdView request time allowed: " + timeoutMillis + " ms. ";
            String requestFailedMessage = "AdView with adSessionId(" + adSessionId + ") - request failed.";
            AppLogger.logMessage(0, 0, "RequestNotFilled called due to a native timeout. " + timeoutMessage + timeoutAllowMessage + requestFailedMessage, true);
        }
    }
}
