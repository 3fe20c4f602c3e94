// Stands in for Play Billing's consume timeout (not served).
package billingclient;

import app.billing.AckPurchaseHandler;

import com.android.billingclient.api.BillingResults;

public final class ConsumeTimeout implements Runnable {
    private final AckPurchaseHandler listener;
    private final ConsumeParams params;

    public ConsumeTimeout(AckPurchaseHandler listener, ConsumeParams params, int kind) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.onAcknowledged(BillingResults.SERVICE_DISCONNECTED, params.purchaseToken);
    }
}
