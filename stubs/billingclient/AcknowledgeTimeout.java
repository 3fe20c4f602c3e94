// Stands in for Play Billing's acknowledge timeout (not served).
package billingclient;

import callbacks.AcknowledgeListener;

import com.android.billingclient.api.BillingResults;

public final class AcknowledgeTimeout implements Runnable {
    private final AcknowledgeListener listener;

    public AcknowledgeTimeout(AcknowledgeListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onResult(BillingResults.SERVICE_DISCONNECTED);
    }
}
