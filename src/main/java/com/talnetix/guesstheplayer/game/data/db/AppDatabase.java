package com.talnetix.guesstheplayer.game.data.db;

import app.game.db.GameDao;
import app.game.db.PlayerDao;
import g1.q_2;

/**
 * Declares the two DAO accessors; AppDatabase_Impl builds each one lazily.
 */
public abstract class AppDatabase extends q_2 {
    public abstract PlayerDao getPlayerDao();
    public abstract GameDao getGameDao();

}
