/*
 * Binds one Response to the item_hint row, showing the error code in the title as a plain decimal.
 * setItem stores the item, sets dirty bit 0x1, notifies listeners and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, reads each Response field once
 * and updates the icon, title, subtitle and value views together. The success flag chooses which
 * of title and subtitle is visible, and a positive code turns the title green.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.game.Response;
import app.util.BindingAdapters;

import com.talnetix.guesstheplayer.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ScoreBindingImpl extends ScoreBinding {
    // 0x1: item, 0x2: initial bind
    public long dirtyFlags = -1L;
    public ScoreBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Five slots with no id map; slot 0 is the root ConstraintLayout.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null));
    }
    private ScoreBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root, Object[] bindings) {
        // Slots are picked by index: 1 is the icon, 3 the title, 4 the subtitle and 2 the value
        // text.
        super(_bindingComponent, _root, (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        // These views were located by layout tags, which are cleared once the references are
        // stored.
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.valueText.setTag(null);
        // The root carries this binding under R.id.dataBinding so it can be recovered from the
        // view.
        _root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // Queues the first pass so a row bound without setItem still shows defaults: code "0" in
        // red, with the title visible and the subtitle gone.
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
        // Nothing is observed, so no field change ever dirties this binding.
        return false;
    }

    @Override
    public final void setItem(@Nullable Response Item) {
        // The item is stored before its bit is set, so the pass that the bit triggers reads the
        // new Response.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step keeps a concurrent setItem from being
        // lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Response item = this.item;
        int itemErrorCode = 0;
        java.lang.String itemResponse = null;
        java.lang.String itemText = null;
        int titleVisibility = 0;
        java.lang.String stringValueOfItemErrorCode = null;
        int subtitleVisibility = 0;
        int titleColor = 0;
        int itemStatus = 0;
        boolean itemSuccess = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves status 0, success false, code 0 and null text, and the views
                // are still updated with these defaults.
                if (item != null) {
                    // read item.status
                    itemStatus = item.status;
                    // read item.success
                    itemSuccess = item.success;
                    // read item.errorCode
                    itemErrorCode = item.errorCode;
                    // read item.response
                    itemResponse = item.response;
                    // read item.text
                    itemText = item.text;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSuccess) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }

            // read itemSuccess ? View.GONE : View.VISIBLE
            titleVisibility = (itemSuccess) ? View.GONE : View.VISIBLE;
            // read itemSuccess ? View.VISIBLE : View.GONE
            subtitleVisibility = (itemSuccess) ? View.VISIBLE : View.GONE;

            // read Integer.toString(itemErrorCode)
            stringValueOfItemErrorCode = java.lang.Integer.toString(itemErrorCode);

            // read itemErrorCode > 0
            boolean itemErrorCodeGt0 = (itemErrorCode) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemErrorCodeGt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // Color comes from the code alone: 3 is green, 0 and -1 are red, independent of the
            // success flag.
            titleColor = ViewDataBinding.getColorFromResource(titleText, itemErrorCodeGt0 ? R.color.green : R.color.red);
        }
        // The single item bit and the initial-bind bit share this mask, so every item change
        // rewrites all five view properties.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setStatusImage(this.iconImage, itemStatus);
            this.titleText.setTextColor(titleColor);
            // Success true hides the title and shows the subtitle, and false reverses this, so
            // exactly one of the two is visible.
            this.titleText.setVisibility(titleVisibility);
            // No sign is added: code 4 shows "4" and code -2 shows "-2". The adapter skips the
            // write when the text already matches.
            TextViewBindingAdapter.setText(this.titleText, stringValueOfItemErrorCode);
            TextViewBindingAdapter.setText(this.subtitleText, itemResponse);
            this.subtitleText.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.valueText, itemText);
        }
    }
}
