/*
 * Declares the game-progress reads and writes: level and stats queries, coin and completion
 * updates, and per-player hint flags, implemented by GameDaoImpl.
 */
package app.game.db;

import app.game.GameStats;
import app.game.MainLevel;
import java.util.List;

public interface GameDao {
    public List<MainLevel> getMainLevels();
    GameStats getGameStats();
    void unblockLevel(int id);
    int getCoins();
    void addCoins(int coins);
    void completeLevel(int id);
    void completePlayer(int id);

    void markHintCountry(int id);
    void markHintPosition(int id);
    void markHintDorsal(int id);
    void markHintAnswer(int id);

}
