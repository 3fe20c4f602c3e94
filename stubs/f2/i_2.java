// Stands in for Play Billing's plain buy intent call (not served): the bound stand-in store
// answers the request for the product.
package f2;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class i_2 implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final String productId;
    private final String skuType;

    public i_2(BillingClientImpl client, String productId, String skuType) {
        this.client = client;
        this.productId = productId;
        this.skuType = skuType;
    }

    @Override
    public Bundle call() throws Exception {
        return BillingClientImpl.buyIntent(client.e, productId, skuType);
    }
}
