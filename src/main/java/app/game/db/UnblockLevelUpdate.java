package app.game.db;

import g1.q_2;
import g1.v_2;

public final class UnblockLevelUpdate extends v_2 {
  public UnblockLevelUpdate(q_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    // Sets blocked to 0; an id matching no row updates nothing.
    final String _query = "UPDATE mainLevels SET blocked = 0 where id = ?";
    return _query;
  }
}
