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
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Shows the stored ad if there is one, then calls navigateUp() on navController.
 */
public final class AdNavigateClickListener implements View.OnClickListener {
    public final GameFragment fragment;

    public AdNavigateClickListener(GameFragment gameFragment) {
        this.fragment = gameFragment;
    }

    @Override
    public final void onClick(View view) {
        GameFragment gameFragment = this.fragment;
        Context context = gameFragment.requireContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("guessplayer", Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean("sound_enabled", true)) {
            MediaPlayer player = MediaPlayer.create(context, R.raw.effect_tick);
            player.start();
            player.setOnCompletionListener(new MediaPlayerReleaseListener(player));
        }
        // interstitialAd is null before a load succeeds and after a failed load (see
        // AdLoadCallback). The ad step is then skipped, but the navigateUp() call still runs.
        InterstitialAd interstitialAd = gameFragment.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(gameFragment.requireActivity());
        }
        NavController navController = gameFragment.navController;
        if (navController != null) {
            navController.navigateUp();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
    }
}
