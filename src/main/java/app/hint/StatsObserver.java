/*
 * Observes game snapshots and rebuilds the fragment's hint list from them. Each non-null snapshot
 * stores the current player and the stats in the fragment and animates the coin counter from the
 * old total to the new one. It then builds Response rows for position, squad number, answer and
 * watch-ad, and adds a rate-app row while the app has not been rated. The rows replace the
 * adapter's items, and the adapter is told that the whole data set changed. Null snapshots are
 * ignored.
 */
package app.hint;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.talnetix.guesstheplayer.R;

import java.util.ArrayList;

import app.game.GameSnapshot;
import app.game.GameStats;
import app.game.Player;
import app.game.PlayerWithTransfers;
import app.game.Response;
import app.hint.adapter.HintAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class StatsObserver implements Observer {
    public final HintFragment fragment;

    public StatsObserver(HintFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        HintFragment fragment = this.fragment;
        GameSnapshot gameSnapshot = (GameSnapshot) t;
        int i = HintFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (gameSnapshot != null) {
            PlayerWithTransfers players = gameSnapshot.players;
            Intrinsics.checkNotNull(players);
            fragment.currentPlayer = players;
            fragment.stats = gameSnapshot.stats;
            // prev is the coin total stored from the last snapshot; fragment.coins is overwritten
            // only after the comparison, so the animation still has its start value.
            int prev = fragment.coins;
            GameStats gameStats = fragment.stats;
            // Animate the coin counter from the previous to the new value
            if (prev != gameStats.coins) {
                // Example: going from 120 to 80 coins, the text counts down from 120 to 80 over
                // 1000 ms through ScoreAnimatorListener.
                ValueAnimator animator = ValueAnimator.ofInt(new int[]{prev, gameStats.coins});
                animator.setDuration(1000);
                animator.addUpdateListener(new ScoreAnimatorListener(fragment));
                animator.start();
            }

            GameStats stats = fragment.stats;
            if (stats == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stats");
                throw null;
            }
            fragment.coins = stats.coins;
            HintAdapter hintAdapter = fragment.hintAdapter;
            if (hintAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hintAdapter");
                throw null;
            }

            ArrayList result = new ArrayList();
            PlayerWithTransfers controller = fragment.currentPlayer;
            if (controller == null) {
                result = new ArrayList();
            } else {
                // Every row's value and revealed flag are read from this player.
                Player player = controller.getPlayer().player;
                String s1 = fragment.getString(R.string.position);
                Intrinsics.checkNotNullExpressionValue(s1, "getString(R.string.position)");
                String[] positions = fragment.getResources().getStringArray(R.array.position);
                Integer position = player.position;
                Intrinsics.checkNotNull(position);
                // position is used as an index into the position string array, so it must be
                // non-null and within the array's bounds.
                String positionName = positions[position.intValue()];
                Intrinsics.checkNotNullExpressionValue(positionName, "resources.getStringArray\u2026ition)[player.position!!]");
                // A hint counts as revealed when a player field equals 1: speed for position,
                // passing for number and shooting for the answer.
                boolean positionRevealed = player.speed == 1;
                String numberLabel = fragment.getString(R.string.number);
                Intrinsics.checkNotNullExpressionValue(numberLabel, "getString(R.string.number)");
                String squadNumber = String.valueOf(player.squadNumber);
                boolean numberRevealed = player.passing == 1;
                String answerLabel = fragment.getString(R.string.answer);
                Intrinsics.checkNotNullExpressionValue(answerLabel, "getString(R.string.answer)");
                String playerName = player.name;
                boolean answerRevealed = player.shooting == 1;
                String s2 = fragment.getString(R.string.watch_ad);
                Intrinsics.checkNotNullExpressionValue(s2, "getString(R.string.watch_ad)");
                // The watch-ad row uses the shorter constructor, with no value and no revealed
                // flag.
                result.addAll(kotlin.collections.CollectionsKt.listOf(new Response[]{
                        new Response(1, R.drawable.ic_position, s1, -40, positionName, positionRevealed),
                        new Response(2, R.drawable.ic_shirt, numberLabel, -40, squadNumber, numberRevealed),
                        new Response(4, R.drawable.ic_soccer, answerLabel, -100, playerName, answerRevealed),
                        new Response(6, R.drawable.ic_video, s2, 35)}));
                SharedPreferences preferences = fragment.prefs;
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    throw null;
                }

                // The rate-the-app hint is only offered until the user has rated
                if (!preferences.getBoolean("rate_app", false)) {
                    String rateLabel = fragment.getString(R.string.rate_app);
                    Intrinsics.checkNotNullExpressionValue(rateLabel, "getString(R.string.rate_app)");
                    // Index 4 is the end of the four-row list, so the rate-app row is appended
                    // after watch-ad. HintClickHandler sets rate_app after opening the store,
                    // which drops this row when the next snapshot rebuilds the list.
                    result.add(4, new Response(5, R.drawable.ic_star, rateLabel, 100));
                }
            }

            // items is replaced as a whole, so notifyDataSetChanged makes the RecyclerView rebind
            // every row; no finer change events are sent.
            hintAdapter.items = result;
            RecyclerView.Adapter adapter = fragment.hintAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hintAdapter");
                throw null;
            }

            adapter.notifyDataSetChanged();
        }
    }
}
