package app.listeners;

import com.talnetix.guesstheplayer.game.view.menu.MenuFragment;

import java.util.List;

/**
 * Receives the SKU details ProductsFetchContinuation queries ("remove_ads"); null when the query
 * failed or the client was not ready. Showing the remove-ads button is the purchase flow's part.
 */
public final class ProductsResultCallback {
    public final MenuFragment fragment;

    public ProductsResultCallback(MenuFragment fragment) {
        this.fragment = fragment;
    }

    public final void a(List skuDetailsList) {
    }
}
