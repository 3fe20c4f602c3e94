/*
 * Base binding of the hint_fragment layout. It exposes the coin text and the list as fields plus a
 * GameViewModel variable, and inflate returns the concrete subclass.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.game.viewmodel.GameViewModel;

import com.talnetix.guesstheplayer.R;

/**
 * Binding of the hint sheet: the coin counter and the list of hints.
 */
public abstract class HintBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView coinsText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Starts null; getViewModel returns whatever setViewModel last stored.
     */
    protected GameViewModel viewModel;

    public HintBinding(Object _bindingComponent, @NonNull View _root, @NonNull AppCompatTextView coinsText, @NonNull RecyclerView recyclerView) {
        // No observable fields are registered, so changes inside the view model never reach the
        // views through this binding.
        super(_bindingComponent, _root, 0);
        this.coinsText = coinsText;
        this.recyclerView = recyclerView;
    }

    public static HintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (HintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hint_fragment, root, attachToRoot);
    }

    @Nullable
    public GameViewModel getViewModel() {
        return viewModel;
    }

    /**
     * HintBindingImpl only stores the value and triggers no rebind.
     */
    public abstract void setViewModel(@Nullable GameViewModel viewModel);
}
