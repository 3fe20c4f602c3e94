/*
 * Declares the Room database type whose two abstract accessors hand out the player and game DAOs.
 */
package com.talnetix.guesstheplayer.game.data.db;

import app.game.db.GameDao;
import app.game.db.PlayerDao;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract PlayerDao getPlayerDao();
    public abstract GameDao getGameDao();

}
