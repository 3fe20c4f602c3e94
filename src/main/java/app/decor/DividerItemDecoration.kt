/*
 * Draws the divider drawable beneath each visible RecyclerView child but the last, spanning the
 * width between the parent's horizontal paddings; no item space is reserved for it.
 */
package app.decor

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Offsets are left unchanged; dividers are drawn over the existing layout
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val paddingLeft = parent.paddingLeft
        // This is the right edge's x coordinate, not a padding width.
        val paddingRight = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // No divider below the last child
        var childIds = 0..(childCount - 2)

        // With fewer than two children the range is empty and nothing is drawn.
        for (id in childIds) {
            val child = parent.getChildAt(id)
            val params = child.layoutParams as RecyclerView.LayoutParams

            val paddingTop = child.bottom + params.bottomMargin
            val paddingBottom = paddingTop + divider.intrinsicHeight

            divider.setBounds(paddingLeft, paddingTop, paddingRight, paddingBottom)
            divider.draw(c)
        }
    }
}
