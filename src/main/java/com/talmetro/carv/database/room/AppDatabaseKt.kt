/*
 * Migrates schema 7 to 8 by dropping three tables that no version 8 entity declares, and leaves
 * the device table and its saved trackers untouched.
 */
@file:JvmName("AppDatabaseKt")

package com.talmetro.carv.database.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.w("Migrating Room Database from 7 -> 8")
        // IF EXISTS keeps the migration from failing when a table is already absent.
        database.execSQL("DROP TABLE IF EXISTS Day")
        database.execSQL("DROP TABLE IF EXISTS DayRecording")
        database.execSQL("DROP TABLE IF EXISTS Recording")
    }
}
