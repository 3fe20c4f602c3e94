package app.ui

import android.content.Context
import com.talnetix.guesstheplayer.R

/**
 * Sizes of the game screen in pixels.
 */
object ScreenMetrics {

    /** The screen's width. */
    fun screenSize(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** The width of one answer letter. */
    fun itemSize(context: Context): Int = context.resources.getDimensionPixelSize(R.dimen.letter_size)
}
