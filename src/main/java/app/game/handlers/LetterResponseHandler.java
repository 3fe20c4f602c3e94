/*
 * Places a keyboard tile's letter into the answer and checks the answer once it is full. After the
 * optional tick sound, it hides the tile and copies its letter into the first slot that holds '0'.
 * With no empty slot the call does nothing more. If that fill leaves no '0', the letters are
 * joined and stripped, then compared with the upper-cased name. A match plays the success sound,
 * marks every response tile solved, swaps the keyboard, share and hint controls for the next
 * button and navigates to the success screen. Whenever a slot was filled, that slot and the
 * keyboard are refreshed afterwards.
 */
package app.game.handlers;

import adapters.ResponseAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import media.MediaPlayerReleaseListener;

import com.google.android.material.button.MaterialButton;
import com.talnetix.guesstheplayer.R;
import com.talnetix.guesstheplayer.game.view.game.GameFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import letters.LetterTile;

import app.game.PlayerWithTransfers;

import app.game.viewmodel.GameViewModel;

/**
 * Puts the tapped tile's letter into the first empty response slot. Once no slot is empty, it
 * compares the answer with the fragment's playerName.
 */
public final class LetterResponseHandler extends Lambda<Unit> implements Function1<LetterTile, Unit> {
    public final GameFragment fragment;

    public LetterResponseHandler(GameFragment gameFragment) {
        // Arity 1 is passed to the Kotlin Lambda base for the single tile argument.
        super(1);
        this.fragment = gameFragment;
    }

    @Override
    public final Unit invoke(LetterTile letterTile) {
        LetterTile letterTile2 = letterTile;
        Context context = this.fragment.requireContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("guessplayer", Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean("sound_enabled", true)) {
            MediaPlayer player = MediaPlayer.create(context, R.raw.effect_tick);
            player.start();
            player.setOnCompletionListener(new MediaPlayerReleaseListener(player));
        }
        // '0' marks an empty response slot
        Iterator<LetterTile> it = this.fragment.responseItems.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                // -1 means every slot is already filled. The tap then changes nothing, and the
                // tile stays visible.
                i = -1;
                break;
            } else if (it.next().letter == '0') {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            // Hiding the tile here is the state KeyboardLetterHandler looks for when it searches
            // for a hidden key with this letter.
            letterTile2.visible = false;
            this.fragment.responseItems.get(i).letter = letterTile2.letter;
            ArrayList<LetterTile> arrayList = this.fragment.responseItems;
            // complete stays true only if no slot still holds '0'. Example: slots A, B, 0 become
            // A, B, C after this fill and give true.
            boolean complete = true;
            if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
                Iterator<LetterTile> it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    if (it2.next().letter == '0') {
                        complete = false;
                        break;
                    }
                }
            }
            if (complete) {
                ArrayList<LetterTile> arrayList2 = this.fragment.responseItems;
                // Letters are joined with ", " between them; the replace calls then drop ",", " "
                // and "-".
                StringBuilder sb = new StringBuilder();
                sb.append("");
                // count holds how many items have been appended, so the separator goes before
                // every item except the first.
                int count = 0;
                for (Object item : arrayList2) {
                    int next = count + 1;
                    if (next > 1) {
                        sb.append(", ");
                    }
                    // A null item takes the CharSequence branch and is appended as "null". Other
                    // objects that are neither CharSequence nor Character go through
                    // String.valueOf.
                    if (item == null ? true : item instanceof CharSequence) {
                        sb.append((CharSequence) item);
                    } else if (item instanceof Character) {
                        sb.append(((Character) item).charValue());
                    } else {
                        sb.append(String.valueOf(item));
                    }
                    count = next;
                }
                sb.append("");
                String joined = sb.toString();
                // The third argument, true, means ignore case. Example: a join of "A, B, C"
                // becomes "ABC" once commas and spaces are removed.
                String normalized = StringsKt.replace(StringsKt.replace(StringsKt.replace(joined, ",", "", true), " ", "", true), "-", "", true);
                String playerName = this.fragment.playerName;
                // Locale.ROOT keeps the upper-casing independent of the device language. On this
                // side only " " is removed.
                Locale locale = Locale.ROOT;
                String upperCase = playerName.toUpperCase(locale);
                // Example: a playerName "ab cd" becomes "AB CD" and then "ABCD", which must equal
                // the normalized answer exactly.
                if (Intrinsics.areEqual(normalized, StringsKt.replace(upperCase, " ", "", true))) {
                    Context context2 = this.fragment.requireContext();
                    SharedPreferences sharedPreferences2 = context2.getSharedPreferences("guessplayer", Context.MODE_PRIVATE);
                    if (sharedPreferences2.getBoolean("sound_enabled", true)) {
                        MediaPlayer player = MediaPlayer.create(context2, R.raw.success);
                        player.start();
                        player.setOnCompletionListener(new MediaPlayerReleaseListener(player));
                    }
                    ResponseAdapter responseAdapter = this.fragment.responseAdapter;
                    if (responseAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("responseAdapter");
                        throw null;
                    }
                    // Every tile is marked solved and the whole list is rebound once, instead of
                    // one notification per row.
                    Iterator<LetterTile> it3 = responseAdapter.items.iterator();
                    while (it3.hasNext()) {
                        it3.next().solved = true;
                    }
                    responseAdapter.notifyDataSetChanged();
                    ((RecyclerView) this.fragment.findCachedView(R.id.recyclerKeyboard)).setVisibility(View.GONE);
                    ((MaterialButton) this.fragment.findCachedView(R.id.button_next)).setVisibility(View.VISIBLE);
                    ((Button) this.fragment.findCachedView(R.id.share)).setVisibility(View.GONE);
                    ((MaterialButton) this.fragment.findCachedView(R.id.hint)).setVisibility(View.GONE);
                    GameViewModel gameViewModel = this.fragment.gameViewModel;
                    if (gameViewModel != null) {
                        PlayerWithTransfers playerWithTransfers = this.fragment.currentPlayer;
                        if (playerWithTransfers == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                            throw null;
                        }
                        // The success dialog shows this player and completes his level.
                        PlayerWithTransfers playerWithTransfers2 = this.fragment.currentPlayer;
                        if (playerWithTransfers2 != null) {
                            // The navigate call returns before the refresh calls below, so those
                            // still run on the adapters on the success path too.
                            this.fragment.navController.navigate(R.id.action_gameFragment_to_successFragment);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("gameViewModel");
                        throw null;
                    }
                }
            }
            // This refreshes the filled slot and the whole keyboard on both the match and the
            // no-match paths. The keyboard is rebound in full because invoke receives only the
            // tile, not its position.
            RecyclerView.Adapter responseAdapter2 = this.fragment.responseAdapter;
            if (responseAdapter2 != null) {
                responseAdapter2.notifyItemChanged(i);
                RecyclerView.Adapter keyboardAdapter = this.fragment.keyboardAdapter;
                if (keyboardAdapter != null) {
                    keyboardAdapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("keyboardAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("responseAdapter");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
