/*
 * Plays through the UI from the menu to the success and end dialogs and checks the game database
 * those dialogs update. solve() launches MainActivity, taps play, then the first main level, then
 * its second player, and types the name by clicking matching visible keyboard keys. It idles
 * between steps, and an optional hook runs once the game screen has its player. Tests then read
 * coins and completion flags straight from the "guessplayer.db" SQLite file. They also check that
 * both dialogs ignore back and outside taps, and that their buttons navigate onward. The "tour"
 * preference is stored before every launch.
 */
package com.talnetix.guesstheplayer.game.view.success

import android.database.sqlite.SQLiteDatabase
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.talnetix.guesstheplayer.R
import com.talnetix.guesstheplayer.game.HostSounds
import com.talnetix.guesstheplayer.game.idle
import com.talnetix.guesstheplayer.game.idleUntil
import com.talnetix.guesstheplayer.game.view.MainActivity
import com.talnetix.guesstheplayer.game.view.end.EndFragment
import com.talnetix.guesstheplayer.game.view.game.GameFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The success and end dialogs, reached by solving Cristiano Ronaldo (player 2, main level 1). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DialogsTest {
    /**
     * The Robolectric application, whose preferences and database path the launched activity
     * shares with these queries.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    @Before
    fun sounds() {
        HostSounds.describe()
        // Stored in setup, before any activity is built, so every launch reads it.
        app.getSharedPreferences("guessplayer", 0).edit().putBoolean("tour", true).apply()
    }

    private fun nav() = Navigation.findNavController(activity, R.id.nav_host_fragment)

    /**
     * Returns the first child of the nav host that is a T, or null when none is shown; reified T
     * lets filterIsInstance check the type at runtime.
     */
    private inline fun <reified T> shown() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /**
     * Opens the database file read-only, reads the first column of the first row as an Int, and
     * closes both cursor and database through use.
     */
    private fun number(sql: String) = SQLiteDatabase.openDatabase(app.getDatabasePath("guessplayer.db").path, null, SQLiteDatabase.OPEN_READONLY)
        .use { db -> db.rawQuery(sql, null).use { it.moveToFirst(); it.getInt(0) } }

    private fun list() = activity.findViewById<RecyclerView>(R.id.level_recycler)

    /** Starts on the menu, plays, opens the first main level and its second player and spells his name. */
    private fun solve(before: () -> Unit = {}) {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(R.id.button)!!.performClick()
        // Waits until the level list shows its 3 main levels; child 0 is the first.
        idleUntil { list()?.childCount == 3 }
        list()!!.getChildAt(0).performClick()
        // Waits for both the new destination and its 4 players, so the click lands on the new
        // list, not the old one.
        idleUntil { nav().currentDestination!!.id == R.id.priviNiaFragment && list()?.childCount == 4 }
        list()!!.getChildAt(1).performClick()
        // The game screen loads its player asynchronously, and typing before then would find no
        // keyboard items to match.
        idleUntil { shown<GameFragment>()?.currentPlayer != null }
        // The hook runs after the game has loaded but before the last letter, so its database
        // edits count when the answer is checked.
        before()
        val game = shown<GameFragment>()!!
        "CRISTIANORONALDO".forEach { letter ->
            val key = game.keyboardAdapter.items.indexOfFirst { it.letter == letter && it.visible }
            game.binding.keyboardRecycler.findViewHolderForAdapterPosition(key)!!.itemView.performClick()
            idle()
        }
    }

    /** Back and a tap outside leave the dialog open. */
    private fun assertStaysOpen(dialog: DialogFragment, destination: Int) {
        dialog.requireDialog().onBackPressed()
        // An ACTION_OUTSIDE event at (-50, -50) is a tap outside the dialog's window.
        dialog.requireDialog().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -50f, -50f, 0))
        idle()
        // Neither back nor the outside tap closed the dialog or changed the destination.
        assertTrue(dialog.requireDialog().isShowing)
        assertEquals(destination, nav().currentDestination!!.id)
    }

    @Test
    fun solvingShowsTheSuccessDialogWhoseButtonCompletesTheLevelOnceAndClosesIt() {
        solve()
        val success = shown<SuccessFragment>()!!
        assertEquals("Cristiano Ronaldo", success.binding.subtitleText.text.toString())
        assertEquals("Portugal", success.binding.countryNameText.text.toString())
        assertEquals("Level 1", success.binding.levelText.text.toString())
        assertStaysOpen(success, R.id.successFragment)
        // Still 50 coins, so solving alone pays nothing before the button is pressed.
        assertEquals(50, number("SELECT coins FROM gameStats"))

        success.binding.actionButton.performClick()
        idleUntil { nav().currentDestination!!.id == R.id.gameFragment }
        // The button adds 25 coins (50 to 75) and marks both player 2 and main level 1 completed.
        assertEquals(75, number("SELECT coins FROM gameStats"))
        assertEquals(1, number("SELECT completed FROM player WHERE id = 2"))
        assertEquals(1, number("SELECT completed FROM mainLevels WHERE id = 1"))
        idle()
        // Other players of the level remain unsolved, so no end dialog follows.
        assertEquals(null, shown<EndFragment>())
    }

    @Test
    fun theLastPlayerOpensTheEndDialogThatLogsGameEndAndLeadsToTheGameOrTheMenu() {
        ShadowLog.clear()
        solve {
            // every other player of the seed guessed
            SQLiteDatabase.openDatabase(app.getDatabasePath("guessplayer.db").path, null, 0).use {
                // In SQLite, (id = 1) is 1 for level 1 and 0 elsewhere. Every other level becomes
                // fully completed and level 1 is one short; for example, if levels is 4, level 1
                // gets 3, and this solve supplies the last one.
                it.execSQL("UPDATE mainLevels SET completed = levels - (id = 1)")
            }
        }
        shown<SuccessFragment>()!!.binding.actionButton.performClick()
        idleUntil { nav().currentDestination!!.id == R.id.endFragment }
        idle()
        val end = shown<EndFragment>()!!
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "event game_end" })
        assertStaysOpen(end, R.id.endFragment)

        end.binding.secondaryButton.performClick()
        idle()
        assertEquals(R.id.gameFragment, nav().currentDestination!!.id)

        // Navigating straight back to the end dialog tests the primary button without replaying
        // the level.
        nav().navigate(R.id.action_gameFragment_to_endFragment)
        idle()
        shown<EndFragment>()!!.binding.primaryButton.performClick()
        idle()
        assertEquals(R.id.menuFragment, nav().currentDestination!!.id)
    }
}
