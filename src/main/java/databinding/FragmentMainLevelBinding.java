/*
 * Holds the main levels screen's views. inflate builds the layout and the private constructor
 * finds each view once, so callers use the fields instead of looking views up again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetix.guesstheplayer.R;

/**
 * The views of fragment_main_level, looked up once by id.
 */
public final class FragmentMainLevelBinding {
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final TextView progressText;
    public final TextView coinsText;
    public final RecyclerView levelRecycler;

    private FragmentMainLevelBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, which leaves that field null.
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.progressText = rootView.findViewById(R.id.progress_text);
        this.coinsText = rootView.findViewById(R.id.coins_text);
        this.levelRecycler = rootView.findViewById(R.id.level_recycler);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentMainLevelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and added by hand, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_main_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a ConstraintLayout, or this cast throws.
        return new FragmentMainLevelBinding((ConstraintLayout) root);
    }
}
