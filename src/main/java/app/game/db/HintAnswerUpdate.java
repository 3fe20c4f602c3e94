/*
 * Reusable update that sets hintAnswer to 1 on the player row with the bound id, so running it
 * again leaves the row unchanged.
 */
package app.game.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HintAnswerUpdate extends SharedSQLiteStatement {
  public HintAnswerUpdate(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE player SET hintAnswer = 1 where id = ?";
    return _query;
  }
}
