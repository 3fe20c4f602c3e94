// Stands in for Play Billing's acknowledge call (not served): the stand-in store acknowledges the
// purchase and reports OK on the client's handler.
package billingclient;

import callbacks.AcknowledgeListener;

import f2.BillingClientImpl;
import f2.s_2;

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
        client.b().post(() -> AcknowledgeListener.instance.onResult(s_2.i));
        return null;
    }
}
