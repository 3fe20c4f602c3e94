package com.talnetix.guesstheplayer.game.data.db;

import android.content.Context;

import app.game.db.GameDao;
import app.game.db.GameDaoImpl;
import app.game.db.PlayerDao;
import app.game.db.PlayerDaoImpl;
import g1.e_2;
import g1.k_2;
import g1.q_2;
import g1.r_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete database with six tables. The CREATE statements in a, the DROP list in b, the expected
 * columns in g and the name list in d must all name the same tables and columns, so change them
 * together.
 */
public final class AppDatabase_Impl extends AppDatabase {
   public volatile GameDaoImpl gameDao;
   public volatile PlayerDaoImpl playerDao;

   @Override
   public final j1.c_2 e(e_2 config) {
      r_2 openHelper = new r_2(config, new r_2.a_2(6) {
         @Override
         public final void b(j1.b_2 db) {
            k1.a_2 frameworkDb = (k1.a_2)db;
            // Drops the same six tables that a creates; a table added to a but not here would
            // survive this step.
            frameworkDb.i("DROP TABLE IF EXISTS `team`");
            frameworkDb.i("DROP TABLE IF EXISTS `player`");
            frameworkDb.i("DROP TABLE IF EXISTS `transfer`");
            frameworkDb.i("DROP TABLE IF EXISTS `gameStats`");
            frameworkDb.i("DROP TABLE IF EXISTS `mainLevels`");
            frameworkDb.i("DROP TABLE IF EXISTS `country`");
            if (AppDatabase_Impl.this.f != null) {
               int size = AppDatabase_Impl.this.f.size();

               // This loop only null-checks each entry of f; a null entry throws
               // NullPointerException.
               for(int i = 0; i < size; ++i) {
                  Objects.requireNonNull(AppDatabase_Impl.this.f.get(i));
               }
            }

         }

         @Override
         public final void c() {
            if (AppDatabase_Impl.this.f != null) {
               int size = AppDatabase_Impl.this.f.size();

               for(int i = 0; i < size; ++i) {
                  Objects.requireNonNull(AppDatabase_Impl.this.f.get(i));
               }
            }

         }

         @Override
         public final void d(j1.b_2 db) {
            // Stores db in a before l and the entries of f run, so they all receive this same
            // handle.
            AppDatabase_Impl.this.a = db;
            AppDatabase_Impl.this.l(db);
            if (AppDatabase_Impl.this.f != null) {
               int size = AppDatabase_Impl.this.f.size();

               for(int i = 0; i < size; ++i) {
                  AppDatabase_Impl.this.f.get(i).a(db);
               }
            }

         }

         @Override
         public final void a(j1.b_2 db) {
            k1.a_2 frameworkDb = (k1.a_2)db;
            // IF NOT EXISTS makes a repeated run on a file that already has the table a no-op.
            // Defaults written here (completed 0, coins 50, level 1) must equal the default
            // strings g expects.
            frameworkDb.i("CREATE TABLE IF NOT EXISTS `team` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT, PRIMARY KEY(`id`))");
            frameworkDb.i("CREATE TABLE IF NOT EXISTS `player` (`id` INTEGER NOT NULL, `mainLevel` INTEGER NOT NULL, `level` INTEGER NOT NULL, `name` TEXT NOT NULL, `country` INTEGER NOT NULL, `position` INTEGER, `dorsal` INTEGER, `completed` INTEGER NOT NULL DEFAULT 0, `hintCountry` INTEGER NOT NULL DEFAULT 0, `hintPosition` INTEGER NOT NULL DEFAULT 0, `hintDorsal` INTEGER NOT NULL DEFAULT 0, `hintAnswer` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
            frameworkDb.i("CREATE TABLE IF NOT EXISTS `transfer` (`id` INTEGER NOT NULL, `player` INTEGER NOT NULL, `team` INTEGER NOT NULL, `ini` INTEGER NOT NULL, `fin` INTEGER, PRIMARY KEY(`id`))");
            frameworkDb.i("CREATE TABLE IF NOT EXISTS `gameStats` (`level` INTEGER NOT NULL DEFAULT 1, `coins` INTEGER NOT NULL DEFAULT 50, `hintNation` INTEGER NOT NULL DEFAULT 0, `hintPosition` INTEGER NOT NULL DEFAULT 0, `hintNumber` INTEGER NOT NULL DEFAULT 0, `hintAnswer` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`level`))");
            frameworkDb.i("CREATE TABLE IF NOT EXISTS `mainLevels` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `levels` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `blocked` INTEGER NOT NULL DEFAULT 0, `levelsToUnblock` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            frameworkDb.i("CREATE TABLE IF NOT EXISTS `country` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `flag` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // The hash stored in this row is the same string passed as the first argument after
            // the callback; edit both when the schema changes.
            frameworkDb.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            frameworkDb.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a0bdf39041240e701a21b174c7305a3b')");
         }

         @Override
         public final void e() {
         }

         @Override
         public final void f(j1.b_2 db) {
            i1.c_2.a(db);
         }

         // Checks each table of the opened database against the expected schema
         @Override
         public final r_2.b_2 g(j1.b_2 db) {
            // Per column, the third argument mirrors NOT NULL in a, the fourth is 1 only for the
            // primary key column, and the fifth is the expected default or null. For example,
            // image is nullable, so it is false, 0, null.
            HashMap teamColumns = new HashMap(3);
            teamColumns.put("id", new i1.e_2.a_2("id", "INTEGER", true, 1, (String)null, 1));
            teamColumns.put("name", new i1.e_2.a_2("name", "TEXT", true, 0, (String)null, 1));
            teamColumns.put("image", new i1.e_2.a_2("image", "TEXT", false, 0, (String)null, 1));
            HashSet teamForeignKeys = new HashSet(0);
            HashSet teamIndices = new HashSet(0);
            i1.e_2 teamExpected = new i1.e_2("team", teamColumns, teamForeignKeys, teamIndices);
            i1.e_2 teamExisting = i1.e_2.a(db, "team");
            // Returns at the first table that differs, with a message naming the table, its entity
            // class and both schemas; tables after it are not checked.
            if (!teamExpected.equals(teamExisting)) {
               return new r_2.b_2(false, "team(com.talnetix.guesstheplayer.game.data.db.entity.Team).\n Expected:\n" + teamExpected + "\n Found:\n" + teamExisting);
            } else {
               // Capacity 12 equals the player column count; each map is sized to its table in the
               // same way.
               HashMap playerColumns = new HashMap(12);
               playerColumns.put("id", new i1.e_2.a_2("id", "INTEGER", true, 1, (String)null, 1));
               playerColumns.put("mainLevel", new i1.e_2.a_2("mainLevel", "INTEGER", true, 0, (String)null, 1));
               playerColumns.put("level", new i1.e_2.a_2("level", "INTEGER", true, 0, (String)null, 1));
               playerColumns.put("name", new i1.e_2.a_2("name", "TEXT", true, 0, (String)null, 1));
               playerColumns.put("country", new i1.e_2.a_2("country", "INTEGER", true, 0, (String)null, 1));
               playerColumns.put("position", new i1.e_2.a_2("position", "INTEGER", false, 0, (String)null, 1));
               playerColumns.put("dorsal", new i1.e_2.a_2("dorsal", "INTEGER", false, 0, (String)null, 1));
               playerColumns.put("completed", new i1.e_2.a_2("completed", "INTEGER", true, 0, "0", 1));
               playerColumns.put("hintCountry", new i1.e_2.a_2("hintCountry", "INTEGER", true, 0, "0", 1));
               playerColumns.put("hintPosition", new i1.e_2.a_2("hintPosition", "INTEGER", true, 0, "0", 1));
               playerColumns.put("hintDorsal", new i1.e_2.a_2("hintDorsal", "INTEGER", true, 0, "0", 1));
               playerColumns.put("hintAnswer", new i1.e_2.a_2("hintAnswer", "INTEGER", true, 0, "0", 1));
               HashSet playerForeignKeys = new HashSet(0);
               HashSet playerIndices = new HashSet(0);
               i1.e_2 playerExpected = new i1.e_2("player", playerColumns, playerForeignKeys, playerIndices);
               i1.e_2 playerExisting = i1.e_2.a(db, "player");
               if (!playerExpected.equals(playerExisting)) {
                  return new r_2.b_2(false, "player(com.talnetix.guesstheplayer.game.data.db.entity.Player).\n Expected:\n" + playerExpected + "\n Found:\n" + playerExisting);
               } else {
                  HashMap transferColumns = new HashMap(5);
                  transferColumns.put("id", new i1.e_2.a_2("id", "INTEGER", true, 1, (String)null, 1));
                  transferColumns.put("player", new i1.e_2.a_2("player", "INTEGER", true, 0, (String)null, 1));
                  transferColumns.put("team", new i1.e_2.a_2("team", "INTEGER", true, 0, (String)null, 1));
                  transferColumns.put("ini", new i1.e_2.a_2("ini", "INTEGER", true, 0, (String)null, 1));
                  transferColumns.put("fin", new i1.e_2.a_2("fin", "INTEGER", false, 0, (String)null, 1));
                  HashSet transferForeignKeys = new HashSet(0);
                  HashSet transferIndices = new HashSet(0);
                  i1.e_2 transferExpected = new i1.e_2("transfer", transferColumns, transferForeignKeys, transferIndices);
                  i1.e_2 transferExisting = i1.e_2.a(db, "transfer");
                  if (!transferExpected.equals(transferExisting)) {
                     return new r_2.b_2(false, "transfer(com.talnetix.guesstheplayer.game.data.db.entity.Transfer).\n Expected:\n" + transferExpected + "\n Found:\n" + transferExisting);
                  } else {
                     HashMap gameStatsColumns = new HashMap(6);
                     // gameStats is keyed on level, not id, and level defaults to 1, so its
                     // expected entry carries primary key 1 and default "1".
                     gameStatsColumns.put("level", new i1.e_2.a_2("level", "INTEGER", true, 1, "1", 1));
                     gameStatsColumns.put("coins", new i1.e_2.a_2("coins", "INTEGER", true, 0, "50", 1));
                     gameStatsColumns.put("hintNation", new i1.e_2.a_2("hintNation", "INTEGER", true, 0, "0", 1));
                     gameStatsColumns.put("hintPosition", new i1.e_2.a_2("hintPosition", "INTEGER", true, 0, "0", 1));
                     gameStatsColumns.put("hintNumber", new i1.e_2.a_2("hintNumber", "INTEGER", true, 0, "0", 1));
                     gameStatsColumns.put("hintAnswer", new i1.e_2.a_2("hintAnswer", "INTEGER", true, 0, "0", 1));
                     HashSet gameStatsForeignKeys = new HashSet(0);
                     HashSet gameStatsIndices = new HashSet(0);
                     i1.e_2 gameStatsExpected = new i1.e_2("gameStats", gameStatsColumns, gameStatsForeignKeys, gameStatsIndices);
                     i1.e_2 gameStatsExisting = i1.e_2.a(db, "gameStats");
                     if (!gameStatsExpected.equals(gameStatsExisting)) {
                        return new r_2.b_2(false, "gameStats(com.talnetix.guesstheplayer.game.data.db.entity.GameStats).\n Expected:\n" + gameStatsExpected + "\n Found:\n" + gameStatsExisting);
                     } else {
                        HashMap mainLevelsColumns = new HashMap(6);
                        mainLevelsColumns.put("id", new i1.e_2.a_2("id", "INTEGER", true, 1, (String)null, 1));
                        mainLevelsColumns.put("name", new i1.e_2.a_2("name", "TEXT", true, 0, (String)null, 1));
                        mainLevelsColumns.put("levels", new i1.e_2.a_2("levels", "INTEGER", true, 0, (String)null, 1));
                        mainLevelsColumns.put("completed", new i1.e_2.a_2("completed", "INTEGER", true, 0, (String)null, 1));
                        mainLevelsColumns.put("blocked", new i1.e_2.a_2("blocked", "INTEGER", true, 0, "0", 1));
                        mainLevelsColumns.put("levelsToUnblock", new i1.e_2.a_2("levelsToUnblock", "INTEGER", true, 0, (String)null, 1));
                        HashSet mainLevelsForeignKeys = new HashSet(0);
                        HashSet mainLevelsIndices = new HashSet(0);
                        i1.e_2 mainLevelsExpected = new i1.e_2("mainLevels", mainLevelsColumns, mainLevelsForeignKeys, mainLevelsIndices);
                        i1.e_2 mainLevelsExisting = i1.e_2.a(db, "mainLevels");
                        if (!mainLevelsExpected.equals(mainLevelsExisting)) {
                           return new r_2.b_2(false, "mainLevels(com.talnetix.guesstheplayer.game.data.db.entity.MainLevel).\n Expected:\n" + mainLevelsExpected + "\n Found:\n" + mainLevelsExisting);
                        } else {
                           HashMap countryColumns = new HashMap(3);
                           countryColumns.put("id", new i1.e_2.a_2("id", "INTEGER", true, 1, (String)null, 1));
                           countryColumns.put("name", new i1.e_2.a_2("name", "TEXT", true, 0, (String)null, 1));
                           countryColumns.put("flag", new i1.e_2.a_2("flag", "TEXT", true, 0, (String)null, 1));
                           HashSet countryForeignKeys = new HashSet(0);
                           HashSet countryIndices = new HashSet(0);
                           i1.e_2 countryExpected = new i1.e_2("country", countryColumns, countryForeignKeys, countryIndices);
                           i1.e_2 countryExisting = i1.e_2.a(db, "country");
                           // Success is reported only when all six tables match.
                           return !countryExpected.equals(countryExisting) ? new r_2.b_2(false, "country(com.talnetix.guesstheplayer.game.data.db.entity.Country).\n Expected:\n" + countryExpected + "\n Found:\n" + countryExisting) : new r_2.b_2(true, (String)null);
                        }
                     }
                  }
               }
            }
         }
      }, "a0bdf39041240e701a21b174c7305a3b", "67ffa05a6af7484a2d90ad564233544e");
      Context context = config.b;
      String name = config.c;
      // A null context fails here with IllegalArgumentException, before any helper configuration
      // is built.
      if (context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
      j1.c_2.b_2 helperConfig = new j1.c_2.b_2(context, name, openHelper, false);
      return config.a.a(helperConfig);
   }

   @Override
   public final k_2 d() {
      // The table names must match the tables created in a; both maps are empty.
      return new k_2(this, new HashMap(0), new HashMap(0), new String[]{"team", "player", "transfer", "gameStats", "mainLevels", "country"});
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> h() {
      // Each DAO maps to an empty list.
      HashMap map = new HashMap();
      map.put(GameDao.class, Collections.emptyList());
      map.put(PlayerDao.class, Collections.emptyList());
      return map;
   }

   @Override
   public final Set<Class<? extends h1.a_2>> g() {
      // Returns a new, empty set on each call.
      return new HashSet();
   }

   @Override
   public final List f() {
      // Returns an empty list.
      return Arrays.asList(new h1.b_2[0]);
   }

   @Override
   public final PlayerDao getPlayerDao() {
      // Double-checked lazy creation. Because the field is volatile, this unlocked read sees
      // either null or a fully built instance.
      if (this.playerDao != null) {
         return this.playerDao;
      }
      synchronized(this) {
         // Checked again under the lock, so two threads that both saw null still create only one
         // instance per database.
         if (this.playerDao == null) {
            this.playerDao = new PlayerDaoImpl(this);
         }
         return this.playerDao;
      }
   }

   @Override
   public final GameDao getGameDao() {
      // Same lazy pattern as getPlayerDao, guarded by the same lock on this.
      if (this.gameDao != null) {
         return this.gameDao;
      }
      synchronized(this) {
         if (this.gameDao == null) {
            this.gameDao = new GameDaoImpl(this);
         }
         return this.gameDao;
      }
   }
}
