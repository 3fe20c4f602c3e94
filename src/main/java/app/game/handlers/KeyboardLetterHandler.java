/*
 * Returns a response tile's letter to the keyboard. When the "sound_enabled" preference is on (it
 * defaults to true), it plays the return sound. It then finds the first hidden keyboard key that
 * holds the same letter and shows that key again. The response tile is emptied by setting its
 * letter to '0' and hiding it, and only the changed key row and the response row at the given
 * index are refreshed. If no hidden key matches, nothing changes apart from the sound.
 */
package app.game.handlers;

import adapters.KeyboardAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import androidx.recyclerview.widget.RecyclerView;

import media.MediaPlayerReleaseListener;

import com.talnetix.guesstheplayer.R;
import com.talnetix.guesstheplayer.game.view.game.GameFragment;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import letters.LetterTile;

public final class KeyboardLetterHandler extends Lambda<Unit> implements Function2<LetterTile, Integer, Unit> {
    public final GameFragment fragment;

    public KeyboardLetterHandler(GameFragment gameFragment) {
        // Arity 2 is passed to the Kotlin Lambda base and matches the two arguments of invoke.
        super(2);
        this.fragment = gameFragment;
    }

    @Override
    public final Unit invoke(LetterTile letterTile, Integer num) {
        LetterTile letterTile2 = letterTile;
        // intValue is used only to refresh that row of the response list at the end.
        int intValue = num.intValue();
        Context context = this.fragment.requireContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("guessplayer", Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean("sound_enabled", true)) {
            MediaPlayer player = MediaPlayer.create(context, R.raw.retur);
            player.start();
            player.setOnCompletionListener(new MediaPlayerReleaseListener(player));
        }
        char letter = letterTile2.letter;
        KeyboardAdapter keyboardAdapter = this.fragment.keyboardAdapter;
        if (keyboardAdapter != null) {
            // find the hidden keyboard key holding the same letter
            Iterator<LetterTile> it = keyboardAdapter.items.iterator();
            // keyIndex ends as the index of the match or as -1. Example: with keys A (shown), B
            // (hidden) and A (hidden) and letter A, the result is 2, because the shown A at index
            // 0 is skipped.
            int keyIndex = 0;
            while (true) {
                if (!it.hasNext()) {
                    keyIndex = -1;
                    break;
                }
                LetterTile next = it.next();
                if (letter == next.letter && !next.visible) {
                    break;
                }
                keyIndex++;
            }
            if (keyIndex != -1) {
                KeyboardAdapter keyboardAdapter2 = this.fragment.keyboardAdapter;
                if (keyboardAdapter2 != null) {
                    // The key is made visible first. The tile is then set to '0', the empty-slot
                    // marker that LetterResponseHandler searches for, and hidden, and finally the
                    // saved letter is written to the key.
                    keyboardAdapter2.items.get(keyIndex).visible = true;
                    letterTile2.letter = '0';
                    letterTile2.visible = false;
                    KeyboardAdapter keyboardAdapter3 = this.fragment.keyboardAdapter;
                    if (keyboardAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("keyboardAdapter");
                        throw null;
                    } else {
                        keyboardAdapter3.items.get(keyIndex).letter = letter;
                        RecyclerView.Adapter keyboardAdapter4 = this.fragment.keyboardAdapter;
                        if (keyboardAdapter4 != null) {
                            // Only the one key row and the one response row are rebound, not the
                            // whole lists.
                            keyboardAdapter4.notifyItemChanged(keyIndex);
                            RecyclerView.Adapter responseAdapter = this.fragment.responseAdapter;
                            if (responseAdapter != null) {
                                responseAdapter.notifyItemChanged(intValue);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("responseAdapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("keyboardAdapter");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("keyboardAdapter");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        }
        // This is reached only when keyboardAdapter is null at the start. It throws before any key
        // is searched, after the sound may already have started.
        Intrinsics.throwUninitializedPropertyAccessException("keyboardAdapter");
        throw null;
    }
}
