/*
 * Provides the Room database that holds event rows, with one database file per instance name.
 * createInstance builds it, applies the two schema migrations in order, and drops and recreates
 * the database when no migration path covers the stored version.
 */
package com.zenvitec.bi.internal.data.source.event.local

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.zenvitec.bi.internal.data.model.event.EventEntity

/**
 * It keeps events in DB
 */
@Database(entities = [EventEntity::class], version = 3)
internal abstract class BIDatabase : RoomDatabase() {
    abstract fun eventDao(): EventsDao

    companion object {
        /**
         * Adds the nullable unit_id column so that databases created at version 1 keep their rows
         * when they are opened at version 2.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE events ADD COLUMN unit_id INTEGER")
            }
        }
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS stops this step from failing when the index on created_at already
                // exists.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_events_created_at ON events(created_at)")
            }
        }

        @JvmStatic
        fun createInstance(context: Context, instanceName: String): BIDatabase {
            // A non-empty name is lowercased and prefixed with an underscore, so "Main" gives the
            // file bi-database_main, while an empty name leaves plain bi-database.
            val name = if (0 < instanceName.length) "_${instanceName.lowercase()}" else instanceName
            return Room.databaseBuilder(
                context,
                BIDatabase::class.java,
                "bi-database$name"
            )
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
