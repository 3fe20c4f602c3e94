// Stands in for Play Billing's SKU details query timeout (not served): reports no products.
package com.android.billingclient.api;

import app.listeners.ProductsResultCallback;

public final class SkuDetailsQueryTimeout implements Runnable {
    private final ProductsResultCallback callback;

    public SkuDetailsQueryTimeout(ProductsResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSkuDetailsResponse(null);
    }
}
