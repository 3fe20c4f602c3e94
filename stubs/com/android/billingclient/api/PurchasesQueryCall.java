// Stands in for Play Billing's purchases query call (not served): the bound stand-in store reports
// the purchases it holds for the user to the app's callback on the main thread.
package com.android.billingclient.api;

import app.callbacks.ProductsCallback;

import java.util.List;
import java.util.concurrent.Callable;

public final class PurchasesQueryCall implements Callable<Void> {
    private final BillingClientImpl client;
    private final ProductsCallback callback;

    public PurchasesQueryCall(BillingClientImpl client, ProductsCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public Void call() throws Exception {
        List<Purchase> purchases = BillingClientImpl.purchases();
        client.getHandler().post(() -> callback.onQueryPurchasesResponse(BillingResults.OK, purchases));
        return null;
    }
}
