/*
 * Holds an immutable country record made of an int id and two strings, with value-based equality,
 * hashing and a readable text form. equals and hashCode use all three fields, so two instances
 * built from the same values can stand in for each other as map keys or set members.
 */
package app.game;

import kotlin.jvm.internal.Intrinsics;

public final class Country {
    public final int id;

    public final String player;
    public final String flag;

    public Country(int id, String player, String flag) {
        this.id = id;
        this.player = player;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof Country)) {
            return false;
        } else {
            Country that = (Country) other;
            if (this.id != that.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.player, that.player)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.flag, that.flag);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds id, player and flag with multiplier 31. player and flag must be non-null here or
        // this throws NullPointerException, even though equals accepts nulls through
        // Intrinsics.areEqual.
        return ((Integer.hashCode(this.id) * 31 + this.player.hashCode()) * 31 + this.flag.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Country(id=");
        builder.append(this.id);
        builder.append(", player=");
        builder.append(this.player);
        builder.append(", flag=");
        builder.append(this.flag);
        builder.append(')');
        return builder.toString();
    }
}
