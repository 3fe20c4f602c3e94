/*
 * Carries the game destination's single required int argument, stored in a Bundle under the key
 * "level" and read back from it.
 */
package app.game.handlers;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Safe Args of the game screen: level, the player whose level is played.
 */
public final class GameFragmentArgs implements NavArgs {
    private final int level;

    public GameFragmentArgs(int level) {
        this.level = level;
    }

    @NonNull
    public static GameFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(GameFragmentArgs.class.getClassLoader());
        // There is no default value, so a bundle without the key fails at once instead of getInt
        // silently returning 0.
        if (!bundle.containsKey("level")) {
            throw new IllegalArgumentException("Required argument \"level\" is missing and does not have an android:defaultValue");
        }
        return new GameFragmentArgs(bundle.getInt("level"));
    }

    public int getLevel() {
        return level;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("level", level);
        return bundle;
    }
}
