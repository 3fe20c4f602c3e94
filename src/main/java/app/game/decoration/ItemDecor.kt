/*
 * Gives every answer item the same padding on all four sides.
 */
package app.game.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the answer's letters: the more letters fit across the screen (ratio), the less room each
 * keeps around it.
 */
class ItemDecor(private val ratio: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The padding is 24 dp in pixels divided by ratio, floored at 1 px: density 2 and ratio 8
        // give 48 / 8 = 6 px. A ratio of 0 or less counts as 1.
        val space = view.resources.displayMetrics.density.times(24).div(ratio.coerceAtLeast(1)).toInt().coerceAtLeast(1)
        outRect.set(space, space, space, space)
    }
}
