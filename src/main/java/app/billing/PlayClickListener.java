/*
 * Click handler for the menu's play button. It may play a tick sound, then moves from the menu to
 * the main level through the fragment's NavController, and always logs a "button_play" analytics
 * event. The sound setting is the "sound_enabled" flag that SoundToggleListener writes, read here
 * with a default of true.
 */
package app.billing;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import media.MediaPlayerReleaseListener;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnetix.guesstheplayer.R;
import com.talnetix.guesstheplayer.game.view.menu.MenuFragment;

public final class PlayClickListener implements View.OnClickListener {

    public final MenuFragment fragment;

    @Override
    public final void onClick(View view) {
        MenuFragment fragment = this.fragment;
        Context playSound = fragment.requireContext();
        // With no stored flag the sound plays. The player is handed to MediaPlayerReleaseListener
        // when playback completes.
        if (playSound.getSharedPreferences("guessplayer", Context.MODE_PRIVATE).getBoolean("sound_enabled", true)) {
            MediaPlayer playSound3 = MediaPlayer.create(playSound, R.raw.effect_tick);
            playSound3.start();
            playSound3.setOnCompletionListener(new MediaPlayerReleaseListener(playSound3));
        }
        NavController navController = fragment.navController;

        Integer actionId;
        NavDestination currentEntry = navController.getCurrentDestination();
        NavAction mainLevel;
        // Resolves the id the action leads to. It is null when there is no current destination or
        // when that destination has no such action.
        if (currentEntry != null && (mainLevel = currentEntry.getAction(R.id.action_menuFragment_to_mainLevel)) != null)
            actionId = mainLevel.getDestinationId();
        else
            actionId = null;

        // Navigate only when the action's destination can be found from the current graph
        NavDestination current = navController.getCurrentDestination();
        if (current != null) {
            NavGraph mainLevelInflated;
            // A graph destination is searched itself, and a plain destination through its parent
            // graph. navigate is called only when the target is found there, because NavController
            // rejects actions it cannot resolve. The analytics event below is logged whether or
            // not navigation happened.
            if (current instanceof NavGraph)
                mainLevelInflated = (NavGraph) current;
            else
                mainLevelInflated = current.getParent();

            if (actionId != null && mainLevelInflated != null && mainLevelInflated.findNode(actionId) != null) {
                navController.navigate(R.id.action_menuFragment_to_mainLevel, null);
            }
        }

        FirebaseAnalytics analytics = fragment.analytics;
        analytics.logEvent("button_play", null);

    }

    public PlayClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }
}
