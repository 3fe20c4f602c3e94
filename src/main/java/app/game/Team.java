/*
 * Holds an immutable team record of a long id, a name and an optional code, with value equality
 * over all three fields.
 */
package app.game;

import kotlin.jvm.internal.Intrinsics;

public final class Team {
    /**
     * May be null. hashCode maps a null code to 0, and equals treats two null codes as equal.
     */
    public final String code;

    public final long teamId;
    public final String name;

    public Team(long teamId, String name, String code) {
        this.teamId = teamId;
        this.name = name;
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Team)) {
            return false;
        } else {
            Team that = (Team) other;
            if (this.teamId != that.teamId) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.code, that.code);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Partial hash of teamId and name, already multiplied by 31 so the code hash can be added
        // last. name must be non-null here.
        int result = ((Long.hashCode(this.teamId) * 31 + this.name.hashCode()) * 31);
        String code = this.code;
        int codeHash = 0;
        if (code != null) {
            codeHash = code.hashCode();
        }

        return result + codeHash;
    }

    @Override
    public final String toString() {
        // code is left out of the text form, so two teams that print the same can still be
        // unequal.
        StringBuilder builder = new StringBuilder();
        builder.append("Team(teamId=");
        builder.append(this.teamId);
        builder.append(", name='");
        builder.append(this.name);
        builder.append("')");
        return builder.toString();
    }
}
