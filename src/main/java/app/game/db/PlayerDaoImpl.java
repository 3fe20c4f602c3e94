/*
 * Reads players and transfers and attaches their related rows. A main query first collects the
 * foreign keys it needs into LongSparseArray maps. The load helpers then fill those maps through
 * batched IN queries of at most 999 keys each. getPlayer fetches one player, gets its country
 * through loadCountries and its transfer list through loadTransfers, which in turn resolves each
 * transfer's team through loadTeams; getTransfers lists every transfer with its team. Each of
 * those two methods runs its main query and helper queries inside its own transaction. The helpers
 * change the map they are given in place, so a caller must seed every key before the call and read
 * the values afterwards.
 */
package app.game.db;

import android.database.Cursor;

import app.game.Country;
import app.game.Player;
import app.game.PlayerHolder;
import app.game.PlayerWithCountry;
import app.game.PlayerWithTransfers;
import app.game.Team;
import app.game.Transfer;
import app.game.TransferEntry;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import androidx.collection.LongSparseArray;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayerDaoImpl implements PlayerDao {
  // Database for every query here; getPlayer and getTransfers open transactions on it, while the
  // load helpers only query.
  public final RoomDatabase __db;

  public PlayerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<PlayerHolder> getPlayersByMainLevel(final int mainLevel) {
    final String _sql = "SELECT * FROM player WHERE mainLevel = ?";
    // The pooled query is sized for one bound argument, matching the single placeholder in the
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mainLevel);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMainLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "mainLevel");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDorsal = CursorUtil.getColumnIndexOrThrow(_cursor, "dorsal");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfHintCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "hintCountry");
      final int _cursorIndexOfHintPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "hintPosition");
      final int _cursorIndexOfHintDorsal = CursorUtil.getColumnIndexOrThrow(_cursor, "hintDorsal");
      final int _cursorIndexOfHintAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "hintAnswer");
      final List<PlayerHolder> _result = new ArrayList<PlayerHolder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayerHolder _item;
        final Player _tmpPlayerHolder;
        // The Player stays null only when all twelve columns are NULL, so a row with any value
        // becomes a Player; a holder is created for every row either way.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfMainLevel) && _cursor.isNull(_cursorIndexOfLevel) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfDorsal) && _cursor.isNull(_cursorIndexOfCompleted) && _cursor.isNull(_cursorIndexOfHintCountry) && _cursor.isNull(_cursorIndexOfHintPosition) && _cursor.isNull(_cursorIndexOfHintDorsal) && _cursor.isNull(_cursorIndexOfHintAnswer)) {
          _tmpPlayerHolder = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpMainLevel;
          _tmpMainLevel = _cursor.getInt(_cursorIndexOfMainLevel);
          final int _tmpLevel;
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpCountry;
          _tmpCountry = _cursor.getInt(_cursorIndexOfCountry);
          // position and dorsal map to Integer, so a NULL column stays null instead of being read
          // as a number.
          final Integer _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          }
          final Integer _tmpDorsal;
          if (_cursor.isNull(_cursorIndexOfDorsal)) {
            _tmpDorsal = null;
          } else {
            _tmpDorsal = _cursor.getInt(_cursorIndexOfDorsal);
          }
          final int _tmpCompleted;
          _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
          final int _tmpHintCountry;
          _tmpHintCountry = _cursor.getInt(_cursorIndexOfHintCountry);
          final int _tmpHintPosition;
          _tmpHintPosition = _cursor.getInt(_cursorIndexOfHintPosition);
          final int _tmpHintDorsal;
          _tmpHintDorsal = _cursor.getInt(_cursorIndexOfHintDorsal);
          final int _tmpHintAnswer;
          _tmpHintAnswer = _cursor.getInt(_cursorIndexOfHintAnswer);
          _tmpPlayerHolder = new Player(_tmpId,_tmpMainLevel,_tmpLevel,_tmpName,_tmpCountry,_tmpPosition,_tmpDorsal,_tmpCompleted,_tmpHintCountry,_tmpHintPosition,_tmpHintDorsal,_tmpHintAnswer);
        }
        _item = new PlayerHolder();
        _item.player = _tmpPlayerHolder;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PlayerWithTransfers getPlayer(final int id) {
    final String _sql = "SELECT * FROM player where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotMainThread();
    // The transaction spans the player query and both load helpers. setTransactionSuccessful runs
    // only after the result is built, so a throw at any step ends the transaction without it being
    // marked successful.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfMainLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "mainLevel");
        final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
        final int _cursorIndexOfDorsal = CursorUtil.getColumnIndexOrThrow(_cursor, "dorsal");
        final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
        final int _cursorIndexOfHintCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "hintCountry");
        final int _cursorIndexOfHintPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "hintPosition");
        final int _cursorIndexOfHintDorsal = CursorUtil.getColumnIndexOrThrow(_cursor, "hintDorsal");
        final int _cursorIndexOfHintAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "hintAnswer");
        // Keys to resolve: each player id maps to the list that loadTransfers will fill, and each
        // country id maps to a null placeholder that loadCountries will replace.
        final LongSparseArray<ArrayList<TransferEntry>> _collectionTransfers = new LongSparseArray<ArrayList<TransferEntry>>();
        final LongSparseArray<Country> _collectionCountry = new LongSparseArray<Country>();
        // The first pass only gathers keys. For player 7 in country 3 it leaves {7: []} and {3:
        // null}; after the loads these become {7: [its transfers]} and {3: Country 3}.
        while(_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<TransferEntry> _tmpTransfersCollection = _collectionTransfers.get(_tmpKey, null);
          if (_tmpTransfersCollection == null) {
            _tmpTransfersCollection = new ArrayList<TransferEntry>();
            _collectionTransfers.put(_tmpKey, _tmpTransfersCollection);
          }
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfCountry);
          // Putting null just registers the key; a repeated country id overwrites the same entry,
          // so each id is queried once.
          _collectionCountry.put(_tmpKey_1, null);
        }
        // Rewinds the cursor before the rows are read a second time.
        _cursor.moveToPosition(-1);
        // Both maps must be seeded before these calls, because the helpers only fill keys that are
        // already present.
        loadTransfers(_collectionTransfers);
        loadCountries(_collectionCountry);
        final PlayerWithTransfers _result;
        // Only the first row is mapped into the result; keys from any later rows were still loaded
        // but are not returned.
        if(_cursor.moveToFirst()) {
          final PlayerWithCountry _tmpPlayer;
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfMainLevel) && _cursor.isNull(_cursorIndexOfLevel) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfDorsal) && _cursor.isNull(_cursorIndexOfCompleted) && _cursor.isNull(_cursorIndexOfHintCountry) && _cursor.isNull(_cursorIndexOfHintPosition) && _cursor.isNull(_cursorIndexOfHintDorsal) && _cursor.isNull(_cursorIndexOfHintAnswer)) {
            _tmpPlayer = null;
          } else {
            Player _tmpPlayer_1 = null;
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfMainLevel) && _cursor.isNull(_cursorIndexOfLevel) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfDorsal) && _cursor.isNull(_cursorIndexOfCompleted) && _cursor.isNull(_cursorIndexOfHintCountry) && _cursor.isNull(_cursorIndexOfHintPosition) && _cursor.isNull(_cursorIndexOfHintDorsal) && _cursor.isNull(_cursorIndexOfHintAnswer)) {
              _tmpPlayer_1 = null;
            } else {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final int _tmpMainLevel;
              _tmpMainLevel = _cursor.getInt(_cursorIndexOfMainLevel);
              final int _tmpLevel;
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpCountry;
              _tmpCountry = _cursor.getInt(_cursorIndexOfCountry);
              final Integer _tmpPosition;
              if (_cursor.isNull(_cursorIndexOfPosition)) {
                _tmpPosition = null;
              } else {
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              }
              final Integer _tmpDorsal;
              if (_cursor.isNull(_cursorIndexOfDorsal)) {
                _tmpDorsal = null;
              } else {
                _tmpDorsal = _cursor.getInt(_cursorIndexOfDorsal);
              }
              final int _tmpCompleted;
              _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
              final int _tmpHintCountry;
              _tmpHintCountry = _cursor.getInt(_cursorIndexOfHintCountry);
              final int _tmpHintPosition;
              _tmpHintPosition = _cursor.getInt(_cursorIndexOfHintPosition);
              final int _tmpHintDorsal;
              _tmpHintDorsal = _cursor.getInt(_cursorIndexOfHintDorsal);
              final int _tmpHintAnswer;
              _tmpHintAnswer = _cursor.getInt(_cursorIndexOfHintAnswer);
              _tmpPlayer_1 = new Player(_tmpId,_tmpMainLevel,_tmpLevel,_tmpName,_tmpCountry,_tmpPosition,_tmpDorsal,_tmpCompleted,_tmpHintCountry,_tmpHintPosition,_tmpHintDorsal,_tmpHintAnswer);
            }
            final Country _tmpCountry_1;
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfCountry);
            // A country id with no matching country row stays mapped to null, so the
            // PlayerWithCountry then carries a null country.
            _tmpCountry_1 = _collectionCountry.get(_tmpKey_2, null);
            _tmpPlayer = new PlayerWithCountry(_tmpPlayer_1,_tmpCountry_1);
          }
          final ArrayList<TransferEntry> _tmpTransfersCollection_1;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          _tmpTransfersCollection_1 = _collectionTransfers.get(_tmpKey_3, null);
          final ArrayList<TransferEntry> _tmpTransfers;
          // Falls back to a new empty list, so transfers is never null in a returned result.
          if(_tmpTransfersCollection_1 != null) {
            _tmpTransfers = _tmpTransfersCollection_1;
          } else {
            _tmpTransfers = new ArrayList<TransferEntry>();
          }
          _result = new PlayerWithTransfers();
          _result.player = _tmpPlayer;
          _result.transfers = _tmpTransfers;
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally closes the cursor and releases the query before the outer finally ends
        // the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TransferEntry> getTransfers() {
    final String _sql = "SELECT * FROM transfer ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
        final int _cursorIndexOfTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "team");
        final int _cursorIndexOfIni = CursorUtil.getColumnIndexOrThrow(_cursor, "ini");
        final int _cursorIndexOfFin = CursorUtil.getColumnIndexOrThrow(_cursor, "fin");
        final LongSparseArray<Team> _collectionTeam = new LongSparseArray<Team>();
        // The first pass collects the distinct team ids, so loadTeams can fetch the teams in
        // batched queries instead of one query per row.
        while(_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfTeam);
          _collectionTeam.put(_tmpKey, null);
        }
        // The first loop left the cursor past the last row, so without this rewind to -1 the
        // second moveToNext loop would see no rows.
        _cursor.moveToPosition(-1);
        loadTeams(_collectionTeam);
        final List<TransferEntry> _result = new ArrayList<TransferEntry>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final TransferEntry _item;
          final Transfer _tmpSecond;
          // The Transfer becomes null only when all five columns are NULL; fin is the only field
          // kept as a nullable Integer.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPlayer) && _cursor.isNull(_cursorIndexOfTeam) && _cursor.isNull(_cursorIndexOfIni) && _cursor.isNull(_cursorIndexOfFin)) {
            _tmpSecond = null;
          } else {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPlayer;
            _tmpPlayer = _cursor.getInt(_cursorIndexOfPlayer);
            final int _tmpTeam;
            _tmpTeam = _cursor.getInt(_cursorIndexOfTeam);
            final int _tmpIni;
            _tmpIni = _cursor.getInt(_cursorIndexOfIni);
            final Integer _tmpFin;
            if (_cursor.isNull(_cursorIndexOfFin)) {
              _tmpFin = null;
            } else {
              _tmpFin = _cursor.getInt(_cursorIndexOfFin);
            }
            _tmpSecond = new Transfer(_tmpId,_tmpPlayer,_tmpTeam,_tmpIni,_tmpFin);
          }
          final Team _tmpFirst;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfTeam);
          // A team id with no team row gives a null team in the entry.
          _tmpFirst = _collectionTeam.get(_tmpKey_1, null);
          // TransferEntry takes the transfer first and the team second.
          _item = new TransferEntry(_tmpSecond,_tmpFirst);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Replaces each key's value in map with the Country whose id equals that key. Keys with no
  // country row keep the value they had, which is null when seeded as getPlayer does.
  public final void loadCountries(final LongSparseArray<Country> map) {
    // An empty map runs no query, which also avoids building an IN list with no placeholders.
    if (map.isEmpty()) {
      return;
    }
    // Above 999 keys the work is split into chunks of 999, so no single query binds more than 999
    // parameters. With 2100 keys the loop loads 999, then 999, and the remaining 102 are loaded
    // after the loop.
    if (map.size() > 999) {
      LongSparseArray<Country> _tmpInnerMap = new LongSparseArray<Country>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = map.size();
      while (_mapIndex < _limit) {
        // Each chunk key is seeded with null; a chunk never exceeds 999 keys, so the recursive
        // call always takes the single-query path.
        _tmpInnerMap.put(map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadCountries(_tmpInnerMap);
          // Without map.putAll(...), the values loaded into the chunk would never reach map. It must
          // run before the chunk is replaced.
          map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<Country>(999);
          _tmpIndex = 0;
        }
      }
      // Loads the final partial chunk; when the key count is an exact multiple of 999 the counter
      // is 0 here, so no empty query runs.
      if (_tmpIndex > 0) {
        loadCountries(_tmpInnerMap);
        map.putAll(_tmpInnerMap);
      }
      return;
    }
    // The column order in this SELECT must match the fixed indexes 0, 1 and 2 used when building
    // each Country.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`name`,`flag` FROM `country` WHERE `id` IN (");
    final int _inputSize = map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument is bound per index below appendPlaceholders(), so the placeholders in the IN
    // list and _argCount must both match that count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // If the result has no id column, nothing is filled and every key keeps its prior value.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfFlag = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only keys the caller asked for are stored, so this step never adds entries to the map.
        if (map.containsKey(_tmpKey)) {
          final Country _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpFlag;
          if (_cursor.isNull(_cursorIndexOfFlag)) {
            _tmpFlag = null;
          } else {
            _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
          }
          _item_1 = new Country(_tmpId,_tmpName,_tmpFlag);
          // put overwrites the placeholder for this key with the loaded Country.
          map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Works like loadCountries but fills Team values from the team table and reads id as a long;
  // both getTransfers and loadTransfers rely on it.
  public final void loadTeams(final LongSparseArray<Team> map) {
    if (map.isEmpty()) {
      return;
    }
    // Uses the same 999-key chunking as loadCountries, with each chunk merged back into map
    // through putAll.
    if (map.size() > 999) {
      LongSparseArray<Team> _tmpInnerMap = new LongSparseArray<Team>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadTeams(_tmpInnerMap);
          map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<Team>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadTeams(_tmpInnerMap);
        map.putAll(_tmpInnerMap);
      }
      return;
    }
    // These selected columns fix the indexes 0 to 2 used when building each Team.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`name`,`image` FROM `team` WHERE `id` IN (");
    final int _inputSize = map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfImage = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Team rows for ids outside the map are ignored, and keys with no team row stay null.
        if (map.containsKey(_tmpKey)) {
          final Team _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpImage;
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
          }
          _item_1 = new Team(_tmpId,_tmpName,_tmpImage);
          map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // For every transfer row whose player column equals a key, appends a TransferEntry to that key's
  // list. The lists must already be present as values, since rows for a key with a null value are
  // skipped.
  public final void loadTransfers(final LongSparseArray<ArrayList<TransferEntry>> map) {
    if (map.isEmpty()) {
      return;
    }
    // Splits more than 999 keys into chunks the same way as the other helpers; each chunk of at
    // most 999 keys recurses into the single-query path.
    if (map.size() > 999) {
      LongSparseArray<ArrayList<TransferEntry>> _tmpInnerMap = new LongSparseArray<ArrayList<TransferEntry>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the values from map.valueAt(), and no merge follows, so results reach map only
        // through those same list values.
        _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadTransfers(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<TransferEntry>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadTransfers(_tmpInnerMap);
      }
      return;
    }
    // The IN list filters on player, not id, so the map keys are player ids.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`player`,`team`,`ini`,`fin` FROM `transfer` WHERE `player` IN (");
    final int _inputSize = map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true);
    try {
      // The key column is player, so rows are routed to the list of the player they belong to; if
      // that column is missing, nothing is appended.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "player");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPlayer = 1;
      final int _cursorIndexOfTeam = 2;
      final int _cursorIndexOfIni = 3;
      final int _cursorIndexOfFin = 4;
      // Nested lookup: the team ids of these transfer rows are collected and resolved through
      // loadTeams before any entry is built.
      final LongSparseArray<Team> _collectionTeam = new LongSparseArray<Team>();
      while (_cursor.moveToNext()) {
        _collectionTeam.put(_cursor.getLong(_cursorIndexOfTeam), null);
      }
      // The first loop left the cursor past the end; rewinding to -1 lets the next loop walk the
      // same rows again.
      _cursor.moveToPosition(-1);
      loadTeams(_collectionTeam);
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Entries go into the caller's own list object, so whoever holds map sees them without a
        // merge. For player 7 with two transfer rows, the list for key 7 grows by two entries, in
        // cursor order.
        final ArrayList<TransferEntry> _tmpRelation = map.get(_tmpKey, null);
        if (_tmpRelation != null) {
          final TransferEntry _item_1;
          final Transfer _tmpSecond;
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPlayer) && _cursor.isNull(_cursorIndexOfTeam) && _cursor.isNull(_cursorIndexOfIni) && _cursor.isNull(_cursorIndexOfFin)) {
            _tmpSecond = null;
          } else {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPlayer;
            _tmpPlayer = _cursor.getInt(_cursorIndexOfPlayer);
            final int _tmpTeam;
            _tmpTeam = _cursor.getInt(_cursorIndexOfTeam);
            final int _tmpIni;
            _tmpIni = _cursor.getInt(_cursorIndexOfIni);
            final Integer _tmpFin;
            if (_cursor.isNull(_cursorIndexOfFin)) {
              _tmpFin = null;
            } else {
              _tmpFin = _cursor.getInt(_cursorIndexOfFin);
            }
            _tmpSecond = new Transfer(_tmpId,_tmpPlayer,_tmpTeam,_tmpIni,_tmpFin);
          }
          final Team _tmpFirst;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfTeam);
          // A team id that loadTeams could not find gives a null team in this entry.
          _tmpFirst = _collectionTeam.get(_tmpKey_1, null);
          _item_1 = new TransferEntry(_tmpSecond,_tmpFirst);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
