// Stands in for Play Billing's consume timeout (not served).
package billingclient;

import app.billing.AckPurchaseHandler;

import f2.s_2;

public final class ConsumeTimeout implements Runnable {
    private final AckPurchaseHandler listener;
    private final ConsumeParams params;

    public ConsumeTimeout(AckPurchaseHandler listener, ConsumeParams params, int kind) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.onAcknowledged(s_2.j, params.purchaseToken);
    }
}
