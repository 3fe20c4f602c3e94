// Stands in for Play Billing's purchase update receiver (not served): it knows whether it is
// registered, and its broadcast manager. A purchase update (the result of the store's purchase
// screen) goes to the app's purchase handler with its purchases.
package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.billing.PurchaseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class PurchasesUpdatedReceiver extends BroadcastReceiver {
    public boolean registered;
    public final BillingBroadcastManager broadcastManager;
    public final PurchaseHandler purchasesUpdatedListener;

    public PurchasesUpdatedReceiver(BillingBroadcastManager manager, PurchaseHandler purchasesUpdatedListener) {
        this.broadcastManager = manager;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.android.vending.billing.PURCHASES_UPDATED".equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        BillingResult result = new BillingResult(BillingLogger.getResponseCode(extras, "BillingBroadcastManager"), BillingLogger.getDebugMessage(extras, "BillingBroadcastManager"));
        List<Purchase> purchases = null;
        ArrayList<String> data = extras == null ? null : extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            purchases = new ArrayList<>();
            for (String json : data) {
                try {
                    purchases.add(new Purchase(json));
                } catch (JSONException e) {
                    BillingLogger.warn("BillingBroadcastManager", "Got an exception trying to decode the purchase!", e);
                }
            }
        }
        purchasesUpdatedListener.processPurchases(result, purchases);
    }
}
