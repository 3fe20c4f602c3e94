package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one icon view with no variables. The 0 reserves no observable field slots.
 */
public abstract class BackgroundBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconImage;

    public BackgroundBinding(Object _bindingComponent, @NonNull View _root, @NonNull AppCompatImageView iconImage) {
        super(_bindingComponent, _root, 0);
        this.iconImage = iconImage;
    }
}
