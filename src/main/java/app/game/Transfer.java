/*
 * Holds one immutable transfer record linking a player id to a team id over an age span, where
 * ageEnd may be null. equals and hashCode cover all five fields. toString prints the ids under the
 * labels player and idTeam.
 */
package app.game;

import kotlin.jvm.internal.Intrinsics;

public final class Transfer {
    /**
     * Nullable end age, which is compared through Intrinsics.areEqual and hashes to 0 when null.
     */
    public final Integer ageEnd;

    public final int playerId;
    public final int ageIni;
    public final int teamId;
    public final int transferId;

    /**
     * Ids and ages are stored as given, and ageIni is not checked against ageEnd.
     */
    public Transfer(int transferId, int playerId, int teamId, int ageIni, Integer ageEnd) {
        this.transferId = transferId;
        this.playerId = playerId;
        this.teamId = teamId;
        this.ageIni = ageIni;
        this.ageEnd = ageEnd;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Transfer)) {
            return false;
        } else {
            Transfer that = (Transfer) other;
            if (this.transferId != that.transferId) {
                return false;
            } else if (this.playerId != that.playerId) {
                return false;
            } else if (this.teamId != that.teamId) {
                return false;
            } else if (this.ageIni != that.ageIni) {
                return false;
            } else {
                return Intrinsics.areEqual(this.ageEnd, that.ageEnd);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hash of the four int fields, already multiplied by 31 for the ageEnd term. For
        // transferId 1, playerId 2, teamId 3, ageIni 20 and a null ageEnd it is
        // ((1*31+2)*31+3)*31+20 = 31826, times 31 = 986606, plus 0.
        int result = ((((Integer.hashCode(this.transferId) * 31 + Integer.hashCode(this.playerId)) * 31 + Integer.hashCode(this.teamId)) * 31 + Integer.hashCode(this.ageIni)) * 31);
        Integer ageEnd = this.ageEnd;
        int ageEndHash = 0;
        if (ageEnd != null) {
            ageEndHash = ageEnd.hashCode();
        }

        return result + ageEndHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Transfer(transferId=");
        builder.append(this.transferId);
        builder.append(", player=");
        builder.append(this.playerId);
        builder.append(", idTeam=");
        builder.append(this.teamId);
        builder.append(", ageIni=");
        builder.append(this.ageIni);
        builder.append(", ageEnd=");
        builder.append(this.ageEnd);
        builder.append(')');
        return builder.toString();
    }
}
