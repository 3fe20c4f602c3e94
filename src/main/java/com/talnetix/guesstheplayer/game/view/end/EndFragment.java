/*
 * Shows the end-of-game dialog from end_fragment and records a "game_end" analytics event each
 * time its view is created. onCreate turns off cancelling, onCreateView inflates and stores
 * binding, and onViewCreated, which depends on that binding, sets navController and analytics and
 * attaches a listener to each of the two buttons, each built with this fragment.
 */
package com.talnetix.guesstheplayer.game.view.end;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavController;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnetix.guesstheplayer.R;

import databinding.EndFragmentBinding;

import endlisteners.EndActionClickListener;
import endlisteners.EndClickListener;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class EndFragment extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public EndFragmentBinding binding;
    /**
     * Cleared in onDestroyView so no entry outlives the views it came from.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();
    public NavController navController;
    public FirebaseAnalytics analytics;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        EndFragmentBinding inflate = (EndFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.end_fragment, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Making the fragment non-cancelable keeps back presses and outside touches from
        // dismissing it; when a dialog already exists, it gets the same setting directly.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // navController is looked up from this fragment's navigation host ancestor.
        navController = NavHostFragment.findNavController(this);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(requireContext())");
        analytics = firebaseAnalytics;
        // The event carries no parameters and is logged again whenever the view is recreated.
        firebaseAnalytics.logEvent("game_end", null);
        EndFragmentBinding endBinding = binding;
        // binding is assigned only in onCreateView; if it is still null, execution ends at throw
        // null instead of dereferencing it.
        if (endBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        endBinding.primaryButton.setOnClickListener(new EndClickListener(this));
        // binding is read again with the same guard before the second button is wired.
        EndFragmentBinding endBinding2 = binding;
        if (endBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The listener is built with this fragment and the value 0.
        endBinding2.secondaryButton.setOnClickListener(new EndActionClickListener(this, 0));
    }
}
