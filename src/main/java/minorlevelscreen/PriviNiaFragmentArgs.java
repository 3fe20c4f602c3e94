/*
 * Converts the minor levels screen's single argument between a Bundle and a typed object.
 */
package minorlevelscreen;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Safe Args of the minor levels screen: levelMajor, the main level whose minor levels it lists.
 */
public final class PriviNiaFragmentArgs implements NavArgs {
    /**
     * The main level id that MainLevelItemClickHandler put under levelMajor.
     */
    private final int levelMajor;

    public PriviNiaFragmentArgs(int levelMajor) {
        this.levelMajor = levelMajor;
    }

    @NonNull
    public static PriviNiaFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(PriviNiaFragmentArgs.class.getClassLoader());
        // A bundle without the key throws instead of falling back, because the argument has no
        // default value.
        if (!bundle.containsKey("levelMajor")) {
            throw new IllegalArgumentException("Required argument \"levelMajor\" is missing and does not have an android:defaultValue");
        }
        return new PriviNiaFragmentArgs(bundle.getInt("levelMajor"));
    }

    public int getLevelMajor() {
        return levelMajor;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("levelMajor", levelMajor);
        return bundle;
    }
}
