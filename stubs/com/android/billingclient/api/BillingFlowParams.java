// Stands in for Play Billing's BillingFlowParams (not served).
package com.android.billingclient.api;

import java.util.ArrayList;

/**
 * Bare fields, no newBuilder, unlike Play Billing's; ProductDetailsParams holds nothing.
 */
public final class BillingFlowParams {
    public boolean skuPackageNameSet;
    public String accountId;
    public String profileId;
    public SubscriptionUpdateParams subscriptionUpdate;
    public ImmutableList productDetailsParams;
    public ArrayList<SkuDetails> skuDetails;
    public boolean offerPersonalized;

    /** The old SKU's purchase token and the proration mode. */
    public static final class SubscriptionUpdateParams {
        public String oldPurchaseToken;
        public int prorationMode;
    }

    /** One product of a purchase with product details. */
    public static final class ProductDetailsParams {
    }
}
