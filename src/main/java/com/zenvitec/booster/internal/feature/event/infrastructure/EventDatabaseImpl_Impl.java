/*
 * Opens, creates, validates and clears the SQLite store behind the event DAO, using Room.
 * createOpenHelper passes a RoomOpenHelper delegate to the configured helper factory. The
 * delegate's callbacks create the `events` table, drop it on a destructive migration, compare the
 * on-disk schema with the expected one, and record the open handle. createInvalidationTracker ties
 * change notifications to `events`, clearAllTables empties that table, and eventDao() lazily
 * builds one DAO that all callers share.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database holding a single table, `events`. The schema version and identity hashes below
 * must change together whenever EventLocalDto changes, or opening the database will fail
 * validation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDatabaseImpl_Impl extends EventDatabaseImpl {
  // The field is volatile so the double-checked lazy init in eventDao() publishes a fully built
  // DAO to other threads.
  private volatile EventDao eventDao;

  // Room calls this while it builds the database. The two strings after the delegate are the
  // identity hashes that RoomOpenHelper compares with the hash stored in room_master_table when an
  // existing file is opened. A mismatch stops the open.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version is 2. Any change to the columns below requires raising this number and
    // updating both hashes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // `id` is the primary key. Only `user_id` may be null, and both timestamps are stored as
        // INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` TEXT NOT NULL, `user_id` TEXT, `name` TEXT NOT NULL, `values` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `fetched_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This is Room's own bookkeeping table. IF NOT EXISTS on both tables lets this run against
        // a file that already has them.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash, which is compared on open to detect schema drift. It
        // must equal the first hash passed at line 413.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e807cd81ba2bdfdfdfdb78fab27bcb0')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops all event data; registered callbacks are notified afterwards.
        db.execSQL("DROP TABLE IF EXISTS `events`");
        // The null check lets this run on a database that was built without any callback list.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Only forwards the event to callbacks; the tables themselves are made in createAllTables.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase must be set before the invalidation tracker starts, because the tracker works
        // through this handle.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Nothing runs after migrations; the schema is checked in onValidateSchema instead.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Runs a shared pre-migration step on the database before migrations are applied.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Validates the on-disk `events` table against the expected schema after a migration.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Sized for the six columns put below, so the map does not resize.
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(6);
        // In each column entry, the fourth argument is the primary-key position: 1 for `id`, and 0
        // for every other column.
        _columnsEvents.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        // `user_id` is the only column marked as not required.
        _columnsEvents.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        // The third argument is the NOT NULL flag. The fifth, null, means the column has no
        // default value. Each type must match the one used in CREATE TABLE, or validation fails.
        _columnsEvents.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsEvents.put("values", new TableInfo.Column("values", "TEXT", true, 0, null, 1));
        _columnsEvents.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsEvents.put("fetched_at", new TableInfo.Column("fetched_at", "INTEGER", true, 0, null, 1));
        // Empty sets state that `events` has neither foreign keys nor indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        // Reads the actual columns, keys and indices of `events` from the open database, for
        // comparison with the expected TableInfo.
        final TableInfo _existingEvents = TableInfo.read(db, "events");
        // Any difference in a column, a foreign key, or an index reports failure, together with
        // the expected and found schemas for diagnosis.
        if (!_infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "events(com.zenvitec.booster.internal.feature.event.infrastructure.EventLocalDto).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        // Success with a null message lets RoomOpenHelper finish opening the database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4e807cd81ba2bdfdfdfdb78fab27bcb0", "d1d13d1cba4ff25199e355f583c65714");
    // Name and open callback come from config. The helper itself is built by the factory supplied
    // in config.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // Building the helper opens nothing. The callbacks above first run when a readable or writable
    // database is requested from it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observers registered for `events` are notified after writes to that table through this
  // database.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `events` is tracked for invalidation. There are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "events");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and vacuum that follow are
    // blocking disk operations.
    super.assertNotMainThread();
    // Requesting the writable database opens the file if it is not already open, which runs the
    // create or migrate callbacks first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, so it either removes all rows or none.
      super.beginTransaction();
      // Removes the rows but keeps the table, so room_master_table and the stored schema hash stay
      // valid.
      _db.execSQL("DELETE FROM `events`");
      super.setTransactionSuccessful();
    } finally {
      // The cleanup runs even if the delete fails: the transaction ends, a FULL WAL checkpoint
      // flushes the log, and VACUUM shrinks the file.
      super.endTransaction();
      // The cursor returned by query() is closed at once, because the checkpoint's result rows are
      // not read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while one is still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO's converter requirements are registered so the database can check at build time that
    // they were supplied.
    _typeConvertersMap.put(EventDao.class, EventDao_EventDatabaseImpl_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns a new empty set on each call, because this database declares no auto-migration
    // specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // This database has no auto-migrations, so the list is empty.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Every call returns the same DAO for this database instance. The DAO is given this database and
  // runs its queries through it.
  @Override
  public EventDao eventDao() {
    // Fast path that avoids locking once the DAO already exists.
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        // Second check under the lock, so that only one DAO is ever created even when threads
        // race.
        if(eventDao == null) {
          eventDao = new EventDao_EventDatabaseImpl_Impl(this);
        }
        return eventDao;
      }
    }
  }
}
