/*
 * Holds one immutable set of progress counters: level, coins and four hint counts. equals compares
 * all six ints in turn and hashCode folds them in the same order with multiplier 31. Two stats
 * with equal counters therefore act as the same key, and toString prints every field.
 */
package app.game;

public final class GameStats {
    public final int hintAnswer;
    public final int hintNation;
    public final int hintNumber;
    public final int hintPosition;

    public final int level;
    public final int coins;

    /**
     * Arguments come in the order level, coins, hintNation, hintPosition, hintNumber, hintAnswer,
     * which differs from the field declaration order, so callers must follow this parameter order.
     */
    public GameStats(int level, int coins, int hintNation, int hintPosition, int hintNumber, int hintAnswer) {
        this.level = level;
        this.coins = coins;
        this.hintNation = hintNation;
        this.hintPosition = hintPosition;
        this.hintNumber = hintNumber;
        this.hintAnswer = hintAnswer;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GameStats)) {
            return false;
        } else {
            GameStats that = (GameStats) other;
            if (this.level != that.level) {
                return false;
            } else if (this.coins != that.coins) {
                return false;
            } else if (this.hintNation != that.hintNation) {
                return false;
            } else if (this.hintPosition != that.hintPosition) {
                return false;
            } else if (this.hintNumber != that.hintNumber) {
                return false;
            } else {
                return this.hintAnswer == that.hintAnswer;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself. For level 1, coins 2 and all hints 0 the
        // result is ((1*31+2)*31*31*31*31), that is 33*923521 = 30476193, and larger values simply
        // wrap on overflow.
        return ((((((Integer.hashCode(this.level) * 31 + Integer.hashCode(this.coins)) * 31 + Integer.hashCode(this.hintNation)) * 31 + Integer.hashCode(this.hintPosition)) * 31 + Integer.hashCode(this.hintNumber)) * 31 + Integer.hashCode(this.hintAnswer)));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GameStats(level=");
        builder.append(this.level);
        builder.append(", coins=");
        builder.append(this.coins);
        builder.append(", hintNation=");
        builder.append(this.hintNation);
        builder.append(", hintPosition=");
        builder.append(this.hintPosition);
        builder.append(", hintNumber=");
        builder.append(this.hintNumber);
        builder.append(", hintAnswer=");
        builder.append(this.hintAnswer);
        builder.append(')');
        return builder.toString();
    }
}
