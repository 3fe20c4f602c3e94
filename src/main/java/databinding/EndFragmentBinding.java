/*
 * Binding for the end dialog's layout. mapBindings collects the two buttons into slots 1 and 2.
 * The private constructor then stores them in public fields. Nothing is bound from data, so the
 * overrides report no work.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talnetix.guesstheplayer.R;
import androidx.databinding.DataBindingComponent;

/**
 * The end dialog's binding: its two buttons by id; nothing is bound from data.
 */
public final class EndFragmentBinding extends ViewDataBinding {
    public static final int staticInit = 0;
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        // An id absent from the layout leaves its slot null, and with it the matching button
        // field.
        VIEW_INDEXES.put(R.id.end_primary, 1);
        VIEW_INDEXES.put(R.id.end_secondary, 2);
    }

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    public EndFragmentBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Three slots: the highest index used, 2, plus one.
        this(_root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, VIEW_INDEXES));
    }

    private EndFragmentBinding(View _root, Object[] bindings) {
        // The binding observes zero fields, so onFieldChange and executeBindings have nothing to
        // handle.
        super(null, _root, 0);
        this.primaryButton = (Button) bindings[1];
        this.secondaryButton = (Button) bindings[2];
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
