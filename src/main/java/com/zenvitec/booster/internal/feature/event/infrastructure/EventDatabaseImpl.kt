/*
 * Lazily builds a single Room database named event-database that holds the events table, and
 * shares it through a volatile companion field. getDatabase returns the cached instance without
 * locking. Otherwise it locks on the class, checks again, and builds the database with a version 1
 * to 2 migration.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [EventLocalDto::class], version = 2)
abstract class EventDatabaseImpl : RoomDatabase(), EventDatabase {
    companion object {
        @Volatile
        var instance: EventDatabaseImpl? = null

        fun getDatabase(context: Context): EventDatabaseImpl? {
            return instance ?: synchronized(EventDatabaseImpl::class) {
                // The check is repeated inside the lock so that two threads that both saw null
                // still build only one database.
                if (instance == null) {
                    // Adds the fetched_at column introduced in version 2
                    val migrationVersionFrom1To2 = object : Migration(1, 2) {
                        override fun migrate(database: SupportSQLiteDatabase) {
                            database.execSQL("ALTER TABLE events ADD COLUMN fetched_at INTEGER NOT NULL DEFAULT 0")
                        }
                    }
                    // Room runs the explicit 1-to-2 migration, and fallbackToDestructiveMigration
                    // recreates the tables for upgrades that have no migration path.
                    instance = Room.databaseBuilder(
                        context,
                        EventDatabaseImpl::class.java,
                        "event-database"
                    ).fallbackToDestructiveMigration()
                        .addMigrations(migrationVersionFrom1To2)
                        .build()
                }
                instance
            }
        }
    }
}
