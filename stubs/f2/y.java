// Stands in for Play Billing's purchase update receiver (not served): c tells whether it is
// registered, d is its broadcast manager. A purchase update (the result of the store's purchase
// screen) goes to the app's purchase handler with its purchases.
package f2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.billing.PurchaseHandler;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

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
        if (!"com.android.vending.billing.PURCHASES_UPDATED".equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        BillingResult result = new BillingResult(r5.i_2.a(extras, "BillingBroadcastManager"), r5.i_2.d(extras, "BillingBroadcastManager"));
        List<Purchase> purchases = null;
        ArrayList<String> data = extras == null ? null : extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            purchases = new ArrayList<>();
            for (String json : data) {
                try {
                    purchases.add(new Purchase(json));
                } catch (JSONException e) {
                    r5.i_2.g("BillingBroadcastManager", "Got an exception trying to decode the purchase!", e);
                }
            }
        }
        purchasesUpdatedListener.processPurchases(result, purchases);
    }
}
