/*
 * Click listener for the end dialog whose behaviour depends on the action code it was given.
 */
package endlisteners;

import android.view.View;

import com.talnetix.guesstheplayer.game.view.end.EndFragment;

/**
 * Click actions of the end dialog, chosen by action: 0 (the secondary button) closes the dialog.
 */
public final class EndActionClickListener implements View.OnClickListener {
    public final EndFragment fragment;
    public final int action;

    public EndActionClickListener(EndFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 0 does nothing; 0 navigates up, out of the dialog.
        if (this.action == 0) {
            this.fragment.navController.navigateUp();
        }
    }
}
