/*
 * Passes a native ad loaded for the game screen to the template that getNativeAdView returns at
 * load time. When that returns null, the ad is simply not shown.
 */
package app.nativead;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.talnetix.guesstheplayer.game.view.game.GameFragment;

/**
 * Shows the loaded native ad in the game screen's template.
 */
public final class NativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {
    public final GameFragment fragment;

    public NativeAdLoadedHandler(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        TemplateView template = this.fragment.getNativeAdView();
        if (template != null) {
            template.setNativeAd(ad);
        }
    }
}
