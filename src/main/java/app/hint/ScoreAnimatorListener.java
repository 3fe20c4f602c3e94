/*
 * Copies each animated value of the coin-counter animation that StatsObserver starts into the
 * coins text of the hint binding.
 */
package app.hint;

import android.animation.ValueAnimator;

import app.ui.databinding.HintBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final HintFragment fragment;

    public ScoreAnimatorListener(HintFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        HintFragment fragment = this.fragment;
        int i = HintFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(animation, "animation");
        HintBinding hintBinding = fragment.binding;
        // checkNotNull throws if the fragment's binding is null when a frame arrives, so the view
        // must outlive the one-second animation.
        Intrinsics.checkNotNull(hintBinding);
        hintBinding.coinsText.setText(animation.getAnimatedValue().toString());
    }
}
