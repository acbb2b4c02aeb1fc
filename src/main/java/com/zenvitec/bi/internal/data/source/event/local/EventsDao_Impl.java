/*
 * Implements EventsDao on a RoomDatabase, wrapping every call in CoroutinesRoom.execute so it
 * suspends while Room runs the SQL. Writes run inside a transaction that is marked successful only
 * after the statement completes, so a throw rolls back the whole call. Reads take a pooled
 * RoomSQLiteQuery, map cursor rows to EventEntity, and release the cursor and the query in
 * finally. The two count queries share one helper and differ only in how they compare against the
 * created_at cutoff.
 */
package com.zenvitec.bi.internal.data.source.event.local;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zenvitec.bi.internal.data.model.event.EventEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventsDao_Impl implements EventsDao {
  private final RoomDatabase __db;

  // Built once and reused for every insert: it compiles the INSERT below and binds one EventEntity
  // per row.
  private final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

  // One reusable compiled DELETE for trimming. Every acquire must be paired with a release so the
  // statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteStaleEvents;

  public EventsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next autoincrement id. Any
        // other id is inserted as given, and a clash aborts the statement.
        return "INSERT OR ABORT INTO `events` (`id`,`unit_id`,`type`,`name`,`attributes`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventEntity value) {
        // Bind indexes 1 to 6 follow the column list of the INSERT. A null unitId becomes SQL
        // NULL, which the nullable unit_id column accepts.
        stmt.bindLong(1, value.getId());
        if (value.getUnitId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUnitId());
        }
        stmt.bindString(3, value.getType());
        stmt.bindString(4, value.getName());
        stmt.bindString(5, value.getAttributes());
        stmt.bindLong(6, value.getCreatedAt());
      }
    };
    this.__preparedStmtOfDeleteStaleEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM events WHERE id IN (SELECT id FROM events WHERE created_at < ? ORDER BY created_at LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public Object insertEvent(final List<EventEntity> events,
      final Continuation<? super Unit> continuation) {
    // All rows go in one transaction. If any insert aborts, the transaction is never marked
    // successful and endTransaction rolls back the whole batch.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEventEntity.insert(events);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteStaleEvents(final long timestamp, final int limit,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before the transaction begins. The statement is released in finally
        // even if the delete throws, so the shared statement is never left held.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStaleEvents.acquire();
        _stmt.bindLong(1, timestamp);
        _stmt.bindLong(2, limit);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteStaleEvents.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteEvents(final List<Long> ids, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The IN list gets one placeholder per id; for example, three ids give DELETE FROM events
        // WHERE id IN (?,?,?). The statement is compiled on each call because its placeholder
        // count varies.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM events WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ids) {
          // A null element binds NULL, which equals no id and so deletes nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getEvents(final long timestamp, final int limit,
      final Continuation<? super List<EventEntity>> continuation) {
    final String _sql = "SELECT * FROM events WHERE created_at >= ? ORDER BY created_at LIMIT ?";
    // The query is acquired and bound before execution and goes back to the pool only in the
    // callable's finally, after it has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, timestamp);
    _statement.bindLong(2, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read without a transaction; the cancellation signal lets coroutine
    // cancellation stop the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EventEntity>>() {
      @Override
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name, and a missing column throws before any row
          // is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // At most limit rows arrive, in created_at order; no matching rows give an empty list.
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            // unit_id is checked for NULL first, so a NULL stays null instead of being read as a
            // number.
            final Long _tmpUnitId = _cursor.isNull(_cursorIndexOfUnitId) ? null : _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result.add(new EventEntity(_tmpId, _tmpUnitId, _tmpType, _tmpName, _tmpAttributes, _tmpCreatedAt));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getEventsCount(final long timestamp,
      final Continuation<? super Integer> continuation) {
    return count("SELECT COUNT(*) FROM events WHERE created_at >= ?", timestamp, continuation);
  }

  @Override
  public Object getStaleEventsCount(final long timestamp,
      final Continuation<? super Integer> continuation) {
    return count("SELECT COUNT(*) FROM events WHERE created_at < ?", timestamp, continuation);
  }

  // Shared by both counts: it binds the cutoff as the single argument and reads column 0 of the
  // first row.
  private Object count(final String _sql, final long timestamp,
      final Continuation<? super Integer> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, timestamp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Falls back to 0 when there is no first row or its value is NULL; otherwise it returns
          // the COUNT(*) value.
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed; BIDatabase_Impl reports this empty list for EventsDao.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
