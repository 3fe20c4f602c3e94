// Stands in for Play Billing's plain buy intent call (not served): the bound stand-in store
// answers the request for the product.
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class BuyIntentCall implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final String productId;
    private final String skuType;

    public BuyIntentCall(BillingClientImpl client, String productId, String skuType) {
        this.client = client;
        this.productId = productId;
        this.skuType = skuType;
    }

    @Override
    public Bundle call() throws Exception {
        return BillingClientImpl.buyIntent(client.context, productId, skuType);
    }
}
