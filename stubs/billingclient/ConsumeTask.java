// Stands in for Play Billing's consume call (not served): the stand-in store consumes a purchase it
// holds and that is not pending, and reports the result with its token on the client's handler.
package billingclient;

import app.billing.AckPurchaseHandler;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;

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
        BillingResult result = BillingClientImpl.settle(params.purchaseToken, true);
        client.getHandler().post(() -> listener.onAcknowledged(result, params.purchaseToken));
        return null;
    }
}
