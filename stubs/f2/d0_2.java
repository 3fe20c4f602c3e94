// Stands in for Play Billing's query timeout (not served): a timed-out query reports a lost
// connection to the app's callback.
package f2;

import app.callbacks.ProductsCallback;

public final class d0_2 implements Runnable {
    private final ProductsCallback callback;

    public d0_2(ProductsCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.a(s_2.j, null);
    }
}
