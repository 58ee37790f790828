/*
 * Decodes and merges the protobuf messages sent over BLE. Each message type gets three helpers:
 * one that substitutes a default for null, one that merges two instances, and one that builds an
 * instance from a MessageDecoder. Each decodeWithImpl starts its locals at proto3 zero values and
 * lets readMessage call its callback once per decoded field, assigning or appending the value. It
 * then builds the immutable message together with the unknown fields that readMessage returns.
 * Merging concatenates repeated fields and unknown fields and takes scalar fields from the
 * right-hand message; a oneof is merged deeply only when both sides hold the same message-typed
 * case.
 */
package com.talmetro.carv.proto.ble

import com.talmetro.carv.proto.data.InsertInfo
import com.talmetro.carv.proto.event.Carv
import com.talmetro.carv.proto.event.RawCarv
import com.talmetro.carv.proto.event.Temperature
import pbandk.ByteArr
import pbandk.Export
import pbandk.JsName
import pbandk.MessageDecoder

@Export
@JsName(name = "orDefaultForConnectionParameters")
public fun ConnectionParameters?.orDefault(): ConnectionParameters = this ?: ConnectionParameters.defaultInstance
/**
 * Merges plus into this. When plus is a ConnectionParameters, the result is plus with both
 * unknown-field sets concatenated, so all four values come from plus even where plus holds 0. When
 * plus is null or a different message type, the receiver is returned unchanged.
 */
fun ConnectionParameters.protoMergeImpl(plus: pbandk.Message?): ConnectionParameters = (plus as? ConnectionParameters)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
/**
 * Each local starts at the proto3 default 0, so a field absent from the bytes decodes as 0. If a
 * field number occurs twice, the later assignment wins.
 */
fun ConnectionParameters.Companion.decodeWithImpl(u: MessageDecoder): ConnectionParameters {
    var minConnInterval = 0
    var maxConnInterval = 0
    var slaveLatency = 0
    var connSupTimeout = 0

    // readMessage calls this lambda with each field number and its value already decoded to the
    // Kotlin type the casts expect. Field numbers not matched by the when leave the locals
    // untouched.
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> minConnInterval = fieldValue as Int
            2 -> maxConnInterval = fieldValue as Int
            3 -> slaveLatency = fieldValue as Int
            4 -> connSupTimeout = fieldValue as Int
            
        }
    }

    // Arguments are positional and match field numbers 1 to 4. All four are Int, so reordering
    // them would compile but silently swap values.
    return ConnectionParameters(minConnInterval, maxConnInterval, slaveLatency, connSupTimeout, unknownFields)
}

@Export
@JsName(name = "orDefaultForCalibration")
public fun Calibration?.orDefault(): Calibration = this ?: Calibration.defaultInstance
/**
 * Same rule as the other scalar-only merges: state and error are both taken from plus.
 */
fun Calibration.protoMergeImpl(plus: pbandk.Message?): Calibration = (plus as? Calibration)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
/**
 * An absent state decodes as 0 and an absent error as 0.0f, so a zero cannot be told apart from a
 * field that was never sent.
 */
fun Calibration.Companion.decodeWithImpl(u: MessageDecoder): Calibration {
    var state = 0
    var error = 0.0f

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> state = fieldValue as Int
            2 -> error = fieldValue as Float
            
        }
    }

    return Calibration(state, error, unknownFields)
}

@Export
@JsName(name = "orDefaultForCharging")
public fun Charging?.orDefault(): Charging = this ?: Charging.defaultInstance
fun Charging.protoMergeImpl(plus: pbandk.Message?): Charging = (plus as? Charging)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
fun Charging.Companion.decodeWithImpl(u: MessageDecoder): Charging {
    var current = 0.0f

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> current = fieldValue as Float
            
        }
    }

    return Charging(current, unknownFields)
}

@Export
@JsName(name = "orDefaultForNrfFault")
public fun NrfFault?.orDefault(): NrfFault = this ?: NrfFault.defaultInstance
fun NrfFault.protoMergeImpl(plus: pbandk.Message?): NrfFault = (plus as? NrfFault)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
fun NrfFault.Companion.decodeWithImpl(u: MessageDecoder): NrfFault {
    var code = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> code = fieldValue as Int
            
        }
    }

    return NrfFault(code, unknownFields)
}

@Export
@JsName(name = "orDefaultForStatuses")
public fun Statuses?.orDefault(): Statuses = this ?: Statuses.defaultInstance
/**
 * Unlike the scalar-only merges, the repeated all list is concatenated. Merging a Statuses holding
 * [a, b] with one holding [c] gives [a, b, c], in that order.
 */
