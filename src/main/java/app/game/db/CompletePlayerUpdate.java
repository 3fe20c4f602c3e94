package app.game.db;

import g1.q_2;
import g1.v_2;

public final class CompletePlayerUpdate extends v_2 {
  public CompletePlayerUpdate(q_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    // Sets completed to 1; repeating the call changes nothing.
    final String _query = "UPDATE player SET completed= 1  where id = ?";
    return _query;
  }
}
