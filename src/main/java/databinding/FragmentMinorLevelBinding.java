/*
 * Holds the minor levels screen's views, including its AdView. inflate builds fragment_minor_level
 * and the constructor resolves each view once into a field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.talnetix.guesstheplayer.R;

/**
 * The views of fragment_minor_level, looked up once by id.
 */
public final class FragmentMinorLevelBinding {
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final TextView levelsTxt;
    public final RecyclerView levelRecycler;
    public final AdView adView;

    private FragmentMinorLevelBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // Any id missing from the layout leaves its field null, since findViewById returns null
        // for it.
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.levelsTxt = rootView.findViewById(R.id.levels_txt);
        this.levelRecycler = rootView.findViewById(R.id.level_recycler);
        this.adView = rootView.findViewById(R.id.adView);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentMinorLevelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached; addView attaches it only when asked, and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_minor_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new FragmentMinorLevelBinding((ConstraintLayout) root);
    }
}
