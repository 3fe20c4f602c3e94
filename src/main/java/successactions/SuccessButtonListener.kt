/*
 * Click listener that runs the success continuation in a coroutine.
 */
package successactions

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.success.coroutines.successLoadContinuation
import com.talnetix.guesstheplayer.game.view.success.SuccessFragment
import kotlinx.coroutines.launch

/**
 * The success dialog's button: completes the solved level through the view model; the level
 * observer moves the player on once it is done.
 */
class SuccessButtonListener(private val fragment: SuccessFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The coroutine is tied to the fragment's lifecycle, so it is cancelled when the fragment
        // is destroyed; each tap launches another run.
        fragment.lifecycleScope.launch {
            successLoadContinuation(fragment)
        }
    }
}
