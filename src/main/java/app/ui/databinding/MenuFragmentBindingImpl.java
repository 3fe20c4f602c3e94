/*
 * Concrete menu binding: a static table maps ten view ids to slots, mapBindings fills a 12-slot
 * array from the root, and the constructor passes six of those views to MenuFragmentBinding. Its
 * only binding sets the logo from the backg drawable on the first pass. The title, subtitle,
 * update_avaliable and both guidelines are mapped but held by no field.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.util.BindingAdapters;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.button.MaterialButton;
import com.talnetix.guesstheplayer.R;
import androidx.databinding.DataBindingComponent;

public final class MenuFragmentBindingImpl extends MenuFragmentBinding {
    /**
     * Views whose ids are absent from this table are not collected, and each slot here must match
     * the bindings[] index read in the constructor.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        // Maps ids to slots 2–11. Slots 0 and 1 are the root and the logo, whose tags the
        // constructor clears.
        VIEW_INDEXES.put(R.id.update_avaliable, 2);
        VIEW_INDEXES.put(R.id.title, 3);
        VIEW_INDEXES.put(R.id.subtitle, 4);
        VIEW_INDEXES.put(R.id.soundEnabled, 5);
        VIEW_INDEXES.put(R.id.share, 6);
        VIEW_INDEXES.put(R.id.button, 7);
        VIEW_INDEXES.put(R.id.remove_ads, 8);
        VIEW_INDEXES.put(R.id.my_template, 9);
        VIEW_INDEXES.put(R.id.guideline2, 10);
        VIEW_INDEXES.put(R.id.guideline4, 11);
    }

    /**
     * -1 marks everything dirty until the constructor sets 0x1; every access holds this object's
     * lock.
     */
    public long dirtyFlags = -1L;
    public MenuFragmentBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 12 is one more than the highest slot (11) read below.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 12, VIEW_INDEXES));
    }
    private MenuFragmentBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root, Object[] bindings) {
        // Order follows the MenuFragmentBinding constructor: actionButton is slot 7, adTemplate 9,
        // removeAdsButton 8, shareButton 6 and soundButton 5.
        super(_bindingComponent, _root, (AppCompatImageView) bindings[1]
            , (MaterialButton) bindings[7]
            , (TemplateView) bindings[9]
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[6]
            , (MaterialButton) bindings[5]
            );
        this.logoImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root keeps this binding under R.id.dataBinding so it can later be found from the
        // view.
        _root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x1 is the only flag bit here. Setting it makes the first pass load the logo
            // drawable.
            dirtyFlags = 0x1L;
        }
        // Schedules the first executeBindings, which consumes the 0x1 flag.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True only until the first pass runs, since onFieldChange never raises a flag.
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
            // The flags are read and zeroed in one locked step, so a flag raised during the pass
            // survives for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Nothing shown here marks 0x1 again, so later passes leave the logo as set.
        if ((dirtyFlags & 0x1L) != 0) {
            // AppCompatResources resolves the drawable, vector drawables included, before
            // BindingAdapters.setImageDrawable puts it on the logo.
            BindingAdapters.setImageDrawable(this.logoImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.logoImage.getContext(), R.drawable.backg));
        }
    }
}
