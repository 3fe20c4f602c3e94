// Stands in for Play Billing's ProxyBillingActivity (not served), which opens the store's purchase
// screen (BUY_INTENT) and sends its result to the app's purchase update receiver. The stand-in
// store's screen answers at once: the purchase the store holds (only a test's own call puts one
// there), else "user canceled".
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Never opens BUY_INTENT, unlike Play Billing's; broadcasts the store's answer at once.
        Intent update = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(getPackageName());
        update.putExtras(BillingClientImpl.purchaseResult());
        sendBroadcast(update);
        finish();
    }
}
