package app.callbacks;

import com.talnetix.guesstheplayer.game.view.menu.MenuFragment;

import java.util.List;

import f2.BillingResult;

/**
 * Receives the billing client's answer to the products query BillingSetupListener starts after a
 * successful setup. What the menu does with the products is the purchase flow's part.
 */
public final class ProductsCallback {
    public final MenuFragment fragment;

    public ProductsCallback(MenuFragment fragment) {
        this.fragment = fragment;
    }

    public final void a(BillingResult billingResult, List list) {
    }
}
