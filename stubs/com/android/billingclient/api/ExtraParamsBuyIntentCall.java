// Stands in for Play Billing's buy intent call with extra params (not served): the bound stand-in
// store answers the request for the product.
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class ExtraParamsBuyIntentCall implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final String productId;
    private final String skuType;

    public ExtraParamsBuyIntentCall(BillingClientImpl client, int apiVersion, String productId, String skuType, BillingFlowParams params, Bundle extraParams) {
        this.client = client;
        this.productId = productId;
        this.skuType = skuType;
    }

    @Override
    public Bundle call() throws Exception {
        return BillingClientImpl.buyIntent(client.context, productId, skuType);
    }
}
