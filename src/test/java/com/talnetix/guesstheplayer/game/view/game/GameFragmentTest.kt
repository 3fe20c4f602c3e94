/*
 * Drives the game screen through MainActivity under Robolectric at a fixed screen size, reaching
 * it as a player does: menu button, first main level, second player. Before each test sound info
 * is faked and the tour is marked done, unless a test turns it back on before opening. Helpers
 * find the current fragment through the nav host, tap keyboard and answer tiles by adapter
 * position, and wait on the looper between steps because database reads finish on other threads.
 * Answers are compared as strings in which each empty tile reads as "0".
 */
package com.talnetix.guesstheplayer.game.view.game

import android.Manifest
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Looper
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.ads.nativetemplates.TemplateView
import com.talnetix.guesstheplayer.R
import com.talnetix.guesstheplayer.game.HostSounds
import com.talnetix.guesstheplayer.game.idle
import com.talnetix.guesstheplayer.game.idleUntil
import com.talnetix.guesstheplayer.game.view.MainActivity
import com.talnetix.guesstheplayer.game.view.success.SuccessFragment
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers

/**
 * The game screen as a player uses it: from the menu, the first main level and its second player,
 * Cristiano Ronaldo (six clubs in the seed data).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class GameFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("guessplayer", 0)
    private lateinit var activity: MainActivity

    @Before
    fun sounds() {
        HostSounds.describe()
        // With the tour marked done no tap targets cover the screen; the tour test sets it back to
        // false before opening.
        prefs.edit().putBoolean("tour", true).apply()
    }

    private fun current() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    private fun nav() = Navigation.findNavController(activity, R.id.nav_host_fragment)

    private fun list() = activity.findViewById<RecyclerView>(R.id.level_recycler)

    /** Starts the app on the menu, plays, opens the first main level and its second player. */
    private fun open(): GameFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(R.id.button)!!.performClick()
        // Three rows mean the main levels have loaded.
        idleUntil { list()?.childCount == 3 }
        list()!!.getChildAt(0).performClick()
        // Waits for both the destination and its four rows, since the level list on both screens
        // has the same view id.
        idleUntil { nav().currentDestination!!.id == R.id.priviNiaFragment && list()?.childCount == 4 }
        list()!!.getChildAt(1).performClick()
        // currentPlayer is set once the player's data has loaded; the extra idle lets the screen
        // bind it.
        idleUntil { (current() as? GameFragment)?.currentPlayer != null }
        idle()
        return current() as GameFragment
    }

    /**
     * Takes the first still-visible key with that letter, so a repeated letter resolves to the
     * next unused key; gives -1 if none is left.
     */
    private fun GameFragment.key(letter: Char) = keyboardAdapter.items.indexOfFirst { it.letter == letter && it.visible }

    private fun GameFragment.tapKey(letter: Char) {
        binding.keyboardRecycler.findViewHolderForAdapterPosition(key(letter))!!.itemView.performClick()
        idle()
    }

    private fun GameFragment.tapSlot(position: Int) {
        binding.responseRecycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** The solve opens the success dialog: its button completes the level and closes it. */
    private fun closeSuccess() {
        (current()!!.parentFragmentManager.fragments.first { it is SuccessFragment } as SuccessFragment).binding.actionButton.performClick()
        idleUntil { nav().currentDestination!!.id == R.id.gameFragment }
    }

    /**
     * An empty tile prints as 0, so a fresh 16-letter answer reads as sixteen zeros.
     */
    private fun GameFragment.answer() = responseItems.joinToString("") { it.toString() }

    @Test
    fun openingAPlayerFillsTheScreenFromTheSeed() {
        val game = open()
        assertEquals("Sporting CP", game.binding.previousClubText.text.toString())
        // The hint shows the start and end ages of the selected club's spell.
        assertEquals("17 - 18", game.binding.hintText.text.toString())
        assertEquals(6, game.binding.teamRecycler.adapter!!.itemCount)
        assertEquals("Portugal", game.view!!.findViewById<TextView>(R.id.country_name)!!.text.toString())
        assertEquals("50", game.binding.levelText.text.toString())
        assertEquals("1", game.binding.scoreText.text.toString())
        assertEquals("0".repeat(16), game.answer())
        assertEquals("CRISTIANORONALDO".toList().sorted(), game.keyboardAdapter.items.map { it.letter }.sorted())
        // On the first club there is no previous arrow.
        assertEquals(View.GONE, game.previous_club.visibility)
        assertEquals(View.VISIBLE, game.next_club.visibility)
    }

    @Test
    fun clubsAreBrowsedWithTheArrowsAndByTapping() {
        val game = open()
        game.next_club.performClick()
        idle()
        assertEquals("Manchester United", game.binding.previousClubText.text.toString())
        assertEquals("18 - 24", game.binding.hintText.text.toString())
        assertEquals(View.VISIBLE, game.previous_club.visibility)

        // Tapping the sixth club selects it directly; being the last, it shows current as its end
        // and hides the next arrow.
        game.binding.teamRecycler.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        idle()
        assertEquals("Al Nassr", game.binding.previousClubText.text.toString())
        assertEquals("37 - current", game.binding.hintText.text.toString())
        assertEquals(View.GONE, game.next_club.visibility)

        game.previous_club.performClick()
        idle()
        assertEquals("Manchester United", game.binding.previousClubText.text.toString())
        // Going back from position 5 selects position 4.
        assertEquals(4, game.teamAdapter.selectedPosition)
        assertEquals(View.VISIBLE, game.next_club.visibility)
    }

    @Test
    fun aTappedKeyFillsTheFirstEmptySlotAndATappedSlotGivesItBack() {
        val game = open()
        val players = mutableListOf<ShadowMediaPlayer>()
        // Records every MediaPlayer created from here on, so sounds lists the raw resource each
        // tap played, in order.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        val sounds = { players.map { it.sourceResId } }
        val key = game.key('C')
        game.tapKey('C')
        assertEquals(listOf(R.raw.effect_tick), sounds())
        game.tapKey('R')
        assertEquals("CR" + "0".repeat(14), game.answer())
        // A used key is hidden but keeps its place, so the keyboard layout does not shift.
        assertFalse(game.keyboardAdapter.items[key].visible)
        assertEquals(View.INVISIBLE, game.binding.keyboardRecycler.findViewHolderForAdapterPosition(key)!!.itemView.visibility)

        game.tapSlot(0)
        assertEquals(R.raw.retur, sounds().last())
        // Tapping the first tile returns its letter to the keyboard and leaves an empty tile
        // there, with R still in the second tile.
        assertEquals("0R" + "0".repeat(14), game.answer())
        assertTrue(game.keyboardAdapter.items[key].visible)
        assertEquals(View.VISIBLE, game.binding.keyboardRecycler.findViewHolderForAdapterPosition(key)!!.itemView.visibility)
        // the next key fills the slot given back first; with sound off, nothing plays
        prefs.edit().putBoolean("sound_enabled", false).apply()
        game.tapKey('C')
        assertEquals("CR" + "0".repeat(14), game.answer())
        // Two ticks and the return sound were recorded before sound was turned off, so the count
        // stays at three.
        assertEquals(3, sounds().size)
    }

    @Test
    fun spellingTheNameSolvesThePlayerAndAWrongAnswerDoesNot() {
        val game = open()
        "RCISTIANORONALDO".forEach { game.tapKey(it) }
        assertEquals(View.VISIBLE, game.binding.keyboardRecycler.visibility)
        assertEquals(View.GONE, game.button_next.visibility)

        // Freeing the first two tiles and tapping C then R refills them in the right order.
        game.tapSlot(0)
        game.tapSlot(1)
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        val sounds = { players.map { it.sourceResId } }
        game.tapKey('C')
        game.tapKey('R')
        assertEquals(R.raw.success, sounds().last())
        assertTrue(game.responseItems.all { it.solved })
        assertEquals(View.GONE, game.binding.keyboardRecycler.visibility)
        assertEquals(View.GONE, game.binding.shareButton.visibility)
        assertEquals(View.GONE, game.binding.nextClubButton.visibility)
        assertEquals(View.VISIBLE, game.button_next.visibility)
        closeSuccess()

        // Reads the app's own database file directly, read-only, to see what the game wrote.
        val db = SQLiteDatabase.openDatabase(app.getDatabasePath("guessplayer.db").path, null, SQLiteDatabase.OPEN_READONLY)
        fun number(sql: String) = db.rawQuery(sql, null).use { it.moveToFirst(); it.getInt(0) }
        // Coins go from the seeded 50 to 75, so the solve is worth 25; the write happens off the
        // main thread, hence the wait.
        idleUntil { number("SELECT coins FROM gameStats") == 75 }
        assertEquals(1, number("SELECT completed FROM player WHERE id = 2"))
        assertEquals(1, number("SELECT completed FROM mainLevels WHERE id = 1"))
        db.close()
    }

    @Test
    fun nextShowsTheInterstitialAndGoesBackWhileTheNativeAdShows() {
        // With this preference off the screen loads the interstitial and shows the native ad
        // template.
        prefs.edit().putBoolean("appodeal", false).apply()
        val game = open()
        assertNotNull(game.interstitialAd)
        val template = game.view!!.findViewById<TemplateView>(R.id.native_main_ad)!!
        assertEquals(View.VISIBLE, template.visibility)
        "CRISTIANORONALDO".forEach { game.tapKey(it) }
        closeSuccess()
        game.button_next.performClick()
        // Next returns to the players list, and the second row changes from ? to the solved
        // player's name once the list reloads.
        idleUntil { nav().currentDestination!!.id == R.id.priviNiaFragment && list()?.getChildAt(1) != null }
        idleUntil { list()!!.getChildAt(1).findViewById<TextView>(R.id.level_name)!!.text.toString() == "Cristiano Ronaldo" }
    }

    @Test
    fun toolbarBackGoesBack() {
        val game = open()
        val toolbar = game.binding.appToolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        idle()
        assertEquals(R.id.priviNiaFragment, nav().currentDestination!!.id)
    }

    @Test
    fun withItsViewGoneTheScreenNoLongerObservesTheLevel() {
        val game = open()
        // on a back stack the fragment lives on without its view
        game.parentFragmentManager.beginTransaction().detach(game).commitNow()
        assertFalse(game.gameViewModel.levelLiveData.hasObservers())
    }

    @Test
    fun theHintButtonOpensTheHintSheet() {
        val game = open()
        // The button bound as nextClubButton opens the hint sheet.
        game.binding.nextClubButton.performClick()
        idle()
        assertTrue(game.hintSheet.isAdded)
        assertTrue(game.hintSheet.dialog!!.isShowing)
    }

    @Test
    fun shareOffersTheScreenshotAndAsksForStorageOnlyBeforeAndroid10() {
        val game = open()
        // On the current SDK the share saves the screenshot to the cache and opens a chooser
        // without asking for a permission.
        game.binding.shareButton.performClick()
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertTrue(File(app.cacheDir, "images/image.png").length() > 0)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", send.type)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(app.packageName))

        File(app.cacheDir, "images/image.png").delete()
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is forced to P for one click and restored in finally, so later tests see the
        // real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            game.binding.shareButton.performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        // Below Android 10 the click only asks for storage, so the deleted screenshot is not
        // written again.
        assertFalse(File(app.cacheDir, "images/image.png").exists())
    }

    @Test
    fun theFirstRunTourStepsOverKeyboardAnswerAndClubsThenStoresTour() {
        prefs.edit().putBoolean("tour", false).apply()
        val game = open()
        val decor = activity.window.decorView as ViewGroup
        // The last TapTargetView added to the decor view is the step shown now.
        fun shown() = (0 until decor.childCount).map { decor.getChildAt(it) }.lastOrNull { it is TapTargetView } as TapTargetView?
        val bounds = TapTargetView::class.java.getDeclaredField("targetBounds").apply { isAccessible = true }
        repeat(3) {
            idleUntil { shown() != null }
            // Two seconds of looper time let the step settle before it is touched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val step = shown()!!
            val target = bounds.get(step) as Rect
            // A down event at the target's center followed by a click counts as tapping the
            // target.
            step.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, target.exactCenterX(), target.exactCenterY(), 0))
            step.performClick()
            idle()
            // The first step taps the keyboard and fills one tile; the second clears the answer
            // again.
            if (it == 0) assertEquals(1, game.responseItems.count { tile -> tile.letter != '0' })
            if (it == 1) assertEquals("0".repeat(16), game.answer())
        }
        idleUntil { prefs.getBoolean("tour", false) }
        // The last step leaves another club selected, and the tour flag is stored only once all
        // three steps are done.
        assertEquals("Juventus", game.binding.previousClubText.text.toString())
    }
}
