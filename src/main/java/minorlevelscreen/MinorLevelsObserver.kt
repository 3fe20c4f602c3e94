/*
 * Pushes each new list of minor levels into the fragment's adapter.
 */
package minorlevelscreen

import androidx.lifecycle.Observer
import com.talnetix.guesstheplayer.game.view.privinia.PriviNiaFragment
import levelitem.LevelItem

/**
 * Shows the players of the main level in the list.
 */
class MinorLevelsObserver(private val fragment: PriviNiaFragment) : Observer<List<LevelItem>> {

    override fun onChanged(levels: List<LevelItem>?) {
        // A null list is ignored; otherwise the whole list is replaced, so every row is redrawn.
        levels?.let {
            fragment.levelAdapter.levels = it
            fragment.levelAdapter.notifyDataSetChanged()
        }
    }
}
