/*
 * Each response builds a fresh PurchaseHandler around the menu fragment and passes the billing
 * result and the raw purchase list to processPurchases unchanged. Any check of the result code or
 * of an empty list is left to processPurchases.
 */
package app.callbacks;

import app.billing.PurchaseHandler;

import com.talnetix.guesstheplayer.game.view.menu.MenuFragment;

import java.util.List;

import com.android.billingclient.api.BillingResult;

/**
 * Receives the purchases the billing client's query after a successful setup finds (the query
 * BillingSetupListener starts): they are processed as a purchase update is.
 */
public final class ProductsCallback {
    public final MenuFragment fragment;

    public ProductsCallback(MenuFragment fragment) {
        this.fragment = fragment;
    }

    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        new PurchaseHandler(fragment).processPurchases(billingResult, list);
    }
}
