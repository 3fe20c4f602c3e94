/*
 * Click handler that flips the menu's sound setting and saves it under "sound_enabled" in the
 * "guessplayer" preferences, which PlayClickListener reads. It then refreshes the icon.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.talnetix.guesstheplayer.game.view.menu.MenuFragment;

public final class SoundToggleListener implements View.OnClickListener {

    public final MenuFragment fragment;

    @Override
    public final void onClick(View view){
        MenuFragment fragment = this.fragment;
        // XOR with true negates the flag, so true becomes false and false becomes true before both
        // the field and the preference are written.
        boolean value = (fragment.soundEnabled ^ true);
        fragment.soundEnabled = (value);
        SharedPreferences.Editor editor = fragment.requireActivity().getSharedPreferences("guessplayer", Context.MODE_PRIVATE).edit().putBoolean("sound_enabled", value);
        editor.apply();
        fragment.updateSoundIcon( fragment.soundEnabled);
    }

    public SoundToggleListener(MenuFragment fragment) {
        this.fragment = fragment;
    }
}
