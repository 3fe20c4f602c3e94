// Stands in for Play Billing's products query call (not served): with no billing service bound it
// reports a lost connection to the app's callback on the main thread.
package f2;

import android.os.Handler;
import android.os.Looper;

import app.callbacks.ProductsCallback;

import java.util.concurrent.Callable;

public final class l implements Callable<Void> {
    private final BillingClientImpl client;
    private final ProductsCallback callback;

    public l(BillingClientImpl client, ProductsCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public Void call() {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(s_2.j, null));
        return null;
    }
}
