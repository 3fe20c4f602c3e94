/*
 * Back navigation from the main levels toolbar, with an optional click sound.
 */
package mainlevelactions;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.talnetix.guesstheplayer.R;
import com.talnetix.guesstheplayer.game.view.mainlevel.MainLevelFragment;

import media.MediaPlayerReleaseListener;

/**
 * The main levels toolbar's back: plays the tick when sound is enabled, then returns to the menu.
 */
public final class MainLevelBackListener implements View.OnClickListener {
    public final MainLevelFragment fragment;

    public MainLevelBackListener(MainLevelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws if the fragment is no longer attached.
        Context context = this.fragment.requireContext();
        // The preference defaults to true, so the tick plays until sound is turned off.
        if (context.getSharedPreferences("guessplayer", Context.MODE_PRIVATE).getBoolean("sound_enabled", true)) {
            MediaPlayer player = MediaPlayer.create(context, R.raw.effect_tick);
            player.start();
            // The player releases itself when the tick ends; the navigation below does not wait
            // for it.
            player.setOnCompletionListener(new MediaPlayerReleaseListener(player));
        }
        this.fragment.navController.navigateUp();
    }
}
