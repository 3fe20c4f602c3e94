/*
 * Starts an OMID session for one ad id, meant to run as a Runnable. It takes the OmidManager from
 * the ad's session, or from its ad parameters, and only when the manager's state is 2 attaches the
 * web view and starts it with the verification listener. An IllegalArgumentException is logged,
 * not rethrown.
 */
package app.ads;

public final class OmidSessionStarter implements Runnable {
    public final AdRequestManager adManager;
    public final String adId;
    public final AdWebView adListener;
    public final AdSession verificationListener;

    public OmidSessionStarter(AdRequestManager adManager, String adId, AdWebView listener, AdSession verificationListener) {
        this.adManager = adManager;
        this.adId = adId;
        this.adListener = listener;
        this.verificationListener = verificationListener;
    }

    @Override
    public void run() {
        OmidManager manager;
        try {
            AdSession session = this.adManager.adContainers.get(this.adId);
            AdParameters adParameters = this.adManager.adParameters.get(this.adId);
            manager = null;
            if (session != null) {
                OmidManager sessionOmidManager = session.omidManager;
                manager = sessionOmidManager;
            }
            // The session's manager wins; parameters are consulted only when there is no session
            // or it has no manager.
            if (manager == null && adParameters != null) {
                manager = adParameters.getOmidManager();
            }
            int state = manager == null ? -1 : manager.state;
            if (manager != null && state == 2) {
                manager.setWebView(this.adListener);
                manager.start(this.verificationListener);
            }
        } catch (IllegalArgumentException e) {
            AppLogger.logMessage(0, 0, "IllegalArgumentException when creating omid session", true);
        }
    }
}
