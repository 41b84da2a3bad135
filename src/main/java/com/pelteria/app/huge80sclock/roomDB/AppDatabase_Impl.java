/*
 * Supplies AppDatabase's Room plumbing. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates, drops, opens and validates the Themes and Preset tables at version 1.
 * createInvalidationTracker watches both tables, and themesDao lazily builds a single
 * ThemesDao_Impl. Room calls these two factory methods while building the database, then calls the
 * delegate's callbacks when the file is created, opened or migrated. The identity hash passed to
 * RoomOpenHelper must equal the hash stored in room_master_table, or the file is treated as a
 * different schema.
 */
package com.pelteria.app.huge80sclock.roomDB;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase, in the form room-compiler 2.6.1 generates (version 1, tables
 * Themes and Preset with the columns ThemesDao_Impl binds and reads). Keep the identity hash and
 * the schema check in step with any change of those columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The field is volatile, so a thread that sees a non-null value outside the lock also sees a
  // fully built DAO.
  private volatile ThemesDao _themesDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 is the schema version. Opening a file at another version needs migrations, and
    // getAutoMigrations supplies none.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Themes.id has no NOT NULL, while Preset.id does. onValidateSchema checks exactly these
        // notNull flags, so any CREATE statement and its validation entries must change together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Themes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `category` TEXT, `font` TEXT, `background` TEXT, `name` TEXT, `categoryName` TEXT, `subCategoryName` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Preset` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timerName` TEXT, `time` TEXT, `cardColor` TEXT, `priority` INTEGER NOT NULL, `backgroundMusic` TEXT, `backgroundMusicUrl` TEXT, `endMusic` TEXT, `endMusicUrl` TEXT, `backgroundVolume` INTEGER NOT NULL, `finishVolume` INTEGER NOT NULL, `backgroundAnimation` INTEGER NOT NULL, `vibration` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row holding the hash. On later opens, RoomOpenHelper
        // compares it with the identity hash passed below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6faf0008fe892391585cba6dc1bb0b81')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Room calls this when it falls back to a destructive migration. Afterwards, registered
        // callbacks are told through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `Themes`");
        db.execSQL("DROP TABLE IF EXISTS `Preset`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // This runs only after createAllTables on a newly created file, and only forwards to the
        // callbacks given to the builder.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase has to be set before the invalidation tracker starts and before user onOpen
        // callbacks run, since those may query.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Triggers left by FTS tables are dropped before migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each column entry gives its name, type, notNull flag and primary-key position: id is
        // position 1 and the others are 0. The expected table is compared with TableInfo.read from
        // the file, so a column added to the CREATE statement must also be added here, or the next
        // open fails validation.
        final HashMap<String, TableInfo.Column> _columnsThemes = new HashMap<String, TableInfo.Column>(7);
        _columnsThemes.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("font", new TableInfo.Column("font", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("subCategoryName", new TableInfo.Column("subCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemes = new TableInfo("Themes", _columnsThemes, _foreignKeysThemes, _indicesThemes);
        final TableInfo _existingThemes = TableInfo.read(db, "Themes");
        // A mismatch returns false with both table descriptions, and RoomOpenHelper then throws,
        // so the mismatched file is never used.
        if (!_infoThemes.equals(_existingThemes)) {
          return new RoomOpenHelper.ValidationResult(false, "Themes(com.pelteria.app.huge80sclock.model.ThemeModelClass.Lists).\n"
                  + " Expected:\n" + _infoThemes + "\n"
                  + " Found:\n" + _existingThemes);
        }
        // Unlike Themes, Preset's id and its five integer columns are marked notNull, matching its
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPreset = new HashMap<String, TableInfo.Column>(13);
        _columnsPreset.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("timerName", new TableInfo.Column("timerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("cardColor", new TableInfo.Column("cardColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("backgroundMusic", new TableInfo.Column("backgroundMusic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("backgroundMusicUrl", new TableInfo.Column("backgroundMusicUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("endMusic", new TableInfo.Column("endMusic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("endMusicUrl", new TableInfo.Column("endMusicUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("backgroundVolume", new TableInfo.Column("backgroundVolume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("finishVolume", new TableInfo.Column("finishVolume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("backgroundAnimation", new TableInfo.Column("backgroundAnimation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreset.put("vibration", new TableInfo.Column("vibration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreset = new TableInfo("Preset", _columnsPreset, _foreignKeysPreset, _indicesPreset);
        final TableInfo _existingPreset = TableInfo.read(db, "Preset");
        if (!_infoPreset.equals(_existingPreset)) {
          return new RoomOpenHelper.ValidationResult(false, "Preset(com.pelteria.app.huge80sclock.timersetup.model.PresetData).\n"
                  + " Expected:\n" + _infoPreset + "\n"
                  + " Found:\n" + _existingPreset);
        }
        // This is reached only when both tables match what the file holds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6faf0008fe892391585cba6dc1bb0b81", "19f5236e53b5d3da50076a6faad075d9");
    // The factory from the builder's config creates the helper under the configured name. The
    // RoomOpenHelper is its callback, so create, open and migrate events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches only Themes and Preset, by name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Themes","Preset");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread, since the builder in AppDatabase does not allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if either delete
      // fails, neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Themes`");
      _db.execSQL("DELETE FROM `Preset`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the checkpoint flushes the write-ahead log. VACUUM then
      // reclaims the freed pages, but it cannot run inside a transaction, so it is skipped when
      // the caller still holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks each converter that ThemesDao_Impl lists against those given to the builder,
    // where AppDatabase adds a Converter.
    _typeConvertersMap.put(ThemesDao.class, ThemesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs, so this set stays empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // This returns no migrations, and the builder in AppDatabase adds none either.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ThemesDao themesDao() {
    // The unlocked read covers the usual case. The second check under the lock stops two threads
    // from each building a DAO.
    if (_themesDao != null) {
      return _themesDao;
    } else {
      synchronized(this) {
        if(_themesDao == null) {
          _themesDao = new ThemesDao_Impl(this);
        }
        return _themesDao;
      }
    }
  }
}
