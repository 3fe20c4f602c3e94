/*
 * Click handler for the shop: it logs an "open_shop" analytics event, builds purchase parameters
 * for the first SKU in the list given at construction, checks the billing client's capabilities,
 * and launches the purchase. A buy-intent bundle is fetched on a background thread, using either
 * an extra-params request with a detailed bundle or a plain request with only product id and type.
 * The click waits up to 5000 ms for that bundle, then starts ProxyBillingActivity with the
 * returned intent. Each refusal reports a BillingResult through reportRefusedPurchase and ends the
 * method; the fragment's analytics and billingClient must be initialized first.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnetix.guesstheplayer.game.view.menu.MenuFragment;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import com.android.billingclient.api.BillingLogger;
import com.android.billingclient.api.BuyIntentCall;
import com.android.billingclient.api.ExtraParamsBuyIntentCall;
import com.android.billingclient.api.ImmutableList;
import com.android.billingclient.api.ImmutableListIterator;
import com.android.billingclient.api.RegularImmutableList;

public final class PurchaseClickListener implements View.OnClickListener {
    /**
     * Provides the analytics instance, the billing client and the host activity used to start the
     * purchase screen.
     */
    public final MenuFragment fragment;
    /**
     * Raw list expected to hold SkuDetails; it may be null, and only its first element is used.
     */
    public final List skuDetailsList;

    public PurchaseClickListener(MenuFragment menuFragment, List list) {
        this.fragment = menuFragment;
        this.skuDetailsList = list;
    }

    @Override
    public final void onClick(View view) {
        MenuFragment menuFragment = this.fragment;
        List skuList = this.skuDetailsList;
        FirebaseAnalytics firebaseAnalytics = menuFragment.analytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }

        // Logged before any check, so the event is recorded even when the purchase is later
        // refused.
        firebaseAnalytics.logEvent("open_shop", null);
        BillingClientImpl billingClientImpl;
        BillingFlowParams params;
        if (skuList != null) {
            // Builds the billing flow params for the first SKU
            SkuDetails firstSkuDetails = (SkuDetails) kotlin.collections.CollectionsKt.first(skuList);
            ArrayList<SkuDetails> selectedSkus = new ArrayList<>();
            selectedSkus.add(firstSkuDetails);
            // Only one SKU is put in selectedSkus, so the multi-SKU checks below are skipped for
            // it.
            boolean hasSkus = !selectedSkus.isEmpty();
            if (!hasSkus) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            if (!hasSkus) {
                throw null;
            }
            // Catches a null first element of the supplied list.
            if (selectedSkus.contains(null)) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
            // These checks only run for more than one SKU. A pair where either side is
            // "play_pass_subs" is exempt from both the type rule and the package-name rule.
            if (selectedSkus.size() > 1) {
                SkuDetails firstSelected = selectedSkus.get(0);
                String firstType = firstSelected.getType();
                int typeCheckSize = selectedSkus.size();
                for (int i = 0; i < typeCheckSize; i++) {
                    SkuDetails other = selectedSkus.get(i);
                    if (!firstType.equals("play_pass_subs") && !other.getType().equals("play_pass_subs") && !firstType.equals(other.getType())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String firstPackageName = firstSelected.getPackageName();
                int packageCheckSize = selectedSkus.size();
                for (int i = 0; i < packageCheckSize; i++) {
                    SkuDetails other = selectedSkus.get(i);
                    if (!firstType.equals("play_pass_subs") && !other.getType().equals("play_pass_subs")
                            && !firstPackageName.equals(other.getPackageName())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            BillingFlowParams builtParams = new BillingFlowParams();
            // skuPackageNameSet is true only when the first SKU's package name is non-empty. For
            // params built here, it is the only field that can make extraParams true further down.
            builtParams.skuPackageNameSet = hasSkus && !selectedSkus.get(0).getPackageName().isEmpty();
            builtParams.accountId = null;
            builtParams.profileId = null;
            // Old-SKU data and an external transaction id are mutually exclusive; both inputs are
            // null here, so neither is set.
            int hasOldSku = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
            if (hasOldSku != 0 && hasExternalTransactionId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            // A subscription update with no old token and proration 0 describes no replacement;
            // proration 0 also keeps this field from forcing extraParams.
            BillingFlowParams.SubscriptionUpdateParams updateParams = new BillingFlowParams.SubscriptionUpdateParams();
            updateParams.oldPurchaseToken = null;
            updateParams.prorationMode = 0;
            builtParams.subscriptionUpdate = updateParams;
            builtParams.skuDetails = new ArrayList<>(selectedSkus);
            builtParams.offerPersonalized = false;
            // An empty product-details list keeps the later ProductDetails branches, including api
            // version 17, from being taken.
            builtParams.productDetailsParams = RegularImmutableList.EMPTY;
            params = builtParams;
        } else {
            params = null;
        }
        // Null params, from a null SKU list, make this throw NullPointerException before the
        // billing client is touched.
        Intrinsics.checkNotNullExpressionValue(params, "skuDetailsList?.let {\n  …d()\n                    }");
        BillingClientImpl billingClient = menuFragment.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        Activity activity = menuFragment.requireActivity();
        // A client that is not ready gets its result through reportRefusedPurchase() and returns
        // before any per-SKU check runs.
        if (!billingClient.isReady()) {
            BillingResult billingResult = BillingResults.SERVICE_DISCONNECTED;
            billingClient.reportRefusedPurchase(billingResult);
            return;
        }

        ArrayList<SkuDetails> purchaseSkus = new ArrayList<>();
        purchaseSkus.addAll(params.skuDetails);
        ImmutableList minimalItemParams = params.productDetailsParams;

        Iterator<SkuDetails> skuIterator = purchaseSkus.iterator();
        // Takes the first entry of each list; with the params built above, skuDetails is the
        // chosen SKU and firstProductParams is null.
        SkuDetails skuDetails = skuIterator.hasNext() ? skuIterator.next() : null;
        ImmutableListIterator listIterator = (ImmutableListIterator) minimalItemParams.listIterator(0);
        BillingFlowParams.ProductDetailsParams firstProductParams =
                (BillingFlowParams.ProductDetailsParams) (listIterator.hasNext() ? listIterator.next() : null);

        // Reached only if there are no SKU entries; the method then throws instead of reporting a
        // result.
        if (skuDetails == null) {
            Objects.requireNonNull(firstProductParams);
            throw null;
        }
        // The product id is read from the raw JSON; optString yields an empty string when the key
        // is missing.
        String productId = skuDetails.json.optString("productId");
        String skuType = skuDetails.getType();
        // Subscription SKUs are refused without subscription support. Each refusal below reports a
        // different BillingResults result through reportRefusedPurchase() and stops the flow.
        if (skuType.equals("subs") && !billingClient.subscriptionsSupported) {
            BillingLogger.warn("BillingClient", "Current client doesn't support subscriptions.");
            BillingResult billingResult = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
            billingClient.reportRefusedPurchase(billingResult);
            return;
        }

        // If any extra field is set, the extra-params path is required, because only that path
        // sends these fields in the bundle.
        boolean extraParams = (params.accountId != null || params.profileId != null || params.subscriptionUpdate.prorationMode != 0 || params.skuPackageNameSet || params.offerPersonalized);
        if (extraParams && !billingClient.extraParamsSupported) {
            BillingLogger.warn("BillingClient", "Current client doesn't support extra params for buy intent.");
            BillingResult billingResult = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
            billingClient.reportRefusedPurchase(billingResult);
            return;
        }

        // Refuses carts of more than one SKU when the client lacks multi-item support.
        if (purchaseSkus.size() > 1 && !billingClient.multiItemSupported) {
            BillingLogger.warn("BillingClient", "Current client doesn't support multi-item purchases.");
            BillingResult billingResult = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
            billingClient.reportRefusedPurchase(billingResult);
            return;
        }

        // A non-empty product-details list needs product details support; the list built above is
        // empty, so this passes.
        if (!minimalItemParams.isEmpty() && !billingClient.productDetailsSupported) {
            BillingLogger.warn("BillingClient", "Current client doesn't support purchases with ProductDetails.");
            BillingResult billingResult = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
            billingClient.reportRefusedPurchase(billingResult);
            return;
        }

        // Without extra-params support, the else branch sends only productId and skuType, and none
        // of the bundle built here is used.
        if (billingClient.extraParamsSupported) {
            boolean enablePendingPurchases = billingClient.api9Supported;
            boolean enablePendingPurchasesSafe = billingClient.enablePendingPurchases;
            boolean enableAlternativeBilling = billingClient.alternativeBillingEnabled;
            int loggerConstant = BillingLogger.PROCESSORS;
            // Extra data for the buy request; each key below is added only when its value is set,
            // so the request carries only what applies.
            Bundle bundle = new Bundle();
            String playBillingLibraryVersion = billingClient.version;
            // The library version is always sent, whatever else the bundle holds.
            bundle.putString("playBillingLibraryVersion", playBillingLibraryVersion);
            int prorationMode = params.subscriptionUpdate.prorationMode;
            if (prorationMode != 0) {
                bundle.putInt("prorationMode", prorationMode);
            }

            if (!TextUtils.isEmpty(params.accountId)) {
                bundle.putString("accountId", params.accountId);
            }

            if (!TextUtils.isEmpty(params.profileId)) {
                bundle.putString("obfuscatedProfileId", params.profileId);
            }

            if (params.offerPersonalized) {
                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
            }

            if (!TextUtils.isEmpty(null)) {
                bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
            }

            if (!TextUtils.isEmpty(params.subscriptionUpdate.oldPurchaseToken)) {
                bundle.putString("oldSkuPurchaseToken", params.subscriptionUpdate.oldPurchaseToken);
            }

            if (!TextUtils.isEmpty(null)) {
                bundle.putString("oldSkuPurchaseId", null);
            }

            if (!TextUtils.isEmpty(null)) {
                bundle.putString("originalExternalTransactionId", null);
            }

            if (!TextUtils.isEmpty(null)) {
                bundle.putString("paymentsPurchaseParams", null);
            }

            // Both api9Supported and enablePendingPurchases must be true for this flag to be added.
            if (enablePendingPurchases && enablePendingPurchasesSafe) {
                bundle.putBoolean("enablePendingPurchases", true);
            }

            if (enableAlternativeBilling) {
                bundle.putBoolean("enableAlternativeBilling", true);
            }

            if (!purchaseSkus.isEmpty()) {
                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                ArrayList<String> offerIdTokens = new ArrayList<>();
                ArrayList<String> offerIds = new ArrayList<>();
                ArrayList<Integer> offerTypes = new ArrayList<>();
                ArrayList<String> serializedDocids = new ArrayList<>();
                int hasOfferIdToken = 0;
                int hasOfferId = 0;
                int hasOfferType = 0;
                int hasSerializedDocid = 0;
                // The offer lists stay index-aligned with purchaseSkus: an entry is added for
                // every SKU, empty or not, while each flag records whether any entry has a value.
                for (SkuDetails details : purchaseSkus) {
                    if (!details.json.optString("skuDetailsToken").isEmpty()) {
                        skuDetailsTokens.add(details.json.optString("skuDetailsToken"));
                    }
                    String rawOfferIdToken = details.json.optString("offerIdToken");
                    // Falls back to the "offer_id_token" key when "offerIdToken" is missing or
                    // empty.
                    String offerIdToken = rawOfferIdToken.isEmpty() ? details.json.optString("offer_id_token") :
                                        rawOfferIdToken;
                    String offerId = details.json.optString("offer_id");
                    // optInt yields 0 for a missing key, and 0 counts as no offer type.
                    int offerType = details.json.optInt("offer_type");
                    String serializedDocid = details.json.optString("serializedDocid");
                    offerIdTokens.add(offerIdToken);
                    hasOfferIdToken |= TextUtils.isEmpty(offerIdToken) ? 0 : 1;
                    offerIds.add(offerId);
                    hasOfferId |= TextUtils.isEmpty(offerId) ? 0 : 1;
                    offerTypes.add(Integer.valueOf(offerType));
                    hasOfferType |= offerType != 0 ? 1 : 0;
                    hasSerializedDocid |= TextUtils.isEmpty(serializedDocid) ? 0 : 1;
                    serializedDocids.add(serializedDocid);
                }
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                }

                // A list is put only if at least one SKU had a value; e.g. tokens "", "abc" put
                // the list ["", "abc"].
                if (hasOfferIdToken != 0) {
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                }

                if (hasOfferId != 0) {
                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                }

                if (hasOfferType != 0) {
                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                }

                if (hasSerializedDocid != 0) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                }

                // The first SKU travels as the request's product id, so only the rest go here;
                // e.g. three SKUs give two additional entries.
                if (purchaseSkus.size() > 1) {
                    ArrayList<String> additionalSkus = new ArrayList<>(purchaseSkus.size() - 1);
                    ArrayList<String> additionalSkuTypes = new ArrayList<>(purchaseSkus.size() - 1);
                    for (int i = 1; i < purchaseSkus.size(); i++) {
                        additionalSkus.add(purchaseSkus.get(i).json.optString("productId"));
                        additionalSkuTypes.add(purchaseSkus.get(i).getType());
                    }
                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
            }
            else {
                // Used when there are no SKU entries; it puts an empty offer-token list
                // unconditionally, which makes the offer-token check below apply.
                ArrayList<String> additionalSkus = new ArrayList<>(minimalItemParams.size() - 1);
                ArrayList<String> additionalSkuTypes = new ArrayList<>(minimalItemParams.size() - 1);
                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                ArrayList<String> offerIdTokens = new ArrayList<>();
                if (minimalItemParams.size() > 0) {
                    Objects.requireNonNull((BillingFlowParams.ProductDetailsParams) minimalItemParams.get(0));
                    throw null;
                }
                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                }
                if (!additionalSkus.isEmpty()) {
                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
            }

            // An offer-token list in the bundle requires offer-token support. Otherwise the request
            // is refused before anything is sent.
            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.offerTokensSupported) {
                BillingResult billingResult = BillingResults.OFFER_TOKEN_NOT_SUPPORTED;
                billingClient.reportRefusedPurchase(billingResult);
                return;
            }

            int hasSkuPackageName;
            // Records whether a package name was sent; the flag decides below whether api version
            // 15 can be used.
            if (!TextUtils.isEmpty(skuDetails.getPackageName())) {
                bundle.putString("skuPackageName", skuDetails.getPackageName());
                hasSkuPackageName = 1;
            }
            else {
                if (firstProductParams != null) {
                    throw null;
                }
                hasSkuPackageName = 0;
            }

            if (!TextUtils.isEmpty(null)) {
                bundle.putString("accountName", null);
            }

            // A launching intent that carries a PROXY_PACKAGE extra has that package and its
            // version forwarded in the bundle.
            Intent intent = activity.getIntent();
            if (intent == null) {
                BillingLogger.warn("BillingClient", "Activity's intent is null.");
            }
            else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                bundle.putString("proxyPackage", stringExtra);
                try {
                    bundle.putString("proxyPackageVersion", billingClient.context.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                }
                catch (PackageManager.NameNotFoundException e) {
                    // An installed-package lookup failure is not fatal; the version is recorded as
                    // "package not found".
                    bundle.putString("proxyPackageVersion", "package not found");
                }
            }

            // The first matching condition wins, so the order matters. A non-empty item list with
            // product details support gives 17 even when the package-name conditions would also
            // hold.
            int apiVersion = 6;
            if (!minimalItemParams.isEmpty() && billingClient.productDetailsSupported) {
                apiVersion = 17;
            }
            else if (hasSkuPackageName != 0 && billingClient.skuPackageNameSupported) {
                apiVersion = 15;
            }
            else if (billingClient.api9Supported) {
                apiVersion = 9;
            }

            // The callable carries the chosen api version, product id, type, params and bundle
            // into the background request.
            Callable buyFlowCallable = new ExtraParamsBuyIntentCall(billingClient, apiVersion, productId, skuType, params, bundle);

            /*
            * Responsible for billing flow
            * */
            Future<Bundle> callableFuture = billingClient.runInBackground(buyFlowCallable, 5000L, null, billingClient.handler);

            // No timeout callback is passed to runInBackground, so the 5000 ms limit on this path
            // comes only from the get call below.
            try {
                // get waits at most 5000 ms. A timeout or cancellation maps to
                // BillingResults.SERVICE_TIMEOUT, and any other exception, including one thrown by
                // the callable, maps to BillingResults.SERVICE_DISCONNECTED.
                Bundle passedBundle = callableFuture.get(5000L, TimeUnit.MILLISECONDS);
                // Response code 0 means a buy intent was returned; any other code is reported with
                // its debug message and no screen is opened.
                int responseCode = BillingLogger.getResponseCode(passedBundle, "BillingClient");
                String debugMessage = BillingLogger.getDebugMessage(passedBundle, "BillingClient");
                if (responseCode != 0) {
                    BillingLogger.warn("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                    BillingResult billingResult = new BillingResult();
                    billingResult.responseCode = responseCode;
                    billingResult.debugMessage = debugMessage;
                    billingClient.reportRefusedPurchase(billingResult);
                    return;
                }
                Intent proxyIntent = new Intent(activity, ProxyBillingActivity.class);
                // The returned PendingIntent is handed to ProxyBillingActivity, which is started
                // from the host activity to show the purchase screen.
                proxyIntent.putExtra("BUY_INTENT", (PendingIntent) passedBundle.getParcelable("BUY_INTENT"));
                activity.startActivity(proxyIntent);
                return;
            } catch (TimeoutException | CancellationException e) {
                    BillingLogger.warn("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                    BillingResult billingResult = BillingResults.SERVICE_TIMEOUT;
                    billingClient.reportRefusedPurchase(billingResult);
                    return;
            } catch (Exception e) {
                    BillingLogger.warn("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                    BillingResult billingResult = BillingResults.SERVICE_DISCONNECTED;
                    billingClient.reportRefusedPurchase(billingResult);
                    return;
            }
        }
        else {
                // Without extra-params support only the product id and type are sent; the bundle,
                // offers and extra SKUs are not part of this request.
                Callable buyIntentCallable = new BuyIntentCall(billingClient, productId, skuType);
                // Only an alias of the same client; the calls below use it in place of
                // billingClient.
                billingClientImpl = billingClient;
                Future<Bundle> callableFuture = billingClientImpl.runInBackground(buyIntentCallable, 5000L, null, billingClientImpl.handler);

                try {
                    // Same 5000 ms limit and the same error mapping as the extra-params path.
                    Bundle passedBundle = callableFuture.get(5000L, TimeUnit.MILLISECONDS);

                    // Response code 0 means success here too; any other code is reported and the
                    // purchase screen is not shown.
                    int responseCode = BillingLogger.getResponseCode(passedBundle, "BillingClient");
                    String debugMessage = BillingLogger.getDebugMessage(passedBundle, "BillingClient");
                    if (responseCode != 0) {
                            BillingLogger.warn("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                            BillingResult billingResult = new BillingResult();
                            billingResult.responseCode = responseCode;
                            billingResult.debugMessage = debugMessage;

                            billingClientImpl.reportRefusedPurchase(billingResult);
                            return;
                    }

                    // Launches the purchase screen the same way as the extra-params path, through
                    // ProxyBillingActivity with the buy intent.
                    Intent proxyIntent = new Intent(activity, ProxyBillingActivity.class);
                    proxyIntent.putExtra("BUY_INTENT", (PendingIntent) passedBundle.getParcelable("BUY_INTENT"));
                    activity.startActivity(proxyIntent);
                    return;

                } catch (TimeoutException | CancellationException e) {
                    BillingLogger.warn("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                    BillingResult billingResult = BillingResults.SERVICE_TIMEOUT;
                    billingClientImpl.reportRefusedPurchase(billingResult);
                    return;
                } catch (Exception e) {
                    BillingLogger.warn("BillingClient", "Exception while launching billing flow. Try to reconnect", e);

                    // Any failure other than a timeout or cancellation, including one thrown
                    // inside the callable, is reported as a lost connection.
                    BillingResult billingResult = BillingResults.SERVICE_DISCONNECTED;
                    billingClientImpl.reportRefusedPurchase(billingResult);

                    return;
                }
        }
    }
}
