package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.MessageDecoder

private fun SessionConfig.Companion.decodeWithImpl(
    u: MessageDecoder,
): SessionConfig {
    // Fields absent from the input keep these proto3 zero defaults.
    var preferredName: String = ""
    var drills: ListWithSize.Builder<DrillConfig>? = null
    var appVersion: String = ""
    var carvDataStartTime: Double = 0.0
    var timeZoneOffset: Int = 0
    var leftCarv: CarvConfig? = null
    var rightCarv: CarvConfig? = null
    var hasLogDebugEvent: Boolean = false
    var hasCarvLeft: Boolean = false
    var hasCarvRight: Boolean = false
    var hasPressure: Boolean = false
    var hasGps: Boolean = false
    var hasAccelerometer: Boolean = false
    var hasOrientation: Boolean = false
    var engineVersion: String = ""
    var hasBatteryOrVoltageSettings: Boolean = false
    var locale: String = ""
    var useImperialUnits: Boolean = false
    var autoLevelUp: Boolean = false
    var disableFreeskiVoice: Boolean = false
    var skierInfo: BootRoom? = null
    var websocket: SessionConfig.Websocket? = null
    var flags: SessionConfig.TestingFlags? = null
    // Field numbers with no branch below (2, 4, 5, 7, 9, 13) are collected into unknownFields. For
    // a field that appears more than once, the last value wins.
    val unknownFields = u.readMessage(this) { fieldNum: Int, fieldVal: Any ->
        when (fieldNum) {
            1 -> preferredName = fieldVal as String
            // Repeated entries may arrive in several chunks, so each chunk is appended to one
            // builder. The builder stays null until the first drill chunk is read.
            3 -> drills = (drills ?: ListWithSize.Builder()).apply { this += fieldVal as Sequence<DrillConfig> }
            6 -> appVersion = fieldVal as String
            8 -> carvDataStartTime = fieldVal as Double
            10 -> timeZoneOffset = fieldVal as Int
            // A second occurrence replaces the earlier CarvConfig rather than merging into it.
            11 -> leftCarv = fieldVal as CarvConfig
            12 -> rightCarv = fieldVal as CarvConfig
            14 -> hasLogDebugEvent = fieldVal as Boolean
            15 -> hasCarvLeft = fieldVal as Boolean
            16 -> hasCarvRight = fieldVal as Boolean
            17 -> hasPressure = fieldVal as Boolean
            18 -> hasGps = fieldVal as Boolean
            19 -> hasAccelerometer = fieldVal as Boolean
            20 -> hasOrientation = fieldVal as Boolean
            21 -> engineVersion = fieldVal as String
            22 -> hasBatteryOrVoltageSettings = fieldVal as Boolean
            23 -> locale = fieldVal as String
            24 -> useImperialUnits = fieldVal as Boolean
            25 -> autoLevelUp = fieldVal as Boolean
            26 -> disableFreeskiVoice = fieldVal as Boolean
            27 -> skierInfo = fieldVal as BootRoom
            28 -> websocket = fieldVal as SessionConfig.Websocket
            29 -> flags = fieldVal as SessionConfig.TestingFlags
        }
    }
    // Arguments are positional in constructor order, not field-number order.
    // hasBatteryOrVoltageSettings (22) comes before engineVersion (21) here.
    return SessionConfig(
        preferredName,
        ListWithSize.Builder.fixed(drills),
        appVersion,
        carvDataStartTime,
        timeZoneOffset,
        leftCarv,
        rightCarv,
        hasLogDebugEvent,
        hasCarvLeft,
        hasCarvRight,
        hasPressure,
        hasGps,
        hasAccelerometer,
        hasOrientation,
        hasBatteryOrVoltageSettings,
        engineVersion,
        locale,
        useImperialUnits,
        autoLevelUp,
        disableFreeskiVoice,
        skierInfo,
        websocket,
        flags,
        unknownFields
    )
}

/**
 * A null receiver yields the shared default instance, so callers never handle null.
 */
@JsName("orDefaultForSessionConfigWebsocket")
@Export
public fun SessionConfig.Websocket?.orDefault(): SessionConfig.Websocket =
    this ?: SessionConfig.Websocket.defaultInstance

/**
 * Known fields are taken from plus, and only the unknown fields of both messages are combined. If
 * plus is null or another message type, this is returned unchanged.
 */
private fun SessionConfig.Websocket.protoMergeImpl(plus: pbandk.Message?): SessionConfig.Websocket = (plus as? SessionConfig.Websocket)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun SessionConfig.Websocket.Companion.decodeWithImpl(
    u: MessageDecoder,
): SessionConfig.Websocket {
    var address: String = ""
    val unknownFields = u.readMessage(this) { fieldNum: Int, fieldVal: Any ->
        when (fieldNum) {
            1 -> address = fieldVal as String
        }
    }
    return SessionConfig.Websocket(
        address,
        unknownFields
    )
}

@JsName("orDefaultForSessionConfigTestingFlags")
@Export
public fun SessionConfig.TestingFlags?.orDefault(): SessionConfig.TestingFlags =
    this ?: SessionConfig.TestingFlags.defaultInstance

/**
 * Same rule as the Websocket merge: plus's flags win and unknown fields are combined.
 */
private fun SessionConfig.TestingFlags.protoMergeImpl(plus: pbandk.Message?): SessionConfig.TestingFlags = (plus as? SessionConfig.TestingFlags)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun SessionConfig.TestingFlags.Companion.decodeWithImpl(
    u: MessageDecoder,
): SessionConfig.TestingFlags {
    var useRollBasedDetection: Boolean = false
    var indoor: Boolean = false
    var useWideAngleDetection: Boolean = false
    val unknownFields = u.readMessage(this) { fieldNum: Int, fieldVal: Any ->
        when (fieldNum) {
            1 -> useRollBasedDetection = fieldVal as Boolean
            2 -> indoor = fieldVal as Boolean
            3 -> useWideAngleDetection = fieldVal as Boolean
        }
    }
    return SessionConfig.TestingFlags(
        useRollBasedDetection,
        indoor,
        useWideAngleDetection,
        unknownFields
    )
}

@JsName("orDefaultForCoachConfig")
@Export
public fun CoachConfig?.orDefault(): CoachConfig =
    this ?: CoachConfig.defaultInstance

private fun CoachConfig.protoMergeImpl(plus: pbandk.Message?): CoachConfig = (plus as? CoachConfig)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Only fields 6, 7 and 9 are read. Every other field number is kept in unknownFields.
 */
private fun CoachConfig.Companion.decodeWithImpl(
    u: MessageDecoder,
): CoachConfig {
    var appVersion: String = ""
    var coachVideoStartTime: Double = 0.0
    var coachVideoDuration: Double = 0.0
    val unknownFields = u.readMessage(this) { fieldNum: Int, fieldVal: Any ->
        when (fieldNum) {
            6 -> appVersion = fieldVal as String
            7 -> coachVideoStartTime = fieldVal as Double
            9 -> coachVideoDuration = fieldVal as Double
        }
    }
    return CoachConfig(
        appVersion,
        coachVideoStartTime,
        coachVideoDuration,
        unknownFields
    )
}

@JsName("orDefaultForSession")
@Export
public fun Session?.orDefault(): Session =
    this ?: Session.defaultInstance
