/*
 * Groups a player-with-country with a list of transfer entries, and both fields are public and
 * mutable.
 */
package app.game;

import java.util.Collections;
import java.util.List;

public final class PlayerWithTransfers {
    /**
     * Starts as the shared immutable empty list, so adding to it throws
     * UnsupportedOperationException. Assign a new list instead.
     */
    public List<TransferEntry> transfers = Collections.emptyList();

    public PlayerWithCountry player;

    public final PlayerWithCountry getPlayer() {
        return this.player;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PlayerWithTransfers(player=");
        builder.append(this.getPlayer());
        builder.append(", transfers=");
        builder.append(this.transfers);
        builder.append(')');
        return builder.toString();
    }
}
