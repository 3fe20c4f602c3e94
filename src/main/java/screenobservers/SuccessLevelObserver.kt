/*
 * Drives the success dialog from the game snapshot. A snapshot with a solved player fills the
 * dialog's texts; a missing one closes the dialog.
 */
package screenobservers

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.game.GameSnapshot
import com.talnetix.guesstheplayer.R
import com.talnetix.guesstheplayer.game.view.success.SuccessFragment
import kotlinx.coroutines.launch

/**
 * Shows the solved player in the success dialog and keeps his level and player ids for the
 * completion. Once the view model has completed the level it clears the snapshot: the dialog
 * closes, and when that was the last player of every main level the end dialog opens.
 */
class SuccessLevelObserver(private val fragment: SuccessFragment) : Observer<GameSnapshot?> {

    override fun onChanged(snapshot: GameSnapshot?) {
        val solved = snapshot?.players?.getPlayer()
        if (solved == null) {
            // Launched in the fragment's lifecycleScope, so the work is cancelled if the fragment
            // is destroyed first.
            fragment.lifecycleScope.launch {
                val levels = fragment.gameViewModel.gameRepository.getLevels()
                // The dialog closes first because navigation actions resolve from the current
                // destination, which the end action expects to be the game screen.
                fragment.navController.navigateUp()
                // For example, levels at 10/10 and 5/5 open the end dialog, but one at 4/5 does
                // not; an empty list also counts as all complete.
                if (levels.all { it.completed >= it.levels }) {
                    fragment.navController.navigate(R.id.action_gameFragment_to_endFragment)
                }
            }
            return
        }
        // retryCount takes the shirt number and attemptCount the player id; the shirt number is
        // also what the level line shows.
        fragment.retryCount = solved.player.shirtNumber
        fragment.attemptCount = solved.player.playerId
        fragment.binding.subtitleText.text = solved.player.name
        fragment.binding.countryNameText.text = solved.country.player
        fragment.binding.levelText.text = fragment.getString(R.string.success_level, solved.player.shirtNumber)
    }
}
