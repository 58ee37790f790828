/*
 * Supplies three helpers for each pbandk message type in this package: orDefault, protoMergeImpl
 * and decodeWithImpl. Decoding hands a lambda to MessageDecoder.readMessage, which calls it once
 * per decoded known field; the lambda writes locals that start at proto3 defaults, and the message
 * is built once, after reading ends. Merging builds a new instance in which plain fields come from
 * the incoming message, nested messages combine through plus, repeated ints are concatenated and
 * unknown fields are joined. No state is kept outside each call's locals, so the helpers can be
 * called in any order.
 */
package com.talmetro.carv.proto.event

import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder

@Export
@JsName("orDefaultForStep")
public fun Step?.orDefault(): Step = this ?: Step.defaultInstance

/**
 * When plus is a Step, its time replaces the receiver's even if it is the default (receiver 5.0,
 * incoming 0.0 gives 0.0), and unknown fields join with Map plus, so the incoming entry wins for a
 * shared field number; when plus is null or another type, the receiver comes back as it is.
 */
fun Step.protoMergeImpl(plus: Message?): Step = (plus as? Step)?.let {
    Step(
        time = it.time,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun Step.Companion.decodeWithImpl(u: MessageDecoder): Step {
    // Starts at the proto3 default, so a message with no field 1 decodes to time 0.0.
    var time = 0.0

    // readMessage returns the fields that the lambda does not handle, and those are kept on the
    // result; if field 1 appears twice, the later value overwrites time, so the last occurrence
    // wins.
    val unknownFields = u.readMessage(Step) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // The cast relies on the decoder giving field 1 as a Double; any other runtime type
            // throws ClassCastException and aborts the decode.
            1 -> time = fieldValue as Double
        }
    }
    return Step(time, unknownFields)
}

@Export
@JsName("orDefaultForHop")
public fun Hop?.orDefault(): Hop = this ?: Hop.defaultInstance

/**
 * Both times come from plus as they stand, so an incoming 0.0 landingTime overwrites a set one,
 * exactly as in the Step merge.
 */
fun Hop.protoMergeImpl(plus: Message?): Hop = (plus as? Hop)?.let {
    Hop(
        azTime = it.azTime,
        landingTime = it.landingTime,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Field numbers other than 1 and 2 match no branch and end up only in the returned unknown fields.
 */
fun Hop.Companion.decodeWithImpl(u: MessageDecoder): Hop {
    var azTime = 0.0
    var landingTime = 0.0

    val unknownFields = u.readMessage(Hop) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> azTime = fieldValue as Double
            2 -> landingTime = fieldValue as Double
        }
    }
    return Hop(azTime, landingTime, unknownFields)
}

@Export
@JsName("orDefaultForAcceleration")
public fun Acceleration?.orDefault(): Acceleration = this ?: Acceleration.defaultInstance

/**
 * All three axes are replaced from plus, never added, so merging (1, 2, 3) with (0, 0, 5) gives
 * (0, 0, 5).
 */
fun Acceleration.protoMergeImpl(plus: Message?): Acceleration = (plus as? Acceleration)?.let {
    Acceleration(
        x = it.x,
        y = it.y,
        z = it.z,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Axes are Float here, so the defaults are 0.0f and each cast below expects Float.
 */
fun Acceleration.Companion.decodeWithImpl(u: MessageDecoder): Acceleration {
    var x = 0.0f
    var y = 0.0f
    var z = 0.0f

    val unknownFields = u.readMessage(Acceleration) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> x = fieldValue as Float
            2 -> y = fieldValue as Float
            3 -> z = fieldValue as Float
        }
    }
    return Acceleration(x, y, z, unknownFields)
}

@Export
@JsName("orDefaultForQuaternion")
public fun Quaternion?.orDefault(): Quaternion = this ?: Quaternion.defaultInstance

