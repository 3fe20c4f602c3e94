// Stands in for Play Billing's purchase update receiver (not served): c tells whether it is
// registered, d is its broadcast manager. Purchase updates go to the app's purchase handler.
package f2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.billing.PurchaseHandler;

public final class y extends BroadcastReceiver {
    public boolean c;
    public final z_2 d;
    public final PurchaseHandler purchasesUpdatedListener;

    public y(z_2 manager, PurchaseHandler purchasesUpdatedListener) {
        this.d = manager;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a store no purchase update is ever sent.
    }
}
