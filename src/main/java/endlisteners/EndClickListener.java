/*
 * Returns from the end dialog straight to the menu.
 */
package endlisteners;

import android.view.View;

import com.talnetix.guesstheplayer.R;
import com.talnetix.guesstheplayer.game.view.end.EndFragment;

/**
 * The end dialog's primary button: the game is over, back to the menu.
 */
public final class EndClickListener implements View.OnClickListener {
    public final EndFragment fragment;

    public EndClickListener(EndFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Pops every destination above menuFragment and keeps menuFragment itself; if menuFragment
        // is not on the back stack, nothing is popped.
        this.fragment.navController.popBackStack(R.id.menuFragment, false);
    }
}
