package app.success.coroutines

import com.talnetix.guesstheplayer.game.view.success.SuccessFragment

/**
 * Continuation — fragment'taki değerlerle oyun ViewModel'inde completeLevel'i çağırır.
 */
suspend fun successUpdateContinuation(fragment: SuccessFragment) {
    // Both counts are read at call time, retryCount before attemptCount.
    fragment.gameViewModel.completeLevel(fragment.retryCount, fragment.attemptCount)
}
