/*
 * Wraps a native engine held as a Long handle and presents it as typed Kotlin calls. Each instance
 * method passes its own `self` handle to a private JNI external declared in the companion. Message
 * arguments are serialized to protobuf bytes with pbandk before the call, and byte arrays returned
 * by queries are parsed back into message types. Handles are obtained from the companion
 * factories, and using the class first runs the native library load in the companion init. When
 * the wrapper is garbage collected, finalize passes the handle to the native destroy call.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.data.CoachConfig
import com.talmetro.carv.proto.data.Commands
import com.talmetro.carv.proto.data.EngineConfig
import com.talmetro.carv.proto.data.Flow
import com.talmetro.carv.proto.data.Heatmaps
import com.talmetro.carv.proto.data.Live
import com.talmetro.carv.proto.data.Session
import com.talmetro.carv.proto.data.SessionConfig
import com.talmetro.carv.proto.data.Status
import com.talmetro.carv.proto.data.Turn
import com.talmetro.carv.proto.data.Weather
import com.talmetro.carv.proto.event.AccelerationSample
import com.talmetro.carv.proto.event.Battery
import com.talmetro.carv.proto.event.Carv
import com.talmetro.carv.proto.event.DebugEventLog
import com.talmetro.carv.proto.event.Gps
import com.talmetro.carv.proto.event.Hop
import com.talmetro.carv.proto.event.OrientationSample
import com.talmetro.carv.proto.event.Pressure
import com.talmetro.carv.proto.event.RawCarv
import com.talmetro.carv.proto.event.Rssi
import com.talmetro.carv.proto.event.Step
import com.talmetro.carv.proto.event.Temperature
import com.talmetro.carv.proto.log.Record
import com.talmetro.carv.proto.stream.Event
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray

/**
 * The `self` value is an opaque native handle passed unchanged to every external. Because the
 * companion object is initialized along with the class, the library load in its init runs before
 * any method here can reach native code.
 */
class Engine(val self: Long) {
    fun addHeatmap() = _add_heatmap(self)

    fun addMocker() = _add_mocker(self)

    fun addTfStateFinder() = _add_tf_state_finder(self)

    /**
     * Setters like this one encode the whole message on each call, so the native side receives
     * only a byte snapshot taken at call time.
     */
    fun setFlow(flow: Flow) = _set_flow(self, flow.encodeToByteArray())

    fun setConfig(config: SessionConfig) = _set_config(self, config.encodeToByteArray())

    /**
     * The path is sent as UTF-8 bytes, because Kotlin's toByteArray defaults to that charset,
     * rather than as a JVM string.
     */
    fun setRecord(path: String) = _set_record(self, path.toByteArray())

    fun setStartTime(time: Double) = _set_start_time(self, time)

    /**
     * Query methods parse the returned array as a protobuf message. An empty array yields a
     * message whose fields all hold their defaults, while malformed bytes make decodeFromByteArray
     * throw.
     */
    fun session(): Session = Session.decodeFromByteArray(_session(self))

    fun heatmap(): Heatmaps = Heatmaps.decodeFromByteArray(_heatmap(self))

    fun feedback(): Commands = Commands.decodeFromByteArray(_feedback(self))

    fun live(): Live = Live.decodeFromByteArray(_live(self))

    fun status(): Status = Status.decodeFromByteArray(_status(self))

    fun setWeather(weather: Weather) = _set_weather(self, weather.encodeToByteArray())

    /**
     * The returned bytes become a String through the platform default charset, whereas setRecord
     * fixes UTF-8 when encoding. On Android the default is UTF-8, so the two agree there, and an
     * empty array gives an empty string.
     */
    fun lastSpokenTip(): String = String(_last_spoken_tip(self))

    fun newCoachConfig(config: CoachConfig) = _new_coach_config(self, config.encodeToByteArray())

    /**
     * Each new* method that takes a message follows the same pattern: encode it, then hand the
     * bytes and the handle to the matching external, with nothing returned to Kotlin.
     */
    fun newGps(gps: Gps) = _new_gps(self, gps.encodeToByteArray())

    fun newPressure(pressure: Pressure) = _new_pressure(self, pressure.encodeToByteArray())

    /**
     * Phone and both headphones share AccelerationSample. The device and side are chosen only by
     * which method is called, not by any field checked here.
     */
    fun newPhoneAccelerometer(acceleration: AccelerationSample) =
        _new_phone_accelerometer(self, acceleration.encodeToByteArray())

