/*
 * Walks through the main levels and minor levels screens from MainActivity under Robolectric,
 * checking lists, progress, unlocking, navigation and the banner. Tests that need a starting state
 * write to the app's database file through a second Room instance before opening the activity, so
 * the screens read what it left. waitFor idles the main looper and sleeps in turns because Room
 * answers on its own threads, and openMainLevels and openLevel wait until the list shows the
 * expected number of rows.
 */
package com.talnetix.guesstheplayer.game.view.mainlevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import app.game.MainLevel;
import app.mainlevel.coroutines.MainLevelViewModel;
import app.game.handlers.GameFragmentArgs;

import com.google.android.gms.ads.AdView;
import com.talnetix.guesstheplayer.R;
import com.talnetix.guesstheplayer.game.HostSounds;
import com.talnetix.guesstheplayer.game.data.db.AppDatabase;
import com.talnetix.guesstheplayer.game.data.db.SeedCallback;
import com.talnetix.guesstheplayer.game.view.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The main levels and minor levels screens, reached from MainActivity as a player does. */
@RunWith(RobolectricTestRunner.class)
public class LevelScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void describeSounds() {
        HostSounds.describe();
    }

    /** The app's own database, as the game leaves it. */
    private AppDatabase database() {
        // Uses the same name as the app's database, so writes made here are what the screens later
        // read.
        return Room.databaseBuilder(context, AppDatabase.class, "guessplayer.db")
                .addCallback(new SeedCallback(context)).allowMainThreadQueries().build();
    }

    private NavController nav() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** Runs the main looper until the condition holds (the database answers on its own threads). */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 20 ms of looper time and 10 ms of sleep; the assertion then fails
        // the test if the condition still does not hold.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.level_recycler);
    }

    private String text(int position, int id) {
        return ((TextView) list().getChildAt(position).findViewById(id)).getText().toString();
    }

    private void clickBack() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Clicks every ImageButton in the toolbar, the navigation button among them, then runs
        // what the click posted.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Menu, then play: the main levels, once listed. */
    private void openMainLevels(int levels) throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.button).performClick();
        // list() is checked for null because the level list appears only after navigation.
        waitFor(() -> list() != null && list().getChildCount() == levels);
    }

    private void openLevel(int position, int players) throws InterruptedException {
        list().getChildAt(position).performClick();
        // Both checks are needed: the level lists on the two screens share an id, so the row count
        // alone could match the wrong screen.
        waitFor(() -> nav().getCurrentDestination().getId() == R.id.priviNiaFragment
                && list().getChildCount() == players);
    }

    @Test
    public void mainLevelsListedWithProgressAndCoins() throws InterruptedException {
        openMainLevels(3);
        assertEquals("Beginner", text(0, R.id.level_name));
        // Progress counts completed players against the level's players: none of four.
        assertEquals("0/4", text(0, R.id.level_progress));
        assertEquals(View.GONE, list().getChildAt(0).findViewById(R.id.level_blocked).getVisibility());
        assertEquals("Amateur", text(1, R.id.level_name));
        assertEquals(View.VISIBLE, list().getChildAt(1).findViewById(R.id.level_blocked).getVisibility());
        // The overall progress counts twelve players across the three levels.
        assertEquals("0 /12", ((TextView) activity.findViewById(R.id.progress_text)).getText().toString());
        // Coins come through their own LiveData, so they are awaited separately.
        waitFor(() -> "50".contentEquals(((TextView) activity.findViewById(R.id.coins_text)).getText()));
    }

    @Test
    public void blockedLevelUnblockedOnceEnoughPlayersAreComplete() throws InterruptedException {
        AppDatabase db = database();
        // Three completeLevel(1) calls raise the first level's progress to 3 of 4, which is enough
        // to unblock the second level.
        for (int i = 0; i < 3; i++) {
            db.getGameDao().completeLevel(1);
        }
        List<ShadowMediaPlayer> sounds = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        openMainLevels(3);
        // read while it shows: the snackbar leaves after its long duration on the host clock
        waitFor(() -> activity.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        TextView snackbar = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("Amateur Unblocked!", snackbar.getText().toString());
        // The row loses its lock once the unblock write reaches the list.
        waitFor(() -> list().getChildAt(1).findViewById(R.id.level_blocked).getVisibility() == View.GONE);

        assertEquals("3/4", text(0, R.id.level_progress));
        // the tick of play, then the success sound, played through and released
        assertEquals(2, sounds.size());
        assertEquals(ShadowMediaPlayer.State.END, sounds.get(1).getState());
        List<Integer> blocked = new ArrayList<>();
        for (MainLevel level : db.getGameDao().getMainLevels()) {
            blocked.add(level.blocked);
        }
        // The unlock was written to the database: only the third level stays blocked.
        assertEquals(List.of(0, 0, 1), blocked);
        assertEquals(View.VISIBLE, list().getChildAt(2).findViewById(R.id.level_blocked).getVisibility());
        db.close();
    }

    @Test
    public void openLevelShowsItsPlayersAndABlockedOneStaysClosed() throws InterruptedException {
        AppDatabase db = database();
        // Player 2 is marked solved before the activity opens, so its row shows the name instead
        // of ?.
        db.getGameDao().completePlayer(2);
        db.close();
        openMainLevels(3);
        // A click on the still-blocked second level keeps the main levels screen.
        list().getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.mainLevelFragment, nav().getCurrentDestination().getId());

        openLevel(0, 4);
        // Row 0 shows its number and a ? for the unsolved player.
        assertEquals("Level 1", ((TextView) activity.findViewById(R.id.levels_txt)).getText().toString());
        assertEquals("1", text(0, R.id.level_number));
        assertEquals("?", text(0, R.id.level_name));
        assertEquals("Cristiano Ronaldo", text(1, R.id.level_name));
    }

    @Test
    public void playerOpensTheGameWithHisId() throws InterruptedException {
        openMainLevels(3);
        openLevel(0, 4);
        list().getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.gameFragment, nav().getCurrentDestination().getId());
        // The third row opens the game with level argument 3, the player's id.
        assertEquals(3, GameFragmentArgs.fromBundle(nav().getCurrentBackStackEntry().getArguments()).getLevel());
    }

    @Test
    public void backButtonsReturnToMenuAndMainLevels() throws InterruptedException {
        openMainLevels(3);
        clickBack();
        assertEquals(R.id.menuFragment, nav().getCurrentDestination().getId());

        activity.findViewById(R.id.button).performClick();
        waitFor(() -> list() != null && list().getChildCount() == 3);
        // The view model is kept before leaving, so its observers can be checked once the screen
        // is on the back stack.
        MainLevelViewModel levels = ((MainLevelFragment) ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment()).levelViewModel;
        openLevel(0, 4);
        // the main levels' view is gone while the screen waits on the back stack
        assertFalse(levels.getLevelsLiveData().hasObservers() || levels.getCoinsLiveData().hasObservers());
        clickBack();
        assertEquals(R.id.mainLevelFragment, nav().getCurrentDestination().getId());
        // getBackStackEntry throws IllegalArgumentException for a destination not on the back
        // stack, which is the expected outcome here.
        try {
            nav().getBackStackEntry(R.id.priviNiaFragment);
            throw new AssertionError("the minor levels stay on the back stack");
        } catch (IllegalArgumentException popped) {
            // popped, as levelToMain says
        }
    }

    @Test
    public void bannerLoadsWithAdsOnAndAppodealOff() throws InterruptedException {
        // The banner is expected to load only when this flag is false.
        context.getSharedPreferences("guessplayer", 0).edit().putBoolean("appodeal", false).commit();
        openMainLevels(3);
        openLevel(0, 4);
        // The banner container ends up with exactly one child once the ad is set up.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adView)).getChildCount());
    }
}
