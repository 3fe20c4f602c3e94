/*
 * Pairs a player-with-transfers record with the game stats, and both fields are public and
 * mutable.
 */
package app.game;

public final class GameSnapshot {
    public PlayerWithTransfers players;
    public GameStats stats;

    public GameSnapshot(PlayerWithTransfers players, GameStats stats) {
        this.players = players;
        this.stats = stats;
    }
}