fun Statuses.protoMergeImpl(plus: pbandk.Message?): Statuses = (plus as? Statuses)?.let {
    it.copy(
        all = all + it.all,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
fun Statuses.Companion.decodeWithImpl(u: MessageDecoder): Statuses {
    // The builder stays null until field 1 is first seen.
    var all: pbandk.ListWithSize.Builder<Status>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // Field 1 may occur more than once, and each occurrence delivers a Sequence. Each one
            // is appended to the builder, which is created on the first occurrence, so the
            // statuses keep wire order.
            1 -> (all ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<Status> }.also { all = it }
            
        }
    }

    // Builder.fixed turns a null builder (field 1 never seen) into an empty list, so all is never
    // null.
    return Statuses(pbandk.ListWithSize.Builder.fixed(all), unknownFields)
}

@Export
@JsName(name = "orDefaultForStatus")
public fun Status?.orDefault(): Status = this ?: Status.defaultInstance
/**
 * Status has no repeated fields, so all five fields come from plus.
 */
fun Status.protoMergeImpl(plus: pbandk.Message?): Status = (plus as? Status)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
fun Status.Companion.decodeWithImpl(u: MessageDecoder): Status {
    var time = 0.0
    // Enum fields start as the constant for wire value 0 rather than null.
    var source: Source = Source.fromValue(0)
    var code: Code = Code.fromValue(0)
    var sourceString = ""
    var codeString = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> time = fieldValue as Double
            2 -> source = fieldValue as Source
            3 -> code = fieldValue as Code
            4 -> sourceString = fieldValue as String
            5 -> codeString = fieldValue as String
            
        }
    }

    return Status(time, source, code, sourceString, codeString, unknownFields)
}

@Export
@JsName(name = "orDefaultForOffsets")
public fun Offsets?.orDefault(): Offsets = this ?: Offsets.defaultInstance
fun Offsets.protoMergeImpl(plus: pbandk.Message?): Offsets = (plus as? Offsets)?.let {
    it.copy(
        all = all + it.all,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
/**
 * This decoder also produces the payload for both the tare and ad cases of Packet. Values are
 * appended in read order, so runs [1, 2] then [3] give [1, 2, 3].
 */
fun Offsets.Companion.decodeWithImpl(u: MessageDecoder): Offsets {
    var all: pbandk.ListWithSize.Builder<Int>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> (all ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<Int> }.also { all = it }
            
        }
    }

    return Offsets(pbandk.ListWithSize.Builder.fixed(all), unknownFields)
}

@Export
@JsName(name = "orDefaultForGyroscopeCalibration")
public fun GyroscopeCalibration?.orDefault(): GyroscopeCalibration = this ?: GyroscopeCalibration.defaultInstance
/**
 * offsets is concatenated while both variances come from plus. Merging offsets [0.1] with [0.2,
 * 0.3] gives [0.1, 0.2, 0.3], not a replacement.
 */
fun GyroscopeCalibration.protoMergeImpl(plus: pbandk.Message?): GyroscopeCalibration = (plus as? GyroscopeCalibration)?.let {
    it.copy(
        offsets = offsets + it.offsets,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
fun GyroscopeCalibration.Companion.decodeWithImpl(u: MessageDecoder): GyroscopeCalibration {
    var offsets: pbandk.ListWithSize.Builder<Float>? = null
    var accelerationVariance = 0.0f
    var gyroscopeVariance = 0.0f

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> (offsets ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<Float> }.also { offsets = it }
            2 -> accelerationVariance = fieldValue as Float
            3 -> gyroscopeVariance = fieldValue as Float
            
        }
    }

    return GyroscopeCalibration(pbandk.ListWithSize.Builder.fixed(offsets), accelerationVariance, gyroscopeVariance, unknownFields)
}

@Export
@JsName(name = "orDefaultForImuSelfTest")
public fun ImuSelfTest?.orDefault(): ImuSelfTest = this ?: ImuSelfTest.defaultInstance
/**
 * Each of the three repeated lists is concatenated independently, so after a merge the lists may
 * differ in length.
 */
