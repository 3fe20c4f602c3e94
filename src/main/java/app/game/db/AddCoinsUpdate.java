/*
 * Reusable update that adds the bound amount to coins in every gameStats row, as the statement has
 * no WHERE clause.
 */
package app.game.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AddCoinsUpdate extends SharedSQLiteStatement {
  public AddCoinsUpdate(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE gameStats SET coins = coins+?";
    return _query;
  }
}