fun Quaternion.protoMergeImpl(plus: Message?): Quaternion = (plus as? Quaternion)?.let {
    Quaternion(
        w = it.w,
        x = it.x,
        y = it.y,
        z = it.z,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Every component defaults to 0.0f, so a message with no fields decodes to (0, 0, 0, 0), not the
 * unit quaternion with w = 1.
 */
fun Quaternion.Companion.decodeWithImpl(u: MessageDecoder): Quaternion {
    var w = 0.0f
    var x = 0.0f
    var y = 0.0f
    var z = 0.0f

    val unknownFields = u.readMessage(Quaternion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> w = fieldValue as Float
            2 -> x = fieldValue as Float
            3 -> y = fieldValue as Float
            4 -> z = fieldValue as Float
        }
    }
    return Quaternion(w, x, y, z, unknownFields)
}

@Export
@JsName("orDefaultForEuler")
public fun Euler?.orDefault(): Euler = this ?: Euler.defaultInstance

/**
 * Yaw, pitch and roll are taken whole from plus; a merge never blends angles.
 */
fun Euler.protoMergeImpl(plus: Message?): Euler = (plus as? Euler)?.let {
    Euler(
        yaw = it.yaw,
        pitch = it.pitch,
        roll = it.roll,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun Euler.Companion.decodeWithImpl(u: MessageDecoder): Euler {
    var yaw = 0.0f
    var pitch = 0.0f
    var roll = 0.0f

    val unknownFields = u.readMessage(Euler) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> yaw = fieldValue as Float
            2 -> pitch = fieldValue as Float
            3 -> roll = fieldValue as Float
        }
    }
    return Euler(yaw, pitch, roll, unknownFields)
}

@Export
@JsName("orDefaultForCarv")
public fun Carv?.orDefault(): Carv = this ?: Carv.defaultInstance

/**
 * time follows the Step rule, while quaternion and acceleration go through plus when the receiver
 * has one and otherwise take the incoming value, which may be null; the four force lists
 * concatenate receiver first, so rawForce [1, 2] merged with [3] gives [1, 2, 3], with duplicates
 * kept.
 */
fun Carv.protoMergeImpl(plus: Message?): Carv = (plus as? Carv)?.let {
    Carv(
        time = it.time,
        quaternion = quaternion?.plus(it.quaternion) ?: it.quaternion,
        acceleration = acceleration?.plus(it.acceleration) ?: it.acceleration,
        rawForce = rawForce + it.rawForce,
        offsetForce = offsetForce + it.offsetForce,
        scaledForce = scaledForce + it.scaledForce,
        displayForce = displayForce + it.displayForce,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Unlike the scalar-only decoders, the force fields collect into builders that stay null until
 * their field first arrives.
 */
fun Carv.Companion.decodeWithImpl(u: MessageDecoder): Carv {
    var time = 0.0
    var quaternion: Quaternion? = null
    var acceleration: Acceleration? = null
    var rawForce: pbandk.ListWithSize.Builder<Int>? = null
    var offsetForce: pbandk.ListWithSize.Builder<Int>? = null
    var scaledForce: pbandk.ListWithSize.Builder<Int>? = null
    var displayForce: pbandk.ListWithSize.Builder<Int>? = null

    val unknownFields = u.readMessage(Carv) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> time = fieldValue as Double
            // A second field 2 replaces the earlier Quaternion instead of merging with it;
            // acceleration on the next line behaves the same way.
            2 -> quaternion = fieldValue as Quaternion
            3 -> acceleration = fieldValue as Acceleration
            // Repeated fields may arrive in several chunks, so values are appended
            4 -> rawForce = (rawForce ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<Int> }
            // Each chunk the decoder delivers as a Sequence goes into the same builder, so chunks
            // [10, 20] and then [30] give offsetForce [10, 20, 30].
            5 -> offsetForce = (offsetForce ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<Int> }
            6 -> scaledForce = (scaledForce ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<Int> }
            7 -> displayForce = (displayForce ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<Int> }
        }
    }
    // fixed turns each builder, or the null left when its field never arrived, into the list
    // argument; the arguments are positional, so their order must match Carv's constructor.
    return Carv(
        time, quaternion, acceleration,
        ListWithSize.Builder.fixed(rawForce),
        ListWithSize.Builder.fixed(offsetForce),
        ListWithSize.Builder.fixed(scaledForce),
        ListWithSize.Builder.fixed(displayForce),
        unknownFields
    )
}

@Export
@JsName("orDefaultForMagnetometer")
public fun Magnetometer?.orDefault(): Magnetometer = this ?: Magnetometer.defaultInstance

/**
 * Same replace-all rule as Acceleration, applied to the Float x, y and z.
 */
fun Magnetometer.protoMergeImpl(plus: Message?): Magnetometer = (plus as? Magnetometer)?.let {
    Magnetometer(
        x = it.x,
        y = it.y,
        z = it.z,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun Magnetometer.Companion.decodeWithImpl(u: MessageDecoder): Magnetometer {
    var x = 0.0f
    var y = 0.0f
    var z = 0.0f

    val unknownFields = u.readMessage(Magnetometer) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> x = fieldValue as Float
            2 -> y = fieldValue as Float
            3 -> z = fieldValue as Float
        }
    }
    return Magnetometer(x, y, z, unknownFields)
}

@Export
@JsName("orDefaultForMagnetometerUncalibrated")
public fun MagnetometerUncalibrated?.orDefault(): MagnetometerUncalibrated =
    this ?: MagnetometerUncalibrated.defaultInstance

/**
 * Replaces x, y and z from plus and joins the unknown fields; a non-matching plus returns the
 * receiver.
 */
fun MagnetometerUncalibrated.protoMergeImpl(plus: Message?): MagnetometerUncalibrated =
    (plus as? MagnetometerUncalibrated)?.let {
        MagnetometerUncalibrated(
            x = it.x,
            y = it.y,
            z = it.z,
            unknownFields = unknownFields + it.unknownFields
        )
    } ?: this

/**
 * Axes here are Int, unlike the Float axes of Magnetometer, so the defaults are 0 and each cast
 * below expects Int.
 */
fun MagnetometerUncalibrated.Companion.decodeWithImpl(u: MessageDecoder): MagnetometerUncalibrated {
    var x = 0
    var y = 0
    var z = 0

    val unknownFields = u.readMessage(MagnetometerUncalibrated) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> x = fieldValue as Int
            2 -> y = fieldValue as Int
            3 -> z = fieldValue as Int
        }
    }
    return MagnetometerUncalibrated(x, y, z, unknownFields)
}

