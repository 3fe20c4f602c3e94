/*
 * Reusable update that sets blocked to 0 on the mainLevels row with the bound id; an unknown id
 * updates no rows.
 */
package app.game.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UnblockLevelUpdate extends SharedSQLiteStatement {
  public UnblockLevelUpdate(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE mainLevels SET blocked = 0 where id = ?";
    return _query;
  }
}
