/*
 * Handles each new list of main levels and ignores null. It totals completed and available levels
 * and unblocks every blocked level whose threshold the completed total reaches. It then updates
 * the progress label, the view model's completed count and the adapter. Each unblock launches
 * unblockMainLevel in the view model's scope, may play a sound and shows a yellow snackbar at the
 * top.
 */
package app.observers

import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.game.MainLevel
import com.google.android.material.snackbar.Snackbar
import com.talnetix.guesstheplayer.R
import com.talnetix.guesstheplayer.game.view.mainlevel.MainLevelFragment
import kotlinx.coroutines.launch
import media.MediaPlayerReleaseListener

class MainLevelsObserver(private val fragment: MainLevelFragment) : Observer<List<MainLevel>> {

    override fun onChanged(mainLevels: List<MainLevel>?) {
        mainLevels?.let { levels ->
            val totalCompleted = levels.sumBy { it.completed }
            // Totals span all main levels, so unlocking follows overall progress.
            val totalPlayers = levels.sumBy { it.levels }

            // A level unlocks when blocked is 1 and the overall completed count reaches
            // levelsToUnblock, e.g. 8 completed against a threshold of 8.
            levels.forEach { mainLevel ->
                if (mainLevel.blocked == 1 && totalCompleted >= mainLevel.levelsToUnblock) {
                    fragment.levelViewModel.apply {
                        viewModelScope.launch {
                            unblockMainLevel(mainLevel.id.toInt())
                        }
                    }

                    fragment.requireContext().apply {
                        // Sound is treated as on when the preference was never stored.
                        if (getSharedPreferences("guessplayer", Context.MODE_PRIVATE).getBoolean(
                                "sound_enabled", true)) {
                            MediaPlayer.create(this, R.raw.success).apply {
                                start()
                                // The listener gets the player so it can be released after
                                // playback.
                                setOnCompletionListener(MediaPlayerReleaseListener(this))
                            }
                        }
                    }

                    val mainContainer = fragment.requireView().findViewById<ConstraintLayout>(R.id.mainContainer)
                    Snackbar.make(
                        mainContainer, "${mainLevel.name} Unblocked!",
                        Snackbar.LENGTH_LONG
                    ).apply {
                        view.apply {
                            setBackgroundColor(ContextCompat.getColor(mainContainer.context, R.color.yellow))

                            // The cast expects FrameLayout params; TOP gravity moves the snackbar
                            // to the top of its parent.
                            view.layoutParams = (view.layoutParams as FrameLayout.LayoutParams).apply {
                                gravity = Gravity.TOP
                            }

                            view.findViewById<TextView>(R.id.snackbar_text).apply {
                                textSize = 20f
                                foregroundGravity = Gravity.CENTER_HORIZONTAL
                                setPadding(10, 10, 10, 10)
                            }
                        }
                    }.show()
                }
            }

            // With 8 of 20 completed the label reads "8 /20".
            fragment.binding.progressText.text = "$totalCompleted /$totalPlayers"
            fragment.mainLevelAdapter.apply {
                Log.e("robin", "setLevels")
                mainLevelList = levels
                fragment.levelViewModel.completedLevels.value = totalCompleted
                notifyDataSetChanged()
            }
        }
    }
}
