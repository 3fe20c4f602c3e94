/*
 * Lazily starts periodic network checks on the shared NetworkMonitor when an ad event arrives. It
 * creates a single-thread scheduled executor on first need, schedules a NetworkCheckTask every
 * 1000 ms with no initial delay, and then runs an immediate checkNow.
 */
package app.ads;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public final class NetworkCheckScheduler implements AdEventHandler {
    public final NetworkMonitor checker;

    public NetworkCheckScheduler(NetworkMonitor checker) {
        this.checker = checker;
    }

    @Override
    public void onEvent(AdMessage message) {
        NetworkMonitor monitor = this.checker;
        if (monitor.executor == null) {
            monitor.executor = Executors.newSingleThreadScheduledExecutor();
        }
        // A non-null checkTask makes later events do nothing; after a rejected schedule it stays
        // null, so the next event tries again.
        if (monitor.checkTask == null) {
            try {
                monitor.checkTask = monitor.executor.scheduleAtFixedRate(new NetworkCheckTask(monitor), 0L, 1000L, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                AppLogger.logMessage(0, 0,
                        new StringBuilder("Error when scheduling network checks: ").append(e.toString())
                        .toString(), true);
            }
            monitor.checkNow();
        }
    }
}
