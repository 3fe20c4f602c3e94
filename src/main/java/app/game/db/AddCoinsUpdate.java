package app.game.db;

import g1.q_2;
import g1.v_2;

public final class AddCoinsUpdate extends v_2 {
  public AddCoinsUpdate(q_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    // No WHERE: every gameStats row gains the bound amount; negatives subtract.
    final String _query = "UPDATE gameStats SET coins = coins+?";
    return _query;
  }
}
