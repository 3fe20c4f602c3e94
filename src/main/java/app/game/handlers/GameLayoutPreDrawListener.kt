package app.game.handlers

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.databinding.GameBinding
import com.talnetix.guesstheplayer.game.view.game.GameFragment

class GameLayoutPreDrawListener(private val fragment: GameFragment) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // Runs once: lets the container wrap its content before the first draw
        fragment.binding.contentContainer.viewTreeObserver.removeOnPreDrawListener(this)
        fragment.binding.contentContainer.layoutParams = (fragment.binding.contentContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        }

        // Returning true lets this frame draw. Removing the listener first means later frames
        // never reset the height.
        return true
    }
}

// The container that wraps its content: the answer's letters, whose rows follow the name.
private val GameBinding.contentContainer get() = responseRecycler
