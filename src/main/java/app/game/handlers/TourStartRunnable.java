/*
 * Builds and starts the onboarding tour on the game screen. It looks up three views: the first
 * keyboard key, the response child at index 1, and the shield image inside the team item at
 * position 3. Each one becomes a styled TapTarget with its tour string, and a TourCallback is
 * attached before the sequence starts. If the first key has no view yet, nothing is shown.
 */
package app.game.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.talnetix.guesstheplayer.R;
import com.talnetix.guesstheplayer.game.view.game.GameFragment;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

public final class TourStartRunnable implements Runnable {
    public final GameFragment fragment;

    public TourStartRunnable(GameFragment gameFragment) {
        this.fragment = gameFragment;
    }

    @Override
    public final void run() {
        GameFragment gameFragment = this.fragment;
        RecyclerView.LayoutManager layoutManager = gameFragment.getBinding().keyboardRecycler.getLayoutManager();
        // checkNotNull throws if the keyboard recycler has no layout manager.
        Intrinsics.checkNotNull(layoutManager);
        View targetView = layoutManager.findViewByPosition(0);
        if (targetView != null) {
            TapTargetSequence sequence = new TapTargetSequence(gameFragment.requireActivity());
            // Array order is the order in which the sequence presents the targets.
            TapTarget[] targets = new TapTarget[3];
            TapTarget firstTarget = TapTarget.forView(targetView, gameFragment.getString(R.string.tour0));
            gameFragment.applyBannerStyle(firstTarget, 0);
            targets[0] = firstTarget;
            RecyclerView.LayoutManager layoutManager2 = gameFragment.getBinding().responseRecycler.getLayoutManager();
            Intrinsics.checkNotNull(layoutManager2);
            // getChildAt(1) is the second attached child view, counted among the views currently
            // on screen, not adapter position 1.
            TapTarget secondTarget = TapTarget.forView(layoutManager2.getChildAt(1), gameFragment.getString(R.string.tour1));
            gameFragment.applyBannerStyle(secondTarget, 1);
            targets[1] = secondTarget;
            RecyclerView.LayoutManager layoutManager3 = gameFragment.getBinding().teamRecycler.getLayoutManager();
            Intrinsics.checkNotNull(layoutManager3);
            View teamView = layoutManager3.findViewByPosition(3);
            // Unlike a missing first key, which skips the tour, a missing team view at position 3
            // throws NullPointerException.
            Intrinsics.checkNotNull(teamView);
            TapTarget thirdTarget = TapTarget.forView(teamView.findViewById(R.id.image_shield), gameFragment.getString(R.string.tour2));
            gameFragment.applyBannerStyle(thirdTarget, 2);
            targets[2] = thirdTarget;
            sequence.targets(targets);
            sequence.listener(new TourCallback(gameFragment));
            // start the sequence only if it has targets and is not already running
            sequence.start();
        }
    }
}
