/*
 * Reacts to the three-step onboarding tour over the game screen. For each step, the tour performs
 * the action it points at by clicking a view holder: the first keyboard key, the first response
 * slot, or the team at position 3. Finishing the tour records "tour_end" through the view model
 * and stores "tour" as true in the fragment's prefs.
 */
package app.game.handlers;

import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.talnetix.guesstheplayer.game.view.game.GameFragment;

import kotlin.jvm.internal.Intrinsics;

import app.game.viewmodel.GameViewModel;

/**
 * Tour step ids 0, 1 and 2 match the targets built in TourStartRunnable.
 */
public final class TourCallback implements TapTargetSequence.Listener {
    public final GameFragment fragment;

    public TourCallback(GameFragment gameFragment) {
        this.fragment = gameFragment;
    }

    @Override
    public final void onSequenceStep(TapTarget target, boolean targetClicked) {
        Intrinsics.checkNotNull(target);
        // An id outside 0, 1 and 2 matches no branch, so that step does nothing.
        int i = target.id();
        if (i == 0) {
            GameFragment gameFragment = this.fragment;
            // findViewHolderForAdapterPosition returns null when that item has no holder.
            // checkNotNull then throws NullPointerException.
            RecyclerView.ViewHolder holder = gameFragment.getBinding().keyboardRecycler.findViewHolderForAdapterPosition(0);
            Intrinsics.checkNotNull(holder);
            // callOnClick runs the listener without the click sound and accessibility event that
            // performClick adds, and performClick is what the other two steps use.
            holder.itemView.callOnClick();
        } else if (i == 1) {
            GameFragment gameFragment = this.fragment;
            // Position 0 is an adapter position here, and it has a holder only while that item is
            // laid out. Otherwise checkNotNull throws.
            RecyclerView.ViewHolder holder = gameFragment.getBinding().responseRecycler.findViewHolderForAdapterPosition(0);
            View view = holder != null ? holder.itemView : null;
            Intrinsics.checkNotNull(view);
            view.performClick();
        } else if (i == 2) {
            GameFragment gameFragment = this.fragment;
            // Position 3 must be bound to a holder when this step fires, or checkNotNull throws
            // NullPointerException.
            RecyclerView.ViewHolder holder = gameFragment.getBinding().teamRecycler.findViewHolderForAdapterPosition(3);
            View view = holder != null ? holder.itemView : null;
            Intrinsics.checkNotNull(view);
            view.performClick();
        }
    }

    @Override
    public final void onSequenceFinish() {
        GameViewModel gameViewModel = this.fragment.gameViewModel;
        if (gameViewModel != null) {
            gameViewModel.trackEvent("tour_end");
            SharedPreferences sharedPreferences = this.fragment.prefs;
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("tour", true);
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background.
                edit.apply();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("gameViewModel");
        throw null;
    }

    /**
     * A cancelled tour is only logged and leaves "tour" unset, unlike onSequenceFinish(). It logs
     * through analyticsDataSource directly.
     */
    @Override
    public final void onSequenceCanceled(TapTarget lastTarget) {
        GameViewModel gameViewModel = this.fragment.gameViewModel;
        if (gameViewModel != null) {
            gameViewModel.analyticsDataSource.logEvent("tour_canceled");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("gameViewModel");
            throw null;
        }
    }
}
