// Stands in for the ad SDK's periodic network check.
package app.ads;

public final class NetworkCheckTask implements Runnable {
    private final NetworkMonitor monitor;

    public NetworkCheckTask(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        monitor.checkNow();
    }
}
