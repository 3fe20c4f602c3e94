// Stands in for Play Billing's SKU details query timeout (not served): reports no products.
package f2;

import app.listeners.ProductsResultCallback;

public final class g_2 implements Runnable {
    private final ProductsResultCallback callback;

    public g_2(ProductsResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.a(null);
    }
}
