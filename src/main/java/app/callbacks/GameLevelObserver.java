/*
 * Rebuilds the game board from each snapshot by writing straight into the fragment's shared
 * fields: currentPlayer, playerName, responseItems and the keyboard adapter's items, which the
 * fragment's other code reads afterwards. Coins, country and the progress bar are refreshed on
 * every delivery. Clubs, slots and keys are rebuilt only for a new player.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import app.game.GameSnapshot;
import app.game.PlayerWithCountry;
import app.game.PlayerWithTransfers;
import app.game.handlers.GameLayoutPreDrawListener;
import app.game.handlers.TourStartRunnable;
import app.ui.databinding.GameBinding;

import com.talnetix.guesstheplayer.R;
import com.talnetix.guesstheplayer.game.view.game.GameFragment;

import letters.LetterTile;

/**
 * Fills the game screen with the loaded level: the player's clubs with the first one selected, his
 * country, the coins, an empty answer slot per letter of his name and a keyboard of those letters.
 * A reload of the same player (after a hint) refreshes the coins and keeps the letters placed.
 */
public final class GameLevelObserver implements Observer<GameSnapshot> {
    public final GameFragment fragment;

    public GameLevelObserver(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(GameSnapshot snapshot) {
        // null: no level loaded (the view was left or the level was completed)
        if (snapshot == null || snapshot.players == null) {
            return;
        }
        GameFragment fragment = this.fragment;
        GameBinding binding = fragment.getBinding();
        PlayerWithTransfers players = snapshot.players;
        PlayerWithCountry player = players.getPlayer();
        // An empty responseItems forces a full rebuild even when the playerId matches, so a
        // same-id snapshot reaching a board with no slots still gets its letters.
        boolean samePlayer = fragment.currentPlayer != null && !fragment.responseItems.isEmpty()
                && fragment.currentPlayer.getPlayer().player.playerId == player.player.playerId;
        // These are set before the early return, so both paths leave currentPlayer and playerName
        // pointing at this snapshot's player.
        fragment.currentPlayer = players;
        fragment.playerName = player.player.name;
        binding.levelText.setText(String.valueOf(snapshot.stats.coins));
        ((TextView) fragment.findCachedView(R.id.country_name)).setText(player.country.player);
        ((ImageView) fragment.findCachedView(R.id.country)).setImageResource(R.drawable.ic_flag);
        binding.progressBar.setVisibility(View.GONE);
        if (samePlayer) {
            return;
        }

        fragment.getTeamList().clear();
        fragment.getTeamList().addAll(players.transfers);
        fragment.onTeamSelected(GameFragment.DEFAULT_INDEX);

        ArrayList<LetterTile> keys = new ArrayList<>();
        fragment.responseItems.clear();
        // Spaces are skipped, so slots and keys count letters only: "AB C" gives three empty slots
        // and the keys A, B and C. Locale.ROOT keeps the uppercasing independent of the device
        // language.
        for (char letter : fragment.playerName.toUpperCase(Locale.ROOT).toCharArray()) {
            if (letter != ' ') {
                fragment.responseItems.add(new LetterTile('0', false));
                keys.add(new LetterTile(letter, true));
            }
        }
        // Keys are shuffled so their order does not spell the name.
        Collections.shuffle(keys);
        fragment.keyboardAdapter.items = keys;
        fragment.keyboardAdapter.notifyDataSetChanged();
        fragment.responseAdapter.notifyDataSetChanged();
        binding.responseRecycler.getViewTreeObserver().addOnPreDrawListener(new GameLayoutPreDrawListener(fragment));

        // First run: the tour over the keyboard, the answer and the clubs, once they are laid out
        if (!fragment.prefs.getBoolean("tour", false)) {
            // The tour is posted instead of run now, so it starts after the keyboard's pending
            // layout. The "tour" flag defaults to false, so the tour is posted on every new player
            // until something sets it.
            binding.keyboardRecycler.post(new TourStartRunnable(fragment));
        }
    }
}
