package com.zenvitec.booster.internal.feature.bievent.infrastructure;

import androidx.room.h_2;
import androidx.room.l0_2;
import androidx.room.n0_2;
import androidx.room.p_2;

import com.zenvitec.booster.internal.feature.event.infrastructure.EventDao;
import com.zenvitec.booster.internal.feature.event.infrastructure.EventDao_BIEventDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import n0.i_2;
import n0.j_2;

/**
 * Room database holding a single table, `events`. The schema version and identity hashes below
 * must change together whenever EventLocalDto changes, or opening the database will fail
 * validation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BIEventDatabase_Impl extends BIEventDatabase {
  // The field is volatile so the double-checked lazy init in eventDao() publishes a fully built
  // DAO to other threads.
  private volatile EventDao eventDao;

  @Override
  protected j_2 createOpenHelper(h_2 config) {
    // Schema version is 2. Any change to the columns below requires raising this number and
    // updating both hashes.
    final n0_2 _openCallback = new n0_2(config, new n0_2.b_2(2) {
      @Override
      public void a(final i_2 db) {
        // `id` is the primary key. Only `user_id` may be null, and both timestamps are stored as
        // INTEGER.
        db.t("CREATE TABLE IF NOT EXISTS `events` (`id` TEXT NOT NULL, `user_id` TEXT, `name` TEXT NOT NULL, `values` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `fetched_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash, which is compared on open to detect schema drift. It
        // must equal the first hash passed at line 413.
        db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e807cd81ba2bdfdfdfdb78fab27bcb0')");
      }

      @Override
      public void b(final i_2 db) {
        // Drops all event data; registered callbacks are notified afterwards.
        db.t("DROP TABLE IF EXISTS `events`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((l0_2.b_2) mCallbacks.get(_i)).b(db);
          }
        }
      }

      @Override
      public void c(final i_2 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((l0_2.b_2) mCallbacks.get(_i)).a(db);
          }
        }
      }

      @Override
      public void d(final i_2 db) {
        // mDatabase must be set before the invalidation tracker starts, because the tracker works
        // through this handle.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((l0_2.b_2) mCallbacks.get(_i)).c(db);
          }
        }
      }

      @Override
      public void e(final i_2 db) {
      }

      @Override
      public void f(final i_2 db) {
        // Runs a shared pre-migration step on the database before migrations are applied.
        l0.b_2.b(db);
      }

      // Validates the on-disk `events` table against the expected schema after a migration.
      @Override
      public n0_2.c_2 g(final i_2 db) {
        final HashMap<String, l0.e_2.a_2> _columnsEvents = new HashMap<String, l0.e_2.a_2>(6);
        // In each column entry, the fourth argument is the primary-key position: 1 for `id`, and 0
        // for every other column.
        _columnsEvents.put("id", new l0.e_2.a_2("id", "TEXT", true, 1, null, 1));
        // `user_id` is the only column marked as not required.
        _columnsEvents.put("user_id", new l0.e_2.a_2("user_id", "TEXT", false, 0, null, 1));
        _columnsEvents.put("name", new l0.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsEvents.put("values", new l0.e_2.a_2("values", "TEXT", true, 0, null, 1));
        _columnsEvents.put("created_at", new l0.e_2.a_2("created_at", "INTEGER", true, 0, null, 1));
        _columnsEvents.put("fetched_at", new l0.e_2.a_2("fetched_at", "INTEGER", true, 0, null, 1));
        final HashSet<l0.e_2.c_2> _foreignKeysEvents = new HashSet<l0.e_2.c_2>(0);
        final HashSet<l0.e_2.e_3> _indicesEvents = new HashSet<l0.e_2.e_3>(0);
        final l0.e_2 _infoEvents = new l0.e_2("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final l0.e_2 _existingEvents = l0.e_2.a(db, "events");
        // Any difference in a column, a foreign key, or an index reports failure, together with
        // the expected and found schemas for diagnosis.
        if (!_infoEvents.equals(_existingEvents)) {
          return new n0_2.c_2(false, "events(com.zenvitec.booster.internal.feature.event.infrastructure.EventLocalDto).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        return new n0_2.c_2(true, null);
      }
    }, "4e807cd81ba2bdfdfdfdb78fab27bcb0", "d1d13d1cba4ff25199e355f583c65714");
    // Name and open callback come from config. The helper itself is built by the factory supplied
    // in config.
    final j_2.b_2 _sqliteConfig = j_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
    final j_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected p_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `events` is tracked for invalidation. There are no shadow tables or views.
    return new p_2(this, _shadowTablesMap, _viewTables, "events");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and vacuum that follow are
    // blocking disk operations.
    super.assertNotMainThread();
    final i_2 _db = super.getOpenHelper().c0();
    try {
      // The delete runs inside a transaction, so it either removes all rows or none.
      super.beginTransaction();
      _db.t("DELETE FROM `events`");
      super.setTransactionSuccessful();
    } finally {
      // The cleanup runs even if the delete fails: the transaction ends, a FULL WAL checkpoint
      // flushes the log, and VACUUM shrinks the file.
      super.endTransaction();
      _db.d0("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while one is still active.
      if (!_db.C0()) {
        _db.t("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO's converter requirements are registered so the database can check at build time that
    // they were supplied.
    _typeConvertersMap.put(EventDao.class, EventDao_BIEventDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<k0.a_2> getAutoMigrations(
      final Map<Class<Object>, Object> autoMigrationSpecsMap) {
    // This database has no auto-migrations, so the list is empty.
    final List<k0.a_2> _autoMigrations = Arrays.asList(new k0.a_2[0]);
    return _autoMigrations;
  }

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
          eventDao = new EventDao_BIEventDatabase_Impl(this);
        }
        return eventDao;
      }
    }
  }
}