@Export
@JsName("orDefaultForGyroscope")
public fun Gyroscope?.orDefault(): Gyroscope = this ?: Gyroscope.defaultInstance

/**
 * Same replace-all rule as Acceleration, applied to the Float x, y and z.
 */
fun Gyroscope.protoMergeImpl(plus: Message?): Gyroscope = (plus as? Gyroscope)?.let {
    Gyroscope(
        x = it.x,
        y = it.y,
        z = it.z,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun Gyroscope.Companion.decodeWithImpl(u: MessageDecoder): Gyroscope {
    var x = 0.0f
    var y = 0.0f
    var z = 0.0f

    val unknownFields = u.readMessage(Gyroscope) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> x = fieldValue as Float
            2 -> y = fieldValue as Float
            3 -> z = fieldValue as Float
        }
    }
    return Gyroscope(x, y, z, unknownFields)
}

@Export
@JsName("orDefaultForRssi")
public fun Rssi?.orDefault(): Rssi = this ?: Rssi.defaultInstance

fun Rssi.protoMergeImpl(plus: Message?): Rssi = (plus as? Rssi)?.let {
    Rssi(
        time = it.time,
        value = it.value,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * value is a Long, defaulting to 0L, while time stays a Double like the other timestamps in this
 * file.
 */
fun Rssi.Companion.decodeWithImpl(u: MessageDecoder): Rssi {
    var time = 0.0
    var value = 0L

    val unknownFields = u.readMessage(Rssi) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> time = fieldValue as Double
            2 -> value = fieldValue as Long
        }
    }
    return Rssi(time, value, unknownFields)
}

@Export
@JsName("orDefaultForTemperature")
public fun Temperature?.orDefault(): Temperature = this ?: Temperature.defaultInstance

/**
 * time, insert and tracker all come from plus, so a merge cannot keep one of the receiver's
 * readings alongside a new one.
 */
