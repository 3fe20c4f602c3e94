/*
 * Wraps a single mutable Player reference, which stays null until it is assigned.
 */
package app.game;

public final class PlayerHolder {
    public Player player;

    public final Player getPlayer() {
        return this.player;
    }
}
