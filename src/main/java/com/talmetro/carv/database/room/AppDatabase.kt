/*
 * Declares the Room database with Device as its only entity at schema version 8, and exposes the
 * DAO that Database reads and writes through.
 */
package com.talmetro.carv.database.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.talmetro.carv.database.room.dao.DeviceDao
import com.talmetro.carv.database.room.models.Device

@Database(entities = [Device::class], version = 8)
abstract class AppDatabase : RoomDatabase() {
    abstract fun deviceDao(): DeviceDao
}
