/*
 * Base binding of the menu screen exposing six views fixed at construction: the logo, four buttons
 * and the ad template.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.button.MaterialButton;

/**
 * Dialog binding with no variables. Every field is a view fixed at construction, and the 0
 * reserves no observable field slots.
 */
public abstract class MenuFragmentBinding extends ViewDataBinding {
    public static final int NONE = 0;

    @NonNull
    public final AppCompatImageView logoImage;

    /**
     * Slot 7, the view with id button.
     */
    @NonNull
    public final MaterialButton actionButton;

    /**
     * Slot 8, the remove_ads view, which ProductsResultCallback also finds by id and reveals.
     */
    @NonNull
    public final MaterialButton removeAdsButton;
    /**
     * Slot 9, the my_template view.
     */
    @NonNull
    public final TemplateView adTemplate;

    /**
     * Slot 5, the soundEnabled view.
     */
    @NonNull
    public final MaterialButton soundButton;

    /**
     * Slot 6, the share view.
     */
    @NonNull
    public final MaterialButton shareButton;

    /**
     * Parameter order differs from field order. The subclass passes slots 1, 7, 9, 8, 6 and 5 in
     * this order.
     */
    public MenuFragmentBinding(Object _bindingComponent, @NonNull View _root, @NonNull AppCompatImageView logoImage, @NonNull MaterialButton actionButton, @NonNull TemplateView adTemplate, @NonNull MaterialButton removeAdsButton, @NonNull MaterialButton shareButton, @NonNull MaterialButton soundButton) {
        // Four parameters share the MaterialButton type, so a subclass passing two of them in
        // swapped places still compiles; the slot order has to match this parameter list.
        super(_bindingComponent, _root, 0);
        this.logoImage = logoImage;
        this.actionButton = actionButton;
        this.adTemplate = adTemplate;
        this.removeAdsButton = removeAdsButton;
        this.shareButton = shareButton;
        this.soundButton = soundButton;
    }
}
