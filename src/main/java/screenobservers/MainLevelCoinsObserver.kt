/*
 * Writes each new coin balance into the coins text of the main levels screen.
 */
package screenobservers

import androidx.lifecycle.Observer
import com.talnetix.guesstheplayer.game.view.mainlevel.MainLevelFragment

/**
 * Shows the coins on the main levels screen.
 */
class MainLevelCoinsObserver(private val fragment: MainLevelFragment) : Observer<Int> {

    override fun onChanged(coins: Int?) {
        // A null value is skipped, so the last balance stays on screen.
        coins?.let { fragment.binding.coinsText.text = it.toString() }
    }
}
