/*
 * Room database of BI events, stored as EventLocalDto rows and exposed through EventDatabase.
 * getDatabase lazily builds one process-wide instance under a class lock, so every caller shares
 * the same database file.
 */
package com.zenvitec.booster.internal.feature.bievent.infrastructure

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenvitec.booster.internal.feature.event.infrastructure.EventDatabase
import com.zenvitec.booster.internal.feature.event.infrastructure.EventLocalDto

@Database(entities = [EventLocalDto::class], version = 2)
internal abstract class BIEventDatabase : RoomDatabase(), EventDatabase {
    companion object {
        @Volatile
        var instance: BIEventDatabase? = null

        fun getDatabase(context: Context): BIEventDatabase? {
            if (instance == null) {
                synchronized(BIEventDatabase::class) {
                    // This second check, inside the lock, stops a thread that waited on the lock
                    // from building a second instance.
                    if (instance == null) {
                        instance = Room.databaseBuilder(context, BIEventDatabase::class.java, "booster-bi-event-database")
                                .fallbackToDestructiveMigration()
                                .addMigrations(object : Migration(1, 2) {
                                    override fun migrate(database: SupportSQLiteDatabase) {
                                        // Moving from version 1 to version 2 keeps existing rows
                                        // by adding fetched_at with a default of 0. Other version
                                        // changes fall back to dropping and recreating the tables.
                                        database.execSQL("ALTER TABLE events ADD COLUMN fetched_at INTEGER NOT NULL DEFAULT 0")
                                    }
                                })
                                .build()
                    }
                }
            }
            return instance
        }
    }
}
