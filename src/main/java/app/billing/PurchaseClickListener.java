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

import f2.BillingClientImpl;
import f2.BillingFlowParams;
import f2.BillingResult;
import f2.s_2;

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

/**
 * Click handler that starts a purchase for the SKU list captured at construction. The list must be
 * non-null, or the params check below throws.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final MenuFragment fragment;
    public final List skuDetailsList;

    public PurchaseClickListener(MenuFragment menuFragment, List list) {
        this.fragment = menuFragment;
        this.skuDetailsList = list;
    }

    @Override
    public final void onClick(View view) {
        // Both properties are read through the fragment at click time, so an unset
        // firebaseAnalytics or billingClient throws instead of silently skipping the purchase.
        MenuFragment this_with = this.fragment;
        List it = this.skuDetailsList;
        FirebaseAnalytics firebaseAnalytics = this_with.analytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }

        // Logged before any billing check, so the event is recorded even when the purchase is
        // refused later.
        firebaseAnalytics.logEvent("open_shop", null);
        BillingClientImpl billingClientImpl;
        BillingFlowParams params;
        if (it != null) {
            // Builds the billing flow params for the first SKU
            SkuDetails firstSkuDetails = (SkuDetails) kotlin.collections.CollectionsKt.first(it);
            ArrayList<SkuDetails> selectedSkus = new ArrayList<>();
            selectedSkus.add(firstSkuDetails);
            boolean hasSkus = !selectedSkus.isEmpty();
            if (!hasSkus) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            if (!hasSkus) {
                throw null;
            }
            if (selectedSkus.contains(null)) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
            // These checks only run for more than one SKU. A pair where either side is
            // "play_pass_subs" is exempt from both the type rule and the b() rule.
            if (selectedSkus.size() > 1) {
                SkuDetails firstSelected = selectedSkus.get(0);
                String firstType = firstSelected.a();
                int typeCheckSize = selectedSkus.size();
                for (int i = 0; i < typeCheckSize; i++) {
                    SkuDetails other = selectedSkus.get(i);
                    if (!firstType.equals("play_pass_subs") && !other.a().equals("play_pass_subs") && !firstType.equals(other.a())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String firstPackageName = firstSelected.b();
                int packageCheckSize = selectedSkus.size();
                for (int i = 0; i < packageCheckSize; i++) {
                    SkuDetails other = selectedSkus.get(i);
                    if (!firstType.equals("play_pass_subs") && !other.a().equals("play_pass_subs")
                            && !firstPackageName.equals(other.b())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            BillingFlowParams builtParams = new BillingFlowParams();
            // a is true only when the first SKU's b() is non-empty. For params built here, it is
            // the only field that can make extraParams true further down.
            builtParams.a = hasSkus && !selectedSkus.get(0).b().isEmpty();
            builtParams.b = null;
            builtParams.c = null;
            int hasOldSku = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
            if (hasOldSku != 0 && hasExternalTransactionId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            BillingFlowParams.SubscriptionUpdateParams updateParams = new BillingFlowParams.SubscriptionUpdateParams();
            updateParams.a = null;
            updateParams.b = 0;
            builtParams.d = updateParams;
            builtParams.f = new ArrayList<>(selectedSkus);
            builtParams.g = false;
            r5.r_2 sharedIterator = r5.t_2.q;
            builtParams.e = r5.b_2.t;
            params = builtParams;
        } else {
            params = null;
        }
        // A null skuDetailsList leaves params null, and this check rejects it before any billing
        // call.
        Intrinsics.checkNotNullExpressionValue(params, "skuDetailsList?.let {\n  …d()\n                    }");
        BillingClientImpl billingClient = this_with.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        Activity activity = this_with.requireActivity();
        // A client that is not ready gets its result through c() and returns before any per-SKU
        // check runs.
        if (!billingClient.a()) {
            BillingResult billingResult = s_2.j;
            billingClient.c(billingResult);
            return;
        }

        ArrayList<SkuDetails> purchaseSkus = new ArrayList<>();
        purchaseSkus.addAll(params.f);
        r5.t_2 minimalItemParams = params.e;

        Iterator<SkuDetails> skuIterator = purchaseSkus.iterator();
        // Only the first SKU supplies productId and skuType for the request. Any further SKUs
        // travel in the bundle as additionalSkus.
        SkuDetails skuDetails = skuIterator.hasNext() ? skuIterator.next() : null;
        r5.r_2 listIterator = (r5.r_2) minimalItemParams.listIterator(0);
        BillingFlowParams.ProductDetailsParams firstProductParams =
                (BillingFlowParams.ProductDetailsParams) (listIterator.hasNext() ? listIterator.next() : null);

        // With no SKUs this always throws, whether firstProductParams is null or not.
        if (skuDetails == null) {
            Objects.requireNonNull(firstProductParams);
            throw null;
        }
        String productId = skuDetails.b.optString("productId");
        String skuType = skuDetails.a();
        // Subscription SKUs are refused while h is false. Each refusal below reports a different
        // s_2 result through c() and stops the flow.
        if (skuType.equals("subs") && !billingClient.h) {
            r5.i_2.f("BillingClient", "Current client doesn't support subscriptions.");
            BillingResult billingResult = s_2.l;
            billingClient.c(billingResult);
            return;
        }

        // If any extra field is set, the j path is required, because only that path sends these
        // fields in the bundle.
        boolean extraParams = (params.b != null || params.c != null || params.d.b != 0 || params.a || params.g);
        if (extraParams && !billingClient.j) {
            r5.i_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
            BillingResult billingResult = s_2.f;
            billingClient.c(billingResult);
            return;
        }

        if (purchaseSkus.size() > 1 && !billingClient.o) {
            r5.i_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
            BillingResult billingResult = s_2.n;
            billingClient.c(billingResult);
            return;
        }

        if (!minimalItemParams.isEmpty() && !billingClient.p) {
            r5.i_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
            BillingResult billingResult = s_2.p;
            billingClient.c(billingResult);
            return;
        }

        // Without j, the else branch sends only productId and skuType, and none of the bundle
        // built here is used.
        if (billingClient.j) {
            boolean enablePendingPurchases = billingClient.k;
            boolean enablePendingPurchasesSafe = billingClient.q;
            boolean enableAlternativeBilling = billingClient.r;
            int loggerConstant = r5.i_2.a;
            Bundle bundle = new Bundle();
            String playBillingLibraryVersion = billingClient.b;
            bundle.putString("playBillingLibraryVersion", playBillingLibraryVersion);
            int prorationMode = params.d.b;
            if (prorationMode != 0) {
                bundle.putInt("prorationMode", prorationMode);
            }

            if (!TextUtils.isEmpty(params.b)) {
                bundle.putString("accountId", params.b);
            }

            if (!TextUtils.isEmpty(params.c)) {
                bundle.putString("obfuscatedProfileId", params.c);
            }

            if (params.g) {
                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
            }

            if (!TextUtils.isEmpty(null)) {
                bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
            }

            if (!TextUtils.isEmpty(params.d.a)) {
                bundle.putString("oldSkuPurchaseToken", params.d.a);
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

            // Both k and q must be true for this flag to be added.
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
                // Every list except skuDetailsTokens gets one entry per SKU, even when the value
                // is empty, so the lists stay index-aligned with purchaseSkus.
                for (SkuDetails details : purchaseSkus) {
                    if (!details.b.optString("skuDetailsToken").isEmpty()) {
                        skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                    }
                    String rawOfferIdToken = details.b.optString("offerIdToken");
                    // "offerIdToken" wins, and "offer_id_token" is read only when the first key is
                    // empty or absent.
                    String offerIdToken = rawOfferIdToken.isEmpty() ? details.b.optString("offer_id_token") :
                                        rawOfferIdToken;
                    String offerId = details.b.optString("offer_id");
                    int offerType = details.b.optInt("offer_type");
                    String serializedDocid = details.b.optString("serializedDocid");
                    offerIdTokens.add(offerIdToken);
                    // A list is sent only if at least one SKU has a non-empty value. For example,
                    // tokens "" and "x" send ["", "x"], while "" and "" send nothing.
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

                // Entries start at index 1 because the first SKU goes separately as productId. For
                // example, 3 SKUs give 2 additionalSkus and 2 matching types.
                if (purchaseSkus.size() > 1) {
                    ArrayList<String> additionalSkus = new ArrayList<>(purchaseSkus.size() - 1);
                    ArrayList<String> additionalSkuTypes = new ArrayList<>(purchaseSkus.size() - 1);
                    for (int i = 1; i < purchaseSkus.size(); i++) {
                        additionalSkus.add(purchaseSkus.get(i).b.optString("productId"));
                        additionalSkuTypes.add(purchaseSkus.get(i).a());
                    }
                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
            }
            else {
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

            // An offer-token list in the bundle requires m. Otherwise the request is refused
            // before anything is sent.
            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                BillingResult billingResult = s_2.o;
                billingClient.c(billingResult);
                return;
            }

            int hasSkuPackageName;
            if (!TextUtils.isEmpty(skuDetails.b())) {
                bundle.putString("skuPackageName", skuDetails.b());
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

            // A null intent is only logged. The proxy keys are added only when the activity was
            // started with a non-empty PROXY_PACKAGE extra.
            Intent intent = activity.getIntent();
            if (intent == null) {
                r5.i_2.f("BillingClient", "Activity's intent is null.");
            }
            else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                bundle.putString("proxyPackage", stringExtra);
                try {
                    bundle.putString("proxyPackageVersion", billingClient.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                }
                catch (PackageManager.NameNotFoundException e) {
                    // The key is still written when the lookup fails, so proxyPackage and
                    // proxyPackageVersion are always sent together.
                    bundle.putString("proxyPackageVersion", "package not found");
                }
            }

            // The first matching condition wins, so the order matters. A non-empty item list with
            // p gives 17 even when the package-name and n conditions would also hold.
            int apiVersion = 6;
            if (!minimalItemParams.isEmpty() && billingClient.p) {
                apiVersion = 17;
            }
            else if (hasSkuPackageName != 0 && billingClient.n) {
                apiVersion = 15;
            }
            else if (billingClient.k) {
                apiVersion = 9;
            }

            // The bundle is complete at this point, and later changes to it would race with the
            // callable.
            Callable buyFlowCallable = new f2.h_2(billingClient, apiVersion, productId, skuType, params, bundle);

            /*
            * Responsible for billing flow
            * */
            Future<Bundle> callableFuture = billingClient.f(buyFlowCallable, 5000L, null, billingClient.c);

            try {
                // get waits at most 5000 ms. A timeout or cancellation maps to s_2.k, and any
                // other exception, including one thrown by the callable, maps to s_2.j.
                Bundle passedBundle = callableFuture.get(5000L, TimeUnit.MILLISECONDS);
                int responseCode = r5.i_2.a(passedBundle, "BillingClient");
                String debugMessage = r5.i_2.d(passedBundle, "BillingClient");
                // A non-zero code from the returned bundle is passed back unchanged with its debug
                // message. Only code 0 starts the purchase screen.
                if (responseCode != 0) {
                    r5.i_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                    BillingResult billingResult = new BillingResult();
                    billingResult.a = responseCode;
                    billingResult.b = debugMessage;
                    billingClient.c(billingResult);
                    return;
                }
                // The BUY_INTENT pending intent is handed to ProxyBillingActivity, which is
                // started from the fragment's activity.
                Intent proxyIntent = new Intent(activity, ProxyBillingActivity.class);
                proxyIntent.putExtra("BUY_INTENT", (PendingIntent) passedBundle.getParcelable("BUY_INTENT"));
                activity.startActivity(proxyIntent);
                return;
            } catch (TimeoutException | CancellationException e) {
                    r5.i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                    BillingResult billingResult = s_2.k;
                    billingClient.c(billingResult);
                    return;
            } catch (Exception e) {
                    r5.i_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                    BillingResult billingResult = s_2.j;
                    billingClient.c(billingResult);
                    return;
            }
        }
        else {
                Callable buyIntentCallable = new f2.i_2(billingClient, productId, skuType);
                billingClientImpl = billingClient;
                Future<Bundle> callableFuture = billingClientImpl.f(buyIntentCallable, 5000L, null, billingClientImpl.c);

                try {
                    // Same 5000 ms limit and the same error mapping as the j path.
                    Bundle passedBundle = callableFuture.get(5000L, TimeUnit.MILLISECONDS);

                    int responseCode = r5.i_2.a(passedBundle, "BillingClient");
                    String debugMessage = r5.i_2.d(passedBundle, "BillingClient");
                    if (responseCode != 0) {
                            r5.i_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                            BillingResult billingResult = new BillingResult();
                            billingResult.a = responseCode;
                            billingResult.b = debugMessage;

                            billingClientImpl.c(billingResult);
                            return;
                    }

                    Intent proxyIntent = new Intent(activity, ProxyBillingActivity.class);
                    proxyIntent.putExtra("BUY_INTENT", (PendingIntent) passedBundle.getParcelable("BUY_INTENT"));
                    activity.startActivity(proxyIntent);
                    return;

                } catch (TimeoutException | CancellationException e) {
                    r5.i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                    BillingResult billingResult = s_2.k;
                    billingClientImpl.c(billingResult);
                    return;
                } catch (Exception e) {
                    r5.i_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect", e);

                    BillingResult billingResult = s_2.j;
                    billingClientImpl.c(billingResult);

                    return;
                }
        }
    }
}
