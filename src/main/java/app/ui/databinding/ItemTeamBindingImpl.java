/*
 * One club row's binding: the constructor marks it dirty and requests a rebind, and the first
 * executeBindings call then loads the team image through BindingAdapters. Since onFieldChange
 * reports nothing, later passes find no flag set.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.game.Team;
import app.util.BindingAdapters;

import com.talnetix.guesstheplayer.R;
import androidx.databinding.DataBindingComponent;

/**
 * No setters here; the icon is bound from the initial dirty flag.
 */
public final class ItemTeamBindingImpl extends ItemTeamBinding {
    /**
     * -1 marks everything dirty until the constructor narrows it to 0x2; every read and write of
     * it holds this object's lock.
     */
    public long dirtyFlags = -1L;
    public ItemTeamBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 2 is one more than the highest slot (1) read below.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null));
    }
    private ItemTeamBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root, Object[] bindings) {
        super(_bindingComponent, _root, (AppCompatImageView) bindings[1]
            );
        // Clearing the tags leaves them free; the root then keeps this binding under
        // R.id.dataBinding.
        this.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x2 falls inside the 0x3 mask checked in executeBindings(), so the first pass loads
            // the image.
            dirtyFlags = 0x2L;
        }
        // Schedules executeBindings for a later frame; TeamAdapter forces it sooner with
        // executePendingBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a flag raised while binding
            // survives for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Always passes a null Team; the cast gives the null argument a parameter type.
            BindingAdapters.loadTeamImage(this.iconImage, (Team) null);
        }
    }
}
