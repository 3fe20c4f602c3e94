/*
 * Launches GameViewModel.rateApp in the fragment's lifecycle scope, cancelled when destroyed.
 */
package app.hint

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun HintFragment.rateApp() {
    lifecycleScope.launch {
        gameViewModel.rateApp()
    }
}
