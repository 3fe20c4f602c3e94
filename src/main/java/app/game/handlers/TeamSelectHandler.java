/*
 * Adapter callback that forwards a team selection to the game fragment. The TransferEntry argument
 * is ignored, and only the position is passed on to onTeamSelected.
 */
package app.game.handlers;

import com.talnetix.guesstheplayer.game.view.game.GameFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.game.TransferEntry;

public final class TeamSelectHandler extends Lambda<Unit> implements Function2<TransferEntry, Integer, Unit> {
    public final GameFragment fragment;

    public TeamSelectHandler(GameFragment gameFragment) {
        // Arity 2 is passed to the Kotlin Lambda base and matches invoke's two arguments.
        super(2);
        this.fragment = gameFragment;
    }

    @Override
    public final Unit invoke(TransferEntry transferEntry, Integer num) {
        GameFragment gameFragment = this.fragment;
        int intValue = num.intValue();
        gameFragment.onTeamSelected(intValue);
        return Unit.INSTANCE;
    }
}
