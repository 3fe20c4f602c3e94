// Stands in for Play Billing's SKU details query call (not served): the bound stand-in store
// reports its products of the queried type and ids to the app's callback on the main thread.
package com.android.billingclient.api;

import app.listeners.ProductsResultCallback;

import java.util.List;
import java.util.concurrent.Callable;

public final class SkuDetailsQueryCall implements Callable<Void> {
    private final BillingClientImpl client;
    private final String skuType;
    private final List<QueryProduct> skus;
    private final ProductsResultCallback callback;

    public SkuDetailsQueryCall(BillingClientImpl client, String skuType, List<QueryProduct> skus, ProductsResultCallback callback) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.callback = callback;
    }

    @Override
    public Void call() throws Exception {
        List<SkuDetails> details = BillingClientImpl.skuDetails(skuType, skus);
        client.getHandler().post(() -> callback.onSkuDetailsResponse(details));
        return null;
    }
}