fun ImuSelfTest.protoMergeImpl(plus: pbandk.Message?): ImuSelfTest = (plus as? ImuSelfTest)?.let {
    it.copy(
        accelerometer = accelerometer + it.accelerometer,
        gyroscope = gyroscope + it.gyroscope,
        magnetometer = magnetometer + it.magnetometer,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
fun ImuSelfTest.Companion.decodeWithImpl(u: MessageDecoder): ImuSelfTest {
    var accelerometer: pbandk.ListWithSize.Builder<Float>? = null
    var gyroscope: pbandk.ListWithSize.Builder<Float>? = null
    var magnetometer: pbandk.ListWithSize.Builder<Int>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> (accelerometer ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<Float> }.also { accelerometer = it }
            2 -> (gyroscope ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<Float> }.also { gyroscope = it }
            3 -> (magnetometer ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<Int> }.also { magnetometer = it }
            
        }
    }

    // The three builders are frozen separately. A field missing from the bytes becomes an empty
    // list without affecting the others.
    return ImuSelfTest(pbandk.ListWithSize.Builder.fixed(accelerometer), pbandk.ListWithSize.Builder.fixed(gyroscope), pbandk.ListWithSize.Builder.fixed(magnetometer), unknownFields)
}

@Export
@JsName(name = "orDefaultForPacket")
public fun Packet?.orDefault(): Packet = this ?: Packet.defaultInstance
/**
 * data is a oneof, so at most one case is set on each side, and the merge below resolves which
 * case survives.
 */
fun Packet.protoMergeImpl(plus: pbandk.Message?): Packet = (plus as? Packet)?.let {
    // Each branch checks that both sides hold the same case, then merges the two payloads with
    // that message's own plus; for example, two Carv cases merge field by field. Auth is not
    // listed because its payload is raw bytes, so two Auth cases fall through to replacement. When
    // the cases differ, plus's case wins: this holding Carv and plus holding Temperature gives
    // Temperature. this.data survives only when plus.data is null.
    it.copy(
        data = if (this.data is Packet.Data.Statuses && it.data is Packet.Data.Statuses) Packet.Data.Statuses((this.data as Packet.Data.Statuses).value + (it.data as Packet.Data.Statuses).value) else if (this.data is Packet.Data.Carv && it.data is Packet.Data.Carv) Packet.Data.Carv((this.data as Packet.Data.Carv).value + (it.data as Packet.Data.Carv).value) else if (this.data is Packet.Data.Calibration && it.data is Packet.Data.Calibration) Packet.Data.Calibration((this.data as Packet.Data.Calibration).value + (it.data as Packet.Data.Calibration).value) else if (this.data is Packet.Data.Insert && it.data is Packet.Data.Insert) Packet.Data.Insert((this.data as Packet.Data.Insert).value + (it.data as Packet.Data.Insert).value) else if (this.data is Packet.Data.Tare && it.data is Packet.Data.Tare) Packet.Data.Tare((this.data as Packet.Data.Tare).value + (it.data as Packet.Data.Tare).value) else if (this.data is Packet.Data.Ad && it.data is Packet.Data.Ad) Packet.Data.Ad((this.data as Packet.Data.Ad).value + (it.data as Packet.Data.Ad).value) else if (this.data is Packet.Data.Temperature && it.data is Packet.Data.Temperature) Packet.Data.Temperature((this.data as Packet.Data.Temperature).value + (it.data as Packet.Data.Temperature).value) else if (this.data is Packet.Data.RawCarv && it.data is Packet.Data.RawCarv) Packet.Data.RawCarv((this.data as Packet.Data.RawCarv).value + (it.data as Packet.Data.RawCarv).value) else if (this.data is Packet.Data.Charging && it.data is Packet.Data.Charging) Packet.Data.Charging((this.data as Packet.Data.Charging).value + (it.data as Packet.Data.Charging).value) else if (this.data is Packet.Data.Fault && it.data is Packet.Data.Fault) Packet.Data.Fault((this.data as Packet.Data.Fault).value + (it.data as Packet.Data.Fault).value) else if (this.data is Packet.Data.ConnectionParameters && it.data is Packet.Data.ConnectionParameters) Packet.Data.ConnectionParameters((this.data as Packet.Data.ConnectionParameters).value + (it.data as Packet.Data.ConnectionParameters).value) else if (this.data is Packet.Data.Gyroscope && it.data is Packet.Data.Gyroscope) Packet.Data.Gyroscope((this.data as Packet.Data.Gyroscope).value + (it.data as Packet.Data.Gyroscope).value) else if (this.data is Packet.Data.ImuSelfTest && it.data is Packet.Data.ImuSelfTest) Packet.Data.ImuSelfTest((this.data as Packet.Data.ImuSelfTest).value + (it.data as Packet.Data.ImuSelfTest).value) else it.data ?: this.data,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
/**
 * Only one case of data can be held. If the bytes carry several oneof fields, for example field 3
 * then field 8, each assignment overwrites the previous one and the packet decodes as Temperature.
 */
fun Packet.Companion.decodeWithImpl(u: MessageDecoder): Packet {
    var data: Packet.Data<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> data = Packet.Data.Auth(fieldValue as ByteArr)
            2 -> data = Packet.Data.Statuses(fieldValue as Statuses)
            3 -> data = Packet.Data.Carv(fieldValue as Carv)
            4 -> data = Packet.Data.Calibration(fieldValue as Calibration)
            5 -> data = Packet.Data.Insert(fieldValue as InsertInfo)
            // Fields 6 and 7 both carry Offsets and differ only in the case wrapper, which is how
            // a reader tells tare from ad.
            6 -> data = Packet.Data.Tare(fieldValue as Offsets)
            7 -> data = Packet.Data.Ad(fieldValue as Offsets)
            8 -> data = Packet.Data.Temperature(fieldValue as Temperature)
            9 -> data = Packet.Data.RawCarv(fieldValue as RawCarv)
            10 -> data = Packet.Data.Charging(fieldValue as Charging)
            11 -> data = Packet.Data.Fault(fieldValue as NrfFault)
            12 -> data = Packet.Data.ConnectionParameters(fieldValue as ConnectionParameters)
            13 -> data = Packet.Data.Gyroscope(fieldValue as GyroscopeCalibration)
            14 -> data = Packet.Data.ImuSelfTest(fieldValue as ImuSelfTest)
            
        }
    }

    // data stays null when none of fields 1 to 14 was present.
    return Packet(data, unknownFields)
}

