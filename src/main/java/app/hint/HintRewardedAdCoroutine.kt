package app.hint

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun HintFragment.showRewardedAd() {
    // Launched in lifecycleScope, so if the fragment is destroyed first the event may never be
    // posted.
    lifecycleScope.launch {
        // Reward handling runs off the main thread, hence postValue
        withContext(Dispatchers.IO) {
            gameViewModel.adWatched()
            gameViewModel.adEvent.postValue("onUserEarnedReward")
        }
    }
}
