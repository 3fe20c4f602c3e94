// Stands in for Play Billing's acknowledge response listener as the app passes it (not served):
// the result is logged.
package callbacks;

import android.util.Log;

import com.android.billingclient.api.BillingResult;

public final class AcknowledgeListener {
    public static final AcknowledgeListener instance = new AcknowledgeListener();

    public void onResult(BillingResult result) {
        Log.i("BillingClient", "acknowledge: " + result);
    }
}
