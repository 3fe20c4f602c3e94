package app.game.db;

import g1.q_2;
import androidx.room.SharedSQLiteStatement;

public final class UnblockLevelUpdate extends SharedSQLiteStatement {
  public UnblockLevelUpdate(q_2 database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Sets blocked to 0; an id matching no row updates nothing.
    final String _query = "UPDATE mainLevels SET blocked = 0 where id = ?";
    return _query;
  }
}
