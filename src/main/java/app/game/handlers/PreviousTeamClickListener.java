/*
 * Moves the team selection one step back. After the optional tick sound it passes the team
 * adapter's selectedPosition minus one to the fragment's onTeamSelected.
 */
package app.game.handlers;

import adapters.TeamAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;

import media.MediaPlayerReleaseListener;

import com.talnetix.guesstheplayer.R;
import com.talnetix.guesstheplayer.game.view.game.GameFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PreviousTeamClickListener implements View.OnClickListener {
    public final GameFragment fragment;

    public PreviousTeamClickListener(GameFragment gameFragment) {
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
        TeamAdapter teamAdapter = gameFragment.teamAdapter;
        if (teamAdapter != null) {
            // Example: a selectedPosition of 3 requests 2. No range check is made here, so at
            // position 0 the value -1 is passed on to onTeamSelected.
            gameFragment.onTeamSelected(teamAdapter.selectedPosition - 1);
        } else {
            // A teamAdapter that was never set throws here instead of skipping the move, after the
            // tick has already started.
            Intrinsics.throwUninitializedPropertyAccessException("teamAdapter");
            throw null;
        }
    }
}
