/*
 * Base binding of success_fragment: six views fixed at construction and a GameViewModel field,
 * uiState, that the concrete subclass sets.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.game.viewmodel.GameViewModel;

import com.talnetix.guesstheplayer.R;

/**
 * Result screen binding. The 1 reserves one observable field slot, and uiState is reassigned
 * through setUiState.
 */
public abstract class SuccessFragmentBinding extends ViewDataBinding {
    public static final int NONE = 0;

    @NonNull
    public final AppCompatTextView countryNameText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView levelText;

    /**
     * The only mutable field; it is null until setUiState or a direct write assigns it.
     */
    public GameViewModel uiState;
    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The views arrive as title, subtitle, hint, action button, level and country name, not in
     * field order. Since four of them share one type, a subclass must pass its slots in exactly
     * this sequence.
     */
    public SuccessFragmentBinding(Object _bindingComponent, @NonNull View _root, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView hintText, @NonNull Button actionButton, @NonNull AppCompatTextView levelText, @NonNull AppCompatTextView countryNameText) {
        super(_bindingComponent, _root, 1);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.actionButton = actionButton;
        this.levelText = levelText;
        this.countryNameText = countryNameText;
    }

    public static SuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds only if the binding registered for R.layout.success_fragment extends
        // SuccessFragmentBinding.
        return (SuccessFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.success_fragment, root, attachToRoot);
    }

    /**
     * Null is accepted; the field is then cleared.
     */
    public abstract void setUiState(@Nullable GameViewModel uiState);
}
