/*
 * One click listener serves two screens, and the position given at construction picks which one.
 * Position 0 plays the tick and logs a hint-open analytics event for the player in the view
 * model's current level snapshot. It then shows the hint sheet unless that sheet is already added.
 * Any other position plays the tick and navigates up. Both branches read the sound setting from
 * the "guessplayer" preferences at click time.
 */
package app.game.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import media.MediaPlayerReleaseListener;

import com.talnetix.guesstheplayer.R;
import com.talnetix.guesstheplayer.game.view.game.GameFragment;
import com.talnetix.guesstheplayer.game.view.privinia.PriviNiaFragment;

import app.storage.AnalyticsDataSource;

import kotlin.jvm.internal.Intrinsics;

import app.game.GameSnapshot;
import app.game.PlayerWithTransfers;

import app.game.viewmodel.GameViewModel;

public final class ScreenClickListener implements View.OnClickListener {
    /**
     * This picks the branch in onClick. Only 0 is special; every other value, negative ones
     * included, takes the default branch.
     */
    public final int position;
    public final Fragment fragment;

    /**
     * Position 0 needs a GameFragment and any other value needs a PriviNiaFragment, or the cast
     * in onClick throws ClassCastException.
     */
    public ScreenClickListener(Fragment fragment, int i) {
        this.position = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        // This stays null unless the level LiveData holds a snapshot. checkNotNull then throws
        // NullPointerException, so before a level is loaded the hint is neither logged nor opened.
        PlayerWithTransfers playerWithTransfers = null;
        switch (i) {
            case 0:
                GameFragment gameFragment = (GameFragment) this.fragment;
                Context context = gameFragment.requireContext();
                SharedPreferences sharedPreferences = context.getSharedPreferences("guessplayer", Context.MODE_PRIVATE);
                if (sharedPreferences.getBoolean("sound_enabled", true)) {
                    MediaPlayer player = MediaPlayer.create(context, R.raw.effect_tick);
                    player.start();
                    player.setOnCompletionListener(new MediaPlayerReleaseListener(player));
                }
                GameViewModel gameViewModel = gameFragment.gameViewModel;
                if (gameViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameViewModel");
                    throw null;
                }
                AnalyticsDataSource analyticsDataSource = gameViewModel.analyticsDataSource;
                GameSnapshot snapshot = gameViewModel.levelLiveData.getValue();
                if (snapshot != null) {
                    playerWithTransfers = snapshot.players;
                }
                Intrinsics.checkNotNull(playerWithTransfers);
                // Logging happens before the isAdded check, so a click while the sheet is already
                // showing is still counted.
                analyticsDataSource.logHintOpen(playerWithTransfers);
                // The isAdded check keeps the same sheet instance from being shown a second time,
                // so repeated taps open it at most once.
                if (!gameFragment.hintSheet.isAdded()) {
                    gameFragment.hintSheet.show(gameFragment.getParentFragmentManager(), gameFragment.hintSheet.getTag());
                    return;
                }
                // This return keeps case 0 from falling through into the PriviNiaFragment
                // branch.
                return;
            default:
                PriviNiaFragment priviNiaFragment = (PriviNiaFragment) this.fragment;
                Context context2 = priviNiaFragment.requireContext();
                SharedPreferences sharedPreferences2 = context2.getSharedPreferences("guessplayer", Context.MODE_PRIVATE);
                if (sharedPreferences2.getBoolean("sound_enabled", true)) {
                    MediaPlayer player2 = MediaPlayer.create(context2, R.raw.effect_tick);
                    player2.start();
                    player2.setOnCompletionListener(new MediaPlayerReleaseListener(player2));
                }
                // An unset navController throws the uninitialized-property exception.
                NavController navigation = priviNiaFragment.navController;
                if (navigation != null) {
                    navigation.navigateUp();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
        }
    }
}
