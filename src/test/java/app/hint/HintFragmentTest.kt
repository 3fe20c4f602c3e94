/*
 * Drives the real app through Robolectric to the hint sheet of a game screen, then checks the
 * sheet's rows, prices and coin count against the game database. Each test opens the screen from
 * scratch, taps rows through the adapter's view holders and waits with idleUntil or idle for the
 * changes. number reads single values straight from the game database. The tests cover buying
 * hints, refusal when there are too few coins, the rating reward and the video reward.
 */
package app.hint

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.ScoreBinding
import com.talnetix.guesstheplayer.R
import com.talnetix.guesstheplayer.game.HostSounds
import com.talnetix.guesstheplayer.game.idle
import com.talnetix.guesstheplayer.game.idleUntil
import com.talnetix.guesstheplayer.game.view.MainActivity
import com.talnetix.guesstheplayer.game.view.game.GameFragment
import com.google.android.gms.ads.LoadAdError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The hint sheet over the game screen of Cristiano Ronaldo (player 2: forward, number 7) with the
 * seed's 50 coins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HintFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Preferences are set before any activity exists, so the flag is already in place when the app
     * reads it.
     */
    private val prefs = app.getSharedPreferences("guessplayer", 0)
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var sheet: HintFragment

    @Before
    fun sounds() {
        HostSounds.describe()
        prefs.edit().putBoolean("tour", true).apply()
    }

    /** Menu, play, the first main level, Cristiano Ronaldo's game screen, then its hint button. */
    private fun open() {
        // setup() moves the activity through create, start and resume before any view is looked
        // up.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun list() = activity.findViewById<RecyclerView>(R.id.level_recycler)
        activity.findViewById<View>(R.id.button)!!.performClick()
        idleUntil { list()?.childCount == 3 }
        list()!!.getChildAt(0).performClick()
        // The second screen has four rows, and the second of them opens the game.
        idleUntil { host.navController.currentDestination!!.id == R.id.priviNiaFragment && list()?.childCount == 4 }
        list()!!.getChildAt(1).performClick()
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? GameFragment)?.currentPlayer != null }
        val game = host.childFragmentManager.primaryNavigationFragment as GameFragment
        game.binding.nextClubButton.performClick()
        // The sheet under test is the game's hintSheet, and the test waits until it has loaded the
        // current player.
        sheet = game.hintSheet
        idleUntil { sheet.currentPlayer != null }
        // Moves the clock a further 1100 ms before any row is read.
        idle(1100)
    }

    private fun row(position: Int) =
        (sheet.binding!!.recyclerView.findViewHolderForAdapterPosition(position) as app.hint.adapter.HintAdapter.HintHolder).binding

    /**
     * The subtitle wins whenever it is visible; otherwise the title is shown.
     */
    private fun ScoreBinding.shown() = if (subtitleText.visibility == View.VISIBLE) subtitleText.text.toString() else titleText.text.toString()

    /**
     * For example, a row reads "Position -40" before the hint is bought and "Position Forward"
     * after, when the second part changes from the price to the value.
     */
    private fun rows() = (0 until sheet.hintAdapter.itemCount).map { row(it).valueText.text.toString() + " " + row(it).shown() }

    private fun tap(position: Int) {
        row(position).root.performClick()
        idle()
    }

    private fun coins() = sheet.binding!!.coinsText.text.toString()

    /**
     * Opens the game database read-only and returns the first column of the first row as an int;
     * use closes both the cursor and the database.
     */
    private fun number(sql: String) =
        SQLiteDatabase.openDatabase(app.getDatabasePath("guessplayer.db").path, null, SQLiteDatabase.OPEN_READONLY)
            .use { db -> db.rawQuery(sql, null).use { it.moveToFirst(); it.getInt(0) } }

    @Test
    fun theSheetListsTheHintsWithTheirPricesAndTheCoins() {
        open()
        assertEquals("50", coins())
        assertEquals(listOf("Position -40", "Shirt number -40", "Answer -100", "Watch a video +35", "Rate the app +100"), rows())
        assertEquals(R.drawable.ic_position, sheet.hintAdapter.items[0].status)
    }

    @Test
    fun buyingAHintChargesItAndShowsItsValueAndTooFewCoinsAreRefused() {
        open()
        tap(0)
        idleUntil { coins() == "10" }
        assertEquals(1, number("SELECT hintPosition FROM player WHERE id = 2"))
        // Buying the position hint costs 40, so 50 coins become 10 and the row shows the value.
        assertEquals("Position Forward", rows()[0])

        tap(1)
        val decor = sheet.dialog!!.window!!.decorView
        idleUntil { decor.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        // The shirt number also costs 40, more than the 10 left, so a snackbar inside the sheet's
        // dialog refuses it.
        assertEquals("Not enough coins", decor.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString())
        assertEquals(10, number("SELECT coins FROM gameStats"))
        // Nothing was charged or unlocked.
        assertEquals(0, number("SELECT hintDorsal FROM player WHERE id = 2"))

        // Coins are raised straight in the database so the other two purchases can go through.
        SQLiteDatabase.openDatabase(app.getDatabasePath("guessplayer.db").path, null, SQLiteDatabase.OPEN_READWRITE)
            .use { it.execSQL("UPDATE gameStats SET coins = 200") }
        tap(1)
        idleUntil { rows()[1] == "Shirt number 7" }
        tap(2)
        idleUntil { rows()[2] == "Answer Cristiano Ronaldo" }
        // 200 minus 40 for the shirt number and 100 for the answer leaves 60.
        assertEquals(60, number("SELECT coins FROM gameStats"))
        assertEquals(1, number("SELECT hintAnswer FROM player WHERE id = 2"))
    }

    @Test
    fun ratingOpensTheStoreEarnsCoinsOnceAndWithNoStoreAToastTellsSo() {
        open()
        // With checkActivities(true), starting an activity that nothing handles throws, which is
        // what makes the toast appear.
        shadowOf(app).checkActivities(true)
        tap(4)
        assertEquals("Impossible to find an application for the market", ShadowToast.getTextOfLatestToast())
        // The failed attempt neither marks the app as rated nor pays the reward.
        assertFalse(prefs.contains("rate_app"))

        shadowOf(app).checkActivities(false)
        tap(4)
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market", store.data!!.scheme)
        assertTrue(prefs.getBoolean("rate_app", false))
        // The store intent is recorded instead of failing, and the reward takes the coins from 50
        // to 150.
        idleUntil { number("SELECT coins FROM gameStats") == 150 }
        // back from the store the game screen resumes and reloads the level
        controller.pause().resume()
        // The reloaded list has four rows, one fewer than the five shown at first.
        idleUntil { sheet.hintAdapter.itemCount == 4 }
        idle(1100)
        assertEquals("150", coins())
    }

    @Test
    fun theVideoEarnsCoinsAndWithNoAdLoadedTheTapDoesNothing() {
        open()
        tap(3)
        // Watching the video adds 35 to the 50 coins.
        idleUntil { number("SELECT coins FROM gameStats") == 85 }
        assertEquals("onUserEarnedReward", sheet.gameViewModel.adEvent.value)

        // A load failure clears the sheet's rewarded ad, so a later tap has no ad to show.
        RewardedAdCallback(sheet).onAdFailedToLoad(LoadAdError(3, "no fill"))
        assertNull(sheet.rewardedAd)
        tap(3)
        // The pause and the idle give any delayed work time to finish before the unchanged total
        // of 85 is checked.
        Thread.sleep(200)
        idle()
        assertEquals(85, number("SELECT coins FROM gameStats"))
    }
}
