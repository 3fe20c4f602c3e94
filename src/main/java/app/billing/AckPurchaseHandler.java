/*
 * Handles the result of a consume request started by PurchaseHandler. On a success code it records
 * the ads-free grant and hides the remove-ads button; on any other code it does nothing.
 */
package app.billing;

import android.content.Context;
import android.view.View;

import com.android.billingclient.api.BillingResult;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnetix.guesstheplayer.R;
import com.talnetix.guesstheplayer.game.view.menu.MenuFragment;

public final class AckPurchaseHandler {

    public final MenuFragment fragment;

    public final void onAcknowledged(BillingResult billingResult, String outToken){
        MenuFragment fragment = this.fragment;
        // Response code 0 is the billing library's OK, so a failed call leaves both the
        // preferences and the UI unchanged.
        if (billingResult.responseCode == 0){
            FirebaseAnalytics firebaseAnalytics = fragment.analytics;
            firebaseAnalytics.logEvent("remove_ads", null);
            fragment.requireActivity().getSharedPreferences("guessplayer", Context.MODE_PRIVATE).edit().putBoolean("ads_free", true).apply();
            ((MaterialButton)fragment.findCachedView(R.id.remove_ads)).setVisibility(View.INVISIBLE);
        }
    }

    public AckPurchaseHandler(MenuFragment fragment) {
        this.fragment = fragment;
    }
}
