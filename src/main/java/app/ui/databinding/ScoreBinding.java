/*
 * Abstract binding for the item_hint row. It holds the icon, title, subtitle and value views plus
 * the Response being shown. ScoreBindingImpl and DeltaScoreBindingImpl fill these views and differ
 * in how the title renders the error code.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.game.Response;

import com.talnetix.guesstheplayer.R;

public abstract class ScoreBinding extends ViewDataBinding {
    public static final int NONE = 0;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Public and writable, but only setItem marks the binding dirty. A direct assignment shows up
     * only after some later rebind.
     */
    public Response item;
    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    public ScoreBinding(Object _bindingComponent, @NonNull View _root, @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView valueText) {
        // Zero observed-field slots, so the Response is read as plain fields and edits to it
        // appear only after another setItem.
        super(_bindingComponent, _root, 0);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * Inflates item_hint and casts the result to this abstract type.
     */
    public static ScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ScoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_hint, root, attachToRoot);
    }

    /**
     * Implementations store the item, set dirty bit 0x1 and schedule a rebind.
     */
    public abstract void setItem(@Nullable Response item);
}
