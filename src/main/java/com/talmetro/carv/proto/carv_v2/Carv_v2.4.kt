package com.talmetro.carv.proto.carv_v2

import com.talmetro.carv.proto.event.Quaternion
import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.MessageDecoder

@Suppress("UNCHECKED_CAST")
private fun RecordRequest.Companion.decodeWithImpl(u: MessageDecoder): RecordRequest {
    var path = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> path = _fieldValue as String
        }
    }

    return RecordRequest(path, unknownFields)
}

@Export
@JsName(name = "orDefaultForInsertInfo")
fun InsertInfo?.orDefault(): InsertInfo = this ?: InsertInfo.defaultInstance

/**
 * Scalar fields come from plus, because copy starts from it; only unknown fields are combined,
 * this first. A null or differently typed plus returns this unchanged.
 */
private fun InsertInfo.protoMergeImpl(plus: pbandk.Message?): InsertInfo = (plus as? InsertInfo)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
private fun InsertInfo.Companion.decodeWithImpl(u: MessageDecoder): InsertInfo {
    // Starting values are the proto3 defaults and are kept when a field is absent. A field seen
    // twice keeps its last value.
    var side: Side = Side.fromValue(0)
    var size = 0
    var version = 0
    var serial = 0

    // Field numbers not listed here come back from readMessage as unknownFields, which the message
    // keeps.
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> side = _fieldValue as Side
            2 -> size = _fieldValue as Int
            3 -> version = _fieldValue as Int
            4 -> serial = _fieldValue as Int
        }
    }

    return InsertInfo(side, size, version, serial, unknownFields)
}

@Export
@JsName(name = "orDefaultForMapping")
fun Mapping?.orDefault(): Mapping = this ?: Mapping.defaultInstance

/**
 * Sensors are concatenated, this first and then plus. Transformation is merged recursively when
 * both are set, otherwise whichever is present is kept. Min and max bounds come from plus.
 */
private fun Mapping.protoMergeImpl(plus: pbandk.Message?): Mapping = (plus as? Mapping)?.let {
    it.copy(
        sensors = sensors + plus.sensors,
        transformation = transformation?.plus(plus.transformation) ?: plus.transformation,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
private fun Mapping.Companion.decodeWithImpl(u: MessageDecoder): Mapping {
    var sensors: ListWithSize.Builder<Sensor>? = null
    var minX = 0.0
    var maxX = 0.0
    var minY = 0.0
    var maxY = 0.0
    var transformation: Quaternion? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Each occurrence of this repeated field appends, so a list split across several
            // records ends as one list in wire order. The builder stays null until the field is
            // first seen.
            4 -> sensors = (sensors ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Sensor> }
            5 -> minX = _fieldValue as Double
            6 -> maxX = _fieldValue as Double
            7 -> minY = _fieldValue as Double
            8 -> maxY = _fieldValue as Double
            9 -> transformation = _fieldValue as Quaternion
        }
    }

    // Arguments are positional, so their order must match the Mapping constructor.
    return Mapping(
        ListWithSize.Builder.fixed(sensors), minX, maxX, minY, maxY,
        transformation, unknownFields
    )
}

@Export
@JsName(name = "orDefaultForCarvConfig")
fun CarvConfig?.orDefault(): CarvConfig = this ?: CarvConfig.defaultInstance

/**
 * Mapping is merged recursively when set on both sides. The adOffsets and tare lists are appended,
 * and all scalars are taken from plus.
 */
private fun CarvConfig.protoMergeImpl(plus: pbandk.Message?): CarvConfig = (plus as? CarvConfig)?.let {
    it.copy(
        mapping = mapping?.plus(plus.mapping) ?: plus.mapping,
        adOffsets = adOffsets + plus.adOffsets,
        tare = tare + plus.tare,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
private fun CarvConfig.Companion.decodeWithImpl(u: MessageDecoder): CarvConfig {
    var side: Side = Side.fromValue(0)
    var size = 0
    var insertVersion = 0
    var insertSerial = 0
    var trackerVersion = ""
    var trackerSerial = 0
    var trackerApplication = ""
    var trackerBootloader = ""
    var mapping: Mapping? = null
    var adOffsets: ListWithSize.Builder<Int>? = null
    var tare: ListWithSize.Builder<Int>? = null
    var forceZeroPointOffset = 0
    var calibrationFitError = 0.0F

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Wire numbers do not follow constructor order: insertSerial is 10 but trackerVersion
            // is 15. Match fields by number, not by position.
            1 -> side = _fieldValue as Side
            2 -> size = _fieldValue as Int
            3 -> insertVersion = _fieldValue as Int
            10 -> insertSerial = _fieldValue as Int
            12 -> trackerSerial = _fieldValue as Int
            13 -> trackerApplication = _fieldValue as String
            14 -> mapping = _fieldValue as Mapping
            15 -> trackerVersion = _fieldValue as String
            16 -> adOffsets = (adOffsets ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Int> }
            17 -> trackerBootloader = _fieldValue as String
            18 -> forceZeroPointOffset = _fieldValue as Int
            19 -> calibrationFitError = _fieldValue as Float
            20 -> tare = (tare ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Int> }
        }
    }

    return CarvConfig(
        side, size, insertVersion, insertSerial,
        trackerVersion, trackerSerial, trackerApplication, trackerBootloader,
        mapping, ListWithSize.Builder.fixed(adOffsets), ListWithSize.Builder.fixed(tare), forceZeroPointOffset,
        calibrationFitError, unknownFields
    )
}

@Export
@JsName(name = "orDefaultForDrillConfig")
fun DrillConfig?.orDefault(): DrillConfig = this ?: DrillConfig.defaultInstance

private fun DrillConfig.protoMergeImpl(plus: pbandk.Message?): DrillConfig = (plus as? DrillConfig)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
private fun DrillConfig.Companion.decodeWithImpl(u: MessageDecoder): DrillConfig {
    var id = 0
    var time = 0.0
    var level = 0

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> id = _fieldValue as Int
            2 -> time = _fieldValue as Double
            3 -> level = _fieldValue as Int
        }
    }

    return DrillConfig(id, time, level, unknownFields)
}

@Export
@JsName(name = "orDefaultForSessionConfig")
fun SessionConfig?.orDefault(): SessionConfig = this ?: SessionConfig.defaultInstance

/**
 * Drills are appended. Each nested config is merged recursively when both sides have one,
 * otherwise the one that is present is kept.
 */
private fun SessionConfig.protoMergeImpl(plus: pbandk.Message?): SessionConfig = (plus as? SessionConfig)?.let {
    it.copy(
        drills = drills + plus.drills,
        leftCarv = leftCarv?.plus(plus.leftCarv) ?: plus.leftCarv,
        rightCarv = rightCarv?.plus(plus.rightCarv) ?: plus.rightCarv,
        skierInfo = skierInfo?.plus(plus.skierInfo) ?: plus.skierInfo,
        websocket = websocket?.plus(plus.websocket) ?: plus.websocket,
        flags = flags?.plus(plus.flags) ?: plus.flags,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
