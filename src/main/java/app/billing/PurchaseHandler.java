/*
 * Walks the purchases from a billing update. Each one may first be acknowledged and is then always
 * consumed through the fragment's billing client. Acknowledge results go to
 * AcknowledgeListener.instance, while consume results go to a new AckPurchaseHandler, which grants
 * ads-free on success. Both requests share two guards: a client that is not ready is answered at
 * once with SERVICE_DISCONNECTED, and a null from runInBackground is answered with the client's
 * unavailableResult.
 */
package app.billing;

import android.text.TextUtils;

import billingclient.AcknowledgePurchaseParams;
import billingclient.AcknowledgeTask;
import billingclient.AcknowledgeTimeout;
import billingclient.ConsumeParams;
import billingclient.ConsumeTask;
import billingclient.ConsumeTimeout;
import callbacks.AcknowledgeListener;

import com.android.billingclient.api.Purchase;
import com.talnetix.guesstheplayer.game.view.menu.MenuFragment;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import com.android.billingclient.api.BillingLogger;

public final class PurchaseHandler {

    public final MenuFragment fragment;

    public final void processPurchases(BillingResult billingResult, List list) {
        MenuFragment fragment = this.fragment;
        // A non-zero response code or a null list processes nothing.
        if (billingResult.responseCode == 0 && list != null){
            Iterator iterator = list.iterator();
            while (iterator.hasNext()){
                Purchase purchase = (Purchase)iterator.next();
                // Any purchaseState other than 4, including a missing field read as 1, is treated
                // as purchased.
                String state;
                // A purchaseState of 4 marks a pending purchase
                if (purchase.json.optInt("purchaseState", 1) != 4)
                    state = "PURCHASED";
                else
                    state = "PENDING";
                // Only purchased items whose "acknowledged" field is present and false get
                // acknowledged. A missing flag defaults to true and skips this block.
                if ("PURCHASED".equals(state) && !purchase.json.optBoolean("acknowledged", true)){
                    JSONObject jSONObject = purchase.json;
                    // The token comes from "token", falling back to "purchaseToken".
                    String token = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                    BillingClientImpl billingClient = fragment.billingClient;
                    if (token == null)
                        throw new IllegalArgumentException("Purchase token must be set");
                    AcknowledgePurchaseParams consumeParams = new AcknowledgePurchaseParams();
                    consumeParams.purchaseToken = token;
                    AcknowledgeListener callback = AcknowledgeListener.instance;
                    // The checks run in order: connection, then a non-empty token (logged as a
                    // warning when empty), then feature support. Only after all three pass is
                    // AcknowledgeTask scheduled, with 30000L and an AcknowledgeTimeout that shares
                    // the same callback.
                    if (!billingClient.isReady())
                        callback.onResult(BillingResults.SERVICE_DISCONNECTED);
                    else if (TextUtils.isEmpty(consumeParams.purchaseToken)) {
                        BillingLogger.warn("BillingClient", "Please provide a valid purchase token.");
                        callback.onResult(BillingResults.INVALID_PURCHASE_TOKEN);
                    } else
                        if (!billingClient.featureSupported)
                            callback.onResult(BillingResults.FEATURE_NOT_SUPPORTED);
                        else if (billingClient.runInBackground(new AcknowledgeTask(billingClient, consumeParams), 30000L, new AcknowledgeTimeout(callback, 0), billingClient.getHandler()) == null)
                            callback.onResult(billingClient.unavailableResult());


                }
                // Consumption runs for every purchase in the list, whether pending or already
                // acknowledged. It is scheduled right after the acknowledge request and does not
                // wait for its result.
                JSONObject jSONObject2 = purchase.json;
                String purchaseToken = jSONObject2.optString("token", jSONObject2.optString("purchaseToken"));
                if (purchaseToken == null)
                    throw new IllegalArgumentException("Purchase token must be set");
                ConsumeParams acknowledgePurchaseParams = new ConsumeParams();
                acknowledgePurchaseParams.purchaseToken = purchaseToken;
                BillingClientImpl billingClient2 = fragment.billingClient;
                AckPurchaseHandler acknowledgePurchaseResponseListener =
                        new AckPurchaseHandler(fragment);
                // Every early result here is delivered straight to onAcknowledged, together with
                // the params' token.
                if (!billingClient2.isReady())
                    acknowledgePurchaseResponseListener.onAcknowledged(BillingResults.SERVICE_DISCONNECTED, acknowledgePurchaseParams.purchaseToken);
                else
                    if (billingClient2.runInBackground(new ConsumeTask(billingClient2, acknowledgePurchaseParams, acknowledgePurchaseResponseListener), 30000L, new ConsumeTimeout(acknowledgePurchaseResponseListener, acknowledgePurchaseParams, 0), billingClient2.getHandler()) == null)
                        acknowledgePurchaseResponseListener.onAcknowledged(billingClient2.unavailableResult(), acknowledgePurchaseParams.purchaseToken);
            }
        }
    }

    public PurchaseHandler(MenuFragment fragment) {
        this.fragment = fragment;
    }
}
