/*
 * Implements the abstract database by building the open helper that creates, drops and validates
 * six tables, and by lazily creating one instance of each DAO. createOpenHelper wraps an anonymous
 * delegate in a RoomOpenHelper, and the framework calls back into that delegate to create the
 * tables on a fresh database, drop them, run migration hooks and check the stored schema against
 * the expected one when opening. The delegate's onOpen stores the database and starts invalidation
 * tracking before user callbacks run. The delegate, clearAllTables and the invalidation tracker
 * each list the same six table names, so a table added to one must be added to the others. The two
 * DAO getters share this object's monitor and its two volatile fields.
 */
package com.talnetix.guesstheplayer.game.data.db;

import android.content.Context;

import app.game.db.GameDao;
import app.game.db.GameDaoImpl;
import app.game.db.PlayerDao;
import app.game.db.PlayerDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Both volatile fields start null and are each set once by their getter, which reads them outside
 * the lock on the fast path.
 */
public final class AppDatabase_Impl extends AppDatabase {
   public volatile GameDaoImpl gameDao;
   public volatile PlayerDaoImpl playerDao;

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // The 6 passed to the delegate is the schema version; of the two strings after the delegate,
      // the first is the identity hash and must equal the hash written into room_master_table in
      // createAllTables, because the helper compares the stored value with it when opening.
      RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
         @Override
         public final void dropAllTables(SupportSQLiteDatabase db) {
            // IF EXISTS lets each drop succeed even when that table was never created;
            // room_master_table is not dropped here, so its row survives this step.
            SupportSQLiteDatabase frameworkDb = db;
            frameworkDb.execSQL("DROP TABLE IF EXISTS `team`");
            frameworkDb.execSQL("DROP TABLE IF EXISTS `player`");
            frameworkDb.execSQL("DROP TABLE IF EXISTS `transfer`");
            frameworkDb.execSQL("DROP TABLE IF EXISTS `gameStats`");
            frameworkDb.execSQL("DROP TABLE IF EXISTS `mainLevels`");
            frameworkDb.execSQL("DROP TABLE IF EXISTS `country`");
            if (mCallbacks != null) {
               int size = mCallbacks.size();

               // This loop only null-checks each entry of mCallbacks; a null entry throws
               // NullPointerException.
               for(int i = 0; i < size; ++i) {
                  Objects.requireNonNull(mCallbacks.get(i));
               }
            }

         }

