// Stands in for Play Billing's acknowledge timeout (not served).
package billingclient;

import callbacks.AcknowledgeListener;

import f2.s_2;

public final class AcknowledgeTimeout implements Runnable {
    private final AcknowledgeListener listener;

    public AcknowledgeTimeout(AcknowledgeListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onResult(s_2.j);
    }
}