    fun newLeftHeadphoneAccelerometer(acceleration: AccelerationSample) =
        _new_left_headphone_accelerometer(self, acceleration.encodeToByteArray())

    fun newRightHeadphoneAccelerometer(acceleration: AccelerationSample) =
        _new_right_headphone_accelerometer(self, acceleration.encodeToByteArray())

    fun newPhoneOrientation(orientation: OrientationSample) =
        _new_phone_orientation(self, orientation.encodeToByteArray())

    fun newLeftHeadphoneOrientation(orientation: OrientationSample) =
        _new_left_headphone_orientation(self, orientation.encodeToByteArray())

    fun newRightHeadphoneOrientation(orientation: OrientationSample) =
        _new_right_headphone_orientation(self, orientation.encodeToByteArray())

    /**
     * Decoded and raw Carv readings go through separate externals for each side, and this code
     * does no conversion between the two types.
     */
    fun newLeftCarv(carv: Carv) = _new_left_carv(self, carv.encodeToByteArray())

    fun newRightCarv(carv: Carv) = _new_right_carv(self, carv.encodeToByteArray())

    fun newRawLeftCarv(carv: RawCarv) = _new_raw_left_carv(self, carv.encodeToByteArray())

    fun newRawRightCarv(carv: RawCarv) = _new_raw_right_carv(self, carv.encodeToByteArray())

    fun newBattery(battery: Battery) = _new_battery(self, battery.encodeToByteArray())

    fun newLeftTemperature(temperature: Temperature) =
        _new_left_temperature(self, temperature.encodeToByteArray())

    fun newRightTemperature(temperature: Temperature) =
        _new_right_temperature(self, temperature.encodeToByteArray())

    fun newLeftRssi(rssi: Rssi) = _new_left_rssi(self, rssi.encodeToByteArray())

    fun newRightRssi(rssi: Rssi) = _new_right_rssi(self, rssi.encodeToByteArray())

    /**
     * The did* calls and the start/stop pair send only a timestamp and the handle, or just the
     * handle for didStop, so they build no protobuf bytes.
     */
    fun didFinishSpeaking(time: Double) = _did_finish_speaking(self, time)

    fun didPressPlay(time: Double) = _did_press_play(self, time)

    fun didPressNext(time: Double) = _did_press_next(self, time)

    fun didPressPrevious(time: Double) = _did_press_previous(self, time)

    fun didStop() = _did_stop(self)

    fun newDebugEvent(debug: DebugEventLog) = _new_debug_event(self, debug.encodeToByteArray())

    fun newRecord(log: Record) = _new_record(self, log.encodeToByteArray())

    fun newTurn(turn: Turn) = _new_turn(self, turn.encodeToByteArray())

    fun newStep(step: Step) = _new_step(self, step.encodeToByteArray())

    fun newHop(hop: Hop) = _new_hop(self, hop.encodeToByteArray())

    fun startSkiing(time: Double) = _start_skiing(self, time)

    fun stopSkiing(time: Double) = _stop_skiing(self, time)

    /**
     * Accepts a generic stream Event, encoded the same way as the more specific readings above.
     */
    fun newEvent(event: Event) = _new_event(self, event.encodeToByteArray())

    /**
     * Carries the same reading as newGps but as primitives, so no message object or byte array is
     * built. JNI binds by position and type, so the order must match the external exactly: time,
     * latitude, longitude and altitude as Double, then speed, course and vertical and horizontal
     * accuracy as Float.
     */
    fun newGpsWith(
        time: Double,
        latitude: Double,
        longitude: Double,
        altitude: Double,
        speed: Float,
        course: Float,
        vertical_accuracy: Float,
        horizontal_accuracy: Float,
    ) = _new_gps_with(
        self, time, latitude, longitude, altitude,
        speed, course, vertical_accuracy, horizontal_accuracy,
    )

    fun newPressureWith(time: Double, altitude: Double, pressure: Double) =
        _new_pressure_with(self, time, altitude, pressure)

    fun newPhoneAccelerometerWith(time: Double, x: Float, y: Float, z: Float) =
        _new_phone_accelerometer_with(self, time, x, y, z)

    fun newLeftHeadphoneAccelerometerWith(time: Double, x: Float, y: Float, z: Float) =
        _new_left_headphone_accelerometer_with(self, time, x, y, z)

    fun newRightHeadphoneAccelerometerWith(time: Double, x: Float, y: Float, z: Float) =
        _new_right_headphone_accelerometer_with(self, time, x, y, z)

