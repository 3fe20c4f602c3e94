package app.game.handlers

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The game destination's argument (nav graph): the id of the player to guess.
 */
data class GameFragmentArgs(val level: Int) : NavArgs {

    fun toBundle() = Bundle().apply { putInt("level", level) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameFragmentArgs {
            bundle.classLoader = GameFragmentArgs::class.java.classLoader
            require(bundle.containsKey("level")) { "Required argument \"level\" is missing and does not have an android:defaultValue" }
            return GameFragmentArgs(bundle.getInt("level"))
        }
    }
}
