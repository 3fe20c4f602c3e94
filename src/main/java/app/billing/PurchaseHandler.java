package app.billing;

import android.text.TextUtils;

import billingclient.AcknowledgePurchaseParams;
import billingclient.AcknowledgeTask;
import billingclient.AcknowledgeTimeout;
import billingclient.BillingClient;
import billingclient.BillingResult;
import billingclient.BillingResults;
import billingclient.ConsumeParams;
import billingclient.ConsumeTask;
import billingclient.ConsumeTimeout;
import callbacks.AcknowledgeListener;
import logging.BillingLogger;

import com.android.billingclient.api.Purchase;
import com.talnetix.guesstheplayer.game.view.menu.MenuFragment;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class PurchaseHandler {

    public final MenuFragment fragment;

    public final void processPurchases(BillingResult billingResult, List list) {
        MenuFragment fragment = this.fragment;
        if (billingResult.responseCode == 0 && list != null){
            Iterator iterator = list.iterator();
            while (iterator.hasNext()){
                Purchase purchase = (Purchase)iterator.next();
                String state;
                // A purchaseState of 4 marks a pending purchase
                if (purchase.c.optInt("purchaseState", 1) != 4)
                    state = "PURCHASED";
                else
                    state = "PENDING";
                if ("PURCHASED".equals(state) && !purchase.c.optBoolean("acknowledged", true)){
                    JSONObject jSONObject = purchase.c;
                    String token = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                    BillingClient billingClient = fragment.billingClient;
                    if (token == null)
                        throw new IllegalArgumentException("Purchase token must be set");
                    AcknowledgePurchaseParams consumeParams = new AcknowledgePurchaseParams();
                    consumeParams.purchaseToken = token;
                    AcknowledgeListener callback = AcknowledgeListener.instance;
                    if (!billingClient.isReady())
                        callback.onResult(BillingResults.serviceDisconnected);
                    else if (TextUtils.isEmpty(consumeParams.purchaseToken)) {
                        BillingLogger.warn("BillingClient", "Please provide a valid purchase token.");
                        callback.onResult(BillingResults.invalidToken);
                    } else
                        if (!billingClient.featureSupported)
                            callback.onResult(BillingResults.notSupported);
                        else if (billingClient.executeAsync(new AcknowledgeTask(billingClient, consumeParams), 30000L, new AcknowledgeTimeout(callback, 0), billingClient.getHandler()) == null)
                            callback.onResult(billingClient.getConnectionErrorResult());


                }
                JSONObject jSONObject2 = purchase.c;
                String purchaseToken = jSONObject2.optString("token", jSONObject2.optString("purchaseToken"));
                if (purchaseToken == null)
                    throw new IllegalArgumentException("Purchase token must be set");
                ConsumeParams acknowledgePurchaseParams = new ConsumeParams();
                acknowledgePurchaseParams.purchaseToken = purchaseToken;
                BillingClient billingClient2 = fragment.billingClient;
                AckPurchaseHandler acknowledgePurchaseResponseListener =
                        new AckPurchaseHandler(fragment);
                if (!billingClient2.isReady())
                    acknowledgePurchaseResponseListener.onAcknowledged(BillingResults.serviceDisconnected, acknowledgePurchaseParams.purchaseToken);
                else
                    if (billingClient2.executeAsync(new ConsumeTask(billingClient2, acknowledgePurchaseParams, acknowledgePurchaseResponseListener), 30000L, new ConsumeTimeout(acknowledgePurchaseResponseListener, acknowledgePurchaseParams, 0), billingClient2.getHandler()) == null)
                        acknowledgePurchaseResponseListener.onAcknowledged(billingClient2.getConnectionErrorResult(), acknowledgePurchaseParams.purchaseToken);
            }
        }
    }

    public PurchaseHandler(MenuFragment fragment) {
        this.fragment = fragment;
    }
}
