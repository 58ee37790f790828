/*
 * Converts an Android Location into a GPS event that wraps a Gps proto together with the fix's
 * metadata, and checks such events for clock disagreement. toEvent reads accuracy getters that
 * need API 26 only on Android 8.0 or later, using false or 0 below that. It can clamp accuracies
 * to 35. checkTimestampDiff then compares the proto time with the fix timestamp.
 */
package com.talmetro.carv.device.phone.gps

import android.location.Location
import android.os.SystemClock

import com.talmetro.carv.device.phone.PhoneDataEvents
import com.talmetro.carv.proto.event.Gps
import com.talmetro.carv.utils.seconds

import java.math.BigDecimal

/**
 * Map a [android.location.Location] to [Gps]
 */
fun Location.toEvent(
  capAccuracy: Boolean
): PhoneDataEvents.GpsEvents.GPS {
  // Location time is in epoch milliseconds, so dividing by 1000.0 gives fractional seconds: 1500
  // ms becomes 1.5.
  val dataTime = time / 1000.0
  // Both sides use the monotonic elapsed-realtime clock, so changes to the wall clock do not
  // affect the age. Integer division truncates: 2,999,999 ns gives 2 ms.
  val age = getSystemElapsedRealtimeNanos() - elapsedRealtimeNanos
  val ageMs = age / 1000000

  val hasAccuracy = hasAccuracy()
  val hasAltitude = hasAltitude()

  val hasVerticalAccuracy = if (is26OrAbove()) hasVerticalAccuracy() else false

  val hasSpeedAccuracy = if (is26OrAbove()) hasSpeedAccuracy() else false
  val speedAccuracyMetersPerSecond = if (is26OrAbove()) speedAccuracyMetersPerSecond else 0f

  val hasBearingAccuracy = if (is26OrAbove()) hasBearingAccuracy() else false
  val bearingAccuracyDegrees = if (is26OrAbove()) bearingAccuracyDegrees else 0f

  val systemSeconds = seconds
  // A missing bearing or speed is encoded as -1 rather than 0, because 0 is a valid reading.
  val bearing = if (hasBearing()) bearing else -1f
  val speed = if (hasSpeed()) speed else -1f
  // Clamping only lowers values: 50 becomes 35, while 20 stays 20.
  val accuracy = if (capAccuracy && accuracy > 35) 35f else accuracy
  // Below API 26 vertical accuracy is 0, whatever the cap flag says.
  val verticalAccuracyMeters = when (is26OrAbove() to capAccuracy) {
    (true to false) -> verticalAccuracyMeters
    (true to true) -> if (verticalAccuracyMeters > 35) 35f else verticalAccuracyMeters
    else -> 0f
  }

  val gps = Gps(
    systemSeconds,
    latitude,
    longitude,
    altitude,
    speed,
    bearing,
    verticalAccuracyMeters,
    accuracy
  )

  return PhoneDataEvents.GpsEvents.GPS(
    dataTime,
    ageMs,
    hasAccuracy,
    hasAltitude,
    hasVerticalAccuracy,
    hasSpeedAccuracy,
    speedAccuracyMetersPerSecond,
    hasBearingAccuracy,
    bearingAccuracyDegrees,
    gps
  )
}

fun PhoneDataEvents.GpsEvents.GPS.checkTimestampDiff(): PhoneDataEvents.GpsEvents.GpsTimestampDifferenceTooLarge? {
  val gpsTime = gpsProto.time
  val fixTime = timestamp

  // The tolerance is strict: a gap of exactly 2.0 seconds gives null, while 2.5 gives a difference
  // event carrying 2.5.
  val greaterThan = if (fixTime > gpsTime + 2.0) 1 else 0
  val lessThan = if (fixTime < gpsTime - 2.0) 1 else 0

  // Use BigDecimal to do the calculation to avoid rounding errors
  var difference = BigDecimal(gpsTime.toString())
  difference = difference.subtract(BigDecimal(fixTime.toString()))

  val differenceFloat = difference.abs().toDouble()

  return if (greaterThan == 0 && lessThan == 0) {
    null
  } else {
    PhoneDataEvents.GpsEvents.GpsTimestampDifferenceTooLarge(gpsTime, fixTime, differenceFloat, fixAgeMs)
  }
}

fun getSystemElapsedRealtimeNanos(): Long {
  return SystemClock.elapsedRealtimeNanos()
}
