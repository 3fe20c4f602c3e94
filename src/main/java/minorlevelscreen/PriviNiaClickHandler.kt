/*
 * Handles taps on a minor level row: it plays the tick if sound is enabled, then opens the game
 * screen for that player.
 */
package minorlevelscreen

import android.content.Context
import android.media.MediaPlayer
import androidx.core.os.bundleOf
import com.talnetix.guesstheplayer.R
import com.talnetix.guesstheplayer.game.view.privinia.PriviNiaFragment
import levelitem.LevelItem
import media.MediaPlayerReleaseListener

/**
 * A tapped player opens the game for him: his id is the game's level argument.
 */
class PriviNiaClickHandler(private val fragment: PriviNiaFragment) : (LevelItem) -> Unit {

    override fun invoke(level: LevelItem) {
        fragment.requireContext().apply {
            // Sound is on unless the "sound_enabled" preference was set to false.
            if (getSharedPreferences("guessplayer", Context.MODE_PRIVATE).getBoolean("sound_enabled", true)) {
                MediaPlayer.create(this, R.raw.effect_tick).apply {
                    start()
                    setOnCompletionListener(MediaPlayerReleaseListener(this))
                }
            }
        }
        // Every row opens the game, whether or not its player was guessed.
        fragment.navController.navigate(
            R.id.action_priviNiaFragment_to_gameFragment,
            bundleOf("level" to level.id)
        )
    }
}
