/*
 * Runs the game's progress queries against a RoomDatabase. Eight write methods each bind one int
 * into a shared update statement and execute it in its own transaction. Three read methods map
 * query rows into MainLevel objects, a GameStats, or a plain coin count. Every update holder is
 * built once in the constructor against the same database and reused on each call through
 * acquire() and release(). All eleven methods check that they are off the main thread before
 * touching the database. The reads open no transaction and close their cursor and return their
 * pooled query in a finally block.
 */
package app.game.db;

import android.database.Cursor;

import app.game.GameStats;
import app.game.MainLevel;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameDaoImpl implements GameDao {
  // Database shared by every statement below; its transaction calls and main-thread check wrap
  // each method.
  public final RoomDatabase __db;

  // Each update field holds one SharedSQLiteStatement built from its createQuery() SQL; acquire()
  // hands out the compiled statement and release() returns it for the next call.
  public final AddCoinsUpdate __addCoinsUpdate;

  public final HintCountryUpdate __hintCountryUpdate;

  public final HintPositionUpdate __hintPositionUpdate;

  public final HintDorsalUpdate __hintDorsalUpdate;

  public final HintAnswerUpdate __hintAnswerUpdate;

  public final CompletePlayerUpdate __completePlayerUpdate;

  public final CompleteLevelUpdate __completeLevelUpdate;

  public final UnblockLevelUpdate __unblockLevelUpdate;

  // Creates every update holder eagerly, so each method only has to acquire and release; no SQL
  // runs until a method acquires its statement.
  public GameDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new AtomicBoolean(false);
    __addCoinsUpdate = new AddCoinsUpdate(__db);
    __hintCountryUpdate = new HintCountryUpdate(__db);
    __hintPositionUpdate = new HintPositionUpdate(__db);
    __hintDorsalUpdate = new HintDorsalUpdate(__db);
    __hintAnswerUpdate = new HintAnswerUpdate(__db);
    __completePlayerUpdate = new CompletePlayerUpdate(__db);
    __completeLevelUpdate = new CompleteLevelUpdate(__db);
    __unblockLevelUpdate = new UnblockLevelUpdate(__db);
  }

  @Override
  public void markHintDorsal(final int id) {
    // Throws when called on the main thread unless the database allows main-thread queries; every
    // method in this class starts with this check.
    __db.assertNotMainThread();
    SupportSQLiteStatement _stmt = __hintDorsalUpdate.acquire();
    // SQLite parameters count from 1, so the single placeholder in the query is index 1.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    // setTransactionSuccessful() is reached only when executeUpdateDelete() returns normally.
    // endTransaction() and release(_stmt) run in the finally either way, so each acquire() stays
    // paired with one release() even when executeUpdateDelete() throws. Every write method below
    // follows this order.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __hintDorsalUpdate.release(_stmt);
    }
  }

  @Override
  public void completeLevel(final int id) {
    __db.assertNotMainThread();
    SupportSQLiteStatement _stmt = __completeLevelUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __completeLevelUpdate.release(_stmt);
    }
  }

  @Override
  public void addCoins(final int coins) {
    __db.assertNotMainThread();
    SupportSQLiteStatement _stmt = __addCoinsUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, coins);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __addCoinsUpdate.release(_stmt);
    }
  }

  @Override
  public void markHintCountry(final int id) {
    __db.assertNotMainThread();
    SupportSQLiteStatement _stmt = __hintCountryUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __hintCountryUpdate.release(_stmt);
    }
  }

  @Override
  public void unblockLevel(final int id) {
    __db.assertNotMainThread();
    SupportSQLiteStatement _stmt = __unblockLevelUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __unblockLevelUpdate.release(_stmt);
    }
  }

  @Override
  public void completePlayer(final int id) {
    __db.assertNotMainThread();
    SupportSQLiteStatement _stmt = __completePlayerUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __completePlayerUpdate.release(_stmt);
    }
  }

  @Override
  public void markHintAnswer(final int id) {
    __db.assertNotMainThread();
    SupportSQLiteStatement _stmt = __hintAnswerUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __hintAnswerUpdate.release(_stmt);
    }
  }

  @Override
  public void markHintPosition(final int id) {
    __db.assertNotMainThread();
    SupportSQLiteStatement _stmt = __hintPositionUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __hintPositionUpdate.release(_stmt);
    }
  }

  @Override
  public List<MainLevel> getMainLevels() {
    final String _sql = "SELECT * FROM mainLevels";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each column index is looked up by name once, before the loop, and getColumnIndexOrThrow
      // throws if the table lacks any of these six columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLevels = CursorUtil.getColumnIndexOrThrow(_cursor, "levels");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfLevelsToUnblock = CursorUtil.getColumnIndexOrThrow(_cursor, "levelsToUnblock");
      // Presizing with getCount() fits every row without the list regrowing.
      final List<MainLevel> _result = new ArrayList<MainLevel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MainLevel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        // Only name is checked for NULL because it is the one object-typed field; the other five
        // columns are read straight into primitives.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpLevels;
        _tmpLevels = _cursor.getInt(_cursorIndexOfLevels);
        final int _tmpCompleted;
        _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
        final int _tmpBlocked;
        _tmpBlocked = _cursor.getInt(_cursorIndexOfBlocked);
        final int _tmpLevelsToUnblock;
        _tmpLevelsToUnblock = _cursor.getInt(_cursorIndexOfLevelsToUnblock);
        _item = new MainLevel(_tmpId,_tmpName,_tmpLevels,_tmpCompleted,_tmpBlocked,_tmpLevelsToUnblock);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both run even if mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCoins() {
    final String _sql = "SELECT coins FROM gameStats";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Index 0 is the only column the query selects.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GameStats getGameStats() {
    final String _sql = "SELECT * FROM gameStats";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // A missing column among these six makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "coins");
      final int _cursorIndexOfHintNation = CursorUtil.getColumnIndexOrThrow(_cursor, "hintNation");
      final int _cursorIndexOfHintPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "hintPosition");
      final int _cursorIndexOfHintNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hintNumber");
      final int _cursorIndexOfHintAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "hintAnswer");
      final GameStats _result;
      if(_cursor.moveToFirst()) {
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final int _tmpCoins;
        _tmpCoins = _cursor.getInt(_cursorIndexOfCoins);
        final int _tmpHintNation;
        _tmpHintNation = _cursor.getInt(_cursorIndexOfHintNation);
        final int _tmpHintPosition;
        _tmpHintPosition = _cursor.getInt(_cursorIndexOfHintPosition);
        final int _tmpHintNumber;
        _tmpHintNumber = _cursor.getInt(_cursorIndexOfHintNumber);
        final int _tmpHintAnswer;
        _tmpHintAnswer = _cursor.getInt(_cursorIndexOfHintAnswer);
        _result = new GameStats(_tmpLevel,_tmpCoins,_tmpHintNation,_tmpHintPosition,_tmpHintNumber,_tmpHintAnswer);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
