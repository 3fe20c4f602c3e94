// Stands in for Play Billing's BillingClientStateListener (not served): b is the setup result,
// a a lost connection.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
