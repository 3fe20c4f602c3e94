// Stands in for Play Billing's acknowledge call (not served): the stand-in store acknowledges a
// purchase it holds and that is not pending, and reports the result on the client's handler.
package billingclient;

import callbacks.AcknowledgeListener;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;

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
        client.getHandler().post(() -> AcknowledgeListener.instance.onResult(result));
        return null;
    }
}
