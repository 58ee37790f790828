package com.talmetro.carv.database

import androidx.room.EmptyResultSetException
import androidx.room.Room
import com.talmetro.carv.database.room.AppDatabase
import com.talmetro.carv.database.room.models.Device
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // until CarvAppMain is in the build
class DatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @Test
    fun pairedSensorIsStoredReadAndRemoved() {
        val dao = db.deviceDao()
        dao.insertAll(Device(0, "AA:BB", "LEFT")).blockingAwait()
        assertEquals("AA:BB", dao.getDevice("LEFT").blockingGet().macAddress)
        dao.deleteSide("LEFT").blockingAwait()
        dao.getDevice("LEFT").test().assertError(EmptyResultSetException::class.java)
    }
}
