package com.talmetro.carv.device.phone.gps

import android.location.Location

/**
 * An emitted value for the gps monitor request
 */
sealed class GpsResult {
    /**
     * Successful GPS coordinate
     */
    data class GpsSuccess(val location: Location) :
        GpsResult() {
        /**
         * The location is left out so that logging a result never writes coordinates.
         */
        override fun toString(): String {
            return "GpsSuccess(coordinate=REDACTED)"
        }
    }

    /**
     * Unable to resolve a GPS coordinate
     * Will have the reason for it and possible errors
     */
    data class GpsFailure(val reason: String, val err: Throwable? = null) : GpsResult()
}
