// Stands in for Play Billing's SKU details query call (not served): with no billing service bound
// it reports no products to the app's callback on the main thread.
package f2;

import android.os.Handler;
import android.os.Looper;

import app.listeners.ProductsResultCallback;

import java.util.List;
import java.util.concurrent.Callable;

public final class a0_2 implements Callable<Void> {
    private final ProductsResultCallback callback;

    public a0_2(BillingClientImpl client, String skuType, List<v_2> skus, ProductsResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public Void call() {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(null));
        return null;
    }
}
