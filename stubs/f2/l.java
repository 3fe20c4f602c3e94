// Stands in for Play Billing's purchases query call (not served): the bound stand-in store reports
// the purchases it holds for the user to the app's callback on the main thread.
package f2;

import app.callbacks.ProductsCallback;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.Callable;

public final class l implements Callable<Void> {
    private final BillingClientImpl client;
    private final ProductsCallback callback;

    public l(BillingClientImpl client, ProductsCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public Void call() throws Exception {
        List<Purchase> purchases = BillingClientImpl.purchases();
        client.b().post(() -> callback.a(s_2.i, purchases));
        return null;
    }
}
