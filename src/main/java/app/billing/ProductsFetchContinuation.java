/*
 * Queries product details for the single in-app product "remove_ads" through the fragment's
 * billing client, and hands the outcome to a ProductsResultCallback bound to that fragment. create
 * and invoke each build a fresh instance holding the same fragment; invoke runs the body at once
 * and returns Unit. The fragment's billingClient must be set before this runs, or an
 * uninitialized-property exception is thrown. When the client is not ready, or the background
 * query cannot be scheduled, the callback receives null instead of a product list.
 */
package app.billing;

import android.text.TextUtils;

import com.talnetix.guesstheplayer.game.view.menu.MenuFragment;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import app.listeners.ProductsResultCallback;
import kotlin.Unit;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsQueryCall;
import com.android.billingclient.api.SkuDetailsQueryTimeout;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.QueryProduct;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import com.android.billingclient.api.BillingLogger;

@DebugMetadata(f = "MenuFragment.kt", l = {}, m = "invokeSuspend", c = "com.talnetix.guesstheplayer.game.view.menu.MenuFragment$getProducts$2")
public final class ProductsFetchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies the billing client and is passed to the callback, so results are delivered back to
    // this fragment.
    public final MenuFragment fragment;

    public ProductsFetchContinuation(MenuFragment menuFragment, Continuation<? super ProductsFetchContinuation> continuation) {
        // Arity 2 matches the Function2 shape of the lambda: a scope argument and a continuation.
        super(2, (Continuation) continuation);
        this.fragment = menuFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; only the completion is carried into the new instance,
        // which shares the fragment.
        return (Continuation<Unit>) (Continuation) new ProductsFetchContinuation(fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        // Builds a new instance with the caller's completion and runs its body synchronously; the
        // body's return value is dropped and Unit is returned.
        ProductsFetchContinuation productsFetchContinuation = new ProductsFetchContinuation(fragment, completion);
        Unit unit = Unit.INSTANCE;
        productsFetchContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, so the body only runs on a successful
        // resume.
        ResultKt.throwOnFailure(result);
        ArrayList<String> skus = new ArrayList<>();
        skus.add("remove_ads");

        // The query iterates this copy; with the list built above it holds one entry.
        ArrayList<String> arrayList = new ArrayList<>(skus);
            BillingClientImpl billingClientImpl = fragment.billingClient;
            if (billingClientImpl == null) {
                // A null field means the lateinit property was never set, and this call throws
                // before the trailing throw is reached.
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            boolean isReady = billingClientImpl.isReady();
            ProductsResultCallback callback = new ProductsResultCallback(fragment);
            if (!isReady) {
                BillingResult billingResult = BillingResults.SERVICE_DISCONNECTED;
                callback.onSkuDetailsResponse(null);
            } else if (!TextUtils.isEmpty("inapp")) {
                ArrayList skusList = new ArrayList();
                // Each SKU is wrapped in a QueryProduct; an empty entry throws
                // IllegalArgumentException before any query is started.
                for (String sku : arrayList) {
                    if (TextUtils.isEmpty(sku)) {
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    skusList.add(new QueryProduct(sku));
                }
                // The query gets 30000 ms. If runInBackground returns null, unavailableResult() is
                // called and the callback still receives null, so the caller always hears back.
                if (billingClientImpl.runInBackground(new SkuDetailsQueryCall(billingClientImpl, "inapp", skusList, callback), 30000L, new SkuDetailsQueryTimeout(callback), billingClientImpl.getHandler()) == null) {
                    billingClientImpl.unavailableResult();
                    callback.onSkuDetailsResponse(null);
                }
            } else {
                BillingLogger.warn("BillingClient", "Please fix the input params. SKU type can't be empty.");
                BillingResult invalidItemTypeRes = BillingResults.INVALID_ITEM_TYPE;
                callback.onSkuDetailsResponse(null);
            }

        // The return value carries no products; they reach the fragment only through the callback.
        return Unit.INSTANCE;
    }
}
