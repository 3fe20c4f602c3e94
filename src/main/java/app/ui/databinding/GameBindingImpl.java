/*
 * Fills the game_fragment views from two variables. A GameViewModel's level LiveData yields the
 * displayed level, and a TransferEntry's team and transfer yield the previous club name, the flag
 * image and the age-range hint. Each setter sets its own dirty bit and requests a rebind, and a
 * new LiveData value sets bit 0x1 through onFieldChange. executeBindings takes and clears the bits
 * under the lock, then uses masks to update only the views whose inputs changed. The initial-bind
 * bit 0x8 forces every group once and is the only bit that loads the background drawable.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.game.GameSnapshot;
import app.game.GameStats;
import app.game.Team;
import app.game.Transfer;
import app.game.TransferEntry;
import app.game.viewmodel.GameViewModel;
import app.util.BindingAdapters;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.talnetix.guesstheplayer.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class GameBindingImpl extends GameBinding {
    /**
     * Maps the layout ids of views without binding expressions to fixed slots 6 to 23. Slot 0 is
     * the root and slots 1 to 5 hold the tagged views.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.toolbar, 6);
        VIEW_INDEXES.put(R.id.level, 7);
        VIEW_INDEXES.put(R.id.ic_coin, 8);
        VIEW_INDEXES.put(R.id.teamRecycler, 9);
        VIEW_INDEXES.put(R.id.previous_club, 10);
        VIEW_INDEXES.put(R.id.next_club, 11);
        VIEW_INDEXES.put(R.id.country, 12);
        VIEW_INDEXES.put(R.id.country_name, 13);
        VIEW_INDEXES.put(R.id.hint, 14);
        VIEW_INDEXES.put(R.id.share, 15);
        VIEW_INDEXES.put(R.id.recyclerResponse, 16);
        VIEW_INDEXES.put(R.id.recyclerKeyboard, 17);
        VIEW_INDEXES.put(R.id.button_next, 18);
        VIEW_INDEXES.put(R.id.native_main_ad, 19);
        VIEW_INDEXES.put(R.id.group, 20);
        VIEW_INDEXES.put(R.id.progress, 21);
        VIEW_INDEXES.put(R.id.guideline, 22);
        VIEW_INDEXES.put(R.id.barrier2, 23);
    }

    // 0x1: uiState.levelLiveData, 0x2: uiState, 0x4: viewModel, 0x8: initial bind
    public long dirtyFlags = -1L;
    public GameBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Twenty-four slots cover indices 0 to 23: the tagged views plus every entry in
        // VIEW_INDEXES.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 24, VIEW_INDEXES));
    }
    private GameBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root, Object[] bindings) {
        // Arguments are taken by slot index, not in slot order. Each slot must hold the type its
        // cast names, or construction fails with a ClassCastException.
        super(_bindingComponent, _root, (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (Group) bindings[20]
            , (MaterialButton) bindings[14]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (TemplateView) bindings[19]
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[21]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[16]
            , (Button) bindings[15]
            , (RecyclerView) bindings[9]
            , (AppCompatTextView) bindings[5]
            , (MaterialToolbar) bindings[6]
            );
        // Clears the lookup tags of the views that were found by tag. Views found by id through
        // VIEW_INDEXES are left alone.
        this.backgroundImage.setTag(null);
        this.scoreText.setTag(null);
        this.previousClubText.setTag(null);
        this.countryFlag.setTag(null);
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        // Tagging the root with this binding lets the binding be retrieved again from the view.
        _root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the level LiveData. Any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeUiStateLevelLiveData((LiveData<GameSnapshot>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeUiStateLevelLiveData(LiveData<GameSnapshot> UiStateLevelLiveData, int fieldId) {
        // Field id 0 signals that the LiveData value changed. Returning true makes the framework
        // schedule a rebind after bit 0x1 is set.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setUiState(@Nullable GameViewModel UiState) {
        // The field is written before the dirty bit, so the pass that the bit triggers reads the
        // new GameViewModel.
        this.uiState = UiState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable TransferEntry ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a setter or LiveData change during
        // this pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String uiStateLevelLiveDataGetValueStatsLevelString = null;
        Team viewModelTeam = null;
        Transfer viewModelTransfer = null;
        String viewModelTeamName = null;
        GameStats uiStateLevelLiveDataGetValueStats = null;
        LiveData<GameSnapshot> uiStateLevelLiveData = null;
        Integer viewModelTransferAgeEnd = null;
        GameViewModel uiState = this.uiState;
        int viewModelTransferAgeIni = 0;
        GameSnapshot uiStateLevelLiveDataGetValue = null;
        TransferEntry viewModel = this.viewModel;

        // 0xb joins the LiveData, uiState and initial-bind bits, so both a new GameViewModel and a
        // new LiveData value recompute the level text.
        if ((dirtyFlags & 0xbL) != 0) {

                if (uiState != null) {
                    // read uiState.levelLiveData
                    uiStateLevelLiveData = uiState.levelLiveData;
                }
                // Re-registering on each pass moves observation to the current LiveData when
                // uiState is swapped, and the value is read only after registration.
                updateLiveDataRegistration(uiStateLevelLiveData);

                if (uiStateLevelLiveData != null) {
                    // read uiState.levelLiveData.getValue()
                    uiStateLevelLiveDataGetValue = uiStateLevelLiveData.getValue();
                }

                // Any missing link falls back to level 0, so the score shows "0" rather than
                // keeping stale text. The links are a null uiState, a null LiveData, a value not
                // yet posted or null stats.
                if (uiStateLevelLiveDataGetValue != null) {
                    // read uiState.levelLiveData.getValue().stats
                    uiStateLevelLiveDataGetValueStats = uiStateLevelLiveDataGetValue.stats;
                }

                // read Integer.toString(uiState.levelLiveData.getValue().stats.level)
                uiStateLevelLiveDataGetValueStatsLevelString = Integer.toString(uiStateLevelLiveDataGetValueStats != null ? uiStateLevelLiveDataGetValueStats.level : 0);
        }
        // 0xc joins the viewModel and initial-bind bits, so LiveData updates leave the club views
        // untouched.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.team
                    viewModelTeam = viewModel.team;
                    // read viewModel.transfer
                    viewModelTransfer = viewModel.transfer;
                }

                if (viewModelTeam != null) {
                    // read viewModel.team.name
                    viewModelTeamName = viewModelTeam.name;
                }
                // With no transfer, ageEnd stays null and ageIni falls back to 0, which feeds the
                // hint fallback below.
                if (viewModelTransfer != null) {
                    // read viewModel.transfer.ageEnd
                    viewModelTransferAgeEnd = viewModelTransfer.ageEnd;
                    // read viewModel.transfer.ageIni
                    viewModelTransferAgeIni = viewModelTransfer.ageIni;
                }
        }
        // Only the initial pass sets the background drawable, because no setter or LiveData change
        // sets 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setImageDrawable(this.backgroundImage, AppCompatResources.getDrawable(this.backgroundImage.getContext(), R.drawable.backg));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs under the same mask as the computation above, so the string is never stale
            // relative to the flags that produced it.
            TextViewBindingAdapter.setText(this.scoreText, uiStateLevelLiveDataGetValueStatsLevelString);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null viewModel or team clears the club text and passes a null team to
            // loadTeamImage.
            TextViewBindingAdapter.setText(this.previousClubText, viewModelTeamName);
            BindingAdapters.loadTeamImage(this.countryFlag, viewModelTeam);
            // "<ageIni> - <ageEnd>", or the "current" text while ageEnd is unset
            StringBuilder hintBuilder = new StringBuilder();
            // Examples: ageIni 18 with ageEnd 23 gives "18 - 23", and ageEnd null gives "18 - "
            // followed by the current string. With no viewModel the hint reads "0 - " plus that
            // string.
            hintBuilder.append(viewModelTransferAgeIni + " - ");
            if (viewModelTransferAgeEnd != null) {
                hintBuilder.append(viewModelTransferAgeEnd);
            } else {
                // The text is read through the hint view's context, so it follows that context's
                // locale and configuration.
                hintBuilder.append(this.hintText.getContext().getText(R.string.current));
            }
            this.hintText.setText(hintBuilder.toString());
        }
    }
}
