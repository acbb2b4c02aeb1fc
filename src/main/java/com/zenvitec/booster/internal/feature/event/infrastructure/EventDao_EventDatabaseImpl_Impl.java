/*
 * Binds the event DAO to EventDatabaseImpl by handing the database straight to its parent DAO, and
 * adds no queries of its own.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

import androidx.room.RoomDatabase;

/**
 * EventDao of EventDatabaseImpl; the same queries over the same `events` table as the BI database.
 */
public final class EventDao_EventDatabaseImpl_Impl extends EventDao_BIEventDatabase_Impl {
  public EventDao_EventDatabaseImpl_Impl(RoomDatabase __db) {
    super(__db);
  }
}
