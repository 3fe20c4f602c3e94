/*
 * Holds an immutable player record: identity, shirt number, age, name, a country id, an optional
 * position and squad number, and five skill ratings. equals and hashCode cover all twelve fields.
 * toString prints only playerId, name, country and position, so two players that print alike may
 * still be unequal.
 */
package app.game;

import kotlin.jvm.internal.Intrinsics;

public final class Player {
    public final int age;
    public final int attack;
    public final int country;
    public final int defense;
    public final int passing;
    public final int playerId;
    public final int shirtNumber;
    public final int shooting;
    public final int speed;
    /**
     * Boxed so it may be null, and equals and hashCode treat null as its own value, which hashes
     * to 0.
     */
    public final Integer squadNumber;

    public final String name;
    /**
     * Boxed and nullable like squadNumber. country, by contrast, is a plain int id and not a
     * Country object.
     */
    public final Integer position;

    /**
     * Parameter order differs from field order. position comes before squadNumber, and the ratings
     * run attack, defense, speed, passing, shooting.
     */
    public Player(int playerId, int shirtNumber, int age, String name, int country , Integer position, Integer squadNumber, int attack, int defense, int speed, int passing, int shooting) {
        this.playerId = playerId;
        this.shirtNumber = shirtNumber;
        this.age = age;
        this.name = name;
        this.country = country;
        this.position = position;
        this.squadNumber = squadNumber;
        this.attack = attack;
        this.defense = defense;
        this.speed = speed;
        this.passing = passing;
        this.shooting = shooting;
    }

    /**
     * Ints are compared by value. The name and the two boxed fields go through
     * Intrinsics.areEqual, which treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Player)) {
            return false;
        } else {
            Player that = (Player) other;
            if (this.playerId != that.playerId) {
                return false;
            } else if (this.shirtNumber != that.shirtNumber) {
                return false;
            } else if (this.age != that.age) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (this.country != that.country) {
                return false;
            } else if (!Intrinsics.areEqual(this.position, that.position)) {
                return false;
            } else if (!Intrinsics.areEqual(this.squadNumber, that.squadNumber)) {
                return false;
            } else if (this.attack != that.attack) {
                return false;
            } else if (this.defense != that.defense) {
                return false;
            } else if (this.speed != that.speed) {
                return false;
            } else if (this.passing != that.passing) {
                return false;
            } else {
                return this.shooting == that.shooting;
            }
        }
    }


    @Override
    public final int hashCode() {
        // Folds the twelve fields with multiplier 31 in constructor order. A null position or
        // squadNumber adds 0, but a null name throws NullPointerException.
        return ((((((((((((Integer.hashCode(this.playerId) * 31 + Integer.hashCode(this.shirtNumber)) * 31 + Integer.hashCode(this.age)) * 31 + this.name.hashCode()) * 31 + Integer.hashCode(this.country)) * 31 + (this.position == null ? 0 : this.position.hashCode())) * 31 + (this.squadNumber == null ? 0 : this.squadNumber.hashCode())) * 31 + Integer.hashCode(this.attack)) * 31 + Integer.hashCode(this.defense)) * 31 + Integer.hashCode(this.speed)) * 31 + Integer.hashCode(this.passing)) * 31 + Integer.hashCode(this.shooting)));
    }

    /**
     * country and position are wrapped in quotes even though they are numbers, so a null position
     * prints as 'null'.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Player(playerId=");
        builder.append(this.playerId);
        builder.append(", name='");
        builder.append(this.name);
        builder.append("', country='");
        builder.append(this.country);
        builder.append("', position='");
        builder.append(this.position);
        builder.append("')");
        return builder.toString();
    }
}
