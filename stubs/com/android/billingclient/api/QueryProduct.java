// Stands in for Play Billing's product id entry of a products query (not served).
package com.android.billingclient.api;

public final class QueryProduct {
    public final String productId;

    public QueryProduct(String productId) {
        this.productId = productId;
    }
}
