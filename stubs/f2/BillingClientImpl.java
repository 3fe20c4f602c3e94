// Stands in for Play Billing's BillingClientImpl (not served). The app's own code runs the
// connection: it binds to the Play Store's billing service, which Robolectric does not have, so
// setup ends "billing unavailable" and the client stays not ready (unpaid).
package f2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.billing.PurchaseHandler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class BillingClientImpl {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** The library version handed to the billing service. */
    public final String b = "4.0.0";
    public final z_2 d;
    public final Context e;
    public q_2 g;
    public boolean featureSupported;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    public BillingClientImpl(boolean enablePendingPurchases, Context context, PurchaseHandler purchasesUpdatedListener) {
        this.e = context.getApplicationContext();
        this.d = new z_2(this.e, purchasesUpdatedListener);
    }

    /** isReady */
    public boolean a() {
        return a == 2 && g != null;
    }

    /** The main-thread handler that results are posted on. */
    public Handler b() {
        return handler;
    }

    /** The result for a call that could not be started. */
    public BillingResult d() {
        return (a == 0 || a == 3) ? s_2.j : s_2.c;
    }

    /** Runs a call in the background; on timeout the fallback runs on the handler. */
    public synchronized Future<?> f(Callable<?> callable, long timeoutMillis, Runnable onTimeout, Handler resultHandler) {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(1);
        }
        try {
            Future<?> future = executor.submit(callable);
            resultHandler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, (long) (timeoutMillis * 0.95));
            return future;
        } catch (Exception e) {
            return null;
        }
    }
}