@Export
@JsName(name = "orDefaultForAction")
public fun Action?.orDefault(): Action = this ?: Action.defaultInstance
/**
 * Action's only case holds bytes, so there is nothing to merge deeply: plus's data wins unless it
 * is null.
 */
fun Action.protoMergeImpl(plus: pbandk.Message?): Action = (plus as? Action)?.let {
    it.copy(
        data = it.data ?: this.data,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
fun Action.Companion.decodeWithImpl(u: MessageDecoder): Action {
    var data: Action.Data<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // Field 1 is kept as raw bytes wrapped in the InsertInfo case, not decoded into a
            // message here.
            1 -> data = Action.Data.InsertInfo(fieldValue as ByteArr)
            
        }
    }

    return Action(data, unknownFields)
}

@Export
@JsName(name = "orDefaultForPacketInfo")
public fun PacketInfo?.orDefault(): PacketInfo = this ?: PacketInfo.defaultInstance
/**
 * When this has a packet, it is merged with Packet's own rule; plus(null) there keeps the
 * receiver's packet. When this has no packet, plus's packet is used as is. actions from both sides
 * are concatenated, this first.
 */
fun PacketInfo.protoMergeImpl(plus: pbandk.Message?): PacketInfo = (plus as? PacketInfo)?.let {
    it.copy(
        packet = (packet?.plus(it.packet) ?: it.packet),
        actions = actions + it.actions,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
fun PacketInfo.Companion.decodeWithImpl(u: MessageDecoder): PacketInfo {
    var packet: Packet? = null
    var actions: pbandk.ListWithSize.Builder<Action>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // The assignment replaces any earlier packet value and does not merge with it.
            1 -> packet = fieldValue as Packet
            // Each occurrence of field 2 appends its actions, preserving wire order.
            2 -> (actions ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<Action> }.also { actions = it }
            
        }
    }

    return PacketInfo(packet, pbandk.ListWithSize.Builder.fixed(actions), unknownFields)
}

@Export
@JsName(name = "orDefaultForFirmwareVersion")
public fun FirmwareVersion?.orDefault(): FirmwareVersion = this ?: FirmwareVersion.defaultInstance
/**
 * Both version strings are taken from plus.
 */
fun FirmwareVersion.protoMergeImpl(plus: pbandk.Message?): FirmwareVersion = (plus as? FirmwareVersion)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this
/**
 * A field missing from the bytes leaves its string at the initial value set here.
 */
fun FirmwareVersion.Companion.decodeWithImpl(u: MessageDecoder): FirmwareVersion {
    var application = ""
    var bootloader = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> application = fieldValue as String
            2 -> bootloader = fieldValue as String
            
        }
    }

    return FirmwareVersion(application, bootloader, unknownFields)
}
