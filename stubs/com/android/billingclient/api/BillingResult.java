// Stands in for Play Billing's BillingResult (not served): its response code and debug message.
package com.android.billingclient.api;

/**
 * Public fields instead of Play Billing's getters and newBuilder.
 */
public final class BillingResult {
    public int responseCode;
    public String debugMessage = "";

    public BillingResult() {
    }

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
