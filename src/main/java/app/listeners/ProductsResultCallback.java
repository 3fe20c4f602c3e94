/*
 * The remove-ads button is only ever revealed here, so an empty or null list leaves it as the
 * layout set it. The click listener receives the whole list, and a repeated response replaces the
 * earlier listener.
 */
package app.listeners;

import android.view.View;

import app.billing.PurchaseClickListener;

import com.google.android.material.button.MaterialButton;
import com.talnetix.guesstheplayer.R;
import com.talnetix.guesstheplayer.game.view.menu.MenuFragment;

import java.util.List;

/**
 * Receives the SKU details ProductsFetchContinuation queries ("remove_ads"); null when the query
 * failed or the client was not ready. A product shows the remove-ads button, which buys it.
 */
public final class ProductsResultCallback {
    public final MenuFragment fragment;

    public ProductsResultCallback(MenuFragment fragment) {
        this.fragment = fragment;
    }

    public final void onSkuDetailsResponse(List skuDetailsList) {
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            // The button is looked up through the fragment's view cache by the remove_ads id.
            MaterialButton removeAds = (MaterialButton) fragment.findCachedView(R.id.remove_ads);
            removeAds.setVisibility(View.VISIBLE);
            removeAds.setOnClickListener(new PurchaseClickListener(fragment, skuDetailsList));
        }
    }
}
