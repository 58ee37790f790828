/*
 * Models loading a BootRoom as ProfileResult states: a silent in-progress marker, the loaded
 * BootRoom logged at INFO, or a failure.
 */
package com.talmetro.carv.redux.profile.types

import android.util.Log
import com.talmetro.carv.proto.data.BootRoom
import com.talmetro.carv.redux.ProfileResult

sealed class LoadBootRoomResult : ProfileResult {
    object Loading : LoadBootRoomResult() {
        override fun shouldLog() = false
    }

    data class LoadedBootroom(val bootRoom: BootRoom) : LoadBootRoomResult() {
        override fun log() = Log.INFO to "Loaded BootRoom"
    }

    /**
     * Uses the inherited log behaviour; message defaults to null.
     */
    data class BootroomLoadError(
        val throwable: Throwable,
        val message: String? = null
    ) : LoadBootRoomResult()
}
