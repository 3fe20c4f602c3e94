/*
 * Keeps room to the right of every club except the last and draws the arrow there, centred on the
 * club's height. getItemOffsets and onDraw share one rule, position below itemCount - 1, so an
 * arrow is drawn only where room was kept.
 */
package app.game.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws an arrow between consecutive clubs of the career list, in the space it keeps after each
 * club but the last.
 */
class ArrowDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Both overrides read this, so it has to be assigned before the list is first laid out;
     * lateinit throws if it is read unset.
     */
    lateinit var drawable: Drawable

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.right = drawable.intrinsicWidth
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            val left = child.right
            // For example, a 100 px tall club with a 40 px arrow gives top = child.top + 30, so
            // the arrow sits at mid-height.
            val top = child.top + (child.height - drawable.intrinsicHeight) / 2
            drawable.setBounds(left, top, left + drawable.intrinsicWidth, top + drawable.intrinsicHeight)
            drawable.draw(c)
        }
    }
}
