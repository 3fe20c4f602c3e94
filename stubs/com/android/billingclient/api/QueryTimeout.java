// Stands in for Play Billing's query timeout (not served): a timed-out query reports a lost
// connection to the app's callback.
package com.android.billingclient.api;

import app.callbacks.ProductsCallback;

public final class QueryTimeout implements Runnable {
    private final ProductsCallback callback;

    public QueryTimeout(ProductsCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onQueryPurchasesResponse(BillingResults.SERVICE_DISCONNECTED, null);
    }
}