         @Override
         public final void onCreate(SupportSQLiteDatabase db) {
            // The helper runs createAllTables before this method, so callbacks in list order see
            // the six tables already in place.
            if (mCallbacks != null) {
               int size = mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  mCallbacks.get(i).onCreate(db);
               }
            }

         }

         @Override
         public final void onOpen(SupportSQLiteDatabase db) {
            // Assigning mDatabase first and setting up invalidation tracking next means each
            // onOpen callback below sees a database whose change tracking is already in place.
            mDatabase = db;
            internalInitInvalidationTracker(db);
            if (mCallbacks != null) {
               int size = mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  mCallbacks.get(i).onOpen(db);
               }
            }

         }

         @Override
         public final void createAllTables(SupportSQLiteDatabase db) {
            SupportSQLiteDatabase frameworkDb = db;
            // IF NOT EXISTS turns each statement into a no-op for a table that already exists, so
            // this can run on a database that holds some of the tables.
            frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `team` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT, PRIMARY KEY(`id`))");
            // In player, position and dorsal are the only nullable columns, and completed plus the
            // four hint columns default to 0, so an insert that omits them stores 0.
            frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `player` (`id` INTEGER NOT NULL, `mainLevel` INTEGER NOT NULL, `level` INTEGER NOT NULL, `name` TEXT NOT NULL, `country` INTEGER NOT NULL, `position` INTEGER, `dorsal` INTEGER, `completed` INTEGER NOT NULL DEFAULT 0, `hintCountry` INTEGER NOT NULL DEFAULT 0, `hintPosition` INTEGER NOT NULL DEFAULT 0, `hintDorsal` INTEGER NOT NULL DEFAULT 0, `hintAnswer` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
            frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `transfer` (`id` INTEGER NOT NULL, `player` INTEGER NOT NULL, `team` INTEGER NOT NULL, `ini` INTEGER NOT NULL, `fin` INTEGER, PRIMARY KEY(`id`))");
            // gameStats keys on level, which defaults to 1, and coins defaults to 50; a row
            // inserted with no values therefore gets level 1, 50 coins and 0 in each hint column.
            frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `gameStats` (`level` INTEGER NOT NULL DEFAULT 1, `coins` INTEGER NOT NULL DEFAULT 50, `hintNation` INTEGER NOT NULL DEFAULT 0, `hintPosition` INTEGER NOT NULL DEFAULT 0, `hintNumber` INTEGER NOT NULL DEFAULT 0, `hintAnswer` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`level`))");
            // In mainLevels only blocked has a default, so completed and levelsToUnblock must be
            // supplied on every insert.
            frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `mainLevels` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `levels` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `blocked` INTEGER NOT NULL DEFAULT 0, `levelsToUnblock` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `country` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `flag` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // room_master_table holds the schema hash; INSERT OR REPLACE with a fixed id keeps a
            // single row however often this runs.
            frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a0bdf39041240e701a21b174c7305a3b')");
         }

         @Override
         public final void onPostMigrate(SupportSQLiteDatabase db) {
         }

         @Override
         public final void onPreMigrate(SupportSQLiteDatabase db) {
            // Triggers that keep FTS tables in sync are dropped before any migration runs.
            DBUtil.dropFtsSyncTriggers(db);
         }

         // Checks each table of the opened database against the expected schema
         @Override
         public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Tables are checked in a fixed order (team, player, transfer, gameStats, mainLevels,
            // country), and the first mismatch returns at once, so later tables are never read;
            // for example, a player table missing hintAnswer yields a failure naming player, and
            // transfer is not compared.
            HashMap teamColumns = new HashMap(3);
            // The Column arguments are name, SQL type, whether it is NOT NULL, its position in the
            // primary key (0 for none) and its default as SQL text; each must agree with the
            // matching CREATE statement or the comparison below fails.
            teamColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
            teamColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String)null, 1));
            teamColumns.put("image", new TableInfo.Column("image", "TEXT", false, 0, (String)null, 1));
            HashSet teamForeignKeys = new HashSet(0);
            HashSet teamIndices = new HashSet(0);
            TableInfo teamExpected = new TableInfo("team", teamColumns, teamForeignKeys, teamIndices);
            TableInfo teamExisting = TableInfo.read(db, "team");
            // TableInfo.read describes the table as it actually exists in the opened database, so
            // equality compares its real columns, foreign keys and indices with the expected ones.
            if (!teamExpected.equals(teamExisting)) {
               return new RoomOpenHelper.ValidationResult(false, "team(com.talnetix.guesstheplayer.game.data.db.entity.Team).\n Expected:\n" + teamExpected + "\n Found:\n" + teamExisting);
            } else {
               HashMap playerColumns = new HashMap(12);
               playerColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
               playerColumns.put("mainLevel", new TableInfo.Column("mainLevel", "INTEGER", true, 0, (String)null, 1));
               playerColumns.put("level", new TableInfo.Column("level", "INTEGER", true, 0, (String)null, 1));
               playerColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String)null, 1));
               playerColumns.put("country", new TableInfo.Column("country", "INTEGER", true, 0, (String)null, 1));
               playerColumns.put("position", new TableInfo.Column("position", "INTEGER", false, 0, (String)null, 1));
               playerColumns.put("dorsal", new TableInfo.Column("dorsal", "INTEGER", false, 0, (String)null, 1));
               // The default is given as the text "0", matching DEFAULT 0 in the CREATE statement;
               // a stored column lacking that default does not compare equal.
               playerColumns.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, "0", 1));
               playerColumns.put("hintCountry", new TableInfo.Column("hintCountry", "INTEGER", true, 0, "0", 1));
               playerColumns.put("hintPosition", new TableInfo.Column("hintPosition", "INTEGER", true, 0, "0", 1));
               playerColumns.put("hintDorsal", new TableInfo.Column("hintDorsal", "INTEGER", true, 0, "0", 1));
               playerColumns.put("hintAnswer", new TableInfo.Column("hintAnswer", "INTEGER", true, 0, "0", 1));
               HashSet playerForeignKeys = new HashSet(0);
               HashSet playerIndices = new HashSet(0);
               TableInfo playerExpected = new TableInfo("player", playerColumns, playerForeignKeys, playerIndices);
               TableInfo playerExisting = TableInfo.read(db, "player");
               if (!playerExpected.equals(playerExisting)) {
                  return new RoomOpenHelper.ValidationResult(false, "player(com.talnetix.guesstheplayer.game.data.db.entity.Player).\n Expected:\n" + playerExpected + "\n Found:\n" + playerExisting);
               } else {
                  HashMap transferColumns = new HashMap(5);
                  transferColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                  transferColumns.put("player", new TableInfo.Column("player", "INTEGER", true, 0, (String)null, 1));
                  transferColumns.put("team", new TableInfo.Column("team", "INTEGER", true, 0, (String)null, 1));
                  transferColumns.put("ini", new TableInfo.Column("ini", "INTEGER", true, 0, (String)null, 1));
                  transferColumns.put("fin", new TableInfo.Column("fin", "INTEGER", false, 0, (String)null, 1));
                  HashSet transferForeignKeys = new HashSet(0);
                  HashSet transferIndices = new HashSet(0);
                  TableInfo transferExpected = new TableInfo("transfer", transferColumns, transferForeignKeys, transferIndices);
                  TableInfo transferExisting = TableInfo.read(db, "transfer");
                  if (!transferExpected.equals(transferExisting)) {
                     return new RoomOpenHelper.ValidationResult(false, "transfer(com.talnetix.guesstheplayer.game.data.db.entity.Transfer).\n Expected:\n" + transferExpected + "\n Found:\n" + transferExisting);
                  } else {
                     HashMap gameStatsColumns = new HashMap(6);
                     // Here the primary key column itself carries a default, the "1" matching
                     // DEFAULT 1 in the gameStats CREATE statement.
                     gameStatsColumns.put("level", new TableInfo.Column("level", "INTEGER", true, 1, "1", 1));
                     gameStatsColumns.put("coins", new TableInfo.Column("coins", "INTEGER", true, 0, "50", 1));
                     gameStatsColumns.put("hintNation", new TableInfo.Column("hintNation", "INTEGER", true, 0, "0", 1));
                     gameStatsColumns.put("hintPosition", new TableInfo.Column("hintPosition", "INTEGER", true, 0, "0", 1));
                     gameStatsColumns.put("hintNumber", new TableInfo.Column("hintNumber", "INTEGER", true, 0, "0", 1));
                     gameStatsColumns.put("hintAnswer", new TableInfo.Column("hintAnswer", "INTEGER", true, 0, "0", 1));
                     HashSet gameStatsForeignKeys = new HashSet(0);
                     HashSet gameStatsIndices = new HashSet(0);
                     TableInfo gameStatsExpected = new TableInfo("gameStats", gameStatsColumns, gameStatsForeignKeys, gameStatsIndices);
                     TableInfo gameStatsExisting = TableInfo.read(db, "gameStats");
                     if (!gameStatsExpected.equals(gameStatsExisting)) {
                        return new RoomOpenHelper.ValidationResult(false, "gameStats(com.talnetix.guesstheplayer.game.data.db.entity.GameStats).\n Expected:\n" + gameStatsExpected + "\n Found:\n" + gameStatsExisting);
                     } else {
                        HashMap mainLevelsColumns = new HashMap(6);
                        mainLevelsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                        mainLevelsColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String)null, 1));
                        mainLevelsColumns.put("levels", new TableInfo.Column("levels", "INTEGER", true, 0, (String)null, 1));
                        mainLevelsColumns.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, (String)null, 1));
                        mainLevelsColumns.put("blocked", new TableInfo.Column("blocked", "INTEGER", true, 0, "0", 1));
                        mainLevelsColumns.put("levelsToUnblock", new TableInfo.Column("levelsToUnblock", "INTEGER", true, 0, (String)null, 1));
                        HashSet mainLevelsForeignKeys = new HashSet(0);
                        HashSet mainLevelsIndices = new HashSet(0);
                        TableInfo mainLevelsExpected = new TableInfo("mainLevels", mainLevelsColumns, mainLevelsForeignKeys, mainLevelsIndices);
                        TableInfo mainLevelsExisting = TableInfo.read(db, "mainLevels");
                        if (!mainLevelsExpected.equals(mainLevelsExisting)) {
                           return new RoomOpenHelper.ValidationResult(false, "mainLevels(com.talnetix.guesstheplayer.game.data.db.entity.MainLevel).\n Expected:\n" + mainLevelsExpected + "\n Found:\n" + mainLevelsExisting);
                        } else {
                           HashMap countryColumns = new HashMap(3);
                           countryColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                           countryColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String)null, 1));
                           countryColumns.put("flag", new TableInfo.Column("flag", "TEXT", true, 0, (String)null, 1));
                           HashSet countryForeignKeys = new HashSet(0);
                           HashSet countryIndices = new HashSet(0);
                           TableInfo countryExpected = new TableInfo("country", countryColumns, countryForeignKeys, countryIndices);
                           TableInfo countryExisting = TableInfo.read(db, "country");
                           // Only when country also matches does validation report success, with
                           // no message.
                           return !countryExpected.equals(countryExisting) ? new RoomOpenHelper.ValidationResult(false, "country(com.talnetix.guesstheplayer.game.data.db.entity.Country).\n Expected:\n" + countryExpected + "\n Found:\n" + countryExisting) : new RoomOpenHelper.ValidationResult(true, (String)null);
                        }
                     }
                  }
               }
            }
         }
      }, "a0bdf39041240e701a21b174c7305a3b", "67ffa05a6af7484a2d90ad564233544e");
      Context context = config.context;
      String name = config.name;
      // A missing context fails here with IllegalArgumentException before any SQLite helper is
      // built.
      if (context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
      // The RoomOpenHelper is installed as the callback, so the helper built from this
      // configuration calls it to create, upgrade and open the database; the name is passed on as
      // given.
      SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
      // The factory held in the configuration decides which SQLite helper implementation is
      // returned.
      return config.sqliteOpenHelperFactory.create(helperConfig);
   }

   @Override
   public final void clearAllTables() {
      // Rows are deleted but the tables and room_master_table stay, so the schema and its hash
      // survive; each DELETE runs on its own, so an exception partway leaves earlier tables
      // already emptied.
      SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
      for (String table : new String[]{"team", "player", "transfer", "gameStats", "mainLevels", "country"}) {
         db.execSQL("DELETE FROM `" + table + "`");
      }
   }

   /**
    * The tracker reports writes only for the tables named in its array, so observers of a table
    * left out of it would never be told of changes.
    */
   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // The table names must match the tables created in createAllTables; both maps are empty.
      return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[]{"team", "player", "transfer", "gameStats", "mainLevels", "country"});
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      // Each DAO maps to an empty list, meaning neither DAO needs a type converter.
      HashMap map = new HashMap();
      map.put(GameDao.class, Collections.emptyList());
      map.put(PlayerDao.class, Collections.emptyList());
      return map;
   }

   @Override
   public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      // An empty set, so no auto-migration spec classes are required.
      return new HashSet();
   }

   @Override
   public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      // No auto-migrations are returned, and the passed spec map is not read.
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public final PlayerDao getPlayerDao() {
      // The unsynchronized check returns the DAO on the common path; because the field is
      // volatile, a DAO assigned under the lock is seen here only after its construction
      // completes.
      if (this.playerDao != null) {
         return this.playerDao;
      }
      synchronized(this) {
         // Rechecking under the lock keeps two threads that both saw null from building two DAOs,
         // so each later call returns the same instance.
         if (this.playerDao == null) {
            this.playerDao = new PlayerDaoImpl(this);
         }
         return this.playerDao;
      }
   }

   @Override
   public final GameDao getGameDao() {
      // This is the same double-checked pattern as getPlayerDao and uses the same monitor, so
      // creating one DAO briefly blocks creating the other.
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
