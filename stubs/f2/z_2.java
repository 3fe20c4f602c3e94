// Stands in for Play Billing's broadcast manager (not served): p is the context, q the purchase
// update receiver.
package f2;

import android.content.Context;

import app.billing.PurchaseHandler;

public final class z_2 {
    public final Object p;
    public final Object q;

    public z_2(Context context, PurchaseHandler purchasesUpdatedListener) {
        this.p = context;
        this.q = new y(this, purchasesUpdatedListener);
    }
}
