/*
 * Defines the sealed set of events that the phone produces for the rxredux event stream: sensor
 * samples for orientation, acceleration and pressure, plus GPS availability changes, timestamp
 * mismatches and fixes. Every subclass is a PhoneDataEvents and so an Event, and the sealed
 * branches let handlers match on them exhaustively. Logging is set per branch: sensor samples opt
 * out through shouldLog, while the two GPS warnings override log to return level 5 with a message.
 * The timestamp-mismatch event also implements EventForAnalytics and builds its analytics event
 * from the same fields it logs.
 */
package com.talmetro.carv.device.phone

import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.event.Gps
import com.talmetro.carv.utils.formatPlaces
import com.zenreria.rxredux.core.Event

sealed class PhoneDataEvents : Event {
    sealed class SensorData : PhoneDataEvents() {
        abstract val name: String

        data class Orientation(
            val time: Double,
            val w: Float,
            val x: Float,
            val y: Float,
            val z: Float
        ) : SensorData() {
            override val name = "Orientation"
        }

        data class Acceleration(
            val time: Double,
            val x: Float,
            val y: Float,
            val z: Float
        ) : SensorData() {
            override val name: String = "Acceleration"
        }

        data class Pressure(
            val data: com.talmetro.carv.proto.event.Pressure
        ) : SensorData() {
            override val name: String = "Pressure"
        }

        /**
         * None of the three sensor subclasses overrides this, so every sensor sample reports
         * false.
         */
        override fun shouldLog(): Boolean = false
    }

    sealed class GpsEvents : PhoneDataEvents() {

        sealed class GpsAvailability : GpsEvents() {
            /**
             * Only this case raises the level; GpsAvailable keeps the inherited log pair
             * unchanged.
             */
            object GpsUnAvailable : GpsAvailability() {
                // Logged at warning level (5)
                override fun log() = 5 to super.log().second
            }

            object GpsAvailable : GpsAvailability()
        }

        data class GpsTimestampDifferenceTooLarge(
            val systemTimeSeconds: Double,
            val gpsTimeSeconds: Double,
            val delta: Double,
            val fixAgeMs: Long
        ) : GpsEvents(), EventForAnalytics {
            /**
             * The event name is fixed, and each field is attached as a string param: the three
             * doubles go through formatPlaces(3), and fixAgeMs goes in as plain toString.
             */
            override fun analyticsEvent(): AnalyticsEvent {
                return with(AnalyticsEvents) {
                    from("error_gps_timestamp_diff_too_large")
                        .withStringParam("systemTime", systemTimeSeconds.formatPlaces(3))
                        .withStringParam("gpsTime", gpsTimeSeconds.formatPlaces(3))
                        .withStringParam("delta", delta.formatPlaces(3))
                        .withStringParam("fixAgeMs", fixAgeMs.toString())
                }
            }
            /**
             * Repeats the analytics fields with the same formatting, at level 5.
             */
            override fun log() = 5 to "GpsTimestampDifferenceTooLarge(systemTime: ${systemTimeSeconds.formatPlaces(3)}, gpsTime:${gpsTimeSeconds.formatPlaces(3)}, delta: ${delta.formatPlaces(3)}, fixAgeMs: $fixAgeMs)"
        }

        /**
         * Carries the Gps proto together with fix age and accuracy flags, and overrides neither
         * log nor shouldLog.
         */
        data class GPS(
            val timestamp: Double,
            val fixAgeMs: Long,
            val hasAccuracy: Boolean,
            val hasAltitude: Boolean,
            val hasVerticalAccuracy: Boolean,
            val hasSpeedAccuracy: Boolean,
            val speedAccuracy: Float,
            val hasBearingAccuracy: Boolean,
            val bearingAccuracy: Float,
            val gpsProto: Gps
        ) : GpsEvents()

    }

}
