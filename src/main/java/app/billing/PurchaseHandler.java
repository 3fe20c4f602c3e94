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

import f2.BillingClientImpl;
import f2.BillingResult;
import f2.s_2;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class PurchaseHandler {

    public final MenuFragment fragment;

    public final void processPurchases(BillingResult billingResult, List list) {
        MenuFragment fragment = this.fragment;
        if (billingResult.a == 0 && list != null){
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
                    BillingClientImpl billingClient = fragment.billingClient;
                    if (token == null)
                        throw new IllegalArgumentException("Purchase token must be set");
                    AcknowledgePurchaseParams consumeParams = new AcknowledgePurchaseParams();
                    consumeParams.purchaseToken = token;
                    AcknowledgeListener callback = AcknowledgeListener.instance;
                    if (!billingClient.a())
                        callback.onResult(s_2.j);
                    else if (TextUtils.isEmpty(consumeParams.purchaseToken)) {
                        r5.i_2.f("BillingClient", "Please provide a valid purchase token.");
                        callback.onResult(s_2.invalidToken);
                    } else
                        if (!billingClient.featureSupported)
                            callback.onResult(s_2.notSupported);
                        else if (billingClient.f(new AcknowledgeTask(billingClient, consumeParams), 30000L, new AcknowledgeTimeout(callback, 0), billingClient.b()) == null)
                            callback.onResult(billingClient.d());


                }
                JSONObject jSONObject2 = purchase.c;
                String purchaseToken = jSONObject2.optString("token", jSONObject2.optString("purchaseToken"));
                if (purchaseToken == null)
                    throw new IllegalArgumentException("Purchase token must be set");
                ConsumeParams acknowledgePurchaseParams = new ConsumeParams();
                acknowledgePurchaseParams.purchaseToken = purchaseToken;
                BillingClientImpl billingClient2 = fragment.billingClient;
                AckPurchaseHandler acknowledgePurchaseResponseListener =
                        new AckPurchaseHandler(fragment);
                if (!billingClient2.a())
                    acknowledgePurchaseResponseListener.onAcknowledged(s_2.j, acknowledgePurchaseParams.purchaseToken);
                else
                    if (billingClient2.f(new ConsumeTask(billingClient2, acknowledgePurchaseParams, acknowledgePurchaseResponseListener), 30000L, new ConsumeTimeout(acknowledgePurchaseResponseListener, acknowledgePurchaseParams, 0), billingClient2.b()) == null)
                        acknowledgePurchaseResponseListener.onAcknowledged(billingClient2.d(), acknowledgePurchaseParams.purchaseToken);
            }
        }
    }

    public PurchaseHandler(MenuFragment fragment) {
        this.fragment = fragment;
    }
}
