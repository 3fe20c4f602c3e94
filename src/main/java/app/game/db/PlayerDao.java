/*
 * Declares player reads: all transfers, the players of one main level, and one player by id.
 */
package app.game.db;

import app.game.PlayerHolder;
import app.game.PlayerWithTransfers;
import app.game.TransferEntry;
import java.util.List;

public interface PlayerDao {
    List<TransferEntry> getTransfers();
    List<PlayerHolder> getPlayersByMainLevel(int mainLevel);
    PlayerWithTransfers getPlayer(int id);
}
