/*
 * Hands a native ad loaded for the menu to the fragment's adView. It does so only while both that
 * field and the fragment's root view exist, since the load can finish after the view is gone.
 */
package adlisteners;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.talnetix.guesstheplayer.game.view.menu.MenuFragment;

/**
 * Puts the menu's loaded native ad into its template view; with the view gone the ad is dropped.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final MenuFragment fragment;

    public NativeAdLoadedListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        TemplateView adView = this.fragment.adView;
        if (adView != null && this.fragment.getView() != null) {
            adView.setNativeAd(nativeAd);
        }
    }
}
