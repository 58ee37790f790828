/*
 * Exposes the phone's GPS, pressure, accelerometer and rotation-vector sensors as RxJava streams.
 * Each sensor stream is built lazily on first access: it starts its handler thread if needed and
 * subscribes through ReactiveSensors at a fixed rate. Events that come before the next target
 * timestamp are dropped by filterNanoseconds, and the rest are mapped to SensorData values timed
 * by getTimeSeconds. Per-sensor mutable fields hold the next target timestamp and the offset to
 * the `seconds` clock, shared by the filter, the mapping and cancellation. A missing sensor yields
 * an empty stream.
 */
package com.talmetro.carv.device.phone

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import com.github.pwittchen.reactivesensors.library.ReactiveSensorFilter
import com.github.pwittchen.reactivesensors.library.ReactiveSensors
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.device.phone.PhoneDataEvents.GpsEvents
import com.talmetro.carv.device.phone.PhoneDataEvents.SensorData
import com.talmetro.carv.device.phone.gps.GpsResult
import com.talmetro.carv.device.phone.gps.gpsFusedUpdates
import com.talmetro.carv.device.phone.gps.gpsUpdates
import com.talmetro.carv.device.phone.gps.lastKnownGps
import com.talmetro.carv.utils.seconds
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber

class PhoneSensors(
        val context: Context,
        private val rxSensors: ReactiveSensors,
        private val handlers: PhoneSensorHandlers,
        val prefs: AppPreferences
) {
    /**
     * Offset in seconds added to each sensor event time. It is null until the first mapped event
     * sets it, and the same offset is reused after that.
     */
    var pressureDelta: Double? = null
    var accelerometerDelta: Double? = null
    var orientationDelta: Double? = null

    /**
     * Next timestamp in nanoseconds an event must reach to pass filterNanoseconds. Zero means no
     * target yet, so the next event passes and becomes the base.
     */
    var lastPressureTimestamp: Long = 0
    var lastAccelerometerTimestamp: Long = 0
    var lastOrientationTimestamp: Long = 0

    /**
     * The provider is chosen once, when the object is built, so changing legacyGPS afterwards has
     * no effect on this instance.
     */
    val gpsListener: Observable<GpsEvents> = when {
        prefs.legacyGPS -> gpsUpdates(context, prefs.capAccuracy)
        else -> gpsFusedUpdates(context, prefs.capAccuracy)
    }

    fun adHocGps(): Single<GpsResult> {
        return lastKnownGps(context)
    }

    /**
     * Flags are passed in the order GPS, accelerometer, pressure, rotation vector.
     */
    fun sensorProfile(): SensorProfile = SensorProfile(
            hasGpsDevice(),
            rxSensors.hasSensor(Sensor.TYPE_ACCELEROMETER),
            rxSensors.hasSensor(Sensor.TYPE_PRESSURE),
            rxSensors.hasSensor(Sensor.TYPE_ROTATION_VECTOR))

    /**
     * The lazy delegate builds this stream once, so every later access gets the same Observable
     * and thread-start check.
     */
    val pressure: Observable<SensorData.Pressure> by lazy {
        if (rxSensors.hasSensor(Sensor.TYPE_PRESSURE)) {
            // A Java thread can only be started once, so it is started only while still in the NEW
            // state.
            if (handlers.pressureThread.state == Thread.State.NEW) {
                Timber.d("Starting pressureThread")
                handlers.pressureThread.start()
            }

            rxSensors
                    .observeSensor(Sensor.TYPE_PRESSURE, HERTZ_1_IN_MICROSECONDS, handlers.pressureHandler())
                    .filter(ReactiveSensorFilter.filterSensorChanged())
                    .filterNanoseconds(HERTZ_1_IN_NANOSECONDS,
                            { it.sensorEvent.timestamp },
                            { lastPressureTimestamp },
                            { lastPressureTimestamp = it })
                    .map {
                        val pressure = it.sensorEvent.values[0]
                        // Altitude is estimated against standard sea-level pressure, not a local
                        // reference.
                        val altitude = SensorManager.getAltitude(
                                SensorManager.PRESSURE_STANDARD_ATMOSPHERE,
                                pressure)
                        val pressureTimeSeconds =
                                getTimeSeconds(
                                        eventTime = it.sensorEvent.timestamp,
                                        delta = pressureDelta,
                                        setDelta = { pressureDelta = it })
                        SensorData.Pressure(
                                com.talmetro.carv.proto.event.Pressure(
                                        time = pressureTimeSeconds,
                                        altitude = altitude.toDouble(),
                                        pressure = pressure.toDouble()))
                    }
                    .toObservable()
        } else {
            Timber.w("No pressure sensor")

            Observable.empty<SensorData.Pressure>()
        }
    }

    val accelerometer: Observable<SensorData.Acceleration> by lazy {
        if (rxSensors.hasSensor(Sensor.TYPE_ACCELEROMETER)) {
            if (handlers.accelerometerThread.state == Thread.State.NEW) {
                Timber.d("Starting accelerometerThread")
                handlers.accelerometerThread.start()
            }

            rxSensors
                    .observeSensor(Sensor.TYPE_ACCELEROMETER, HERTZ_20_IN_MICROSECONDS, handlers.accelerometerHandler())
                    .filter(ReactiveSensorFilter.filterSensorChanged())
                    .filterNanoseconds(HERTZ_20_IN_NANOSECONDS,
                            // Get timestamp
                            { it.sensorEvent.timestamp },
                            { lastAccelerometerTimestamp },
                            { lastAccelerometerTimestamp = it })
                    .map {
                        // Dividing by 9.81 converts m/s² to g, so a reading of 9.81 on z becomes
                        // 1.0 and is emitted as -1.0.
                        val g = 9.81f
                        val x = it.sensorEvent.values[0] / g
                        val y = it.sensorEvent.values[1] / g
                        val z = it.sensorEvent.values[2] / g

                        val accelTimeSeconds =
                                getTimeSeconds(
                                        eventTime = it.sensorEvent.timestamp,
                                        delta = accelerometerDelta,
                                        setDelta = { accelerometerDelta = it })

                        // Values in units of g, with every axis negated
                        SensorData.Acceleration(
                                time = accelTimeSeconds,
                                x = -x,
                                y = -y,
                                z = -z)
                    }
                    .toObservable()
        } else {
            Timber.w("No accelerometer sensor")
            Observable.empty<SensorData.Acceleration>()
        }
    }

    val orientation: Observable<SensorData.Orientation> by lazy {
        if (rxSensors.hasSensor(Sensor.TYPE_ROTATION_VECTOR)) {
            if (handlers.orientationThread.state == Thread.State.NEW) {
                Timber.d("Starting orientationThread")
                handlers.orientationThread.start()
            }

            rxSensors
                    .observeSensor(Sensor.TYPE_ROTATION_VECTOR, HERTZ_20_IN_MICROSECONDS, handlers.orientationHandler())
                    .filter(ReactiveSensorFilter.filterSensorChanged())
                    .filterNanoseconds(HERTZ_20_IN_NANOSECONDS,
                            // Get timestamp
                            { it.sensorEvent.timestamp },
                            { lastOrientationTimestamp },
                            { lastOrientationTimestamp = it })
                    .map {
                        // getQuaternionFromVector writes into this caller-supplied array, which
                        // must hold four values.
                        val quaternion = FloatArray(4)
                        SensorManager.getQuaternionFromVector(quaternion, it.sensorEvent.values)

                        val orientationTimeSeconds = getTimeSeconds(
                                eventTime = it.sensorEvent.timestamp,
                                delta = orientationDelta,
                                setDelta = { orientationDelta = it })

                        SensorData.Orientation(
                                time = orientationTimeSeconds,
                                // getQuaternionFromVector fills the array as (w, x, y, z).
                                w = quaternion[0],
                                x = quaternion[1],
                                y = quaternion[2],
                                z = quaternion[3])
                    }.toObservable()
        } else {
            Timber.w("No orientation sensor")
            Observable.empty<SensorData.Orientation>()
        }
    }

    private fun hasGpsDevice(): Boolean {
        // True only when the list of all providers includes the GPS provider, whether or not it is
        // enabled.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = manager.allProviders
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            return true
        }
        return false
    }

    companion object {
        /**
         * Determines what we can assume is the "real" timestamp
         */
        fun getTimeSeconds(eventTime: Long, delta: Double?, setDelta: (Double) -> Unit): Double {
            // Converts nanoseconds to seconds, for example 5_000_000_000 becomes 5.0.
            val t = eventTime / 1_000_000_000.0

            // On the first event the offset is the value of `seconds` minus t. If `seconds` is
            // 1000.0 at an event time of 5.0, the offset is 995.0 and the result is 1000.0, and a
            // later event at 6.0 maps to 1001.0.
            return t + (delta ?: run {
                val d = seconds - t
                setDelta(d)
                Timber.d("Set delta to $d")

                d
            })
        }

        fun <T> Flowable<T>.filterNanoseconds(nanos: Int, getTimestamp: (T) -> Long, getTargetTimestamp: () -> Long, setTargetTimestamp: (Long) -> Unit): Flowable<T> {
            return filter {
                val timestamp = getTimestamp(it)
                val last = getTargetTimestamp()
                (timestamp >= last).also {
                    if (it) {
                        // The next target is one step after the previous target, not after the
                        // event. With a 50_000_000 step, an event at 1_000_000_000 passes with no
                        // target and sets it to 1_050_000_000. An event at 1_030_000_000 is then
                        // dropped, and one at 1_060_000_000 passes and sets 1_100_000_000.
                        val since = if (last > 0) last else timestamp
                        setTargetTimestamp(since + nanos)
                    }
                }
            }.doOnCancel {
                // Resetting to zero on cancel makes the next subscription accept its first event
                // at once.
                setTargetTimestamp(0)
            }
        }
    }

}
