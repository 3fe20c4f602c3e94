/*
 * Declares the view references and the two bindable variables for the game_fragment layout.
 * GameBindingImpl supplies the constructor arguments from its binding slots and implements the
 * setters and view updates. Callers get an instance from inflate, set uiState and viewModel, and
 * reach the views through the public final fields. uiState supplies the level shown in the score
 * text, and viewModel supplies the team and transfer shown in the club text, flag image and age
 * hint.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.game.TransferEntry;
import app.game.viewmodel.GameViewModel;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.talnetix.guesstheplayer.R;

public abstract class GameBinding extends ViewDataBinding {
    public static final int NONE = 0;

    @NonNull
    public final AppCompatImageView backgroundImage;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final AppCompatImageView countryFlag;

    @NonNull
    public final MaterialButton nextClubButton;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView levelText;

    @NonNull
    public final AppCompatTextView previousClubText;

    @NonNull
    public final MaterialToolbar appToolbar;

    /**
     * Change this only through setUiState, which also marks it dirty. Assigning the field directly
     * does not schedule a rebind.
     */
    protected GameViewModel uiState;
    @NonNull
    public final AppCompatTextView scoreText;

    @NonNull
    public final TemplateView adTemplate;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView keyboardRecycler;

    /**
     * Holds the TransferEntry whose team and transfer feed the previous-club text, the flag image
     * and the age hint.
     */
    protected TransferEntry viewModel;

    @NonNull
    public final Button shareButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView responseRecycler;

    @NonNull
    public final RecyclerView teamRecycler;

    public GameBinding(Object _bindingComponent, @NonNull View _root, @NonNull AppCompatImageView backgroundImage, @NonNull AppCompatTextView scoreText, @NonNull Group contentGroup, @NonNull MaterialButton nextClubButton, @NonNull AppCompatTextView levelText, @NonNull AppCompatTextView previousClubText, @NonNull AppCompatImageView countryFlag, @NonNull TemplateView adTemplate, @NonNull ConstraintLayout rootLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView keyboardRecycler, @NonNull RecyclerView responseRecycler, @NonNull Button shareButton, @NonNull RecyclerView teamRecycler, @NonNull AppCompatTextView hintText, @NonNull MaterialToolbar appToolbar) {
        // The final 1 reserves one observed-field slot, which the implementation uses for the
        // level LiveData.
        super(_bindingComponent, _root, 1);
        this.backgroundImage = backgroundImage;
        this.scoreText = scoreText;
        this.contentGroup = contentGroup;
        this.nextClubButton = nextClubButton;
        this.levelText = levelText;
        this.previousClubText = previousClubText;
        this.countryFlag = countryFlag;
        this.adTemplate = adTemplate;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.keyboardRecycler = keyboardRecycler;
        this.responseRecycler = responseRecycler;
        this.shareButton = shareButton;
        this.teamRecycler = teamRecycler;
        this.hintText = hintText;
        this.appToolbar = appToolbar;
    }

    /**
     * Inflates game_fragment and returns its binding. attachToRoot decides whether the inflated
     * tree is added to root or only uses it for layout parameters.
     */
    public static GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (GameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.game_fragment, root, attachToRoot);
    }

    @Nullable
    public GameViewModel getUiState() {
        // Null until setUiState has been called with a value.
        return uiState;
    }

    @Nullable
    public TransferEntry getViewModel() {
        // Null until setViewModel has been called with a value.
        return viewModel;
    }

    /**
     * GameBindingImpl stores the value, sets dirty bit 0x2, notifies listeners and schedules a
     * rebind.
     */
    public abstract void setUiState(@Nullable GameViewModel uiState);

    /**
     * GameBindingImpl stores the value, sets dirty bit 0x4, notifies listeners and schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable TransferEntry viewModel);
}
