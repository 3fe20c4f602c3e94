/*
 * Handles taps on main level rows: it plays the tick when sound is on, then opens the minor levels
 * screen for that level.
 */
package mainlevelactions

import android.content.Context
import android.media.MediaPlayer
import androidx.core.os.bundleOf
import app.game.MainLevel
import com.talnetix.guesstheplayer.R
import com.talnetix.guesstheplayer.game.view.mainlevel.MainLevelFragment
import media.MediaPlayerReleaseListener

/**
 * A tapped main level opens its minor levels, with its id as levelMajor. A blocked level stays
 * closed.
 */
class MainLevelItemClickHandler(private val fragment: MainLevelFragment) : (MainLevel) -> Unit {

    override fun invoke(mainLevel: MainLevel) {
        // Only a blocked value of 1 stops here, and it stops before the sound, so a tap on a
        // blocked level is silent.
        if (mainLevel.blocked == 1) return
        fragment.requireContext().apply {
            if (getSharedPreferences("guessplayer", Context.MODE_PRIVATE).getBoolean("sound_enabled", true)) {
                MediaPlayer.create(this, R.raw.effect_tick).apply {
                    start()
                    setOnCompletionListener(MediaPlayerReleaseListener(this))
                }
            }
        }
        fragment.navController.navigate(
            R.id.action_mainLevel_to_priviNiaFragment,
            bundleOf("levelMajor" to mainLevel.id.toInt())
        )
    }
}
