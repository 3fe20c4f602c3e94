/*
 * Pairs a Player with its Country and delegates equality and hashing to both parts. Two pairs are
 * equal only when both the player and the country are equal by value.
 */
package app.game;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerWithCountry {
    public final Country country;
    public final Player player;

    public PlayerWithCountry(Player player, Country country) {
        this.player = player;
        this.country = country;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PlayerWithCountry)) {
            return false;
        } else {
            PlayerWithCountry that = (PlayerWithCountry) other;
            if (!Intrinsics.areEqual(this.player, that.player)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.country, that.country);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the two component hashes with multiplier 31, and both fields must be non-null
        // here.
        return (this.player.hashCode() * 31 + this.country.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The printed label is PlayerWCountry rather than the class name, so a search through
        // printed output must use that prefix.
        builder.append("PlayerWCountry(player=");
        builder.append(this.player);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(')');
        return builder.toString();
    }
}
