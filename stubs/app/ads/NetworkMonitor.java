// Stands in for the ad SDK's network monitor: its check executor and task, and a check that reads the
// active network ("wifi", "cell" or "none").
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class NetworkMonitor {
    public ScheduledExecutorService executor;
    public ScheduledFuture<?> checkTask;
    public volatile String status;
    private final Context context;

    public NetworkMonitor(Context context) {
        this.context = context;
    }

    public void checkNow() {
        NetworkInfo info = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            status = "none";
        } else {
            status = info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "cell";
        }
    }
}
