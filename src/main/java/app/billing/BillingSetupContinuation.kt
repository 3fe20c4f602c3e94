/*
 * Switches to the IO dispatcher and runs one product-fetch continuation step for the menu
 * fragment, with a null completion.
 */
package app.billing

import com.talnetix.guesstheplayer.game.view.menu.MenuFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun billingSetupContinuation(fragment: MenuFragment) {
    withContext(Dispatchers.IO) {
        ProductsFetchContinuation(fragment, null).invokeSuspend(Unit)
    }
}