fun Temperature.protoMergeImpl(plus: Message?): Temperature = (plus as? Temperature)?.let {
    Temperature(
        time = it.time,
        insert = it.insert,
        tracker = it.tracker,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun Temperature.Companion.decodeWithImpl(u: MessageDecoder): Temperature {
    var time = 0.0
    var insert = 0.0f
    var tracker = 0.0f

    val unknownFields = u.readMessage(Temperature) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> time = fieldValue as Double
            2 -> insert = fieldValue as Float
            3 -> tracker = fieldValue as Float
        }
    }
    return Temperature(time, insert, tracker, unknownFields)
}

@Export
@JsName("orDefaultForGps")
public fun Gps?.orDefault(): Gps = this ?: Gps.defaultInstance

/**
 * All eight fields come from plus, so merging a Gps that carries only a new time resets latitude
 * and longitude to 0.0.
 */
fun Gps.protoMergeImpl(plus: Message?): Gps = (plus as? Gps)?.let {
    Gps(
        time = it.time,
        latitude = it.latitude,
        longitude = it.longitude,
        altitude = it.altitude,
        speed = it.speed,
        course = it.course,
        verticalAccuracy = it.verticalAccuracy,
        horizontalAccuracy = it.horizontalAccuracy,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * The first four fields are Double and the last four are Float; the positional constructor call at
 * the end must keep this order.
 */
fun Gps.Companion.decodeWithImpl(u: MessageDecoder): Gps {
    var time = 0.0
    var latitude = 0.0
    var longitude = 0.0
    var altitude = 0.0
    var speed = 0.0f
    var course = 0.0f
    var verticalAccuracy = 0.0f
    var horizontalAccuracy = 0.0f

    val unknownFields = u.readMessage(Gps) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> time = fieldValue as Double
            2 -> latitude = fieldValue as Double
            3 -> longitude = fieldValue as Double
            4 -> altitude = fieldValue as Double
            5 -> speed = fieldValue as Float
            6 -> course = fieldValue as Float
            7 -> verticalAccuracy = fieldValue as Float
            8 -> horizontalAccuracy = fieldValue as Float
        }
    }
    return Gps(time, latitude, longitude, altitude, speed, course, verticalAccuracy, horizontalAccuracy, unknownFields)
}

@Export
@JsName("orDefaultForPressure")
public fun Pressure?.orDefault(): Pressure = this ?: Pressure.defaultInstance

/**
 * time, altitude and pressure are each replaced from plus, even when the incoming value is 0.0.
 */
fun Pressure.protoMergeImpl(plus: Message?): Pressure = (plus as? Pressure)?.let {
    Pressure(
        time = it.time,
        altitude = it.altitude,
        pressure = it.pressure,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun Pressure.Companion.decodeWithImpl(u: MessageDecoder): Pressure {
    var time = 0.0
    var altitude = 0.0
    var pressure = 0.0

    val unknownFields = u.readMessage(Pressure) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> time = fieldValue as Double
            2 -> altitude = fieldValue as Double
            3 -> pressure = fieldValue as Double
        }
    }
    return Pressure(time, altitude, pressure, unknownFields)
}

@Export
@JsName("orDefaultForAccelerationSample")
public fun AccelerationSample?.orDefault(): AccelerationSample = this ?: AccelerationSample.defaultInstance

/**
 * acceleration goes through plus when the receiver has one; otherwise the incoming value is used,
 * even when it is null.
 */
fun AccelerationSample.protoMergeImpl(plus: Message?): AccelerationSample =
    (plus as? AccelerationSample)?.let {
        AccelerationSample(
            time = it.time,
            acceleration = acceleration?.plus(it.acceleration) ?: it.acceleration,
            unknownFields = unknownFields + it.unknownFields
        )
    } ?: this

fun AccelerationSample.Companion.decodeWithImpl(u: MessageDecoder): AccelerationSample {
    var time = 0.0
    var acceleration: Acceleration? = null

    val unknownFields = u.readMessage(AccelerationSample) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> time = fieldValue as Double
            2 -> acceleration = fieldValue as Acceleration
        }
    }
    return AccelerationSample(time, acceleration, unknownFields)
}

@Export
@JsName("orDefaultForOrientationSample")
public fun OrientationSample?.orDefault(): OrientationSample = this ?: OrientationSample.defaultInstance

