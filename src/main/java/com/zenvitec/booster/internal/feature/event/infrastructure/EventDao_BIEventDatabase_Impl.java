/*
 * Implements EventDao directly on a RoomDatabase. Each method wraps its SQL in an RxJava
 * Completable, Single or Maybe, so nothing touches the database until subscription, and the work
 * runs on the subscribing thread. Writes run inside a transaction that commits only when no
 * exception escapes. Reads share readAll, which maps cursor rows to EventLocalDto. Pooled
 * RoomSQLiteQuery statements are released once their cursor is closed.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * EventDao over the `events` table of a database, as Room would build it (with its RxJava2 return
 * types wrapped by hand).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class EventDao_BIEventDatabase_Impl implements EventDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insertEvent call.
  private final EntityInsertionAdapter<EventLocalDto> __insertionAdapterOfEventLocalDto;

  public EventDao_BIEventDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventLocalDto = new EntityInsertionAdapter<EventLocalDto>(__db) {
      @Override
      public String createQuery() {
        // A clash on id replaces the whole row, so created_at also takes the new object's value.
        return "INSERT OR REPLACE INTO `events` (`id`,`user_id`,`name`,`values`,`created_at`,`fetched_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventLocalDto value) {
        // Indexes 1 to 6 follow the column order in createQuery. Only user_id is checked for null,
        // matching the one nullable column that readAll reads back.
        stmt.bindString(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindString(3, value.getName());
        stmt.bindString(4, value.getValues());
        stmt.bindLong(5, value.getCreatedAt());
        stmt.bindLong(6, value.getFetchedAt());
      }
    };
  }

  @Override
  public Completable insertEvent(final List<EventLocalDto> events) {
    return Completable.fromAction(() -> {
      // All rows in the list are stored together or not at all. If the third of three fails,
      // setTransactionSuccessful is skipped and endTransaction rolls back the first two. The error
      // reaches the subscriber through onError.
      __db.beginTransaction();
      try {
        __insertionAdapterOfEventLocalDto.insert(events);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Single<Integer> fetchEventCount() {
    return Single.fromCallable(() -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM events", 0);
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // An empty cursor yields 0.
        return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<EventLocalDto>> fetchEvents(final int limit) {
    return Single.fromCallable(() -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events ORDER BY created_at ASC LIMIT ?", 1);
      // In SQLite a negative LIMIT means no upper bound, so a negative limit returns every row.
      _statement.bindLong(1, limit);
      return readAll(_statement);
    });
  }

  @Override
  public Maybe<EventLocalDto> fetchEvent() {
    return Maybe.fromCallable(() -> {
      // strftime('%s','now') gives whole epoch seconds, and multiplying by 1000 turns them into
      // milliseconds. For example, at 1,000,000 s the cutoff is 999,940,000 ms, so a row fetched
      // at 999,950,000 ms is skipped. Because only whole seconds are used, the window can be up to
      // a second longer.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE fetched_at < strftime('%s','now') * 1000 - 60000 ORDER BY created_at ASC LIMIT 1", 0);
      final List<EventLocalDto> _result = readAll(_statement);
      // A null from the callable completes the Maybe empty.
      return _result.isEmpty() ? null : _result.get(0);
    });
  }

  @Override
  public Completable deleteEvents(final List<String> ids) {
    return Completable.fromAction(() -> {
      // The IN list gets one placeholder per id, so three ids make IN (?,?,?); the ids are bound
      // in list order.
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("DELETE FROM events WHERE id IN (");
      StringUtil.appendPlaceholders(_stringBuilder, ids.size());
      _stringBuilder.append(")");
      // The statement is compiled on each call, outside the transaction; only the delete itself
      // runs inside the transaction.
      final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
      int _argIndex = 1;
      for (String _item : ids) {
        _stmt.bindString(_argIndex++, _item);
      }
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Completable deleteUntil(final long until) {
    return Completable.fromAction(() -> {
      final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM events WHERE created_at < ?");
      _stmt.bindLong(1, until);
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    });
  }

  // Takes over the statement it is given. Column indexes are looked up once by name, and a missing
  // column throws. The list is sized to the row count. The finally block closes the cursor and
  // releases the statement, so callers must not release it again.
  private List<EventLocalDto> readAll(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfFetchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fetched_at");
      final List<EventLocalDto> _result = new ArrayList<EventLocalDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new EventLocalDto(
            _cursor.getString(_cursorIndexOfId),
            _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId),
            _cursor.getString(_cursorIndexOfName),
            _cursor.getString(_cursorIndexOfValues),
            _cursor.getLong(_cursorIndexOfCreatedAt),
            _cursor.getLong(_cursorIndexOfFetchedAt)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column is read and bound as a plain String or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
