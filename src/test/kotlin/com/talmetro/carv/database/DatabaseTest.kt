/*
 * Takes the tracker database from Koin through save, replace, load, delete and load again for the
 * left side, blocking on each Rx result so the steps run strictly in order.
 */
package com.talmetro.carv.database

import com.talmetro.carv.AppTest
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.redux.device.types.CarvDeviceResults.LoadTrackerFromDB
import org.junit.Assert.assertEquals
import org.junit.Test

class DatabaseTest : AppTest() {
    @Test
    fun pairedSensorIsStoredReadAndReplacedAndRemoved() {
        val database = koin<Database>()
        database.saveDevice(Side.Left, "AA:BB").blockingSubscribe()
        database.replaceDevice(Side.Left, "CC:DD").blockingSubscribe()
        // loadDevice emits a progress event before its result, and toList collects both so the
        // first and last can be checked.
        val loaded = database.loadDevice(Side.Left).toList().blockingGet()
        assertEquals(LoadTrackerFromDB.GettingSavedTracker(Side.Left), loaded.first())
        assertEquals("CC:DD", (loaded.last() as LoadTrackerFromDB.GotSavedTracker).device.macAddress)

        database.deleteDevice(Side.Left).blockingSubscribe()
        // After the delete, the last emission of a load is NoSavedTracker instead of
        // GotSavedTracker.
        assertEquals(LoadTrackerFromDB.NoSavedTracker(Side.Left), database.loadDevice(Side.Left).blockingLast())
    }
}
