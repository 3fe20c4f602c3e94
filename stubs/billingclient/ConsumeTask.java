// Stands in for Play Billing's consume call (not served): the stand-in store consumes the
// purchase and reports OK with its token on the client's handler.
package billingclient;

import app.billing.AckPurchaseHandler;

import f2.BillingClientImpl;
import f2.s_2;

import java.util.concurrent.Callable;

public final class ConsumeTask implements Callable<Void> {
    private final BillingClientImpl client;
    private final ConsumeParams params;
    private final AckPurchaseHandler listener;

    public ConsumeTask(BillingClientImpl client, ConsumeParams params, AckPurchaseHandler listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.b().post(() -> listener.onAcknowledged(s_2.i, params.purchaseToken));
        return null;
    }
}
