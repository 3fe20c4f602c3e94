/*
 * Moves completion of the success screen's level onto the IO dispatcher and suspends the caller
 * until completeLevel returns.
 */
package app.success.coroutines

import com.talnetix.guesstheplayer.game.view.success.SuccessFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Continuation — güncellemeyi IO dispatcher'ında çalıştırır.
 */
suspend fun successLoadContinuation(fragment: SuccessFragment) {
    withContext(Dispatchers.IO) {
        successUpdateContinuation(fragment)
    }
}
