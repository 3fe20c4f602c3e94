package app.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Binding adapters the generated bindings call to set their views.
 */
public final class AdConfig {
    private AdConfig() {
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
