/*
 * Base binding of item_team exposing its one icon view; inflate returns the concrete subclass for
 * that layout.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.talnetix.guesstheplayer.R;

/**
 * Holds one icon view with no variables. The 0 reserves no observable field slots.
 */
public abstract class ItemTeamBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconImage;

    public ItemTeamBinding(Object _bindingComponent, @NonNull View _root, @NonNull AppCompatImageView iconImage) {
        super(_bindingComponent, _root, 0);
        // The field is final, so each row's icon view is fixed once its binding exists.
        this.iconImage = iconImage;
    }

    /**
     * The cast holds only if the binding registered for R.layout.item_team extends
     * ItemTeamBinding, as ItemTeamBindingImpl does.
     */
    public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ItemTeamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_team, root, attachToRoot);
    }
}
