/*
 * Navigation directions out of the minor levels screen.
 */
package com.talnetix.guesstheplayer.game.view.privinia;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.talnetix.guesstheplayer.R;

/**
 * Safe Args directions from the minor levels screen.
 */
public final class PriviNiaFragmentDirections {
    /**
     * This holder of static factories is never instantiated.
     */
    private PriviNiaFragmentDirections() {
    }

    /** Back to the main levels. */
    @NonNull
    public static NavDirections levelToMain() {
        // The action carries no arguments, so its bundle is empty.
        return new ActionOnlyNavDirections(R.id.levelToMain);
    }
}
