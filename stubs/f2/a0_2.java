// Stands in for Play Billing's SKU details query call (not served): the bound stand-in store
// reports its products of the queried type and ids to the app's callback on the main thread.
package f2;

import app.listeners.ProductsResultCallback;

import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.concurrent.Callable;

public final class a0_2 implements Callable<Void> {
    private final BillingClientImpl client;
    private final String skuType;
    private final List<v_2> skus;
    private final ProductsResultCallback callback;

    public a0_2(BillingClientImpl client, String skuType, List<v_2> skus, ProductsResultCallback callback) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.callback = callback;
    }

    @Override
    public Void call() throws Exception {
        List<SkuDetails> details = BillingClientImpl.skuDetails(skuType, skus);
        client.b().post(() -> callback.a(details));
        return null;
    }
}
