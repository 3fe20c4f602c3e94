/*
 * Pairs a Transfer with the Team it refers to, with equality and hashing delegated to both parts.
 */
package app.game;

import kotlin.jvm.internal.Intrinsics;

public final class TransferEntry {
    public final Team team;
    public final Transfer transfer;

    public TransferEntry(Transfer transfer, Team team) {
        this.transfer = transfer;
        this.team = team;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TransferEntry)) {
            return false;
        } else {
            TransferEntry that = (TransferEntry) other;
            if (!Intrinsics.areEqual(this.transfer, that.transfer)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.team, that.team);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Both transfer and team must be non-null for this to succeed.
        return (this.transfer.hashCode() * 31 + this.team.hashCode());
    }

    @Override
    public final String toString() {
        // Returns only the team name, so a printed list of entries shows just team names.
        return this.team.name;
    }
}
