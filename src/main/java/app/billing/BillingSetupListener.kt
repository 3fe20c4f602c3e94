/*
 * Handles the end of billing setup: on success it schedules a background purchases query that
 * reports to a ProductsCallback, sends error results straight to that callback, then starts the
 * product fetch in the fragment's lifecycle scope.
 */
package app.billing

import androidx.lifecycle.lifecycleScope
import app.callbacks.ProductsCallback
import com.talnetix.guesstheplayer.game.view.menu.MenuFragment
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.QueryTimeout
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesQueryCall
import com.android.billingclient.api.BillingResults
import kotlinx.coroutines.launch

/**
 * Billing kurulum dinleyicisi — kurulum başarılıysa sorguyu başlatır ve billingSetupContinuation'ı tetikler.
 */
class BillingSetupListener(val fragment: MenuFragment) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // A nonzero response code returns here, so neither the purchases query nor the product
        // fetch runs.
        if (billingResult.responseCode != 0) return

        val billingClient = fragment.billingClient
        val callback = ProductsCallback(fragment)
        // İstemci hazır değilse ya da sorgu zamanlanamazsa callback hata sonucuyla çağrılır
        if (!billingClient.isReady()) {
            callback.onQueryPurchasesResponse(BillingResults.SERVICE_DISCONNECTED, null)
        } else if (billingClient.runInBackground(PurchasesQueryCall(billingClient, callback), 30000L, QueryTimeout(callback, 0), billingClient.getHandler()) == null) {
            callback.onQueryPurchasesResponse(billingClient.unavailableResult(), null)
        }
        // The product fetch starts after either branch above, and it is tied to the fragment's
        // lifecycle scope.
        fragment.lifecycleScope.launch { billingSetupContinuation(fragment) }
    }

    override fun onBillingServiceDisconnected() {}
}
