/*
 * Reusable update that raises the completed counter by one on the mainLevels row with the bound
 * id, so repeated calls keep counting.
 */
package app.game.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CompleteLevelUpdate extends SharedSQLiteStatement {
  public CompleteLevelUpdate(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE mainLevels SET completed = completed+ 1 where id = ?";
    return _query;
  }
}