/**
 * quaternion follows the same rule as in AccelerationSample, and time is always taken from plus.
 */
fun OrientationSample.protoMergeImpl(plus: Message?): OrientationSample =
    (plus as? OrientationSample)?.let {
        OrientationSample(
            time = it.time,
            quaternion = quaternion?.plus(it.quaternion) ?: it.quaternion,
            unknownFields = unknownFields + it.unknownFields
        )
    } ?: this

fun OrientationSample.Companion.decodeWithImpl(u: MessageDecoder): OrientationSample {
    var time = 0.0
    var quaternion: Quaternion? = null

    val unknownFields = u.readMessage(OrientationSample) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> time = fieldValue as Double
            2 -> quaternion = fieldValue as Quaternion
        }
    }
    return OrientationSample(time, quaternion, unknownFields)
}

@Export
@JsName("orDefaultForBattery")
public fun Battery?.orDefault(): Battery = this ?: Battery.defaultInstance

/**
 * battery is replaced like time, so merging never averages or keeps the larger of two levels.
 */
fun Battery.protoMergeImpl(plus: Message?): Battery = (plus as? Battery)?.let {
    Battery(
        time = it.time,
        battery = it.battery,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun Battery.Companion.decodeWithImpl(u: MessageDecoder): Battery {
    var time = 0.0
    var battery = 0.0f

    val unknownFields = u.readMessage(Battery) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> time = fieldValue as Double
            2 -> battery = fieldValue as Float
        }
    }
    return Battery(time, battery, unknownFields)
}

@Export
@JsName("orDefaultForDebugEventLog")
public fun DebugEventLog?.orDefault(): DebugEventLog = this ?: DebugEventLog.defaultInstance

fun DebugEventLog.protoMergeImpl(plus: Message?): DebugEventLog = (plus as? DebugEventLog)?.let {
    DebugEventLog(
        time = it.time,
        event = it.event,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

fun DebugEventLog.Companion.decodeWithImpl(u: MessageDecoder): DebugEventLog {
    var time = 0.0
    // The event starts at whatever fromValue(0) yields, the proto3 default for an enum, and is
    // replaced only if field 2 is present.
    var event: DebugEventLog.DebugEvent = DebugEventLog.DebugEvent.fromValue(0)

    val unknownFields = u.readMessage(DebugEventLog) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> time = fieldValue as Double
            2 -> event = fieldValue as DebugEventLog.DebugEvent
        }
    }
    return DebugEventLog(time, event, unknownFields)
}

@Export
@JsName("orDefaultForRawCarv")
public fun RawCarv?.orDefault(): RawCarv = this ?: RawCarv.defaultInstance

/**
 * time comes from plus, and the three nested sensor messages each merge through plus when the
 * receiver has one, or else take the incoming value.
 */
fun RawCarv.protoMergeImpl(plus: Message?): RawCarv = (plus as? RawCarv)?.let {
    RawCarv(
        time = it.time,
        gyroscope = gyroscope?.plus(it.gyroscope) ?: it.gyroscope,
        magnetometer = magnetometer?.plus(it.magnetometer) ?: it.magnetometer,
        magnetometerUncalibrated = magnetometerUncalibrated?.plus(it.magnetometerUncalibrated)
            ?: it.magnetometerUncalibrated,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Each nested message starts as null and stays null if its field is absent; if a field repeats,
 * the later message replaces the earlier one.
 */
fun RawCarv.Companion.decodeWithImpl(u: MessageDecoder): RawCarv {
    var time = 0.0
    var gyroscope: Gyroscope? = null
    var magnetometer: Magnetometer? = null
    var magnetometerUncalibrated: MagnetometerUncalibrated? = null

    val unknownFields = u.readMessage(RawCarv) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> time = fieldValue as Double
            2 -> gyroscope = fieldValue as Gyroscope
            3 -> magnetometer = fieldValue as Magnetometer
            4 -> magnetometerUncalibrated = fieldValue as MagnetometerUncalibrated
        }
    }
    return RawCarv(time, gyroscope, magnetometer, magnetometerUncalibrated, unknownFields)
}
