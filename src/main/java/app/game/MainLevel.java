/*
 * Holds an immutable summary of a level group: a long id, a name, and counts of levels, completed,
 * blocked and levelsToUnblock. All six fields take part in equals, hashCode and toString. name
 * must be non-null for hashCode to work.
 */
package app.game;

import kotlin.jvm.internal.Intrinsics;

public final class MainLevel {
    public final int blocked;
    public final int completed;
    public final int levels;
    public final int levelsToUnblock;

    public final long id;
    public final String name;

    /**
     * Counts are stored as given, and nothing checks that completed or blocked stay within levels.
     */
    public MainLevel(long id, String name, int levels, int completed, int blocked, int levelsToUnblock) {
        this.id = id;
        this.name = name;
        this.levels = levels;
        this.completed = completed;
        this.blocked = blocked;
        this.levelsToUnblock = levelsToUnblock;
    }

    /**
     * Fields are compared from id through levelsToUnblock, and the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MainLevel)) {
            return false;
        } else {
            MainLevel that = (MainLevel) other;
            if (this.id != that.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (this.levels != that.levels) {
                return false;
            } else if (this.completed != that.completed) {
                return false;
            } else if (this.blocked != that.blocked) {
                return false;
            } else {
                return this.levelsToUnblock == that.levelsToUnblock;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so id 5 hashes to 5. name.hashCode throws
        // on a null name, even though equals compares names with null tolerance.
        return ((((((Long.hashCode(this.id) * 31 + this.name.hashCode()) * 31 + Integer.hashCode(this.levels)) * 31 + Integer.hashCode(this.completed)) * 31 + Integer.hashCode(this.blocked)) * 31 + Integer.hashCode(this.levelsToUnblock)));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MainLevel(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", levels=");
        builder.append(this.levels);
        builder.append(", completed=");
        builder.append(this.completed);
        builder.append(", blocked=");
        builder.append(this.blocked);
        builder.append(", levelsToUnblock=");
        builder.append(this.levelsToUnblock);
        builder.append(')');
        return builder.toString();
    }
}
