/*
 * Wraps the Room device table in RxJava streams that report loads, saves and deletes as result
 * values tagged with the Side. Each method keys rows by side.toString() and runs the DAO call on
 * the IO scheduler, and replaceDevice chains a delete and then a save.
 */
package com.talmetro.carv.database

import androidx.room.EmptyResultSetException
import com.talmetro.carv.database.room.AppDatabase
import com.talmetro.carv.database.room.models.Device
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.redux.device.types.CarvDeviceResults
import com.talmetro.carv.redux.device.types.CarvDeviceResults.LoadTrackerFromDB
import com.talmetro.carv.redux.device.types.CarvDeviceResults.RemovedTrackerFromDb
import com.talmetro.carv.redux.device.types.CarvDeviceResults.SavedTrackerToDb
import com.talmetro.carv.utils.justObservable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class Database(appDatabase: AppDatabase) {
    private val deviceDao = appDatabase.deviceDao()

    /**
     * Emits GettingSavedTracker first and then one outcome; query errors become values instead of
     * ending the stream.
     */
    fun loadDevice(side: Side): Observable<LoadTrackerFromDB> {
        return deviceDao.getDevice(side.toString())
            .map<LoadTrackerFromDB> {
                LoadTrackerFromDB.GotSavedTracker(side, it)
            }
            .onErrorReturn {
                // Room signals a query that finds no row with EmptyResultSetException, so this
                // case means nothing was saved for this side.
                when (it) {
                    is EmptyResultSetException -> {
                        LoadTrackerFromDB.NoSavedTracker(side)
                    }
                    else -> LoadTrackerFromDB.ErrorGettingSavedTracker(side, it)
                }
            }
            .toObservable()
            .subscribeOn(Schedulers.io())
            .startWith(LoadTrackerFromDB.GettingSavedTracker(side))
    }

    /**
     * concat starts the insert only after the delete completes, because the unique side index
     * would reject a second row for the same side.
     */
    fun replaceDevice(side: Side, macAddress: String): Observable<CarvDeviceResults> {
        return Observable.concat(deleteDevice(side), saveDevice(side, macAddress))
    }

    fun saveDevice(side: Side, macAddress: String): Observable<SavedTrackerToDb> {
        // A second save for a side that still has a row fails on the unique index and ends the
        // stream with an error.
        val device = Device(0, macAddress, side.toString())
        return deviceDao.insertAll(device)
            .andThen(justObservable(SavedTrackerToDb(side, macAddress)))
            .subscribeOn(Schedulers.io())
    }

    fun deleteDevice(side: Side): Observable<RemovedTrackerFromDb> {
        val sideString = side.toString()
        return deviceDao.deleteSide(sideString)
            .andThen(justObservable(RemovedTrackerFromDb(side)))
            .subscribeOn(Schedulers.io())
    }
}
