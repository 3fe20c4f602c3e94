/*
 * Reusable update that sets completed to 1 on the player row with the bound id, so repeating it
 * changes nothing further.
 */
package app.game.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CompletePlayerUpdate extends SharedSQLiteStatement {
  public CompletePlayerUpdate(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE player SET completed= 1  where id = ?";
    return _query;
  }
}
