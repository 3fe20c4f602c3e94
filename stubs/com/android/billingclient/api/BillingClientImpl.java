// Stands in for Play Billing's BillingClientImpl (not served). The app's own code runs the
// connection: it binds to the Play Store's billing service, which Robolectric does not have, so
// setup ends "billing unavailable" and the client stays not ready (unpaid). A bound service (a
// test registering one with the host) is the stand-in store below: it sells nothing and holds no
// purchase unless a test's own call gives it a product or a purchase.
package com.android.billingclient.api;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.billing.PurchaseHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingClientImpl {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int connectionState;
    /** The library version handed to the billing service. */
    public final String version = "4.0.0";
    /** The main-thread handler that results are posted on. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final BillingBroadcastManager broadcastManager;
    public final Context context;
    public BillingServiceConnection serviceConnection;
    /**
     * What the bound billing service supports, set on connection: acknowledging (featureSupported),
     * subscriptions, extra buy params, API 9, offer tokens, SKU package names, multi-item
     * purchases, purchases with product details.
     */
    public boolean featureSupported, subscriptionsSupported, extraParamsSupported, api9Supported,
            offerTokensSupported, skuPackageNameSupported, multiItemSupported, productDetailsSupported;
    /** The app enables pending purchases; alternative billing it never enables. */
    public final boolean enablePendingPurchases;
    public boolean alternativeBillingEnabled;
    private ExecutorService executor;

    /** The stand-in store: SKU details JSON of its products, and the purchase JSON it holds. */
    private static final List<String> storeProducts = new ArrayList<>();
    private static JSONObject storePurchase;

    public BillingClientImpl(boolean enablePendingPurchases, Context context, PurchaseHandler purchasesUpdatedListener) {
        this.enablePendingPurchases = enablePendingPurchases;
        this.context = context.getApplicationContext();
        this.broadcastManager = new BillingBroadcastManager(this.context, purchasesUpdatedListener);
    }

    /** Test only: the products (SKU details JSON) the stand-in store offers; by default none. */
    public static synchronized void setTestProducts(String... skuDetailsJson) {
        storeProducts.clear();
        storeProducts.addAll(Arrays.asList(skuDetailsJson));
    }

    /**
     * Test only: the purchase (purchase JSON, null for none, the default) that the stand-in store
     * holds for the user; its purchase screen returns it and the purchases query lists it.
     */
    public static synchronized void setTestPurchase(String purchaseJson) throws JSONException {
        storePurchase = purchaseJson == null ? null : new JSONObject(purchaseJson);
    }

    public boolean isReady() {
        return connectionState == 2 && serviceConnection != null;
    }

    /** The main-thread handler that results are posted on. */
    public Handler getHandler() {
        return handler;
    }

    /** Reports a refused purchase flow to the app's purchase update listener. */
    public void reportRefusedPurchase(BillingResult billingResult) {
        ((PurchasesUpdatedReceiver) broadcastManager.receiver).purchasesUpdatedListener.processPurchases(billingResult, null);
    }

    /** The result for a call that could not be started. */
    public BillingResult unavailableResult() {
        return (connectionState == 0 || connectionState == 3) ? BillingResults.SERVICE_DISCONNECTED : BillingResults.SERVICE_UNAVAILABLE;
    }

    /** Runs a call in the background; on timeout the fallback, if any, runs on the handler. */
    public synchronized <T> Future<T> runInBackground(Callable<T> callable, long timeoutMillis, Runnable onTimeout, Handler resultHandler) {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(1);
        }
        try {
            Future<T> future = executor.submit(callable);
            if (onTimeout != null) {
                resultHandler.postDelayed(() -> {
                    if (!future.isDone() && !future.isCancelled()) {
                        future.cancel(true);
                        onTimeout.run();
                    }
                }, (long) (timeoutMillis * 0.95));
            }
            return future;
        } catch (Exception e) {
            return null;
        }
    }

    /** The store's products of this type among these ids. */
    static synchronized List<SkuDetails> skuDetails(String skuType, List<QueryProduct> skus) throws JSONException {
        List<SkuDetails> details = new ArrayList<>();
        for (String json : storeProducts) {
            SkuDetails product = new SkuDetails(json);
            for (QueryProduct sku : skus) {
                if (sku.productId.equals(product.json.optString("productId")) && skuType.equals(product.getType())) {
                    details.add(product);
                }
            }
        }
        return details;
    }

    /** The store's answer to a buy request: a purchase screen for a product it sells, else code 4. */
    static synchronized Bundle buyIntent(Context context, String productId, String skuType) throws JSONException {
        Bundle bundle = new Bundle();
        if (skuDetails(skuType, Collections.singletonList(new QueryProduct(productId))).isEmpty()) {
            bundle.putInt("RESPONSE_CODE", 4);
            bundle.putString("DEBUG_MESSAGE", "Item is not available for purchase.");
            return bundle;
        }
        Intent screen = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending").putExtra("productId", productId);
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen, PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    /** What the store's purchase screen returns: the purchase it holds, or "user canceled". */
    public static synchronized Bundle purchaseResult() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", storePurchase == null ? 1 : 0);
        if (storePurchase != null) {
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Collections.singletonList(storePurchase.toString())));
        }
        return bundle;
    }

    /** The purchases the store holds for the user. */
    static synchronized List<Purchase> purchases() throws JSONException {
        List<Purchase> purchases = new ArrayList<>();
        if (storePurchase != null) {
            purchases.add(new Purchase(storePurchase.toString()));
        }
        return purchases;
    }

    /**
     * Acknowledges (consume false) or consumes the purchase with this token: only a purchase the
     * store holds and that is not pending (purchaseState 4); a consumed one leaves the store.
     */
    public static synchronized BillingResult settle(String token, boolean consume) {
        if (storePurchase == null || storePurchase.optInt("purchaseState", 1) == 4
                || !token.equals(storePurchase.optString("token", storePurchase.optString("purchaseToken")))) {
            return new BillingResult(8, "Item not owned.");
        }
        try {
            storePurchase = consume ? null : storePurchase.put("acknowledged", true);
        } catch (JSONException e) {
            return new BillingResult(6, e.toString());
        }
        return BillingResults.OK;
    }
}
