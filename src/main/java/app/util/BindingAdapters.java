/*
 * Static helpers that put images into ImageViews: a drawable as given, a team's shield looked up
 * by its code, or a resource id as given.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.game.Team;

import com.talnetix.guesstheplayer.R;

/**
 * Binding adapters the generated bindings call to set their views.
 */
public final class BindingAdapters {
    /**
     * Private, so this holder of static helpers is never instantiated.
     */
    private BindingAdapters() {
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /**
     * Shows the team's shield: the drawable its code names when the app has one, else the plain
     * shield.
     */
    public static void loadTeamImage(ImageView view, Team team) {
        int image = 0;
        if (team != null && team.code != null) {
            // getIdentifier returns 0 when no drawable has that name, so an unknown code falls
            // back to ic_shield, as does a null team or a null code.
            image = view.getResources().getIdentifier(team.code, "drawable", view.getContext().getPackageName());
        }
        view.setImageResource(image != 0 ? image : R.drawable.ic_shield);
    }

    /** Shows a hint's icon: status is its drawable. */
    public static void setStatusImage(ImageView view, int status) {
        view.setImageResource(status);
    }
}
