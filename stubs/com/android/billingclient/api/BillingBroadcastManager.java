// Stands in for Play Billing's broadcast manager (not served): the context and the purchase update
// receiver.
package com.android.billingclient.api;

import android.content.Context;

import app.billing.PurchaseHandler;

public final class BillingBroadcastManager {
    public final Object context;
    public final Object receiver;

    public BillingBroadcastManager(Context context, PurchaseHandler purchasesUpdatedListener) {
        this.context = context;
        this.receiver = new PurchasesUpdatedReceiver(this, purchasesUpdatedListener);
    }
}
