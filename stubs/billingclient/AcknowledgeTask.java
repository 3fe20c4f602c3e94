// Stands in for Play Billing's acknowledge call (not served): the stand-in store acknowledges a
// purchase it holds and that is not pending, and reports the result on the client's handler.
package billingclient;

import callbacks.AcknowledgeListener;

import f2.BillingClientImpl;
import f2.BillingResult;

import java.util.concurrent.Callable;

public final class AcknowledgeTask implements Callable<Void> {
    private final BillingClientImpl client;
    private final AcknowledgePurchaseParams params;

    public AcknowledgeTask(BillingClientImpl client, AcknowledgePurchaseParams params) {
        this.client = client;
        this.params = params;
    }

    @Override
    public Void call() {
        BillingResult result = BillingClientImpl.settle(params.purchaseToken, false);
        client.b().post(() -> AcknowledgeListener.instance.onResult(result));
        return null;
    }
}
