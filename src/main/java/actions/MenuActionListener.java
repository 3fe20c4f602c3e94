/*
 * Handles menu clicks by action code: only action 1 does anything, opening the store listing for
 * the app's own package, read from the fragment's activity at click time. Any other code leaves
 * the click ignored.
 */
package actions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talnetix.guesstheplayer.game.view.menu.MenuFragment;

/**
 * Click actions of the menu, chosen by action: 1 opens the app's store page (the update card).
 */
public final class MenuActionListener implements View.OnClickListener {
    public final MenuFragment fragment;
    public final int action;

    public MenuActionListener(MenuFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (this.action == 1) {
            String packageName = this.fragment.requireActivity().getPackageName();
            try {
                this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
    }
}
