/*
 * Back-button handling for the game screen. The "guessplayer" private preferences are read on
 * every click, so a sound setting changed elsewhere takes effect on the next tap without any
 * cached state here.
 */
package app.game.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;

import androidx.navigation.NavController;

import media.MediaPlayerReleaseListener;

import com.talnetix.guesstheplayer.R;
import com.talnetix.guesstheplayer.game.view.game.GameFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Plays the tick when sound is enabled, then calls navigateUp() on the fragment's navController.
 */
public final class NavigateBackClickListener implements View.OnClickListener {
    public final GameFragment fragment;

    public NavigateBackClickListener(GameFragment gameFragment) {
        this.fragment = gameFragment;
    }

    @Override
    public final void onClick(View view) {
        GameFragment gameFragment = this.fragment;
        Context context = gameFragment.requireContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("guessplayer", Context.MODE_PRIVATE);
        // The default of true means the tick plays when "sound_enabled" has never been written.
        if (sharedPreferences.getBoolean("sound_enabled", true)) {
            MediaPlayer player = MediaPlayer.create(context, R.raw.effect_tick);
            player.start();
            // Each click creates its own player, so overlapping clicks get separate players. The
            // completion listener is given that same player to handle once playback ends.
            player.setOnCompletionListener(new MediaPlayerReleaseListener(player));
        }
        // An unset navController throws rather than skipping the call. The tick has already
        // started by then.
        NavController navController = gameFragment.navController;
        if (navController != null) {
            navController.navigateUp();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
    }
}