    /**
     * w comes first, before x, y and z, in both this signature and the external. Swapping the
     * order would compile but deliver the components in the wrong slots.
     */
    fun newPhoneOrientationWith(time: Double, w: Float, x: Float, y: Float, z: Float) =
        _new_phone_orientation_with(self, time, w, x, y, z)

    fun newLeftHeadphoneOrientationWith(time: Double, w: Float, x: Float, y: Float, z: Float) =
        _new_left_headphone_orientation_with(self, time, w, x, y, z)

    fun newRightHeadphoneOrientationWith(time: Double, w: Float, x: Float, y: Float, z: Float) =
        _new_right_headphone_orientation_with(self, time, w, x, y, z)

    fun newBatteryWith(time: Double, battery: Float) = _new_battery_with(self, time, battery)

    /**
     * The value is a Long and is passed straight through with no range check on the Kotlin side.
     */
    fun newLeftRssiWith(time: Double, value: Long) = _new_left_rssi_with(self, time, value)

    fun newRightRssiWith(time: Double, value: Long) = _new_right_rssi_with(self, time, value)

    companion object {
        // Static call that needs no handle, so it works before any engine exists.
        fun version(): EngineConfig = EngineConfig.decodeFromByteArray(_version())

        // Each factory wraps the Long returned by a different native constructor. Any difference
        // between plain, live and live-unbuffered engines lies entirely on the native side.
        fun new() = Engine(_new())

        fun newLive() = Engine(_new_live())

        fun newLiveUnbuffered() = Engine(_new_live_unbuffered())

        init {
            // The engine cannot work without its native library, so the process is halted.
            try {
                // The short name is mapped by the runtime to a platform-specific file name before
                // the library path is searched.
                System.loadLibrary("android")
            } catch (e: UnsatisfiedLinkError) {
                // Inside the companion, javaClass is the companion's own class, so the message
                // names Engine$Companion rather than Engine.
                System.err.println("Native code library failed to load when creating ${javaClass.name} ")
                e.printStackTrace()
                System.exit(1)
                // Reached only if System.exit returns. Throwing keeps the init block from
                // completing normally, so the class cannot be used without its library.
                throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
            }
        }

        // All externals are private, so every native call goes through the typed wrappers above,
        // which encode and decode the protobuf bytes.
        @JvmStatic
        private external fun _version(): ByteArray

        @JvmStatic
        private external fun _new(): Long

        @JvmStatic
        private external fun _new_live(): Long

        @JvmStatic
        private external fun _new_live_unbuffered(): Long

        @JvmStatic
        private external fun _add_heatmap(self: Long)

        @JvmStatic
        private external fun _add_mocker(self: Long)

        @JvmStatic
        private external fun _add_tf_state_finder(self: Long)

        @JvmStatic
        private external fun _set_flow(self: Long, flow: ByteArray)

        @JvmStatic
        private external fun _set_config(self: Long, config: ByteArray)

        // The path arrives as a byte array rather than a string, so the native side gets the UTF-8
        // encoding produced by setRecord.
        @JvmStatic
        private external fun _set_record(self: Long, path: ByteArray)

        @JvmStatic
        private external fun _set_start_time(self: Long, time: Double)

        @JvmStatic
        private external fun _session(self: Long): ByteArray

        @JvmStatic
        private external fun _heatmap(self: Long): ByteArray

        @JvmStatic
        private external fun _feedback(self: Long): ByteArray

        @JvmStatic
        private external fun _live(self: Long): ByteArray

        @JvmStatic
        private external fun _status(self: Long): ByteArray

        @JvmStatic
        private external fun _set_weather(self: Long, weather: ByteArray)

        // Returns raw bytes instead of a string, and lastSpokenTip does the charset conversion.
        @JvmStatic
        private external fun _last_spoken_tip(self: Long): ByteArray

        @JvmStatic
        private external fun _new_gps(self: Long, gps: ByteArray)

        @JvmStatic
        private external fun _new_coach_config(self: Long, config: ByteArray)

        @JvmStatic
        private external fun _new_pressure(self: Long, pressure: ByteArray)

        @JvmStatic
        private external fun _new_phone_accelerometer(self: Long, acceleration: ByteArray)

        @JvmStatic
        private external fun _new_left_headphone_accelerometer(self: Long, acceleration: ByteArray)

        @JvmStatic
        private external fun _new_right_headphone_accelerometer(self: Long, acceleration: ByteArray)

        @JvmStatic
        private external fun _new_phone_orientation(self: Long, orientation: ByteArray)

        @JvmStatic
        private external fun _new_left_headphone_orientation(self: Long, orientation: ByteArray)

        @JvmStatic
        private external fun _new_right_headphone_orientation(self: Long, orientation: ByteArray)

        @JvmStatic
        private external fun _new_left_carv(self: Long, carv: ByteArray)

        @JvmStatic
        private external fun _new_right_carv(self: Long, carv: ByteArray)

        @JvmStatic
        private external fun _new_raw_left_carv(self: Long, carv: ByteArray)

        @JvmStatic
        private external fun _new_raw_right_carv(self: Long, carv: ByteArray)

        @JvmStatic
        private external fun _new_battery(self: Long, battery: ByteArray)

        @JvmStatic
        private external fun _new_left_temperature(self: Long, temperature: ByteArray)

        @JvmStatic
        private external fun _new_right_temperature(self: Long, temperature: ByteArray)

        @JvmStatic
        private external fun _new_left_rssi(self: Long, rssi: ByteArray)

        @JvmStatic
        private external fun _new_right_rssi(self: Long, rssi: ByteArray)

        @JvmStatic
        private external fun _did_finish_speaking(self: Long, time: Double)

        @JvmStatic
        private external fun _did_press_play(self: Long, time: Double)

        @JvmStatic
        private external fun _did_press_next(self: Long, time: Double)

        @JvmStatic
        private external fun _did_press_previous(self: Long, time: Double)

        @JvmStatic
        private external fun _did_stop(self: Long)

        @JvmStatic
        private external fun _new_debug_event(self: Long, debug: ByteArray)

        @JvmStatic
        private external fun _new_record(self: Long, log: ByteArray)

        @JvmStatic
        private external fun _new_turn(self: Long, turn: ByteArray)

        @JvmStatic
        private external fun _new_step(self: Long, step: ByteArray)

        @JvmStatic
        private external fun _new_hop(self: Long, hop: ByteArray)

        @JvmStatic
        private external fun _start_skiing(self: Long, time: Double)

        @JvmStatic
        private external fun _stop_skiing(self: Long, time: Double)

        @JvmStatic
        private external fun _new_event(self: Long, event: ByteArray)

        // The parameter list must stay identical to the newGpsWith call that uses it, because the
        // Kotlin names are not checked against the native side.
        @JvmStatic
        private external fun _new_gps_with(
            self: Long,
            time: Double,
            latitude: Double,
            longitude: Double,
            altitude: Double,
            speed: Float,
            course: Float,
            vertical_accuracy: Float,
            horizontal_accuracy: Float,
        )

        @JvmStatic
        private external fun _new_pressure_with(self: Long, time: Double, altitude: Double, pressure: Double)

        @JvmStatic
        private external fun _new_phone_accelerometer_with(self: Long, time: Double, x: Float, y: Float, z: Float)

        @JvmStatic
        private external fun _new_left_headphone_accelerometer_with(self: Long, time: Double, x: Float, y: Float, z: Float)

        @JvmStatic
        private external fun _new_right_headphone_accelerometer_with(self: Long, time: Double, x: Float, y: Float, z: Float)

        @JvmStatic
        private external fun _new_phone_orientation_with(self: Long, time: Double, w: Float, x: Float, y: Float, z: Float)

        @JvmStatic
        private external fun _new_left_headphone_orientation_with(self: Long, time: Double, w: Float, x: Float, y: Float, z: Float)

        @JvmStatic
        private external fun _new_right_headphone_orientation_with(self: Long, time: Double, w: Float, x: Float, y: Float, z: Float)

        @JvmStatic
        private external fun _new_battery_with(self: Long, time: Double, battery: Float)

        @JvmStatic
        private external fun _new_left_rssi_with(self: Long, time: Double, value: Long)

        @JvmStatic
        private external fun _new_right_rssi_with(self: Long, time: Double, value: Long)

        // Called only from finalize in this code, with the same handle that the other externals
        // receive.
        @JvmStatic
        private external fun destroy(self: Long)
    }

    // Frees the native engine when this wrapper is collected.
    protected fun finalize() {
        // The runtime calls finalize at most once per object, on a collector thread and at an
        // unpredictable time. The wrapper must therefore stay reachable for as long as its handle
        // is in use, or destroy could run while a call still needs the handle.
        destroy(self)
    }
}
