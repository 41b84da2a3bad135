/*
 * Stores and loads two kinds of records through a RoomDatabase: theme entries of type Lists in the
 * Themes table, and timer presets of type PresetData in the Preset table. The constructor builds
 * one insert adapter and one update adapter for each entity, plus four reusable SQL statements for
 * the bulk deletes, the delete by id and a column-by-column preset update. The DAO methods only
 * route calls to these objects. Every write runs inside a transaction that is marked successful
 * only after its statement completes, and each read maps cursor rows into new objects. Category,
 * font and background values pass through one Converter, fetched lazily from the database and
 * shared by theme inserts, updates and loads.
 */
package com.pelteria.app.huge80sclock.roomDB;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelteria.app.huge80sclock.model.ThemeModelClass.Lists;
import com.pelteria.app.huge80sclock.timersetup.model.PresetData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ThemesDao_Impl implements ThemesDao {
  // The database that every adapter and statement is bound to; it is also used directly to open
  // transactions and run the three queries.
  private final RoomDatabase db;

  // Writes theme rows. A row whose id already exists is skipped rather than replaced.
  private final EntityInsertionAdapter<Lists> insertionAdapterOfLists;

  // Writes preset rows. An id of 0 is sent as NULL (see nullif in its SQL).
  private final EntityInsertionAdapter<PresetData> insertionAdapterOfPresetData;

  // Rewrites every column of the theme row whose id matches the object's id.
  private final EntityDeletionOrUpdateAdapter<Lists> updateAdapterOfLists;

  // Rewrites every column of the preset row whose id matches the object's id.
  private final EntityDeletionOrUpdateAdapter<PresetData> updateAdapterOfPresetData;

  // Reusable statement with no placeholders that removes every theme row.
  private final SharedSQLiteStatement preparedStmtOfDelete;

  // Reusable statement with no placeholders that removes every preset row.
  private final SharedSQLiteStatement preparedStmtOfDeleteAllPreset;

  // Reusable statement with one placeholder, the preset id to remove.
  private final SharedSQLiteStatement preparedStmtOfDeleteById;

  // Reusable statement that sets twelve preset columns for one id. It is used when the caller
  // passes loose values instead of a PresetData.
  private final SharedSQLiteStatement preparedStmtOfUpdatePresetById;

  // Cached converter. It stays null until the first __converter() call and is then reused.
  private Converter __converter;

  // Builds every adapter and statement against the same database. None of them runs anything until
  // a DAO method uses it.
  public ThemesDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfLists = new EntityInsertionAdapter<Lists>(__db) {
      @Override
      public String createQuery() {
        // The seven placeholders follow the column list, and bind() fills them as indexes 1 to 7.
        // OR IGNORE means a conflicting id leaves the stored row untouched and raises no error.
        return "INSERT OR IGNORE INTO `Themes` (`id`,`category`,`font`,`background`,`name`,`categoryName`,`subCategoryName`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Lists value) {
        // The theme id is a nullable Integer, so a missing id binds SQL NULL instead of throwing
        // on unboxing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final String _tmp;
        // Category, font and background are stored as the text the Converter produces. A null
        // result from the converter binds NULL. __converter() is called for each field, but the
        // cache means the database is asked only once.
        _tmp = __converter().categoryToString(value.getCategory());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converter().FontToString(value.getFont());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converter().backgroundToString(value.getBackground());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        // Name and the two category-name strings are stored as they are, with null mapped to NULL.
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryName());
        }
        if (value.getSubCategoryName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubCategoryName());
        }
      }
    };
    this.insertionAdapterOfPresetData = new EntityInsertionAdapter<PresetData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a preset whose id is still 0 is
        // inserted without an explicit id value. Any other id is written as given. If that id
        // already exists, OR IGNORE makes the insert do nothing.
        return "INSERT OR IGNORE INTO `Preset` (`id`,`timerName`,`time`,`cardColor`,`priority`,`backgroundMusic`,`backgroundMusicUrl`,`endMusic`,`endMusicUrl`,`backgroundVolume`,`finishVolume`,`backgroundAnimation`,`vibration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PresetData value) {
        // The preset id is a primitive value bound without a null check, unlike the theme id.
        stmt.bindLong(1, value.getId());
        if (value.getTimerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimerName());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
        if (value.getCardColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCardColor());
        }
        // Priority is stored as an integer. The two volumes at indexes 10 and 11 are stored the
        // same way.
        stmt.bindLong(5, value.getPriority());
        if (value.getBackgroundMusic() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBackgroundMusic());
        }
        if (value.getBackgroundMusicUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBackgroundMusicUrl());
        }
        if (value.getEndMusic() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEndMusic());
        }
        if (value.getEndMusicUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndMusicUrl());
        }
        stmt.bindLong(10, value.getBackgroundVolume());
        stmt.bindLong(11, value.getFinishVolume());
        final int _tmp;
        // Booleans are stored as 1 or 0, because SQLite has no boolean type. The readers below
        // turn any nonzero value back into true.
        _tmp = value.getBackgroundAnimation() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isVibration() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
      }
    };
    this.updateAdapterOfLists = new EntityDeletionOrUpdateAdapter<Lists>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: as the value SET at index 1, and in the WHERE clause at index 8.
        // Both come from the same getter, so the key itself never changes. OR ABORT makes a
        // constraint failure throw, which leaves the surrounding transaction unmarked so it rolls
        // back.
        return "UPDATE OR ABORT `Themes` SET `id` = ?,`category` = ?,`font` = ?,`background` = ?,`name` = ?,`categoryName` = ?,`subCategoryName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Lists value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final String _tmp;
        _tmp = __converter().categoryToString(value.getCategory());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converter().FontToString(value.getFont());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converter().backgroundToString(value.getBackground());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryName());
        }
        if (value.getSubCategoryName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubCategoryName());
        }
        // Index 8 feeds the WHERE clause. A null id compares as unknown in SQL, so the update then
        // matches no row and changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
    this.updateAdapterOfPresetData = new EntityDeletionOrUpdateAdapter<PresetData>(__db) {
      @Override
      public String createQuery() {
        // Same layout as the theme update: fourteen placeholders, the last one being the id in the
        // WHERE clause.
        return "UPDATE OR ABORT `Preset` SET `id` = ?,`timerName` = ?,`time` = ?,`cardColor` = ?,`priority` = ?,`backgroundMusic` = ?,`backgroundMusicUrl` = ?,`endMusic` = ?,`endMusicUrl` = ?,`backgroundVolume` = ?,`finishVolume` = ?,`backgroundAnimation` = ?,`vibration` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PresetData value) {
        stmt.bindLong(1, value.getId());
        if (value.getTimerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimerName());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
        if (value.getCardColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCardColor());
        }
        stmt.bindLong(5, value.getPriority());
        if (value.getBackgroundMusic() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBackgroundMusic());
        }
        if (value.getBackgroundMusicUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBackgroundMusicUrl());
        }
        if (value.getEndMusic() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEndMusic());
        }
        if (value.getEndMusicUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndMusicUrl());
        }
        stmt.bindLong(10, value.getBackgroundVolume());
        stmt.bindLong(11, value.getFinishVolume());
        final int _tmp;
        _tmp = value.getBackgroundAnimation() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isVibration() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        // The WHERE id comes from the same getId() as index 1. An update of a preset whose id is
        // still 0 therefore matches only a row stored with id 0.
        stmt.bindLong(14, value.getId());
      }
    };
    this.preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names case-insensitively, so THEMES names the same table that the
        // adapters write as `Themes`.
        final String _query = "DELETE FROM THEMES";
        return _query;
      }
    };
    this.preparedStmtOfDeleteAllPreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Preset";
        return _query;
      }
    };
    this.preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound by deleteById before the statement runs.
        final String _query = "DELETE FROM Preset WHERE id = ?";
        return _query;
      }
    };
    this.preparedStmtOfUpdatePresetById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the update adapter, this never writes the id column. The id is placeholder 13 in
        // the WHERE clause, after the twelve SET placeholders, and updatePresetById binds them in
        // exactly this order.
        final String _query = "UPDATE Preset SET timerName = ? , time = ? , cardColor =? , priority =? , backgroundMusic =? , backgroundMusicUrl =? , endMusic =? , endMusicUrl =? , backgroundVolume =? , finishVolume =? , backgroundAnimation =? , vibration =? WHERE id = ?";
        return _query;
      }
    };
  }

  // Synchronized so that two threads binding or reading themes at the same moment share one
  // lookup. It returns whichever Converter instance the database holds.
  private synchronized Converter __converter() {
    if (__converter == null) {
      __converter = db.getTypeConverter(Converter.class);
    }
    return __converter;
  }

  // Names the single type converter class that this DAO asks the database for through
  // __converter().
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(Converter.class);
  }

  @Override
  public void insertThemes(List<Lists> themesList) {
    // Checks that no suspending transaction is open before this blocking write starts its own.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list goes in under one transaction. A failure other than an ignored conflict
      // throws before the success mark, so none of the list is kept. An empty list simply commits
      // an empty transaction.
      insertionAdapterOfLists.insert(themesList);
      // Without this mark, endTransaction in the finally block rolls the work back instead of
      // committing it.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertPreset(PresetData presetData) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // One preset, same commit-or-roll-back pattern as insertThemes.
      insertionAdapterOfPresetData.insert(presetData);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateThemes(Lists themes) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle() runs the UPDATE for the object's id. If no row has that id, the table is
      // unchanged and no error is raised.
      updateAdapterOfLists.handle(themes);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updatePreset(PresetData presetData) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Matches on getId(), so the preset must already carry the id of its stored row.
      updateAdapterOfPresetData.handle(presetData);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete() {
    db.assertNotSuspendingTransaction();
    // acquire() hands out the shared statement. The release in the outer finally returns it even
    // when the transaction throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfDelete.acquire();
    try {
      db.beginTransaction();
      try {
        // Removes all rows. The count of deleted rows is not returned to the caller.
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAllPreset() {
    db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release sequence as delete(), aimed at the Preset table.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAllPreset.acquire();
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      preparedStmtOfDeleteAllPreset.release(_stmt);
    }
  }

  @Override
  public void deleteById(long id) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens. An id with no matching row deletes nothing and
    // raises no error.
    _stmt.bindLong(_argIndex, id);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Binds each argument to its placeholder in SQL order: null strings become NULL, booleans become
  // 1 or 0, and the id goes last. It then runs the statement in its own transaction.
  @Override
  public void updatePresetById(long id, String timerName, String time, String cardColor, int priority,
      String backgroundMusic, String backgroundMusicUrl, String endMusic, String endMusicUrl,
      int backgroundVolume, int finishVolume, boolean backgroundAnimation, boolean vibration) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfUpdatePresetById.acquire();
    int _argIndex = 1;
    if (timerName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, timerName);
    }
    _argIndex = 2;
    if (time == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, time);
    }
    _argIndex = 3;
    if (cardColor == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cardColor);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, priority);
    _argIndex = 5;
    if (backgroundMusic == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, backgroundMusic);
    }
    _argIndex = 6;
    if (backgroundMusicUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, backgroundMusicUrl);
    }
    _argIndex = 7;
    if (endMusic == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, endMusic);
    }
    _argIndex = 8;
    if (endMusicUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, endMusicUrl);
    }
    _argIndex = 9;
    _stmt.bindLong(_argIndex, backgroundVolume);
    _argIndex = 10;
    _stmt.bindLong(_argIndex, finishVolume);
    _argIndex = 11;
    final int _tmp;
    _tmp = backgroundAnimation ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 12;
    final int _tmp_1;
    _tmp_1 = vibration ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 13;
    // The id is bound at index 13 because the WHERE clause follows all twelve SET placeholders.
    // Swapping this order would update the wrong row or column.
    _stmt.bindLong(_argIndex, id);
    try {
      db.beginTransaction();
      try {
        // The affected-row count is discarded, so callers cannot tell whether any row matched the
        // id.
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      preparedStmtOfUpdatePresetById.release(_stmt);
    }
  }

  @Override
  public List<PresetData> getSelectPresetDataById(long id) {
    final String _sql = "SELECT * FROM Preset WHERE id = ?";
    // Reserves one bind slot for the id. The query object is released in the finally block once
    // the rows are read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    // Runs the query directly on the database, without a cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws here rather than partway through the loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimerName = CursorUtil.getColumnIndexOrThrow(_cursor, "timerName");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfCardColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cardColor");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfBackgroundMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundMusic");
      final int _cursorIndexOfBackgroundMusicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundMusicUrl");
      final int _cursorIndexOfEndMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "endMusic");
      final int _cursorIndexOfEndMusicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "endMusicUrl");
      final int _cursorIndexOfBackgroundVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundVolume");
      final int _cursorIndexOfFinishVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "finishVolume");
      final int _cursorIndexOfBackgroundAnimation = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundAnimation");
      final int _cursorIndexOfVibration = CursorUtil.getColumnIndexOrThrow(_cursor, "vibration");
      // The list is sized from the cursor's row count, so it does not have to grow while filling.
      final List<PresetData> _result = new ArrayList<PresetData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PresetData _item;
        final String _tmpTimerName;
        // Each nullable text column is checked with isNull first, so a stored NULL becomes a Java
        // null.
        if (_cursor.isNull(_cursorIndexOfTimerName)) {
          _tmpTimerName = null;
        } else {
          _tmpTimerName = _cursor.getString(_cursorIndexOfTimerName);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpCardColor;
        if (_cursor.isNull(_cursorIndexOfCardColor)) {
          _tmpCardColor = null;
        } else {
          _tmpCardColor = _cursor.getString(_cursorIndexOfCardColor);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpBackgroundMusic;
        if (_cursor.isNull(_cursorIndexOfBackgroundMusic)) {
          _tmpBackgroundMusic = null;
        } else {
          _tmpBackgroundMusic = _cursor.getString(_cursorIndexOfBackgroundMusic);
        }
        final String _tmpBackgroundMusicUrl;
        if (_cursor.isNull(_cursorIndexOfBackgroundMusicUrl)) {
          _tmpBackgroundMusicUrl = null;
        } else {
          _tmpBackgroundMusicUrl = _cursor.getString(_cursorIndexOfBackgroundMusicUrl);
        }
        final String _tmpEndMusic;
        if (_cursor.isNull(_cursorIndexOfEndMusic)) {
          _tmpEndMusic = null;
        } else {
          _tmpEndMusic = _cursor.getString(_cursorIndexOfEndMusic);
        }
        final String _tmpEndMusicUrl;
        if (_cursor.isNull(_cursorIndexOfEndMusicUrl)) {
          _tmpEndMusicUrl = null;
        } else {
          _tmpEndMusicUrl = _cursor.getString(_cursorIndexOfEndMusicUrl);
        }
        final int _tmpBackgroundVolume;
        _tmpBackgroundVolume = _cursor.getInt(_cursorIndexOfBackgroundVolume);
        final int _tmpFinishVolume;
        _tmpFinishVolume = _cursor.getInt(_cursorIndexOfFinishVolume);
        final boolean _tmpBackgroundAnimation;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBackgroundAnimation);
        // Any nonzero stored value counts as true. For example, 1 or 2 give true and only 0 gives
        // false.
        _tmpBackgroundAnimation = _tmp != 0;
        final boolean _tmpVibration;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVibration);
        _tmpVibration = _tmp_1 != 0;
        // The PresetData constructor takes every column except id, so the id is set afterwards
        // from its own column.
        _item = new PresetData(_tmpTimerName,_tmpTime,_tmpCardColor,_tmpPriority,_tmpBackgroundMusic,_tmpBackgroundMusicUrl,_tmpEndMusic,_tmpEndMusicUrl,_tmpBackgroundVolume,_tmpFinishVolume,_tmpBackgroundAnimation,_tmpVibration);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Lists> loadAllThemes() {
    // Rows come back with the highest id first.
    final String _sql = "SELECT * FROM THEMES order by id DESC ";
    // No placeholders, so zero bind slots are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryName");
      final List<Lists> _result = new ArrayList<Lists>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Lists _item;
        // Unlike PresetData, Lists is created empty and filled field by field through its setters.
        _item = new Lists();
        final Integer _tmpId;
        // The id maps to a nullable Integer, so a NULL id stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCategory);
        }
        // The stored text, or null for a NULL column, is handed to the same Converter that
        // produced it on insert, turning it back into a category object. Font and background below
        // follow the same path.
        _item.setCategory(__converter().stringToCategory(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFont)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFont);
        }
        _item.setFont(__converter().stringToFont(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBackground);
        }
        _item.setBackground(__converter().stringToBackground(_tmp_2));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // The plain text columns are copied as they are, with NULL kept as null.
        _item.setName(_tmpName);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpSubCategoryName;
        if (_cursor.isNull(_cursorIndexOfSubCategoryName)) {
          _tmpSubCategoryName = null;
        } else {
          _tmpSubCategoryName = _cursor.getString(_cursorIndexOfSubCategoryName);
        }
        _item.setSubCategoryName(_tmpSubCategoryName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PresetData> loadAllPreset() {
    // Rows come back with the highest priority first. Rows with equal priority have no defined
    // order relative to each other.
    final String _sql = "SELECT * FROM Preset order by priority DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimerName = CursorUtil.getColumnIndexOrThrow(_cursor, "timerName");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfCardColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cardColor");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfBackgroundMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundMusic");
      final int _cursorIndexOfBackgroundMusicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundMusicUrl");
      final int _cursorIndexOfEndMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "endMusic");
      final int _cursorIndexOfEndMusicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "endMusicUrl");
      final int _cursorIndexOfBackgroundVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundVolume");
      final int _cursorIndexOfFinishVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "finishVolume");
      final int _cursorIndexOfBackgroundAnimation = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundAnimation");
      final int _cursorIndexOfVibration = CursorUtil.getColumnIndexOrThrow(_cursor, "vibration");
      // Each row is mapped exactly as in getSelectPresetDataById: nullable strings via isNull,
      // integers via getInt, and flags via a nonzero test.
      final List<PresetData> _result = new ArrayList<PresetData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PresetData _item;
        final String _tmpTimerName;
        if (_cursor.isNull(_cursorIndexOfTimerName)) {
          _tmpTimerName = null;
        } else {
          _tmpTimerName = _cursor.getString(_cursorIndexOfTimerName);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpCardColor;
        if (_cursor.isNull(_cursorIndexOfCardColor)) {
          _tmpCardColor = null;
        } else {
          _tmpCardColor = _cursor.getString(_cursorIndexOfCardColor);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpBackgroundMusic;
        if (_cursor.isNull(_cursorIndexOfBackgroundMusic)) {
          _tmpBackgroundMusic = null;
        } else {
          _tmpBackgroundMusic = _cursor.getString(_cursorIndexOfBackgroundMusic);
        }
        final String _tmpBackgroundMusicUrl;
        if (_cursor.isNull(_cursorIndexOfBackgroundMusicUrl)) {
          _tmpBackgroundMusicUrl = null;
        } else {
          _tmpBackgroundMusicUrl = _cursor.getString(_cursorIndexOfBackgroundMusicUrl);
        }
        final String _tmpEndMusic;
        if (_cursor.isNull(_cursorIndexOfEndMusic)) {
          _tmpEndMusic = null;
        } else {
          _tmpEndMusic = _cursor.getString(_cursorIndexOfEndMusic);
        }
        final String _tmpEndMusicUrl;
        if (_cursor.isNull(_cursorIndexOfEndMusicUrl)) {
          _tmpEndMusicUrl = null;
        } else {
          _tmpEndMusicUrl = _cursor.getString(_cursorIndexOfEndMusicUrl);
        }
        final int _tmpBackgroundVolume;
        _tmpBackgroundVolume = _cursor.getInt(_cursorIndexOfBackgroundVolume);
        final int _tmpFinishVolume;
        _tmpFinishVolume = _cursor.getInt(_cursorIndexOfFinishVolume);
        final boolean _tmpBackgroundAnimation;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBackgroundAnimation);
        _tmpBackgroundAnimation = _tmp != 0;
        final boolean _tmpVibration;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVibration);
        _tmpVibration = _tmp_1 != 0;
        // The id is again applied after construction, because the constructor has no id parameter.
        _item = new PresetData(_tmpTimerName,_tmpTime,_tmpCardColor,_tmpPriority,_tmpBackgroundMusic,_tmpBackgroundMusicUrl,_tmpEndMusic,_tmpEndMusicUrl,_tmpBackgroundVolume,_tmpFinishVolume,_tmpBackgroundAnimation,_tmpVibration);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are freed whether or not the loop completes.
      _cursor.close();
      _statement.release();
    }
  }
}
