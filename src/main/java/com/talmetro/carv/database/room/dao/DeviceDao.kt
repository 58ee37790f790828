/*
 * Room DAO for the device table, where each method returns an RxJava type that runs its SQL when
 * subscribed.
 */
package com.talmetro.carv.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.talmetro.carv.database.room.models.Device
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface DeviceDao {
    /**
     * With no matching row the Single fails with EmptyResultSetException, which Database turns
     * into NoSavedTracker.
     */
    @Query("SELECT * FROM device WHERE side = :side")
    fun getDevice(side: String): Single<Device>

    @Query("DELETE FROM device WHERE side = :side")
    fun deleteSide(side: String): Completable

    @Insert
    fun insertAll(vararg users: Device): Completable
}
