/*
 * Concrete hint sheet binding that maps three views into slots 0 to 2 and binds nothing:
 * hasPendingBindings is always false and executeBindings does nothing, so setting the view model
 * changes no view.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.game.viewmodel.GameViewModel;

import com.talnetix.guesstheplayer.R;
import androidx.databinding.DataBindingComponent;

/**
 * The sheet's layout binds no expression: the counter and the list are filled by its observer.
 */
public final class HintBindingImpl extends HintBinding {
    public HintBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
        // With no index table, mapBindings gathers the layout's tagged views into 3 slots, read
        // below as root, coin text and list.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null));
    }
    private HintBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root, Object[] bindings) {
        super(_bindingComponent, _root, (AppCompatTextView) bindings[1], (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.coinsText.setTag(null);
        this.recyclerView.setTag(null);
        _root.setTag(R.id.dataBinding, this);
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(@Nullable GameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void executeBindings() {
    }
}
