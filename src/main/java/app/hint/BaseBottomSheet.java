/*
 * Base bottom-sheet dialog fragment that applies the BaseBottomSheetDialog style both through
 * getTheme and in the dialog it builds, and empties its view cache when its view is destroyed.
 */
package app.hint;

import android.app.Dialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talnetix.guesstheplayer.R;

import java.util.LinkedHashMap;

public class BaseBottomSheet extends BottomSheetDialogFragment {
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public final int getTheme() {
        return R.style.BaseBottomSheetDialog;
    }

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        return new BottomSheetDialog(this.requireContext(), R.style.BaseBottomSheetDialog);
    }

    /**
     * Called from onDestroyView so that cached views do not outlive the view they came from.
     */
    public void clearViewCache() {
        this.viewCache.clear();
    }
}
