/*
 * Binds the success dialog's layout for SuccessFragment. The public constructor has
 * ViewDataBinding.mapBindings collect the six views named in VIEW_INDEXES into an array. The
 * private constructor casts each slot and passes them, in order, to SuccessFragmentBinding.
 * Nothing is drawn from data: setUiState only stores the view model, and the other overrides
 * report no pending bindings and no observed changes.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.game.viewmodel.GameViewModel;

import com.talnetix.guesstheplayer.R;
import androidx.databinding.DataBindingComponent;

/**
 * The success dialog's binding: its views by id; the texts are set by SuccessLevelObserver.
 */
public final class SuccessFragmentBindingImpl extends SuccessFragmentBinding {
    /**
     * Gives each view id its slot in the bindings array; slots 1 to 6 must agree with the casts
     * and argument order in the private constructor.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.success_title, 1);
        VIEW_INDEXES.put(R.id.success_subtitle, 2);
        VIEW_INDEXES.put(R.id.success_hint, 3);
        VIEW_INDEXES.put(R.id.success_action, 4);
        VIEW_INDEXES.put(R.id.success_level, 5);
        VIEW_INDEXES.put(R.id.success_country, 6);
    }

    public SuccessFragmentBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Seven slots: the highest index used, 6, plus one.
        this(_root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, VIEW_INDEXES));
    }

    private SuccessFragmentBindingImpl(View _root, Object[] bindings) {
        // An id missing from the layout leaves its slot null, so the matching field is null too.
        super(null, _root, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3],
                (Button) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6]);
    }

    @Override
    public void setUiState(@Nullable GameViewModel uiState) {
        this.uiState = uiState;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
