package app.billing

import androidx.lifecycle.lifecycleScope
import app.callbacks.ProductsCallback
import com.talnetix.guesstheplayer.game.view.menu.MenuFragment
import f2.c_2
import f2.d0_2
import f2.BillingResult as e_2
import f2.l
import f2.s_2
import kotlinx.coroutines.launch

/**
 * Billing kurulum dinleyicisi — kurulum başarılıysa sorguyu başlatır ve billingSetupContinuation'ı tetikler.
 */
class BillingSetupListener(val fragment: MenuFragment) : c_2 {

    override fun b(billingResult: e_2) {
        // Any non-zero response code returns here, so no query runs and no continuation is
        // launched.
        if (billingResult.a != 0) return

        val billingClient = fragment.billingClient
        val callback = ProductsCallback(fragment)
        // İstemci hazır değilse ya da sorgu zamanlanamazsa callback hata sonucuyla çağrılır
        if (!billingClient.a()) {
            callback.a(s_2.j, null)
        } else if (billingClient.f(l(billingClient, callback), 30000L, d0_2(callback, 0), billingClient.b()) == null) {
            callback.a(billingClient.d(), null)
        }
        // Launched even when the query failed to start and the callback already got an error.
        fragment.lifecycleScope.launch { billingSetupContinuation(fragment) }
    }

    override fun a() {}
}
