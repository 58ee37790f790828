package com.talmetro.carv.proto.carv_v2

import com.talmetro.carv.proto.event.Carv
import com.talmetro.carv.proto.event.Quaternion
import pbandk.ByteArr
import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.MessageDecoder
import pbandk.MessageMap

@Export
@JsName(name = "orDefaultForSessionKey")
public fun SessionKey?.orDefault(): SessionKey = this ?: SessionKey.defaultInstance

/**
 * Fields come from plus, with both messages' unknown fields combined; a null or non-SessionKey
 * plus returns this unchanged.
 */
internal fun SessionKey.protoMergeImpl(plus: pbandk.Message?): SessionKey = (plus as? SessionKey)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun SessionKey.Companion.decodeWithImpl(u: MessageDecoder): SessionKey {
    // Stays empty when field 1 is absent from the input.
    var value: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> value = fieldValue as String
        }
    }

    return SessionKey(value, unknownFields)
}

@Export
@JsName(name = "orDefaultForCacheKey")
public fun CacheKey?.orDefault(): CacheKey = this ?: CacheKey.defaultInstance

/**
 * Same merge rule as SessionKey: plus wins, unknown fields combine.
 */
internal fun CacheKey.protoMergeImpl(plus: pbandk.Message?): CacheKey = (plus as? CacheKey)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun CacheKey.Companion.decodeWithImpl(u: MessageDecoder): CacheKey {
    var id = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> id = _fieldValue as String
        }
    }

    return CacheKey(id, unknownFields)
}

/**
 * A null receiver yields the shared default instance, so callers can read fields without null
 * checks.
 */
@Export
@JsName("orDefaultForFlowKey")
fun FlowKey?.orDefault(): FlowKey = this ?: FlowKey.defaultInstance

/**
 * Every field comes from plus, even an empty id or key; only unknown fields keep this's entries,
 * placed before plus's. A null or different message type returns this unchanged.
 */
internal fun FlowKey.protoMergeImpl(plus: pbandk.Message?): FlowKey = (plus as? FlowKey)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Fields absent from the input keep their proto3 defaults. If a field number repeats, the last
 * value read wins.
 */
internal fun FlowKey.Companion.decodeWithImpl(u: MessageDecoder): FlowKey {
    var id = ""
    var key: ByteArr = ByteArr.empty

    // Field numbers not matched below are returned by readMessage as unknown fields, so they
    // survive a re-encode.
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> id = _fieldValue as String
            2 -> key = _fieldValue as ByteArr
        }
    }

    return FlowKey(id, key, unknownFields)
}

@Export
@JsName("orDefaultForText")
fun Text?.orDefault(): Text = this ?: Text.defaultInstance

internal fun Text.protoMergeImpl(plus: pbandk.Message?): Text = (plus as? Text)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun Text.Companion.decodeWithImpl(u: MessageDecoder): Text {
    var text = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> text = _fieldValue as String
        }
    }

    return Text(text, unknownFields)
}

@Export
@JsName("orDefaultForHeatmap")
fun Heatmap?.orDefault(): Heatmap = this ?: Heatmap.defaultInstance

/**
 * Starts from plus, so count comes from plus, while total is this's values followed by plus's. For
 * example, totals [1.0, 2.0] and [3.0] give [1.0, 2.0, 3.0].
 */
internal fun Heatmap.protoMergeImpl(plus: pbandk.Message?): Heatmap = (plus as? Heatmap)?.let {
    it.copy(
        total = total + plus.total,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun Heatmap.Companion.decodeWithImpl(u: MessageDecoder): Heatmap {
    var count = 0L
    var total: ListWithSize.Builder<Double>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> count = _fieldValue as Long
            // Repeated values may arrive in several chunks; keep appending to one builder
            2 -> total = (total ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Double> }
        }
    }

    // count is kept as read and is never checked against the number of values in total.
    return Heatmap(count, ListWithSize.Builder.fixed(total), unknownFields)
}

@Export
@JsName("orDefaultForHeatmaps")
fun Heatmaps?.orDefault(): Heatmaps = this ?: Heatmaps.defaultInstance

/**
 * Nested heatmaps merge field by field: if only one side has a heatmap, that one is kept, and if
 * both do, they are merged as Heatmap instances.
 */
internal fun Heatmaps.protoMergeImpl(plus: pbandk.Message?): Heatmaps = (plus as? Heatmaps)?.let {
    it.copy(
        left = left?.plus(plus.left) ?: plus.left,
        right = right?.plus(plus.right) ?: plus.right,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun Heatmaps.Companion.decodeWithImpl(u: MessageDecoder): Heatmaps {
    var left: Heatmap? = null
    var right: Heatmap? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> left = _fieldValue as Heatmap
            2 -> right = _fieldValue as Heatmap
        }
    }

    return Heatmaps(left, right, unknownFields)
}

@Export
@JsName("orDefaultForAppConfig")
fun AppConfig?.orDefault(): AppConfig = this ?: AppConfig.defaultInstance

internal fun AppConfig.protoMergeImpl(plus: pbandk.Message?): AppConfig = (plus as? AppConfig)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun AppConfig.Companion.decodeWithImpl(u: MessageDecoder): AppConfig {
    var assetsDir = ""
    var databaseDir = ""
    var userDir = ""
    var appVersion = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> assetsDir = _fieldValue as String
            2 -> databaseDir = _fieldValue as String
            3 -> userDir = _fieldValue as String
            4 -> appVersion = _fieldValue as String
        }
    }

    return AppConfig(assetsDir, databaseDir, userDir, appVersion, unknownFields)
}

@Export
@JsName("orDefaultForSensor")
fun Sensor?.orDefault(): Sensor = this ?: Sensor.defaultInstance

internal fun Sensor.protoMergeImpl(plus: pbandk.Message?): Sensor = (plus as? Sensor)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun Sensor.Companion.decodeWithImpl(u: MessageDecoder): Sensor {
    var x = 0.0
    var y = 0.0
    var size = 0.0

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> x = _fieldValue as Double
            2 -> y = _fieldValue as Double
            3 -> size = _fieldValue as Double
        }
    }

    return Sensor(x, y, size, unknownFields)
}

@Export
@JsName("orDefaultForTrackerSide")
fun TrackerSide?.orDefault(): TrackerSide = this ?: TrackerSide.defaultInstance

internal fun TrackerSide.protoMergeImpl(plus: pbandk.Message?): TrackerSide = (plus as? TrackerSide)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun TrackerSide.Companion.decodeWithImpl(u: MessageDecoder): TrackerSide {
    // Starts at the enum's zero value, which stays in place when field 1 is absent.
    var side: com.talmetro.carv.proto.carv_v2.Side = com.talmetro.carv.proto.carv_v2.Side.fromValue(0)

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> side = _fieldValue as com.talmetro.carv.proto.carv_v2.Side
        }
    }

    return TrackerSide(side, unknownFields)
}

@Export
@JsName("orDefaultForPath")
fun Path?.orDefault(): Path = this ?: Path.defaultInstance

internal fun Path.protoMergeImpl(plus: pbandk.Message?): Path = (plus as? Path)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun Path.Companion.decodeWithImpl(u: MessageDecoder): Path {
    var path = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> path = _fieldValue as String
        }
    }

    return Path(path, unknownFields)
}

@Export
@JsName("orDefaultForRecordRequest")
fun RecordRequest?.orDefault(): RecordRequest = this ?: RecordRequest.defaultInstance

internal fun RecordRequest.protoMergeImpl(plus: pbandk.Message?): RecordRequest = (plus as? RecordRequest)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun RecordRequest.Companion.decodeWithImpl(u: MessageDecoder): RecordRequest {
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
internal fun InsertInfo.protoMergeImpl(plus: pbandk.Message?): InsertInfo = (plus as? InsertInfo)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun InsertInfo.Companion.decodeWithImpl(u: MessageDecoder): InsertInfo {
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
internal fun Mapping.protoMergeImpl(plus: pbandk.Message?): Mapping = (plus as? Mapping)?.let {
    it.copy(
        sensors = sensors + plus.sensors,
        transformation = transformation?.plus(plus.transformation) ?: plus.transformation,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Mapping.Companion.decodeWithImpl(u: MessageDecoder): Mapping {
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
internal fun CarvConfig.protoMergeImpl(plus: pbandk.Message?): CarvConfig = (plus as? CarvConfig)?.let {
    it.copy(
        mapping = mapping?.plus(plus.mapping) ?: plus.mapping,
        adOffsets = adOffsets + plus.adOffsets,
        tare = tare + plus.tare,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun CarvConfig.Companion.decodeWithImpl(u: MessageDecoder): CarvConfig {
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

internal fun DrillConfig.protoMergeImpl(plus: pbandk.Message?): DrillConfig = (plus as? DrillConfig)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun DrillConfig.Companion.decodeWithImpl(u: MessageDecoder): DrillConfig {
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
internal fun SessionConfig.protoMergeImpl(plus: pbandk.Message?): SessionConfig = (plus as? SessionConfig)?.let {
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

/**
 * Merges plus into this. A non-Session plus leaves this unchanged. Starting from plus means its
 * scalars win. Nested messages merge recursively, lists concatenate with this first, and map keys
 * present in both take plus's value.
 */
internal fun Session.protoMergeImpl(plus: pbandk.Message?): Session = (plus as? Session)?.let {
    it.copy(
        metrics = metrics?.plus(plus.metrics) ?: plus.metrics,
        sections = sections + plus.sections,
        config = config?.plus(plus.config) ?: plus.config,
        coachConfig = coachConfig?.plus(plus.coachConfig) ?: plus.coachConfig,
        debugState = debugState + plus.debugState,
        battery = battery?.plus(plus.battery) ?: plus.battery,
        skiIqMax = skiIqMax?.plus(plus.skiIqMax) ?: plus.skiIqMax,
        coach = coach?.plus(plus.coach) ?: plus.coach,
        meta = meta?.plus(plus.meta) ?: plus.meta,
        offsets = offsets + plus.offsets,
        debugCommands = debugCommands + plus.debugCommands,
        feedbackCount = feedbackCount + plus.feedbackCount,
        weather = weather?.plus(plus.weather) ?: plus.weather,
        states = states + plus.states,
        unknownFields = (this.unknownFields + plus.unknownFields)
    )
} ?: this

// Session
internal fun Session.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Session {
    // Each field starts at its proto3 zero value, so an absent field decodes to the default.
    var atVersion: String = ""
    var atIsValid: Boolean = false
    var atMetrics: Metrics? = null
    var atLiftDuration: Double = 0.0
    var atDistanceOnLift: Double = 0.0
    var atSections: pbandk.ListWithSize.Builder<Section>? = null
    var atCarvOffset: pbandk.ListWithSize.Builder<Session.CarvOffset>? = null
    var atNoOfRuns: Int = 0
    var atNoOfValidRuns: Int = 0
    var atNoOfLifts: Int = 0
    var atConfig: SessionConfig? = null
    var atCoachConfig: CoachConfig? = null
    var atDebugState: pbandk.ListWithSize.Builder<Session.StateDebug>? = null
    var atBattery: Session.Battery? = null
    var atIndexLastRun: Int = 0
    var atIndexLastLift: Int = 0
    var atSkiIqMax: Session.MetricFromRun? = null
    var atCoach: Coach? = null
    var atMeta: Session.Meta? = null
    var atDebugCommands: pbandk.ListWithSize.Builder<Command>? = null
    var atFeedbackCount: pbandk.MessageMap.Builder<Int, Int>? = null
    var atWeather: Weather? = null
    var atNoOfSteps: Int = 0
    var atNoOfTurns: Int = 0
    var atNoOfHops: Int = 0
    var atStates: pbandk.ListWithSize.Builder<StateChange>? = null

    // Field numbers not matched below, such as 5, 19 and 20, are not assigned and end up in the
    // returned unknownFields.
    val unknownFields = u.readMessage(this@decodeWithImpl) { fieldNr, fieldValue ->
        when (fieldNr) {
            1 -> atVersion = (fieldValue as String)
            2 -> atIsValid = (fieldValue as Boolean)
            // A repeated occurrence of a message field replaces the earlier one rather than
            // merging with it.
            3 -> atMetrics = (fieldValue as Metrics)
            4 -> atLiftDuration = (fieldValue as Double)
            6 -> atDistanceOnLift = (fieldValue as Double)
            // Repeated fields can arrive in several chunks. The builder is created on first sight
            // and appended to, so all occurrences are kept in wire order.
            7 -> atSections = ((atSections ?: pbandk.ListWithSize.Builder()) .apply { this.addAll((fieldValue as Sequence<Section>)) })
            8 -> atCarvOffset = ((atCarvOffset ?: pbandk.ListWithSize.Builder()) .apply { this.addAll((fieldValue as Sequence<Session.CarvOffset>)) })
            9 -> atNoOfRuns = (fieldValue as Int)
            10 -> atNoOfValidRuns = (fieldValue as Int)
            11 -> atNoOfLifts = (fieldValue as Int)
            12 -> atConfig = (fieldValue as SessionConfig)
            13 -> atCoachConfig = (fieldValue as CoachConfig)
            14 -> atDebugState = ((atDebugState ?: pbandk.ListWithSize.Builder()) .apply { this.addAll((fieldValue as Sequence<Session.StateDebug>)) })
            15 -> atBattery = (fieldValue as Session.Battery)
            16 -> atIndexLastRun = (fieldValue as Int)
            17 -> atIndexLastLift = (fieldValue as Int)
            18 -> atSkiIqMax = (fieldValue as Session.MetricFromRun)
            21 -> atCoach = (fieldValue as Coach)
            22 -> atMeta = (fieldValue as Session.Meta)
            23 -> atDebugCommands = ((atDebugCommands ?: pbandk.ListWithSize.Builder()) .apply { this.addAll((fieldValue as Sequence<Command>)) })
            24 -> atFeedbackCount = ((atFeedbackCount ?: pbandk.MessageMap.Builder()) .apply { this.entries.addAll((fieldValue as Sequence<pbandk.MessageMap.Entry<Int, Int>>)) })
            25 -> atWeather = (fieldValue as Weather)
            26 -> atNoOfSteps = (fieldValue as Int)
            27 -> atNoOfTurns = (fieldValue as Int)
            28 -> atNoOfHops = (fieldValue as Int)
            29 -> atStates = ((atStates ?: pbandk.ListWithSize.Builder()) .apply { this.addAll((fieldValue as Sequence<StateChange>)) })
        }
    }

    // A null builder means that field never appeared. Field 8 is stored as offsets.
    return Session(version = atVersion, valid = atIsValid, metrics = atMetrics, liftDuration = atLiftDuration, distanceOnLift = atDistanceOnLift, sections = pbandk.ListWithSize.Builder.fixed(atSections), noOfRuns = atNoOfRuns, noOfValidRuns = atNoOfValidRuns, noOfLifts = atNoOfLifts, config = atConfig, coachConfig = atCoachConfig, debugState = pbandk.ListWithSize.Builder.fixed(atDebugState), battery = atBattery, indexLastRun = atIndexLastRun, indexLastLift = atIndexLastLift, skiIqMax = atSkiIqMax, coach = atCoach, meta = atMeta, offsets = pbandk.ListWithSize.Builder.fixed(atCarvOffset), debugCommands = pbandk.ListWithSize.Builder.fixed(atDebugCommands), feedbackCount = pbandk.MessageMap.Builder.fixed(atFeedbackCount), weather = atWeather, noOfSteps = atNoOfSteps, noOfTurns = atNoOfTurns, noOfHops = atNoOfHops, states = pbandk.ListWithSize.Builder.fixed(atStates), unknownFields = unknownFields)
}

/**
 * Null becomes the shared default instance. The JsName keeps this export distinct from other
 * orDefault overloads in JavaScript.
 */
@Export
@JsName("orDefaultForSessionStateDebug")
fun Session.StateDebug?.orDefault() =  this ?: Session.StateDebug.defaultInstance
/**
 * Known fields all come from plus; only the unknown fields of both sides are combined.
 */
internal fun Session.StateDebug.protoMergeImpl(plus: pbandk.Message?): Session.StateDebug = (plus as? Session.StateDebug)?.let {
    it.copy(
        unknownFields = (this.unknownFields + plus.unknownFields)
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun SkiIq.Companion.decodeWithImpl(u: MessageDecoder): SkiIq {
    // Fields absent from the input keep these defaults of 0.0 and IQType value 0.
    var value = 0.0
    var kind: IQType = IQType.fromValue(0)

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> value = fieldVal as Double
            2 -> kind = fieldVal as IQType
            else -> {}
        }
    }

    return SkiIq(value, kind, unknownFields)
}

@Export
@JsName("orDefaultForMetrics")
public fun Metrics?.orDefault(): Metrics = this ?: Metrics.defaultInstance

// Merges message fields from plus into this; anything that is not a Metrics leaves this unchanged.
internal fun Metrics.protoMergeImpl(plus: pbandk.Message?): Metrics = (plus as? Metrics)?.let {
    // Copies plus, so any field not listed takes plus's value; each listed field is merged into
    // this one's value, or taken from plus when this one is null.
    it.copy(
        start = start?.plus(it.start) ?: it.start,
        end = end?.plus(it.end) ?: it.end,
        technique = technique?.plus(it.technique) ?: it.technique,
        oldIq = oldIq?.plus(it.oldIq) ?: it.oldIq,
        newIq = newIq?.plus(it.newIq) ?: it.newIq,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

// Default-instance helpers and the merge and decode helpers for the Technique edging, rotary,
// pressure and old-balance messages.

@Export
@JsName("orDefaultForTechniqueEdging")
fun Technique.Edging?.orDefault(): Technique.Edging = this ?: Technique.Edging.defaultInstance

/**
 * A null or differently typed plus leaves this unchanged. Otherwise each message field merges with
 * this side first, and a null side yields the other side's value.
 */
internal fun Technique.Edging.protoMergeImpl(plus: pbandk.Message?): Technique.Edging = (plus as? Technique.Edging)?.let {
            // The copy starts from plus, so score comes from plus and is neither summed nor kept
            // from this.
            it.copy(
                    rollCorrAvg = rollCorrAvg?.plus(plus.rollCorrAvg) ?: plus.rollCorrAvg,
                    rollPeakScore = rollPeakScore?.plus(plus.rollPeakScore) ?: plus.rollPeakScore,
                    turnPctWhileEdgeTopsScore = turnPctWhileEdgeTopsScore?.plus(plus.turnPctWhileEdgeTopsScore) ?: plus.turnPctWhileEdgeTopsScore,
                    edgeSmoothness = edgeSmoothness?.plus(plus.edgeSmoothness) ?: plus.edgeSmoothness,
                    turnSymmetry = turnSymmetry?.plus(plus.turnSymmetry) ?: plus.turnSymmetry,
                    turnComparison = turnComparison?.plus(plus.turnComparison) ?: plus.turnComparison,
                    maxEdgeMax = maxEdgeMax?.plus(plus.maxEdgeMax) ?: plus.maxEdgeMax,
                    unknownFields = unknownFields + plus.unknownFields
            )
        } ?: this

@Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
internal fun Technique.Edging.Companion.decodeWithImpl(u: MessageDecoder): Technique.Edging {
  // An absent score decodes as 0.0 and absent metrics as null. So a zero score and a missing score
  // look the same after decoding.
  var score = 0.0
  var rollCorrAvg: PerformanceMetric? = null
  var rollPeakScore: PerformanceMetric? = null
  var turnPctWhileEdgeTopsScore: PerformanceMetric? = null
  var edgeSmoothness: PerformanceMetric? = null
  var turnSymmetry: PerformanceMetric? = null
  var turnComparison: PerformanceMetric? = null
  var maxEdgeMax: PerformanceMetric? = null

  // Numbers not matched below (9 and 11 here) are returned as unknownFields. Merging appends them,
  // so they are kept with the message.
  val unknownFields = u.readMessage(this) { fieldNumber, readFieldValue ->
    when (fieldNumber) {
      // A field read twice is reassigned, so its last occurrence wins. Each cast relies on the
      // type registered for that number, and a mismatch throws ClassCastException.
      5 -> rollCorrAvg = readFieldValue as PerformanceMetric
      6 -> rollPeakScore = readFieldValue as PerformanceMetric
      7 -> turnPctWhileEdgeTopsScore = readFieldValue as PerformanceMetric
      8 -> edgeSmoothness = readFieldValue as PerformanceMetric
      10 -> score = readFieldValue as Double
      12 -> turnSymmetry = readFieldValue as PerformanceMetric
      13 -> turnComparison = readFieldValue as PerformanceMetric
      14 -> maxEdgeMax = readFieldValue as PerformanceMetric
    }
  }

  // The arguments are positional and must follow the constructor order, with score first and
  // unknownFields last.
  return Technique.Edging(score, rollCorrAvg, rollPeakScore, turnPctWhileEdgeTopsScore,
          edgeSmoothness, turnSymmetry, turnComparison, maxEdgeMax, unknownFields)
}

/**
 * A null receiver gets defaultInstance, the same as the Edging overload.
 */
@Export
@JsName("orDefaultForTechniqueRotary")
fun Technique.Rotary?.orDefault(): Technique.Rotary = this ?: Technique.Rotary.defaultInstance

/**
 * This uses the same merge rule as Edging. Score comes from plus, and the unknown fields of this
 * come before those of plus.
 */
internal fun Technique.Rotary.protoMergeImpl(plus: pbandk.Message?): Technique.Rotary = (plus as? Technique.Rotary)?.let {
            it.copy(
                    yawCorrScore = yawCorrScore?.plus(plus.yawCorrScore) ?: plus.yawCorrScore,
                    yawChangeAvg = yawChangeAvg?.plus(plus.yawChangeAvg) ?: plus.yawChangeAvg,
                    unknownFields = unknownFields + plus.unknownFields
            )
        } ?: this

@Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
internal fun Technique.Rotary.Companion.decodeWithImpl(u: MessageDecoder): Technique.Rotary {
  var score = 0.0
  var yawCorrScore: PerformanceMetric? = null
  var yawChangeAvg: PerformanceMetric? = null

  val unknownFields = u.readMessage(this) { fieldNumber, readFieldValue ->
    when (fieldNumber) {
      2 -> yawCorrScore = readFieldValue as PerformanceMetric
      // Score is field 3 here, but 10 in Edging, 4 in Pressure and 1 in OldBalance. Each decoder
      // keeps its own numbering.
      3 -> score = readFieldValue as Double
      4 -> yawChangeAvg = readFieldValue as PerformanceMetric
    }
  }

  return Technique.Rotary(score, yawCorrScore, yawChangeAvg, unknownFields)
}

@Export
@JsName("orDefaultForTechniquePressure")
fun Technique.Pressure?.orDefault(): Technique.Pressure = this ?: Technique.Pressure.defaultInstance

internal fun Technique.Pressure.protoMergeImpl(plus: pbandk.Message?): Technique.Pressure = (plus as? Technique.Pressure)?.let {
            it.copy(
                    forceOutInScore = forceOutInScore?.plus(plus.forceOutInScore) ?: plus.forceOutInScore,
                    forceSmoothnessScore = forceSmoothnessScore?.plus(plus.forceSmoothnessScore) ?: plus.forceSmoothnessScore,
                    forceSymmetry = forceSymmetry?.plus(plus.forceSymmetry) ?: plus.forceSymmetry,
                    turnComparison = turnComparison?.plus(plus.turnComparison) ?: plus.turnComparison,
                    unknownFields = unknownFields + plus.unknownFields
            )
        } ?: this

@Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
internal fun Technique.Pressure.Companion.decodeWithImpl(u: MessageDecoder): Technique.Pressure {
  var score = 0.0
  var forceOutInScore: PerformanceMetric? = null
  var forceSmoothnessScore: PerformanceMetric? = null
  var forceSymmetry: PerformanceMetric? = null
  var turnComparison: PerformanceMetric? = null

  val unknownFields = u.readMessage(this) { fieldNumber, readFieldValue ->
    when (fieldNumber) {
      1 -> forceOutInScore = readFieldValue as PerformanceMetric
      2 -> forceSmoothnessScore = readFieldValue as PerformanceMetric
      4 -> score = readFieldValue as Double
      // Pressure numbers jump from 4 to 12, so 3 and 5 to 11 end up in unknownFields.
      12 -> forceSymmetry = readFieldValue as PerformanceMetric
      13 -> turnComparison = readFieldValue as PerformanceMetric
    }
  }

  return Technique.Pressure(score, forceOutInScore, forceSmoothnessScore, forceSymmetry, turnComparison, unknownFields)
}

@Export
@JsName("orDefaultForTechniqueOldBalance")
fun Technique.OldBalance?.orDefault(): Technique.OldBalance = this ?: Technique.OldBalance.defaultInstance

internal fun Technique.OldBalance.protoMergeImpl(plus: pbandk.Message?): Technique.OldBalance = (plus as? Technique.OldBalance)?.let {
            it.copy(
                    frontBackAllAvg = frontBackAllAvg?.plus(plus.frontBackAllAvg) ?: plus.frontBackAllAvg,
                    frontBackMidAvg = frontBackMidAvg?.plus(plus.frontBackMidAvg) ?: plus.frontBackMidAvg,
                    unknownFields = unknownFields + plus.unknownFields
            )
        } ?: this

@Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
internal fun Technique.OldBalance.Companion.decodeWithImpl(u: MessageDecoder): Technique.OldBalance {
  var score = 0.0
  var frontBackAllAvg: PerformanceMetric? = null
  var frontBackMidAvg: PerformanceMetric? = null

  val unknownFields = u.readMessage(this) { fieldNumber, readFieldValue ->
    when (fieldNumber) {
      1 -> score = readFieldValue as Double
      4 -> frontBackAllAvg = readFieldValue as PerformanceMetric
      5 -> frontBackMidAvg = readFieldValue as PerformanceMetric
    }
  }

  return Technique.OldBalance(score, frontBackAllAvg, frontBackMidAvg, unknownFields)
}

@Export
@JsName("orDefaultForTechniqueOldEdging")
fun Technique.OldEdging?.orDefault(): Technique.OldEdging = this ?: Technique.OldEdging.defaultInstance

/**
 * Returns a copy of other, so score comes from other. Message fields merge with plus when this
 * side has one; otherwise other's value is kept. Unknown fields from this come first. A
 * non-OldEdging argument returns this unchanged.
 */
internal fun Technique.OldEdging.protoMergeImpl(other: pbandk.Message?) = (other as? Technique.OldEdging)?.let {
    it.copy(
        rollCorrAvg = rollCorrAvg?.plus(it.rollCorrAvg) ?: it.rollCorrAvg,
        rollPeakScore = rollPeakScore?.plus(it.rollPeakScore) ?: it.rollPeakScore,
        turnPctWhileEdgeTopsScore = turnPctWhileEdgeTopsScore?.plus(it.turnPctWhileEdgeTopsScore) ?: it.turnPctWhileEdgeTopsScore,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
/**
 * Field 10 is score even though it is the first constructor argument. A field that never appears
 * keeps its default: 0.0 for score, null for the metrics.
 */
internal fun Technique.OldEdging.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Technique.OldEdging {
    var score = 0.0
    var rollCorrAvg: PerformanceMetric? = null
    var rollPeakScore: PerformanceMetric? = null
    var turnPctWhileEdgeTopsScore: PerformanceMetric? = null

    // Field numbers not listed in the when are not assigned here. readMessage collects them into
    // unknownFields, so they survive a re-encode.
    val unknownFields = u.readMessage(this) { fieldNumber, value ->
       when(fieldNumber) {
          5 -> rollCorrAvg = value as PerformanceMetric
          6 -> rollPeakScore = value as PerformanceMetric
          7 -> turnPctWhileEdgeTopsScore = value as PerformanceMetric
        10 -> score = value as Double
       }
    }
    return Technique.OldEdging(score, rollCorrAvg, rollPeakScore, turnPctWhileEdgeTopsScore, unknownFields)
}

/**
 * Each receiver type needs its own JsName, because the exported orDefault functions would
 * otherwise share one name in JavaScript.
 */
@Export
@JsName("orDefaultForTechniqueOldRotary")
fun Technique.OldRotary?.orDefault() = this ?: Technique.OldRotary.defaultInstance

internal fun Technique.OldRotary.protoMergeImpl(other: pbandk.Message?) = (other as? Technique.OldRotary)?.let {
    it.copy(
        smoothnessAvg = smoothnessAvg?.plus(it.smoothnessAvg) ?: it.smoothnessAvg,
        yawCorrScore = yawCorrScore?.plus(it.yawCorrScore) ?: it.yawCorrScore,
        yawChangeAvg = yawChangeAvg?.plus(it.yawChangeAvg) ?: it.yawChangeAvg,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
internal fun Technique.OldRotary.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Technique.OldRotary {
    var score = 0.0
    var smoothnessAvg: PerformanceMetric? = null
    var yawCorrScore: PerformanceMetric? = null
    var yawChangeAvg: PerformanceMetric? = null

    val unknownFields = u.readMessage(this) { fieldNumber, value ->
       when(fieldNumber) {
          1 -> smoothnessAvg = value as PerformanceMetric
          2 -> yawCorrScore = value as PerformanceMetric
          3 -> score = value as Double
          4 -> yawChangeAvg = value as PerformanceMetric
       }
    }
    return Technique.OldRotary(score, smoothnessAvg, yawCorrScore, yawChangeAvg, unknownFields)
}

@Export
@JsName("orDefaultForTechniqueOldPressure")
fun Technique.OldPressure?.orDefault() = this ?: Technique.OldPressure.defaultInstance

internal fun Technique.OldPressure.protoMergeImpl(other: pbandk.Message?) = (other as? Technique.OldPressure)?.let {
    it.copy(
        forceOutInScore = forceOutInScore?.plus(it.forceOutInScore) ?: it.forceOutInScore,
        forceConsistencyScore = forceConsistencyScore?.plus(it.forceConsistencyScore) ?: it.forceConsistencyScore,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
internal fun Technique.OldPressure.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Technique.OldPressure {
    var score = 0.0
    var forceOutInScore: PerformanceMetric? = null
    var forceConsistencyScore: PerformanceMetric? = null

    val unknownFields = u.readMessage(this) { fieldNumber, value ->
       when(fieldNumber) {
          1 -> forceOutInScore = value as PerformanceMetric
          2 -> forceConsistencyScore = value as PerformanceMetric
          4 -> score = value as Double
       }
    }
    return Technique.OldPressure(score, forceOutInScore, forceConsistencyScore, unknownFields)
}

@Export
@JsName("orDefaultForTurnDirLegSide")
fun TurnDirLegSide?.orDefault() = this ?: TurnDirLegSide.defaultInstance

/**
 * Lists are concatenated with this side's elements first. For example, force [1.0] merged with
 * [2.0] gives [1.0, 2.0].
 */
internal fun TurnDirLegSide.protoMergeImpl(other: pbandk.Message?) = (other as? TurnDirLegSide)?.let {
    it.copy(
        force = force + it.force,
        roll = roll + it.roll,
        copY = copY + it.copY,
        copX = copX + it.copX,
        forceHeatmap = forceHeatmap + it.forceHeatmap,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
internal fun TurnDirLegSide.Companion.decodeWithImpl(u: pbandk.MessageDecoder): TurnDirLegSide {
    var force: pbandk.ListWithSize.Builder<Double>? = null
    var roll: pbandk.ListWithSize.Builder<Double>? = null
    var copY: pbandk.ListWithSize.Builder<Double>? = null
    var copX: pbandk.ListWithSize.Builder<Double>? = null
    var forceHeatmap: pbandk.ListWithSize.Builder<Int>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, value ->
       when(fieldNumber) {
          // The builder is created on first sight and extended on each later occurrence, so values
          // split across several chunks of field 1 accumulate in order.
          1 -> force = (force ?: pbandk.ListWithSize.Builder()).also { it.addAll(value as
 Sequence<Double>) }
          2 -> roll = (roll ?: pbandk.ListWithSize.Builder()).also { it.addAll(value as
 Sequence<Double>) }
          3 -> copY = (copY ?: pbandk.ListWithSize.Builder()).also { it.addAll(value as
 Sequence<Double>) }
          4 -> copX = (copX ?: pbandk.ListWithSize.Builder()).also { it.addAll(value as
 Sequence<Double>) }
          5 -> forceHeatmap = (forceHeatmap ?: pbandk.ListWithSize.Builder()).also { it.addAll(value
 as Sequence<Int>) }
       }
    }
    // A field that never appeared leaves its builder null, and fixed receives that null.
    return TurnDirLegSide(pbandk.ListWithSize.Builder.fixed(force), pbandk.ListWithSize.Builder.fixed(roll), pbandk.ListWithSize.Builder.fixed(copY),
pbandk.ListWithSize.Builder.fixed(copX), pbandk.ListWithSize.Builder.fixed(forceHeatmap), unknownFields)
}

@Export
@JsName("orDefaultForBoundary")
fun Boundary?.orDefault() = this ?: Boundary.defaultInstance

/**
 * Boundary has no message fields, so value and label come from other. Only unknown fields are
 * combined.
 */
internal fun Boundary.protoMergeImpl(other: pbandk.Message?) = (other as? Boundary)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
internal fun Boundary.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Boundary {
    var value = 0
    var label = ""

    // The lambda parameter is named value_ so it does not shadow the local value that field 4
    // assigns.
    val unknownFields = u.readMessage(this) { fieldNumber, value_ ->
       when(fieldNumber) {
          2 -> label = value_
 as String
          4 -> value = value_
 as Int
       }
    }
    return Boundary(value, label, unknownFields)
}

@Export
@JsName("orDefaultForPerformanceMetric")
fun PerformanceMetric?.orDefault() =
this ?: PerformanceMetric.defaultInstance

// This part of the Carv_v2 file holds the decoder for turn messages, which reads
// each field into a local and builds a Turn, and the helpers for merging and
// defaulting ski metrics.
internal fun Turn.Companion.decodeWithImpl(u: MessageDecoder): Turn {
    // Each local starts at the proto3 default, so a field absent from the input keeps 0, false or
    // null.
    var startTime = 0.0
    var endTime = 0.0
    var duration = 0.0
    var midSectionStart = 0.0
    var midSectionEnd = 0.0
    var countUnsampledLeft = 0.0
    var countUnsampledRight = 0.0
    // Enum fields default to the entry for wire value 0, matching proto3 enum defaults.
    var kind = Turn.Kind.fromValue(0)
    var direction = Turn.Direction.fromValue(0)
    var category = Turn.Category.fromValue(0)
    var turnRadius = 0.0
    var gforceAvg = 0.0
    var speedAverage = 0.0
    var forceLeftRightRatio = 0.0
    var forceInsideMax = 0.0
    var forceOutsideMax = 0.0
    var forceInsideOutsideRatio = 0.0
    var yawChangeAvg = 0.0
    var yawChange = 0.0
    var yawCorrelation = 0.0
    var rollCorrelation = 0.0
    var rollTransitionSpeedMax = 0.0
    var rollAbsMax = 0.0
    var accelerationAmplitudeBodySkiRatio = 0.0
    var surfaceType = Turn.Surface.fromValue(0)
    var slopeAngle = 0.0
    var slopeHeading = 0.0
    var turnPercentageWhileEdgeTop = 0.0
    var left: SkiMetrics? = null
    var right: SkiMetrics? = null
    var mid: SkiMetrics? = null
    var isCarving = false
    var noOfSteps = 0
    var noOfHops = 0
    var yawCorrelationDownsamp = 0.0
    var rollCorrelationDownsamp = 0.0
    var rollCorrelationNoMid = 0.0
    var pitchCorrelation = 0.0
    var forceOutsideInsideRatio = 0.0
    var gforceMax = 0.0
    var maxSpeed = 0.0
    var forceOutsideInsideScore = 0.0
    var forceOutsideInsideScore2 = 0.0
    var copYMidScore = 0.0
    var copYMidScore2 = 0.0
    var forceInsideOutsideRatioStart = 0.0
    var forceInsideOutsideRatioMidEnd = 0.0
    // The lambda runs once per field read, and readMessage returns the fields it did not
    // recognize. A field number with no case below is ignored here.
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> startTime = _fieldValue as Double
            2 -> endTime = _fieldValue as Double
            3 -> duration = _fieldValue as Double
            4 -> midSectionStart = _fieldValue as Double
            5 -> midSectionEnd = _fieldValue as Double
            6 -> countUnsampledLeft = _fieldValue as Double
            7 -> countUnsampledRight = _fieldValue as Double
            8 -> kind = _fieldValue as Turn.Kind
            9 -> direction = _fieldValue as Turn.Direction
            10 -> category = _fieldValue as Turn.Category
            11 -> turnRadius = _fieldValue as Double
            12 -> gforceAvg = _fieldValue as Double
            13 -> speedAverage = _fieldValue as Double
            14 -> forceLeftRightRatio = _fieldValue as Double
            15 -> forceInsideMax = _fieldValue as Double
            16 -> forceOutsideMax = _fieldValue as Double
            17 -> forceInsideOutsideRatio = _fieldValue as Double
            18 -> yawChangeAvg = _fieldValue as Double
            19 -> yawChange = _fieldValue as Double
            20 -> yawCorrelation = _fieldValue as Double
            21 -> rollCorrelation = _fieldValue as Double
            22 -> rollTransitionSpeedMax = _fieldValue as Double
            23 -> rollAbsMax = _fieldValue as Double
            24 -> accelerationAmplitudeBodySkiRatio = _fieldValue as Double
            25 -> surfaceType = _fieldValue as Turn.Surface
            26 -> slopeAngle = _fieldValue as Double
            27 -> slopeHeading = _fieldValue as Double
            28 -> turnPercentageWhileEdgeTop = _fieldValue as Double
            // Each case assigns, so if a message field appears more than once, the last one
            // replaces earlier ones.
            29 -> left = _fieldValue as SkiMetrics
            30 -> right = _fieldValue as SkiMetrics
            31 -> mid = _fieldValue as SkiMetrics
            32 -> isCarving = _fieldValue as Boolean
            // Cases match by field number, so their order here has no effect. Numbers 98 to 103
            // and 170 to 171 are interleaved only by name.
            99 -> noOfSteps = _fieldValue as Int
            98 -> noOfHops = _fieldValue as Int
            33 -> yawCorrelationDownsamp = _fieldValue as Double
            34 -> rollCorrelationDownsamp = _fieldValue as Double
            35 -> rollCorrelationNoMid = _fieldValue as Double
            103 -> pitchCorrelation = _fieldValue as Double
            100 -> forceOutsideInsideRatio = _fieldValue as Double
            102 -> gforceMax = _fieldValue as Double
            101 -> maxSpeed = _fieldValue as Double
            37 -> forceOutsideInsideScore = _fieldValue as Double
            38 -> forceOutsideInsideScore2 = _fieldValue as Double
            36 -> copYMidScore = _fieldValue as Double
            39 -> copYMidScore2 = _fieldValue as Double
            170 -> forceInsideOutsideRatioStart = _fieldValue as Double
            171 -> forceInsideOutsideRatioMidEnd = _fieldValue as Double
        }
    }
    // The arguments are positional and follow the constructor's parameter order, not field-number
    // order. gforceMax, for example, comes right after gforceAvg. Any reordering must match the
    // constructor.
    return Turn(startTime,
        endTime,
        duration,
        midSectionStart,
        midSectionEnd,
        countUnsampledLeft,
        countUnsampledRight,
        kind,
        direction,
        category,
        turnRadius,
        gforceAvg,
        gforceMax,
        speedAverage,
        maxSpeed,
        copYMidScore,
        copYMidScore2,
        forceOutsideInsideScore,
        forceOutsideInsideScore2,
        forceLeftRightRatio,
        forceInsideMax,
        forceOutsideMax,
        forceInsideOutsideRatio,
        forceInsideOutsideRatioStart,
        forceInsideOutsideRatioMidEnd,
        forceOutsideInsideRatio,
        yawChangeAvg,
        yawChange,
        yawCorrelation,
        yawCorrelationDownsamp,
        pitchCorrelation,
        rollCorrelation,
        rollCorrelationNoMid,
        rollTransitionSpeedMax,
        rollAbsMax,
        rollCorrelationDownsamp,
        accelerationAmplitudeBodySkiRatio,
        surfaceType,
        slopeAngle,
        slopeHeading,
        turnPercentageWhileEdgeTop,
        left,
        right,
        mid,
        isCarving,
        noOfSteps,
        noOfHops,
        unknownFields)
}

/**
 * The explicit JS name keeps this apart from the other orDefault overloads, which would clash
 * under one name in JavaScript.
 */
@Export @JsName("orDefaultForSkiMetrics")
fun SkiMetrics?.orDefault(): SkiMetrics = this ?: SkiMetrics.defaultInstance

/**
 * If plus is a SkiMetrics, the result takes all of plus's known fields and both sets of unknown
 * fields. On a key clash, plus's entry wins. A null or other message type returns this unchanged.
 */
internal fun SkiMetrics.protoMergeImpl(plus: pbandk.Message?): SkiMetrics = (plus as? SkiMetrics)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Builds a SkiMetrics from the decoder. A field absent from the input keeps 0.0. If a field number
 * repeats, the last value read wins because each one overwrites its local.
 */
internal fun SkiMetrics.Companion.decodeWithImpl(u: MessageDecoder): SkiMetrics {
    var momentFrontBack = 0.0
    var copYAllAvg = 0.0
    var copYInitAvg = 0.0
    var copYMidAvg = 0.0
    var copYEndAvg = 0.0
    var forceAverage = 0.0
    var forceMidTurn = 0.0
    var forceMax = 0.0
    var timeAtForceMax = 0.0
    var forceConsistency = 0.0
    var turnPercentageAtForceMax = 0.0
    var turnPercentageAtCopyMax = 0.0
    var yawMin = 0.0
    var yawMax = 0.0
    var yawRange = 0.0
    var yawAtForceMax = 0.0
    var yawPercentageAtForceMax = 0.0
    var yawConsistency = 0.0
    var rollMin = 0.0
    var rollMax = 0.0
    var rollRange = 0.0
    var rollAtForceMax = 0.0
    var rollPercentageAtForceMax = 0.0
    var rollConsistency = 0.0
    var edgeMin = 0.0
    var edgeMax = 0.0
    var timeAtEdgeMax = 0.0
    var edgeTopStartTime = 0.0
    var edgeTopEndTime = 0.0
    var edgeConsistency = 0.0
    var turnPercentageAtEdgeMax = 0.0
    var smoothness = 0.0
    var gforceAvg = 0.0
    var gforceMax = 0.0
    var forceRollingStd = 0.0
    var forceAvgStart = 0.0
    var forceAvgMidEnd = 0.0
    var rollRollingStd = 0.0
    var yawRollingStd = 0.0
    var pitchAllAvg = 0.0
    var pitchInitAvg = 0.0
    var pitchMidAvg = 0.0
    var pitchEndAvg = 0.0
    var pitchMin = 0.0
    var pitchMax = 0.0
    var turnPercentageAtPitchMax = 0.0
    var turnPercentageAtRollMax = 0.0
    var lnCscoreEdgeSmooth = 0.0
    var lnCscoreForceSmooth = 0.0

    // Known field numbers fill the locals; anything else ends up in the returned unknown fields.
    val unknownFields = u.readMessage(this) { fieldNum: Int, fieldVal: Any ->
        when (fieldNum) {
            // Each value is cast with `as`, so a value that is not a Double throws
            // ClassCastException and the decode fails.
            1 -> momentFrontBack = fieldVal as Double
            2 -> copYAllAvg = fieldVal as Double
            3 -> copYInitAvg = fieldVal as Double
            4 -> copYMidAvg = fieldVal as Double
            // Field 6 is not matched, so it lands in the unknown fields rather than in a metric.
            5 -> copYEndAvg = fieldVal as Double
            7 -> forceAverage = fieldVal as Double
            8 -> forceMidTurn = fieldVal as Double
            9 -> forceMax = fieldVal as Double
            10 -> timeAtForceMax = fieldVal as Double
            11 -> forceConsistency = fieldVal as Double
            12 -> turnPercentageAtForceMax = fieldVal as Double
            13 -> turnPercentageAtCopyMax = fieldVal as Double
            14 -> yawMin = fieldVal as Double
            15 -> yawMax = fieldVal as Double
            16 -> yawRange = fieldVal as Double
            17 -> yawAtForceMax = fieldVal as Double
            18 -> yawPercentageAtForceMax = fieldVal as Double
            19 -> yawConsistency = fieldVal as Double
            20 -> rollMin = fieldVal as Double
            21 -> rollMax = fieldVal as Double
            22 -> rollRange = fieldVal as Double
            23 -> rollAtForceMax = fieldVal as Double
            24 -> rollPercentageAtForceMax = fieldVal as Double
            25 -> rollConsistency = fieldVal as Double
            26 -> edgeMin = fieldVal as Double
            27 -> edgeMax = fieldVal as Double
            28 -> timeAtEdgeMax = fieldVal as Double
            29 -> edgeTopStartTime = fieldVal as Double
            30 -> edgeTopEndTime = fieldVal as Double
            31 -> edgeConsistency = fieldVal as Double
            32 -> turnPercentageAtEdgeMax = fieldVal as Double
            33 -> smoothness = fieldVal as Double
            // Numbers 34–37 and 40–170 are not matched either and are kept only as unknown fields.
            38 -> gforceAvg = fieldVal as Double
            39 -> gforceMax = fieldVal as Double
            171 -> forceRollingStd = fieldVal as Double
            172 -> forceAvgStart = fieldVal as Double
            173 -> forceAvgMidEnd = fieldVal as Double
            174 -> rollRollingStd = fieldVal as Double
            175 -> yawRollingStd = fieldVal as Double
            176 -> pitchAllAvg = fieldVal as Double
            177 -> pitchInitAvg = fieldVal as Double
            178 -> pitchMidAvg = fieldVal as Double
            179 -> pitchEndAvg = fieldVal as Double
            180 -> pitchMin = fieldVal as Double
            181 -> pitchMax = fieldVal as Double
            182 -> turnPercentageAtPitchMax = fieldVal as Double
            183 -> turnPercentageAtRollMax = fieldVal as Double
            184 -> lnCscoreEdgeSmooth = fieldVal as Double
            185 -> lnCscoreForceSmooth = fieldVal as Double
        }
    }
    // Arguments are positional and all Double, so this order must follow the SkiMetrics
    // constructor rather than the field numbers. Swapping two of them still compiles but silently
    // moves values between fields.
    return SkiMetrics(momentFrontBack, copYAllAvg, copYInitAvg, copYMidAvg, copYEndAvg,
        forceAverage, forceAvgStart, forceAvgMidEnd, forceMidTurn, forceRollingStd,
        forceMax, timeAtForceMax, forceConsistency, turnPercentageAtForceMax,
        turnPercentageAtCopyMax, yawMin, yawMax, yawRange, yawAtForceMax,
        yawPercentageAtForceMax, yawConsistency, yawRollingStd, pitchAllAvg,
        pitchInitAvg, pitchMidAvg, pitchEndAvg, pitchMin, pitchMax,
        turnPercentageAtPitchMax, rollMin, rollMax, rollRange, rollAtForceMax,
        rollPercentageAtForceMax, rollConsistency, rollRollingStd,
        turnPercentageAtRollMax, lnCscoreEdgeSmooth, lnCscoreForceSmooth, edgeMin,
        edgeMax, timeAtEdgeMax, edgeTopStartTime, edgeTopEndTime, edgeConsistency,
        turnPercentageAtEdgeMax, smoothness, gforceAvg, gforceMax, unknownFields)
}

/**
 * A null Jump becomes the shared default instance, so callers never receive null.
 */
@Export
@JsName("orDefaultForJump")
public fun Jump?.orDefault(): Jump = this ?: Jump.defaultInstance

// Takes the other Jump's values and combines both sets of unknown fields.
internal fun Jump.protoMergeImpl(plus: pbandk.Message?): Jump = (plus as? Jump)?.let {
    // When plus is null or not a Jump, this is returned unchanged. Otherwise the unknown fields
    // are this one's followed by plus's.
    it.copy(
    unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

// Top-level helpers for the carv_v2 messages: the decoders and merge functions for
// the jump, metric and coach types, plus their orDefault lookups.

internal fun Jump.Companion.decodeWithImpl(u: MessageDecoder): Jump {
    // Fields missing from the input keep these zero defaults. Field numbers not matched below end
    // up in unknownFields.
    var startTime = 0.0
    var endTime = 0.0
    var height = 0.0
    var distance = 0.0
    var airtime = 0.0
    var bodyImpact = 0.0
    var bootsImpact = 0.0
    var leftRightForceRatioAtTakeoff = 0.0
    var leftRightForceRatioAtLanding = 0.0
    var pitchRotation = 0.0
    var yawRotation = 0.0
    var rollRotation = 0.0

    val unknownFields = u.readMessage(Jump) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // The cast throws ClassCastException if the decoder hands over a value of another
            // type.
            1 -> startTime = fieldValue as Double
            2 -> endTime = fieldValue as Double
            3 -> height = fieldValue as Double
            4 -> distance = fieldValue as Double
            5 -> airtime = fieldValue as Double
            6 -> bodyImpact = fieldValue as Double
            7 -> bootsImpact = fieldValue as Double
            8 -> leftRightForceRatioAtTakeoff = fieldValue as Double
            9 -> leftRightForceRatioAtLanding = fieldValue as Double
            10 -> pitchRotation = fieldValue as Double
            11 -> yawRotation = fieldValue as Double
            12 -> rollRotation = fieldValue as Double
        }
    }

    // The arguments are positional and all Doubles, so they must follow the constructor's
    // parameter order. A swapped pair still compiles.
    return Jump(startTime, endTime, height, distance, airtime, bodyImpact, bootsImpact, leftRightForceRatioAtTakeoff, leftRightForceRatioAtLanding, pitchRotation, yawRotation, rollRotation, unknownFields)
}

/**
 * A null receiver yields the shared defaultInstance. JsName gives each orDefault overload its own
 * exported name, since JavaScript functions cannot be overloaded.
 */
@Export
@JsName(name = "orDefaultForFormattedMetric")
public fun FormattedMetric?.orDefault(): FormattedMetric = this ?: FormattedMetric.defaultInstance

// Scalar fields come from plus; unknown fields of both are combined.
internal fun FormattedMetric.protoMergeImpl(plus: pbandk.Message?): FormattedMetric = (plus as? FormattedMetric)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun FormattedMetric.Companion.decodeWithImpl(u: MessageDecoder): FormattedMetric {
    var symbol = ""
    var displayValue = ""
    var displayStr = ""

    val unknownFields = u.readMessage(FormattedMetric) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> symbol = fieldValue as String
            2 -> displayValue = fieldValue as String
            3 -> displayStr = fieldValue as String
        }
    }

    return FormattedMetric(symbol, displayValue, displayStr, unknownFields)
}

@Export
@JsName(name = "orDefaultForMetric")
public fun Metric?.orDefault(): Metric = this ?: Metric.defaultInstance

/**
 * As with FormattedMetric, value and quantity come from plus. A null plus, or a plus of another
 * type, leaves this unchanged.
 */
internal fun Metric.protoMergeImpl(plus: pbandk.Message?): Metric = (plus as? Metric)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun Metric.Companion.decodeWithImpl(u: MessageDecoder): Metric {
    var value = 0.0
    // Quantity defaults to the enum constant for wire value 0.
    var quantity = Metric.Quantity.fromValue(0)

    val unknownFields = u.readMessage(Metric) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> value = fieldValue as Double
            2 -> quantity = fieldValue as Metric.Quantity
        }
    }

    return Metric(value, quantity, unknownFields)
}

@Export
@JsName(name = "orDefaultForNamedMetric")
public fun NamedMetric?.orDefault(): NamedMetric = this ?: NamedMetric.defaultInstance

/**
 * The nested metric is merged when this has one. Otherwise plus's metric, possibly null, is taken
 * as is.
 */
internal fun NamedMetric.protoMergeImpl(plus: pbandk.Message?): NamedMetric = (plus as? NamedMetric)?.let {
    it.copy(
        metric = metric?.plus(plus.metric) ?: plus.metric,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun NamedMetric.Companion.decodeWithImpl(u: MessageDecoder): NamedMetric {
    var name = ""
    var metric: Metric? = null

    val unknownFields = u.readMessage(NamedMetric) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> name = fieldValue as String
            3 -> metric = fieldValue as Metric
        }
    }

    return NamedMetric(name, metric, unknownFields)
}

@Export
@JsName(name = "orDefaultForCoach")
public fun Coach?.orDefault(): Coach = this ?: Coach.defaultInstance

/**
 * Repeated fields are concatenated with this's elements first. Graphs and unknown fields are
 * combined with +.
 */
internal fun Coach.protoMergeImpl(plus: pbandk.Message?): Coach = (plus as? Coach)?.let {
    it.copy(
        leftCarv = leftCarv + plus.leftCarv,
        rightCarv = rightCarv + plus.rightCarv,
        skiPath = skiPath + plus.skiPath,
        graphs = graphs + plus.graphs,
        upperBodyPath = upperBodyPath + plus.upperBodyPath,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Coach.Companion.decodeWithImpl(u: MessageDecoder): Coach {
    // Each builder stays null until its field first appears.
    var leftCarv: ListWithSize.Builder<Carv>? = null
    var rightCarv: ListWithSize.Builder<Carv>? = null
    var skiPath: ListWithSize.Builder<SkiPathPoint>? = null
    var graphs: MessageMap.Builder<Int, Graph>? = null
    var upperBodyPath: ListWithSize.Builder<Point>? = null

    // Repeated and map fields may arrive in several chunks; each chunk is appended.
    val unknownFields = u.readMessage(Coach) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> leftCarv = (leftCarv ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Carv> }
            2 -> rightCarv = (rightCarv ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Carv> }
            3 -> skiPath = (skiPath ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<SkiPathPoint> }
            4 -> graphs = (graphs ?: MessageMap.Builder()).apply { this.entries += fieldValue as Sequence<MessageMap.Entry<Int, Graph>> }
            5 -> upperBodyPath = (upperBodyPath ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<Point> }
        }
    }

    // fixed turns each builder into the list or map passed to the constructor, including a builder
    // left null because its field never appeared. The order must match Coach's parameters.
    return Coach(
        ListWithSize.Builder.fixed(leftCarv),
        ListWithSize.Builder.fixed(rightCarv),
        ListWithSize.Builder.fixed(skiPath),
        MessageMap.Builder.fixed(graphs),
        ListWithSize.Builder.fixed(upperBodyPath),
        unknownFields
    )
}

@Export
@JsName(name = "orDefaultForCoachGraphsEntry")
public fun Coach.GraphsEntry?.orDefault(): Coach.GraphsEntry = this ?: Coach.GraphsEntry.defaultInstance

/**
 * This follows the same rule as NamedMetric: value is merged when present here, else plus's value
 * is used.
 */
internal fun Coach.GraphsEntry.protoMergeImpl(plus: pbandk.Message?): Coach.GraphsEntry = (plus as? Coach.GraphsEntry)?.let {
    it.copy(
        value = value?.plus(plus.value) ?: plus.value,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun Coach.GraphsEntry.Companion.decodeWithImpl(u: MessageDecoder): Coach.GraphsEntry {
    // A missing key decodes as 0 and a missing value as null.
    var key = 0
    var value: Graph? = null

    val unknownFields = u.readMessage(Coach.GraphsEntry) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> key = fieldValue as Int
            2 -> value = fieldValue as Graph
        }
    }

    return Coach.GraphsEntry(key, value, unknownFields)
}

@Export
@JsName(name = "orDefaultForGraph")
public fun Graph?.orDefault(): Graph = this ?: Graph.defaultInstance

/**
 * Repeated points are concatenated with this first, then plus. For example, 2 points merged with 3
 * gives 5, in that order.
 */
internal fun Graph.protoMergeImpl(plus: pbandk.Message?): Graph = (plus as? Graph)?.let {
    it.copy(
        points = points + plus.points,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun Graph.Companion.decodeWithImpl(u: MessageDecoder): Graph {
    var points: ListWithSize.Builder<Point>? = null

    // Field numbers not matched below are ignored here, but readMessage returns them and they are
    // kept as unknownFields.
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Field 1 may appear more than once on the wire. Each occurrence is appended to the
            // same builder, which is created on first use.
            1 -> points = (points ?: ListWithSize.Builder<Point>()).apply { this += _fieldValue as Sequence<Point> }
            else -> {}
        }
    }

    // When field 1 never appeared, points is still null here and the message gets an empty list.
    return Graph(
        points = ListWithSize.Builder.fixed(points),
        unknownFields = unknownFields
    )
}

/**
 * Null maps to the shared default instance. JsName gives each orDefault overload its own name,
 * since exported JS functions cannot share one.
 */
@Export
@JsName("orDefaultForPoint")
fun Point?.orDefault() = this ?: Point.defaultInstance

/**
 * All fields come from plus through it.copy, so x, y and value always end up as plus's values,
 * even when those are 0.0. Only the unknown fields of both sides are combined. A plus that is not
 * a Point leaves this unchanged.
 */
internal fun Point.protoMergeImpl(plus: pbandk.Message?): Point = (plus as? Point)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun Point.Companion.decodeWithImpl(u: MessageDecoder): Point {
    // Absent fields stay 0.0, so a missing x cannot be told apart from an explicit 0.0.
    var x = 0.0
    var y = 0.0
    var value = 0.0

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> x = _fieldValue as Double
            2 -> y = _fieldValue as Double
            3 -> value = _fieldValue as Double
            else -> {}
        }
    }

    return Point(
        x = x,
        y = y,
        value = value,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForSkiPathPoint")
fun SkiPathPoint?.orDefault() = this ?: SkiPathPoint.defaultInstance

/**
 * As with Point, every field comes from plus and only the unknown fields are combined.
 */
internal fun SkiPathPoint.protoMergeImpl(plus: pbandk.Message?): SkiPathPoint = (plus as? SkiPathPoint)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun SkiPathPoint.Companion.decodeWithImpl(u: MessageDecoder): SkiPathPoint {
    var x = 0.0
    var y = 0.0
    var leftValue = 0.0
    var rightValue = 0.0
    var time = 0.0

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> x = _fieldValue as Double
            2 -> y = _fieldValue as Double
            3 -> leftValue = _fieldValue as Double
            4 -> rightValue = _fieldValue as Double
            5 -> time = _fieldValue as Double
            else -> {}
        }
    }

    return SkiPathPoint(
        x = x,
        y = y,
        leftValue = leftValue,
        rightValue = rightValue,
        time = time,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForCoordinate")
fun Coordinate?.orDefault() = this ?: Coordinate.defaultInstance

internal fun Coordinate.protoMergeImpl(plus: pbandk.Message?): Coordinate = (plus as? Coordinate)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun Coordinate.Companion.decodeWithImpl(u: MessageDecoder): Coordinate {
    var latitude = 0.0
    var longitude = 0.0

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> latitude = _fieldValue as Double
            2 -> longitude = _fieldValue as Double
            else -> {}
        }
    }

    return Coordinate(
        latitude = latitude,
        longitude = longitude,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForCommands")
fun Commands?.orDefault() = this ?: Commands.defaultInstance

internal fun Commands.protoMergeImpl(plus: pbandk.Message?): Commands = (plus as? Commands)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun Commands.Companion.decodeWithImpl(u: MessageDecoder): Commands {
    var all: ListWithSize.Builder<Command>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> all = (all ?: ListWithSize.Builder<Command>()).apply { this += _fieldValue as Sequence<Command> }
            else -> {}
        }
    }

    return Commands(
        all = ListWithSize.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForCommand")
fun Command?.orDefault() = this ?: Command.defaultInstance

// Message-typed prompt variants present on both sides are merged; otherwise the incoming prompt wins.
internal fun Command.protoMergeImpl(plus: pbandk.Message?): Command = (plus as? Command)?.let {
    it.copy(
        prompt = when {
            // Only Message, BinauralSound, Oscillator and NewRun are merged field by field. Sound
            // and Action fall to the else branch, so the incoming value replaces the current one,
            // and a null incoming prompt keeps the current one.
            prompt is Command.Prompt.Message && plus.prompt is Command.Prompt.Message ->
                Command.Prompt.Message((prompt as Command.Prompt.Message).value + (plus.prompt as Command.Prompt.Message).value)
            prompt is Command.Prompt.BinauralSound && plus.prompt is Command.Prompt.BinauralSound ->
                Command.Prompt.BinauralSound((prompt as Command.Prompt.BinauralSound).value + (plus.prompt as Command.Prompt.BinauralSound).value)
            prompt is Command.Prompt.Oscillator && plus.prompt is Command.Prompt.Oscillator ->
                Command.Prompt.Oscillator((prompt as Command.Prompt.Oscillator).value + (plus.prompt as Command.Prompt.Oscillator).value)
            prompt is Command.Prompt.NewRun && plus.prompt is Command.Prompt.NewRun ->
                Command.Prompt.NewRun((prompt as Command.Prompt.NewRun).value + (plus.prompt as Command.Prompt.NewRun).value)
            else ->
                plus.prompt ?: prompt
        },
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun Command.Companion.decodeWithImpl(u: MessageDecoder): Command {
    var time = 0.0
    // An absent field 8 leaves the kind at the enum value for 0.
    var kind: Command.Kind = Command.Kind.fromValue(0)
    // Prompt fields 2 to 7 form one choice. Each later field overwrites the earlier one, so the
    // last one read wins, and prompt is null when none is present.
    var prompt: Command.Prompt<*>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> time = _fieldValue as Double
            2 -> prompt = Command.Prompt.Message(_fieldValue as com.talmetro.carv.proto.carv_v2.Message)
            3 -> prompt = Command.Prompt.Sound(_fieldValue as Command.Sound)
            4 -> prompt = Command.Prompt.BinauralSound(_fieldValue as com.talmetro.carv.proto.carv_v2.BinauralSound)
            5 -> prompt = Command.Prompt.Action(_fieldValue as Command.Action)
            6 -> prompt = Command.Prompt.Oscillator(_fieldValue as com.talmetro.carv.proto.carv_v2.Oscillator)
            7 -> prompt = Command.Prompt.NewRun(_fieldValue as com.talmetro.carv.proto.carv_v2.Run)
            8 -> kind = _fieldValue as Command.Kind
            else -> {}
        }
    }

    return Command(
        time = time,
        kind = kind,
        prompt = prompt,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForBinauralSound")
fun BinauralSound?.orDefault() = this ?: BinauralSound.defaultInstance

internal fun BinauralSound.protoMergeImpl(plus: pbandk.Message?): BinauralSound = (plus as? BinauralSound)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun BinauralSound.Companion.decodeWithImpl(u: MessageDecoder): BinauralSound {
    // A missing field 1 leaves the command at the enum value for 0.
    var command: BinauralSound.Command = BinauralSound.Command.fromValue(0)
    var xPosition = 0.0
    var yPosition = 0.0

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> command = _fieldValue as BinauralSound.Command
            2 -> xPosition = _fieldValue as Double
            3 -> yPosition = _fieldValue as Double
            else -> {}
        }
    }

    return BinauralSound(
        command = command,
        xPosition = xPosition,
        yPosition = yPosition,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForOscillator")
fun Oscillator?.orDefault() = this ?: Oscillator.defaultInstance

internal fun Oscillator.protoMergeImpl(plus: pbandk.Message?): Oscillator = (plus as? Oscillator)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

// Top-level helpers for the Carv_v2 messages: default-instance fallbacks and the decoding
// and merging helpers for the oscillator, message, score, monitor section, challenge section,
// drill section and drill template types.

internal fun Oscillator.Companion.decodeWithImpl(u: MessageDecoder): Oscillator {
    // An absent field keeps these defaults. A field seen twice keeps its last value, since each
    // case overwrites.
    var command: Oscillator.Command = Oscillator.Command.fromValue(0)
    var amplitude = 0.0
    var frequency = 0.0

    // Field numbers not matched below are skipped here; readMessage returns them as unknownFields
    // for the result.
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> command = (fieldValue as Oscillator.Command)
            2 -> amplitude = (fieldValue as Double)
            3 -> frequency = (fieldValue as Double)
        }
    }

    return Oscillator(command, amplitude, frequency, unknownFields)
}

/**
 * A null receiver yields the shared defaultInstance, so callers need no null check.
 */
@Export
@JsName("orDefaultForMessage")
public fun Message?.orDefault(): Message = this ?: Message.defaultInstance


/**
 * Only unknown fields are merged here; every other field comes from plus through copy, so plus's
 * values replace this one's. A null plus, or a message of another type, leaves this unchanged.
 */
internal fun Message.protoMergeImpl(plus: pbandk.Message?): Message = (plus as? Message)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

internal fun Message.Companion.decodeWithImpl(u: MessageDecoder): Message {
    var name = ""
    var volume = 0.0
    var preDelay = 0.0
    var postDelay = 0.0
    var rate = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> name = (fieldValue as String)
            2 -> volume = (fieldValue as Double)
            3 -> preDelay = (fieldValue as Double)
            4 -> postDelay = (fieldValue as Double)
            5 -> rate = (fieldValue as Double)
        }
    }

    return Message(name, volume, preDelay, postDelay, rate, unknownFields)
}

@Export
@JsName("orDefaultForScore")
public fun Score?.orDefault(): Score = this ?: Score.defaultInstance


/**
 * The repeated history field is concatenated with this object's entries first, e.g. [true] merged
 * with [false, false] gives [true, false, false].
 */
internal fun Score.protoMergeImpl(plus: pbandk.Message?): Score = (plus as? Score)?.let {
    it.copy(
        history = history + it.history,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

internal fun Score.Companion.decodeWithImpl(u: MessageDecoder): Score {
    var stars: Stars = Stars.fromValue(0)
    // Stays null when field 2 never appears in the input.
    var history: ListWithSize.Builder<Boolean>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> stars = (fieldValue as Stars)
            // The builder is created on the first field-2 record. Each later record, packed or
            // not, appends its sequence instead of replacing the earlier ones.
            2 -> history = (history ?: ListWithSize.Builder()).apply { this += (fieldValue as Sequence<Boolean>) }
        }
    }

    return Score(stars, ListWithSize.Builder.fixed(history), unknownFields)
}

@Export
@JsName("orDefaultForMonitorSection")
public fun MonitorSection?.orDefault(): MonitorSection = this ?: MonitorSection.defaultInstance


/**
 * Nested messages merge recursively with this object's value as the base. When this one has none,
 * plus's value is taken as it is.
 */
internal fun MonitorSection.protoMergeImpl(plus: pbandk.Message?): MonitorSection = (plus as? MonitorSection)?.let {
    it.copy(
        monitor = monitor?.plus(it.monitor) ?: it.monitor,
        `run` = run?.plus(it.run) ?: it.run,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

internal fun MonitorSection.Companion.decodeWithImpl(u: MessageDecoder): MonitorSection {
    // A second field-1 record replaces the earlier Monitor rather than merging into it.
    var monitor: Monitor? = null
    var start = 0.0
    var end = 0.0
    var `run`: Run? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> monitor = (fieldValue as Monitor)
            2 -> start = (fieldValue as Double)
            3 -> end = (fieldValue as Double)
            4 -> `run` = (fieldValue as Run)
        }
    }

    return MonitorSection(monitor, start, end, `run`, unknownFields)
}

@Export
@JsName("orDefaultForChallengeSection")
public fun ChallengeSection?.orDefault(): ChallengeSection = this ?: ChallengeSection.defaultInstance


internal fun ChallengeSection.protoMergeImpl(plus: pbandk.Message?): ChallengeSection = (plus as? ChallengeSection)?.let {
    it.copy(
        challenge = challenge?.plus(it.challenge) ?: it.challenge,
        score = score?.plus(it.score) ?: it.score,
        `run` = run?.plus(it.run) ?: it.run,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

internal fun ChallengeSection.Companion.decodeWithImpl(u: MessageDecoder): ChallengeSection {
    var challenge: Challenge? = null
    var start = 0.0
    var end = 0.0
    var best = 0.0
    var score: NamedMetric? = null
    var `run`: Run? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> challenge = (fieldValue as Challenge)
            2 -> start = (fieldValue as Double)
            3 -> end = (fieldValue as Double)
            4 -> best = (fieldValue as Double)
            5 -> score = (fieldValue as NamedMetric)
            6 -> `run` = (fieldValue as Run)
        }
    }

    return ChallengeSection(challenge, start, end, best, score, `run`, unknownFields)
}

@Export
@JsName("orDefaultForDrillSection")
public fun DrillSection?.orDefault(): DrillSection = this ?: DrillSection.defaultInstance


internal fun DrillSection.protoMergeImpl(plus: pbandk.Message?): DrillSection = (plus as? DrillSection)?.let {
    it.copy(
        drill = drill?.plus(it.drill) ?: it.drill,
        score = score?.plus(it.score) ?: it.score,
        `run` = run?.plus(it.run) ?: it.run,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

internal fun DrillSection.Companion.decodeWithImpl(u: MessageDecoder): DrillSection {
    var drill: Drill? = null
    var start = 0.0
    var end = 0.0
    var score: Score? = null
    var `run`: Run? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> drill = (fieldValue as Drill)
            2 -> start = (fieldValue as Double)
            3 -> end = (fieldValue as Double)
            4 -> score = (fieldValue as Score)
            5 -> `run` = (fieldValue as Run)
        }
    }

    return DrillSection(drill, start, end, score, `run`, unknownFields)
}

@Export
@JsName("orDefaultForDrillTemplate")
public fun DrillTemplate?.orDefault(): DrillTemplate = this ?: DrillTemplate.defaultInstance


/**
 * otherLangauges is concatenated like history, and requirements merges like the nested messages
 * above.
 */
internal fun DrillTemplate.protoMergeImpl(plus: pbandk.Message?): DrillTemplate = (plus as? DrillTemplate)?.let {
    it.copy(
        otherLangauges = otherLangauges + it.otherLangauges,
        requirements = requirements?.plus(it.requirements) ?: it.requirements,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Decodes one DrillTemplate, starting every field at its proto3 default so that fields absent from
 * the input keep that default.
 */
internal fun DrillTemplate.Companion.decodeWithImpl(u: pbandk.MessageDecoder): DrillTemplate {
    var id: Int = 0
    var instruction: String = ""
    // Enum fields default to the constant with wire value 0.
    var skill: Skill = Skill.fromValue(0)
    var category: DrillTemplate.Category = DrillTemplate.Category.fromValue(0)
    var level: DrillTemplate.Level = DrillTemplate.Level.fromValue(0)
    var name: String = ""
    var description: String = ""
    var terrain: String = ""
    var isDebug: Boolean = false
    var otherLangauges: pbandk.ListWithSize.Builder<String>? = null
    var requirements: DrillTemplate.UnlockRequirements? = null

    // Field numbers not matched below are kept in unknownFields, so they survive re-encoding.
    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            // Each cast relies on the decoder producing the type that matches the field's
            // descriptor. A mismatch throws ClassCastException.
            1 -> id = fieldVal as Int
            2 -> instruction = fieldVal as String
            4 -> skill = fieldVal as Skill
            5 -> category = fieldVal as DrillTemplate.Category
            6 -> level = fieldVal as DrillTemplate.Level
            7 -> name = fieldVal as String
            8 -> description = fieldVal as String
            9 -> terrain = fieldVal as String
            10 -> isDebug = fieldVal as Boolean
            // A repeated field can arrive in several chunks, so each chunk is appended to one
            // builder. The builder stays null until the first chunk arrives.
            11 -> otherLangauges = (otherLangauges ?: pbandk.ListWithSize.Builder()).apply { this += fieldVal as kotlin.sequences.Sequence<String> }
            12 -> requirements = fieldVal as DrillTemplate.UnlockRequirements
        }
    }

    // Arguments are positional and must follow the constructor's declaration order.
    return DrillTemplate(
        id,
        instruction,
        skill,
        category,
        level,
        name,
        description,
        terrain,
        isDebug,
        pbandk.ListWithSize.Builder.fixed(otherLangauges),
        requirements,
        unknownFields
    )
}

/**
 * A null receiver yields the shared default instance rather than a new object.
 */
@Export
@JsName("orDefaultForDrillTemplateUnlockRequirements")
public fun DrillTemplate.UnlockRequirements?.orDefault(): DrillTemplate.UnlockRequirements =
    this ?: DrillTemplate.UnlockRequirements.defaultInstance

/**
 * Scalars are taken from plus, and unknown fields from both sides are concatenated. A null or
 * differently typed plus returns this unchanged.
 */
internal fun DrillTemplate.UnlockRequirements.protoMergeImpl(plus: pbandk.Message?): DrillTemplate.UnlockRequirements = (plus as? DrillTemplate.UnlockRequirements)?.let {
    it.copy(unknownFields = unknownFields + it.unknownFields)
} ?: this

internal fun DrillTemplate.UnlockRequirements.Companion.decodeWithImpl(u: pbandk.MessageDecoder): DrillTemplate.UnlockRequirements {
    var drillId: Int = 0
    var iqScore: Double = 0.0
    var cumPovDistance: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> drillId = fieldVal as Int
            2 -> iqScore = fieldVal as Double
            3 -> cumPovDistance = fieldVal as Double
        }
    }

    return DrillTemplate.UnlockRequirements(drillId, iqScore, cumPovDistance, unknownFields)
}

@Export
@JsName("orDefaultForDrillLibrary")
public fun DrillLibrary?.orDefault(): DrillLibrary = this ?: DrillLibrary.defaultInstance

/**
 * Repeated fields are concatenated with this's elements first. For example, lists of 2 and 3
 * templates merge into 5.
 */
internal fun DrillLibrary.protoMergeImpl(plus: pbandk.Message?): DrillLibrary = (plus as? DrillLibrary)?.let {
    it.copy(
        unassigned = unassigned + it.unassigned,
        skills = skills + it.skills,
        monitors = monitors + it.monitors,
        challenges = challenges + it.challenges,
        cdc = cdc + it.cdc,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

internal fun DrillLibrary.Companion.decodeWithImpl(u: pbandk.MessageDecoder): DrillLibrary {
    var unassigned: pbandk.ListWithSize.Builder<DrillTemplate>? = null
    var skills: pbandk.ListWithSize.Builder<DrillSkills>? = null
    var monitors: pbandk.ListWithSize.Builder<DrillTemplate>? = null
    var challenges: pbandk.ListWithSize.Builder<DrillTemplate>? = null
    var cdc: pbandk.ListWithSize.Builder<DrillSkills>? = null

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> unassigned = (unassigned ?: pbandk.ListWithSize.Builder()).apply { this += fieldVal as kotlin.sequences.Sequence<DrillTemplate> }
            2 -> skills = (skills ?: pbandk.ListWithSize.Builder()).apply { this += fieldVal as kotlin.sequences.Sequence<DrillSkills> }
            3 -> monitors = (monitors ?: pbandk.ListWithSize.Builder()).apply { this += fieldVal as kotlin.sequences.Sequence<DrillTemplate> }
            4 -> challenges = (challenges ?: pbandk.ListWithSize.Builder()).apply { this += fieldVal as kotlin.sequences.Sequence<DrillTemplate> }
            5 -> cdc = (cdc ?: pbandk.ListWithSize.Builder()).apply { this += fieldVal as kotlin.sequences.Sequence<DrillSkills> }
        }
    }

    return DrillLibrary(
        pbandk.ListWithSize.Builder.fixed(unassigned),
        pbandk.ListWithSize.Builder.fixed(skills),
        pbandk.ListWithSize.Builder.fixed(monitors),
        pbandk.ListWithSize.Builder.fixed(challenges),
        pbandk.ListWithSize.Builder.fixed(cdc),
        unknownFields
    )
}

@Export
@JsName("orDefaultForDrillSkills")
public fun DrillSkills?.orDefault(): DrillSkills = this ?: DrillSkills.defaultInstance

internal fun DrillSkills.protoMergeImpl(plus: pbandk.Message?): DrillSkills = (plus as? DrillSkills)?.let {
    it.copy(
        levels = levels + it.levels,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

internal fun DrillSkills.Companion.decodeWithImpl(u: pbandk.MessageDecoder): DrillSkills {
    var skill: Skill = Skill.fromValue(0)
    var levels: pbandk.ListWithSize.Builder<DrillTemplate>? = null

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> skill = fieldVal as Skill
            2 -> levels = (levels ?: pbandk.ListWithSize.Builder()).apply { this += fieldVal as kotlin.sequences.Sequence<DrillTemplate> }
        }
    }

    return DrillSkills(skill, pbandk.ListWithSize.Builder.fixed(levels), unknownFields)
}

@Export
@JsName("orDefaultForLive")
public fun Live?.orDefault(): Live = this ?: Live.defaultInstance

/**
 * Nested messages merge recursively when both sides have them. Otherwise plus's value is used,
 * even when it is null.
 */
internal fun Live.protoMergeImpl(plus: pbandk.Message?): Live = (plus as? Live)?.let {
    it.copy(
        mode = mode?.plus(it.mode) ?: it.mode,
        concept = concept?.plus(it.concept) ?: it.concept,
        drillInfo = drillInfo?.plus(it.drillInfo) ?: it.drillInfo,
        challengeInfo = challengeInfo?.plus(it.challengeInfo) ?: it.challengeInfo,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

// Default-value accessors, message merging and wire decoding for the carv_v2 messages.

internal fun Live.Companion.decodeWithImpl(u: MessageDecoder): Live {
    var startTime = 0.0
    var skiingDuration = 0.0
    var liftDuration = 0.0
    var waitingDuration = 0.0
    var distanceTravelled = 0.0
    var distanceSkied = 0.0
    var distanceOnLift = 0.0
    var maxSpeed = 0.0
    var averageSpeed = 0.0
    var verticalDrop = 0.0
    var carvingTime = 0.0
    var airtime = 0.0
    var noOfRuns = 0
    var noOfTurns = 0
    var noOfJumps = 0
    var noOfTricks = 0
    // An absent enum field decodes as value 0, and the Double, Int and Boolean fields start at
    // zero, 0.0, false or "".
    var state: Activity = Activity.fromValue(0)
    var mode: DrillTemplate? = null
    var complete = false
    var score = 0
    var concept: Concept? = null
    var tip = ""
    var drillInfo: Score? = null
    var challengeInfo: NamedMetric? = null
    var duration = 0.0
    
    // Numbers outside 1..25 fall through the when; what readMessage returns is carried as
    // unknownFields. For a repeated scalar field, the last occurrence wins.
    val unknownFields = u.readMessage(Live) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Each cast assumes the decoder produced the declared type; a mismatch throws
            // ClassCastException.
            1 -> startTime = _fieldValue as Double
            2 -> skiingDuration = _fieldValue as Double
            3 -> liftDuration = _fieldValue as Double
            4 -> waitingDuration = _fieldValue as Double
            5 -> distanceTravelled = _fieldValue as Double
            6 -> distanceSkied = _fieldValue as Double
            7 -> distanceOnLift = _fieldValue as Double
            8 -> maxSpeed = _fieldValue as Double
            9 -> averageSpeed = _fieldValue as Double
            10 -> verticalDrop = _fieldValue as Double
            11 -> carvingTime = _fieldValue as Double
            12 -> airtime = _fieldValue as Double
            13 -> noOfRuns = _fieldValue as Int
            14 -> noOfTurns = _fieldValue as Int
            15 -> noOfJumps = _fieldValue as Int
            16 -> noOfTricks = _fieldValue as Int
            17 -> state = _fieldValue as Activity
            18 -> mode = _fieldValue as DrillTemplate
            19 -> complete = _fieldValue as Boolean
            20 -> score = _fieldValue as Int
            21 -> concept = _fieldValue as Concept
            22 -> tip = _fieldValue as String
            23 -> drillInfo = _fieldValue as Score
            24 -> challengeInfo = _fieldValue as NamedMetric
            25 -> duration = _fieldValue as Double
        }
    }
    
    // The arguments are positional, so this order must follow the Live constructor; a reordered
    // Double slips through the type check.
    return Live(startTime, skiingDuration, liftDuration, waitingDuration, distanceTravelled, distanceSkied, distanceOnLift, maxSpeed, averageSpeed, verticalDrop, carvingTime, airtime, noOfRuns, noOfTurns, noOfJumps, noOfTricks, state, mode, complete, score, concept, tip, drillInfo, challengeInfo, duration, unknownFields)
    }

@Export
@JsName(name = "orDefaultForWays")
fun Ways?.orDefault(): Ways = this ?: Ways.defaultInstance

/**
 * Map entries from both sides are combined with +, instead of one side replacing the other.
 */
internal fun Ways.protoMergeImpl(plus: pbandk.Message?): Ways = (plus as? Ways)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun Ways.Companion.decodeWithImpl(u: MessageDecoder): Ways {
    var all: MessageMap.Builder<Long, Way>? = null
    
    val unknownFields = u.readMessage(Ways) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Each occurrence of field 1 appends its entries to one builder. The builder is
            // created lazily, so it stays null if the field never appears.
            1 -> all = (all ?: MessageMap.Builder()).apply { entries += _fieldValue as Sequence<Map.Entry<Long, Way>> }
        }
    }
    
    return Ways(MessageMap.Builder.fixed(all), unknownFields)
    }

@Export
@JsName(name = "orDefaultForWaysAllEntry")
fun Ways.AllEntry?.orDefault(): Ways.AllEntry = this ?: Ways.AllEntry.defaultInstance

/**
 * The key comes from plus; the value merges with this entry's value as the base.
 */
internal fun Ways.AllEntry.protoMergeImpl(plus: pbandk.Message?): Ways.AllEntry = (plus as? Ways.AllEntry)?.let {
    it.copy(
        value = value?.plus(plus.value) ?: plus.value,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun Ways.AllEntry.Companion.decodeWithImpl(u: MessageDecoder): Ways.AllEntry {
    var key = 0L
    var value: Way? = null
    
    val unknownFields = u.readMessage(Ways.AllEntry) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> key = _fieldValue as Long
            2 -> value = _fieldValue as Way
        }
    }
    
    return Ways.AllEntry(key, value, unknownFields)
    }

@Export
@JsName(name = "orDefaultForWay")
fun Way?.orDefault(): Way = this ?: Way.defaultInstance

/**
 * The coordinates of both sides are concatenated with this side first, for example 3 points plus 2
 * gives 5.
 */
internal fun Way.protoMergeImpl(plus: pbandk.Message?): Way = (plus as? Way)?.let {
    it.copy(
        coordinates = coordinates + plus.coordinates,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun Way.Companion.decodeWithImpl(u: MessageDecoder): Way {
    var id = 0L
    var difficulty: PisteDifficulty = PisteDifficulty.fromValue(0)
    var coordinates: ListWithSize.Builder<Coordinate>? = null
    var pisteId = 0L
    var totalLength = 0.0
    var coveredLength = 0.0
    var longitudeMin = 0.0
    var longitudeMax = 0.0
    var latitudeMin = 0.0
    var latitudeMax = 0.0
    
    val unknownFields = u.readMessage(Way) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> id = _fieldValue as Long
            2 -> difficulty = _fieldValue as PisteDifficulty
            // Packed or repeated chunks of field 3 accumulate in arrival order.
            3 -> coordinates = (coordinates ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Coordinate> }
            4 -> pisteId = _fieldValue as Long
            5 -> totalLength = _fieldValue as Double
            6 -> coveredLength = _fieldValue as Double
            7 -> longitudeMin = _fieldValue as Double
            8 -> longitudeMax = _fieldValue as Double
            9 -> latitudeMin = _fieldValue as Double
            10 -> latitudeMax = _fieldValue as Double
        }
    }
    
    // fixed turns the builder, or null when field 3 was absent, into the final list.
    return Way(id, difficulty, ListWithSize.Builder.fixed(coordinates), pisteId, totalLength, coveredLength, longitudeMin, longitudeMax, latitudeMin, latitudeMax, unknownFields)
    }

@Export
@JsName(name = "orDefaultForPistes")
fun Pistes?.orDefault(): Pistes = this ?: Pistes.defaultInstance

internal fun Pistes.protoMergeImpl(plus: pbandk.Message?): Pistes = (plus as? Pistes)?.let {
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun Pistes.Companion.decodeWithImpl(u: MessageDecoder): Pistes {
    var all: MessageMap.Builder<Long, Piste>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Field 1 may occur many times. Each occurrence appends its entries to one builder,
            // which is created only on the first occurrence.
            1 -> all = (all ?: MessageMap.Builder()).apply { this.entries += _fieldValue as Sequence<Pistes.AllEntry> }
        }
    }
    return Pistes(
        all = MessageMap.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

/**
 * Returns this message, or the default instance if this is `null`.
 */
@Export
@JsName("orDefaultForPistesAllEntry")
public fun Pistes.AllEntry?.orDefault(): Pistes.AllEntry = this ?: Pistes.AllEntry.defaultInstance

/**
 * Merging two entries keeps this entry's key. The values are merged when both exist, otherwise
 * whichever value is present is used.
 */
internal fun Pistes.AllEntry.protoMergeImpl(plus: pbandk.Message?): Pistes.AllEntry = (plus as? Pistes.AllEntry)?.copy(
    value = value?.plus(plus.value) ?: plus.value,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun Pistes.AllEntry.Companion.decodeWithImpl(u: MessageDecoder): Pistes.AllEntry {
    // An entry with no key field decodes with key 0.
    var key: Long = 0
    var value: Piste? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> key = _fieldValue as Long
            2 -> value = _fieldValue as Piste?
        }
    }
    return Pistes.AllEntry(
        key = key,
        value = value,
        unknownFields = unknownFields
    )
}

/**
 * Returns this message, or the default instance if this is `null`.
 */
@Export
@JsName("orDefaultForPistesVec")
public fun PistesVec?.orDefault(): PistesVec = this ?: PistesVec.defaultInstance

/**
 * Concatenation keeps this message's items first, then those of plus.
 */
internal fun PistesVec.protoMergeImpl(plus: pbandk.Message?): PistesVec = (plus as? PistesVec)?.copy(
    all = all + plus.all,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun PistesVec.Companion.decodeWithImpl(u: MessageDecoder): PistesVec {
    var all: ListWithSize.Builder<Piste>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Each occurrence of field 1 appends to the same builder, so items arrive in wire
            // order.
            1 -> all = (all ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Piste> }
        }
    }
    return PistesVec(
        all = ListWithSize.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

/**
 * Returns this message, or the default instance if this is `null`.
 */
@Export
@JsName("orDefaultForPiste")
public fun Piste?.orDefault(): Piste = this ?: Piste.defaultInstance

/**
 * Only waysId and unknown fields are combined. Every other field, including id, name and the
 * bounds, keeps this message's value. For example, 2 ways plus 3 ways gives 5 ways, in that order.
 */
internal fun Piste.protoMergeImpl(plus: pbandk.Message?): Piste = (plus as? Piste)?.copy(
    waysId = waysId + plus.waysId,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

/**
 * Absent fields decode to 0, "" or false, so a missing field cannot be told apart from one sent
 * with that value.
 */
internal fun Piste.Companion.decodeWithImpl(u: MessageDecoder): Piste {
    var id = 0L
    var name = ""
    var waysId: ListWithSize.Builder<Long>? = null
    var latitudeMin = 0.0
    var latitudeMax = 0.0
    var longitudeMin = 0.0
    var longitudeMax = 0.0
    var resortId = 0L
    var totalLength = 0.0
    var coveredLength = 0.0
    var valid = false

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> id = (_fieldValue as Long)
            2 -> name = (_fieldValue as String)
            // waysId accumulates across every occurrence of field 3 instead of being replaced.
            3 -> waysId = (waysId ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Long> }
            6 -> latitudeMin = (_fieldValue as Double)
            7 -> latitudeMax = (_fieldValue as Double)
            8 -> longitudeMin = (_fieldValue as Double)
            9 -> longitudeMax = (_fieldValue as Double)
            10 -> resortId = (_fieldValue as Long)
            11 -> totalLength = (_fieldValue as Double)
            12 -> coveredLength = (_fieldValue as Double)
            13 -> valid = (_fieldValue as Boolean)
        }
    }
    return Piste(
        id = id,
        name = name,
        waysId = ListWithSize.Builder.fixed(waysId),
        latitudeMin = latitudeMin,
        latitudeMax = latitudeMax,
        longitudeMin = longitudeMin,
        longitudeMax = longitudeMax,
        resortId = resortId,
        totalLength = totalLength,
        coveredLength = coveredLength,
        valid = valid,
        unknownFields = unknownFields
    )
}

/**
 * Returns this message, or the default instance if this is `null`.
 */
@Export
@JsName("orDefaultForLifts")
public fun Lifts?.orDefault(): Lifts = this ?: Lifts.defaultInstance

internal fun Lifts.protoMergeImpl(plus: pbandk.Message?): Lifts = (plus as? Lifts)?.copy(
    all = all + plus.all,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun Lifts.Companion.decodeWithImpl(u: MessageDecoder): Lifts {
    var all: MessageMap.Builder<Long, OLift>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> all = (all ?: MessageMap.Builder()).apply { this.entries += _fieldValue as Sequence<Lifts.AllEntry> }
        }
    }
    return Lifts(
        all = MessageMap.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

/**
 * Returns this message, or the default instance if this is `null`.
 */
@Export
@JsName("orDefaultForLiftsAllEntry")
public fun Lifts.AllEntry?.orDefault(): Lifts.AllEntry = this ?: Lifts.AllEntry.defaultInstance

internal fun Lifts.AllEntry.protoMergeImpl(plus: pbandk.Message?): Lifts.AllEntry = (plus as? Lifts.AllEntry)?.copy(
    value = value?.plus(plus.value) ?: plus.value,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun Lifts.AllEntry.Companion.decodeWithImpl(u: MessageDecoder): Lifts.AllEntry {
    var key: Long = 0
    var value: OLift? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> key = _fieldValue as Long
            2 -> value = _fieldValue as OLift?
        }
    }
    return Lifts.AllEntry(
        key = key,
        value = value,
        unknownFields = unknownFields
    )
}

/**
 * Returns this message, or the default instance if this is `null`.
 */
@Export
@JsName("orDefaultForLift")
public fun Lift?.orDefault(): Lift = this ?: Lift.defaultInstance

/**
 * Metrics and lift are merged field by field, and path is concatenated. liftIndex always keeps
 * this message's value.
 */
internal fun Lift.protoMergeImpl(plus: pbandk.Message?): Lift = (plus as? Lift)?.copy(
    metrics = metrics?.plus(plus.metrics) ?: plus.metrics,
    path = path + plus.path,
    lift = lift?.plus(plus.lift) ?: plus.lift,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun Lift.Companion.decodeWithImpl(u: MessageDecoder): Lift {
    var metrics: Metrics? = null
    var path: ListWithSize.Builder<Coordinate>? = null
    var liftIndex = 0
    var lift: OLift? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // If metrics occurs more than once, the last occurrence wins because the assignment
            // overwrites it.
            1 -> metrics = (_fieldValue as Metrics)
            // Path points are appended in wire order, across all occurrences of field 2.
            2 -> path = (path ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Coordinate> }
            3 -> liftIndex = (_fieldValue as Int)
            // As with metrics, a repeated lift field is replaced, not merged, while decoding.
            4 -> lift = (_fieldValue as OLift?)
        }
    }
    return Lift(
        metrics = metrics,
        path = ListWithSize.Builder.fixed(path),
        liftIndex = liftIndex,
        lift = lift,
        unknownFields = unknownFields
    )
}

/**
 * Returns this message, or the default instance if this is `null`.
 */
@Export
@JsName("orDefaultForOLift")
public fun OLift?.orDefault(): OLift = this ?: OLift.defaultInstance

// Merge, decode and default-value helpers for the OLift, Countries, CountriesVec, Country and
// Resorts message types and their map entries.

internal fun OLift.protoMergeImpl(plus: pbandk.Message?): OLift = (plus as? OLift)?.copy(
    coordinates = coordinates + plus.coordinates,
    metrics = metrics?.plus(plus.metrics) ?: plus.metrics,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun com.talmetro.carv.proto.carv_v2.OLift.Companion.decodeWithImpl(protoIn: pbandk.MessageDecoder): com.talmetro.carv.proto.carv_v2.OLift {
    // Each field starts at its proto default, so a field absent from the input decodes as zero, an
    // empty string or null.
    var id = 0L
    var name = ""
    // Stays null until field 3 is read.
    var coordinates: pbandk.ListWithSize.Builder<com.talmetro.carv.proto.carv_v2.Coordinate>? = null
    var latitudeMin = 0.0
    var latitudeMax = 0.0
    var longitudeMin = 0.0
    var longitudeMax = 0.0
    var resortId = 0L
    var totalLength: Double = 0.0
    var metrics: com.talmetro.carv.proto.carv_v2.Metrics? = null
    var liftIndex: Int = 0

    // readMessage hands back the unknown fields it collected. They are passed as the last
    // constructor argument so they stay on the decoded message.
    return protoIn.readMessage(OLift) { fieldNumber, value ->
        when (fieldNumber) {
            // A scalar field number that repeats keeps only the last value read.
            1 -> id = value as Long
            2 -> name = value as String
            // Field 3 can occur several times, each time yielding a batch of coordinates. The
            // builder is created on first use, and every batch is appended in wire order rather
            // than replacing earlier ones.
            3 -> coordinates = (coordinates ?: pbandk.ListWithSize.Builder()).apply { addAll(value as Sequence<Coordinate>) }
            6 -> latitudeMin = value as Double
            7 -> latitudeMax = value as Double
            8 -> longitudeMin = value as Double
            9 -> longitudeMax = value as Double
            10 -> resortId = value as Long
            11 -> totalLength = value as Double
            12 -> metrics = value as com.talmetro.carv.proto.carv_v2.Metrics
            13 -> liftIndex = value as Int
            else -> Unit // Unknown field, do nothing
        }
    }.let { map ->
        com.talmetro.carv.proto.carv_v2.OLift(id, name, pbandk.ListWithSize.Builder.fixed(coordinates), latitudeMin, latitudeMax, longitudeMin, longitudeMax, resortId, totalLength, metrics, liftIndex, map)
    }
}


/**
 * A null receiver yields Countries.defaultInstance, so callers never receive null.
 */
@pbandk.Export
@pbandk.JsName("orDefaultForCountries")
public fun Countries?.orDefault(): Countries = this ?: Countries.defaultInstance

/**
 * Merging takes every scalar field from plus because copy is called on plus. Repeated and map
 * fields are joined as this followed by plus, and unknown fields are combined the same way. A plus
 * that is not a Countries, including null, returns this unchanged.
 */
internal fun Countries.protoMergeImpl(plus: pbandk.Message?): Countries = (plus as? Countries)?.copy(
    all = all + plus.all,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun com.talmetro.carv.proto.carv_v2.Countries.Companion.decodeWithImpl(protoIn: pbandk.MessageDecoder): com.talmetro.carv.proto.carv_v2.Countries {
    var all: pbandk.MessageMap.Builder<kotlin.String, com.talmetro.carv.proto.carv_v2.Country>? = null

    return protoIn.readMessage(Countries) { fieldNumber, value ->
        when (fieldNumber) {
            // Each map entry arrives as a Countries.AllEntry message and is appended in the order
            // read.
            1 -> all = (all ?: pbandk.MessageMap.Builder()).apply { entries.addAll(value as Sequence<com.talmetro.carv.proto.carv_v2.Countries.AllEntry>) }
            else -> Unit // Unknown field, do nothing
        }
    }.let { map ->
        com.talmetro.carv.proto.carv_v2.Countries(pbandk.MessageMap.Builder.fixed(all), map)
    }
}

@pbandk.Export
@pbandk.JsName("orDefaultForCountriesAllEntry")
public fun Countries.AllEntry?.orDefault(): Countries.AllEntry = this ?: Countries.AllEntry.defaultInstance

/**
 * A nested value is merged recursively when this side holds one. When this side has none, plus's
 * value is taken as it stands, even if it is null.
 */
internal fun Countries.AllEntry.protoMergeImpl(plus: pbandk.Message?): Countries.AllEntry = (plus as? Countries.AllEntry)?.copy(
    value = value?.plus(plus.value) ?: plus.value,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun com.talmetro.carv.proto.carv_v2.Countries.AllEntry.Companion.decodeWithImpl(protoIn: pbandk.MessageDecoder): com.talmetro.carv.proto.carv_v2.Countries.AllEntry {
    // An entry without field 1 keeps this default key, and one without field 2 keeps a null value.
    var key = ""
    var value: com.talmetro.carv.proto.carv_v2.Country? = null

    return protoIn.readMessage(Countries.AllEntry) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> key = fieldValue as String
            2 -> value = fieldValue as com.talmetro.carv.proto.carv_v2.Country
            else -> Unit // Unknown field, do nothing
        }
    }.let { map ->
        com.talmetro.carv.proto.carv_v2.Countries.AllEntry(key, value, map)
    }
}

@pbandk.Export
@pbandk.JsName("orDefaultForCountriesVec")
public fun CountriesVec?.orDefault(): CountriesVec = this ?: CountriesVec.defaultInstance

internal fun CountriesVec.protoMergeImpl(plus: pbandk.Message?): CountriesVec = (plus as? CountriesVec)?.copy(
    all = all + plus.all,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun com.talmetro.carv.proto.carv_v2.CountriesVec.Companion.decodeWithImpl(protoIn: pbandk.MessageDecoder): com.talmetro.carv.proto.carv_v2.CountriesVec {
    var all: pbandk.ListWithSize.Builder<com.talmetro.carv.proto.carv_v2.Country>? = null

    return protoIn.readMessage(CountriesVec) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> all = (all ?: pbandk.ListWithSize.Builder()).apply { addAll(value as Sequence<com.talmetro.carv.proto.carv_v2.Country>) }
            else -> Unit // Unknown field, do nothing
        }
    }.let { map ->
        com.talmetro.carv.proto.carv_v2.CountriesVec(pbandk.ListWithSize.Builder.fixed(all), map)
    }
}


@pbandk.Export
@pbandk.JsName("orDefaultForCountry")
public fun Country?.orDefault(): Country = this ?: Country.defaultInstance

/**
 * code and name come from plus, and resort ids from both sides are concatenated with this side's
 * ids first.
 */
internal fun Country.protoMergeImpl(plus: pbandk.Message?): Country = (plus as? Country)?.copy(
    resortsId = resortsId + plus.resortsId,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun com.talmetro.carv.proto.carv_v2.Country.Companion.decodeWithImpl(protoIn: pbandk.MessageDecoder): com.talmetro.carv.proto.carv_v2.Country {
    var code = ""
    var name = ""
    var resortsId: pbandk.ListWithSize.Builder<kotlin.Long>? = null

    return protoIn.readMessage(Country) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> code = value as String
            2 -> name = value as String
            // Resort ids may arrive in several batches, and each one is appended after those
            // already read.
            3 -> resortsId = (resortsId ?: pbandk.ListWithSize.Builder()).apply { addAll(value as Sequence<Long>) }
            else -> Unit // Unknown field, do nothing
        }
    }.let { map ->
        com.talmetro.carv.proto.carv_v2.Country(code, name, pbandk.ListWithSize.Builder.fixed(resortsId), map)
    }
}


@pbandk.Export
@pbandk.JsName("orDefaultForResorts")
public fun Resorts?.orDefault(): Resorts = this ?: Resorts.defaultInstance

internal fun Resorts.protoMergeImpl(plus: pbandk.Message?): Resorts = (plus as? Resorts)?.copy(
    all = all + plus.all,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun com.talmetro.carv.proto.carv_v2.Resorts.Companion.decodeWithImpl(protoIn: pbandk.MessageDecoder): com.talmetro.carv.proto.carv_v2.Resorts {
    var all: pbandk.MessageMap.Builder<kotlin.Long, com.talmetro.carv.proto.carv_v2.Resort>? = null

    return protoIn.readMessage(Resorts) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> all = (all ?: pbandk.MessageMap.Builder()).apply { entries.addAll(value as Sequence<com.talmetro.carv.proto.carv_v2.Resorts.AllEntry>) }
            else -> Unit // Unknown field, do nothing
        }
    }.let { map ->
        com.talmetro.carv.proto.carv_v2.Resorts(pbandk.MessageMap.Builder.fixed(all), map)
    }
}

@pbandk.Export
@pbandk.JsName("orDefaultForResortsAllEntry")
public fun Resorts.AllEntry?.orDefault(): Resorts.AllEntry = this ?: Resorts.AllEntry.defaultInstance

internal fun Resorts.AllEntry.protoMergeImpl(plus: pbandk.Message?): Resorts.AllEntry = (plus as? Resorts.AllEntry)?.copy(
    value = value?.plus(plus.value) ?: plus.value,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun com.talmetro.carv.proto.carv_v2.Resorts.AllEntry.Companion.decodeWithImpl(protoIn: pbandk.MessageDecoder): com.talmetro.carv.proto.carv_v2.Resorts.AllEntry {
    // An entry without field 1 gets key 0.
    var key = 0L
    var value: com.talmetro.carv.proto.carv_v2.Resort? = null

    return protoIn.readMessage(Resorts.AllEntry) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> key = fieldValue as Long
            2 -> value = fieldValue as com.talmetro.carv.proto.carv_v2.Resort
            else -> Unit // Unknown field, do nothing
        }
    }.let { map ->
        com.talmetro.carv.proto.carv_v2.Resorts.AllEntry(key, value, map)
    }
}

/**
 * An empty message used for requests that don't need any additional inforrmation.
 */
public data class NoOp(
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): NoOp = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<NoOp> get() = Companion.descriptor
    /**
     * The size is computed on first access and then reused for this instance.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<NoOp> {
        val defaultInstance: NoOp by lazy { NoOp() }
        override fun decodeWith(u: pbandk.MessageDecoder): NoOp = decodeWithImpl(u)
        override val descriptor: pbandk.MessageDescriptor<NoOp> by lazy {
            pbandk.MessageDescriptor(messageClass = NoOp::class, messageCompanion = this, fields = emptyList())
        }
    }
}

@Export
@JsName(name = "orDefaultForNoOp")
public fun NoOp?.orDefault(): NoOp = this ?: NoOp.defaultInstance

internal fun NoOp.protoMergeImpl(plus: pbandk.Message?): NoOp = (plus as? NoOp)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

internal fun NoOp.Companion.decodeWithImpl(u: MessageDecoder): NoOp =
    NoOp(unknownFields = u.readMessage(this) { _, _ -> })

/**
 * A null receiver yields the shared default instance, never a fresh one.
 */
@Export
@JsName(name = "orDefaultForResortsVec")
public fun ResortsVec?.orDefault(): ResortsVec = this ?: ResortsVec.defaultInstance

// Repeated fields are concatenated; everything else is taken from the other message.
internal fun ResortsVec.protoMergeImpl(plus: pbandk.Message?): ResortsVec = (plus as? ResortsVec)?.let {
    // The copy starts from the other message, so its values win; in the concatenation this
    // message's resorts come first. A null argument or a message of another type returns this
    // unchanged. On a field number present in both unknown maps, the other's entry replaces this
    // one's.
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * The cast to Sequence<Resort> cannot be checked at runtime because of generic type erasure, so
 * the warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
internal fun ResortsVec.Companion.decodeWithImpl(u: MessageDecoder): ResortsVec {
    var all: ListWithSize.Builder<com.talmetro.carv.proto.carv_v2.Resort>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // A repeated field can occur several times on the wire. Each chunk is appended to one
            // lazily created builder, so entries keep wire order.
            1 -> all = (all ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<com.talmetro.carv.proto.carv_v2.Resort> }
        }
    }
    return ResortsVec(ListWithSize.Builder.fixed(all), unknownFields)
}

@Export
@JsName(name = "orDefaultForResort")
public fun Resort?.orDefault(): Resort = this ?: Resort.defaultInstance

// Repeated fields are concatenated; everything else is taken from the other message.
internal fun Resort.protoMergeImpl(plus: pbandk.Message?): Resort = (plus as? Resort)?.let {
    // The copy starts from the other message, so its id, coordinates and strings replace these. In
    // pistesId and liftsId this message's entries come before the other's. A null argument returns
    // this unchanged.
    it.copy(
        pistesId = pistesId + plus.pistesId,
        liftsId = liftsId + plus.liftsId,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
internal fun Resort.Companion.decodeWithImpl(u: MessageDecoder): Resort {
    // These starting values match the constructor defaults, so an empty input decodes to a message
    // equal to Resort().
    var id = 0L
    var latitude = 0.0
    var longitude = 0.0
    var name = ""
    var details = ""
    var countryCode = ""
    var pistesId: ListWithSize.Builder<Long>? = null
    var liftsId: ListWithSize.Builder<Long>? = null
    var queriedLatitude = 0.0
    var queriedLongitude = 0.0

    // Field numbers not listed in this when are not assigned to any variable. The map returned by
    // readMessage is kept as unknownFields.
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // A scalar field that occurs more than once keeps its last value, because each
            // occurrence overwrites the variable.
            1 -> id = _fieldValue as Long
            2 -> latitude = _fieldValue as Double
            3 -> longitude = _fieldValue as Double
            4 -> name = _fieldValue as String
            5 -> details = _fieldValue as String
            6 -> countryCode = _fieldValue as String
            // Chunks are appended rather than replaced, so two occurrences of field 7 with 2 and 3
            // ids give 5 ids.
            7 -> pistesId = (pistesId ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Long> }
            8 -> liftsId = (liftsId ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Long> }
            9 -> queriedLatitude = _fieldValue as Double
            10 -> queriedLongitude = _fieldValue as Double
        }
    }
    // The arguments are positional and must follow the constructor's order. Adding a field means
    // updating the constructor, this call and the when above together.
    return Resort(
        id, latitude, longitude, name,
        details, countryCode, ListWithSize.Builder.fixed(pistesId), ListWithSize.Builder.fixed(liftsId),
        queriedLatitude, queriedLongitude, unknownFields
    )
}

@Export
@JsName(name = "orDefaultForDaily")
public fun Daily?.orDefault(): Daily = this ?: Daily.defaultInstance

// Only the unknown fields are merged; every known field is taken from the other message.
internal fun Daily.protoMergeImpl(plus: pbandk.Message?): Daily = (plus as? Daily)?.let {
    // A field the other message left at 0 or "" still overwrites a set value here, because the
    // copy starts from the other message.
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun Daily.Companion.decodeWithImpl(u: MessageDecoder): Daily {
    var apparentTemperatureHigh = 0.0
    var apparentTemperatureHighTime = 0.0
    var apparentTemperatureLow = 0.0
    var apparentTemperatureLowTime = 0.0
    var cloudCover = 0.0
    var dewPoint = 0.0
    var humidity = 0.0
    var icon = ""
    var moonPhase = 0.0
    var ozone = 0.0
    var precipIntensity = 0.0
    var precipIntensityMax = 0.0
    var precipIntensityMaxTime = 0
    var precipProbability = 0.0
    var precipType = ""
    var precipAccumulation = 0.0
    var pressure = 0.0
    var summary = ""
    var sunriseTime = 0
    var sunsetTime = 0
    var temperatureHigh = 0.0
    var temperatureHighTime = 0
    var temperatureLow = 0.0
    var temperatureLowTime = 0
    var time = 0
    var uvIndex = 0
    var uvIndexTime = 0
    var visibility = 0.0
    var windBearing = 0
    var windGust = 0.0
    var windGustTime = 0
    var windSpeed = 0.0

    // Unlisted field numbers fall through this when and end up only in the returned unknownFields
    // map.
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> apparentTemperatureHigh = _fieldValue as Double
            // Each cast must match the declared property type, which is Double here, not Int as
            // for most *Time fields. A mismatched cast throws ClassCastException during decoding.
            2 -> apparentTemperatureHighTime = _fieldValue as Double
            3 -> apparentTemperatureLow = _fieldValue as Double
            4 -> apparentTemperatureLowTime = _fieldValue as Double
            5 -> cloudCover = _fieldValue as Double
            6 -> dewPoint = _fieldValue as Double
            7 -> humidity = _fieldValue as Double
            8 -> icon = _fieldValue as String
            9 -> moonPhase = _fieldValue as Double
            10 -> ozone = _fieldValue as Double
            11 -> precipIntensity = _fieldValue as Double
            12 -> precipIntensityMax = _fieldValue as Double
            13 -> precipIntensityMaxTime = _fieldValue as Int
            14 -> precipProbability = _fieldValue as Double
            15 -> precipType = _fieldValue as String
            16 -> precipAccumulation = _fieldValue as Double
            17 -> pressure = _fieldValue as Double
            18 -> summary = _fieldValue as String
            19 -> sunriseTime = _fieldValue as Int
            20 -> sunsetTime = _fieldValue as Int
            21 -> temperatureHigh = _fieldValue as Double
            22 -> temperatureHighTime = _fieldValue as Int
            23 -> temperatureLow = _fieldValue as Double
            24 -> temperatureLowTime = _fieldValue as Int
            25 -> time = _fieldValue as Int
            26 -> uvIndex = _fieldValue as Int
            27 -> uvIndexTime = _fieldValue as Int
            28 -> visibility = _fieldValue as Double
            29 -> windBearing = _fieldValue as Int
            30 -> windGust = _fieldValue as Double
            31 -> windGustTime = _fieldValue as Int
            32 -> windSpeed = _fieldValue as Double
        }
    }
    // There are 32 positional values in constructor order, then unknownFields. A swapped pair of
    // same-typed Doubles would compile but decode into the wrong property.
    return Daily(
        apparentTemperatureHigh, apparentTemperatureHighTime, apparentTemperatureLow, apparentTemperatureLowTime,
        cloudCover, dewPoint, humidity, icon,
        moonPhase, ozone, precipIntensity, precipIntensityMax,
        precipIntensityMaxTime, precipProbability, precipType, precipAccumulation,
        pressure, summary, sunriseTime, sunsetTime,
        temperatureHigh, temperatureHighTime, temperatureLow, temperatureLowTime,
        time, uvIndex, uvIndexTime, visibility,
        windBearing, windGust, windGustTime, windSpeed, unknownFields
    )
}

// Nested masks are merged; a missing side takes the incoming one.
internal fun SimulatorConfig.protoMergeImpl(plus: pbandk.Message?): SimulatorConfig = (plus as? SimulatorConfig)?.let {
    // The copy starts from the incoming message, so path and isDebug always take its values, even
    // when it holds "" or false.
    it.copy(
        left = left?.plus(it.left) ?: it.left,
        right = right?.plus(it.right) ?: it.right,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * These starting values are what a field gets when it is absent from the input.
 */
internal fun SimulatorConfig.Companion.decodeWithImpl(protoDecoder: MessageDecoder): SimulatorConfig {
    var path = ""
    var isDebug = false
    var left: ForceMask? = null
    var right: ForceMask? = null

    // A field seen twice keeps its later value. Field numbers other than 1 to 4 fall to else and
    // survive in the unknownFields that readMessage returns.
    val unknownFields = protoDecoder.readMessage(this) { fieldNumber, fieldValue -> when (fieldNumber) {
        1 -> path = fieldValue as String
        2 -> isDebug = fieldValue as Boolean
        3 -> left = fieldValue as ForceMask
        4 -> right = fieldValue as ForceMask
        else -> {}
    } }
    return SimulatorConfig(path, isDebug, left, right, unknownFields)
}

/**
 * Null maps to the shared defaultInstance, so callers need no null checks.
 */
@Export
@JsName("orDefaultForChunk")
public fun Chunk?.orDefault(): Chunk = this ?: Chunk.defaultInstance

internal fun Chunk.protoMergeImpl(plus: pbandk.Message?): Chunk = (plus as? Chunk)?.let {
    // Only unknown fields combine. Data comes from the incoming chunk as a whole, so merging
    // replaces the bytes and never appends them.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

internal fun Chunk.Companion.decodeWithImpl(protoDecoder: MessageDecoder): Chunk {
    // An absent field 1 leaves an empty byte array, not null.
    var data: ByteArr = ByteArr.empty

    val unknownFields = protoDecoder.readMessage(this) { fieldNumber, fieldValue -> when (fieldNumber) {
        1 -> data = fieldValue as ByteArr
        else -> {}
    } }
    return Chunk(data, unknownFields)
}

@Export
@JsName("orDefaultForEmpty")
public fun Empty?.orDefault(): Empty = this ?: Empty.defaultInstance

internal fun Empty.protoMergeImpl(plus: pbandk.Message?): Empty = (plus as? Empty)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

internal fun Empty.Companion.decodeWithImpl(protoDecoder: MessageDecoder): Empty {
    // This message has no known fields, so every field read ends up in unknownFields.
    val unknownFields = protoDecoder.readMessage(this) { _, _ -> }
    return Empty(unknownFields)
}

@Export
@JsName("orDefaultForEngineConfig")
public fun EngineConfig?.orDefault(): EngineConfig = this ?: EngineConfig.defaultInstance

internal fun EngineConfig.protoMergeImpl(plus: pbandk.Message?): EngineConfig = (plus as? EngineConfig)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

internal fun EngineConfig.Companion.decodeWithImpl(protoDecoder: MessageDecoder): EngineConfig {
    var version = ""

    val unknownFields = protoDecoder.readMessage(this) { fieldNumber, fieldValue -> when (fieldNumber) {
        1 -> version = fieldValue as String
        else -> {}
    } }
    return EngineConfig(version, unknownFields)
}

@Export
@JsName("orDefaultForFirmware")
public fun Firmware?.orDefault(): Firmware = this ?: Firmware.defaultInstance

internal fun Firmware.protoMergeImpl(plus: pbandk.Message?): Firmware = (plus as? Firmware)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

internal fun Firmware.Companion.decodeWithImpl(protoDecoder: MessageDecoder): Firmware {
    var app = ""
    var bootloader = 0

    val unknownFields = protoDecoder.readMessage(this) { fieldNumber, fieldValue -> when (fieldNumber) {
        1 -> app = fieldValue as String
        // An absent bootloader stays 0, so 0 cannot be told apart from an unset value.
        2 -> bootloader = fieldValue as Int
        else -> {}
    } }
    return Firmware(app, bootloader, unknownFields)
}

@Export
@JsName("orDefaultForAsset")
public fun Asset?.orDefault(): Asset = this ?: Asset.defaultInstance

internal fun Asset.protoMergeImpl(plus: pbandk.Message?): Asset = (plus as? Asset)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

internal fun Asset.Companion.decodeWithImpl(protoDecoder: MessageDecoder): Asset {
    var name = ""
    var extension = ""
    var source = ""

    val unknownFields = protoDecoder.readMessage(this) { fieldNumber, fieldValue -> when (fieldNumber) {
        1 -> name = fieldValue as String
        2 -> extension = fieldValue as String
        3 -> source = fieldValue as String
        else -> {}
    } }
    return Asset(name, extension, source, unknownFields)
}

@Export
@JsName("orDefaultForUnavailable")
public fun Unavailable?.orDefault(): Unavailable = this ?: Unavailable.defaultInstance

internal fun Unavailable.protoMergeImpl(plus: pbandk.Message?): Unavailable = (plus as? Unavailable)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

internal fun Unavailable.Companion.decodeWithImpl(protoDecoder: MessageDecoder): Unavailable {
    // Any content here only lands in unknownFields, so two instances differ only by what the
    // sender added.
    val unknownFields = protoDecoder.readMessage(this) { _, _ -> }
    return Unavailable(unknownFields)
}

@Export
@JsName("orDefaultForDownloading")
public fun Downloading?.orDefault(): Downloading = this ?: Downloading.defaultInstance

internal fun Downloading.protoMergeImpl(plus: pbandk.Message?): Downloading = (plus as? Downloading)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

internal fun Downloading.Companion.decodeWithImpl(protoDecoder: MessageDecoder): Downloading {
    val unknownFields = protoDecoder.readMessage(this) { _, _ -> }
    return Downloading(unknownFields)
}

@Export
@JsName("orDefaultForReady")
public fun Ready?.orDefault(): Ready = this ?: Ready.defaultInstance

internal fun Ready.protoMergeImpl(plus: pbandk.Message?): Ready = (plus as? Ready)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

internal fun Ready.Companion.decodeWithImpl(protoDecoder: MessageDecoder): Ready {
    // Path is "" when field 1 is missing.
    var path = ""

    val unknownFields = protoDecoder.readMessage(this) { fieldNumber, fieldValue -> when (fieldNumber) {
        1 -> path = fieldValue as String
        else -> {}
    } }
    return Ready(path, unknownFields)
}

@Export
@JsName("orDefaultForAssetStatus")
public fun com.talmetro.carv.proto.carv_v2.AssetStatus?.orDefault(): com.talmetro.carv.proto.carv_v2.AssetStatus = this ?: com.talmetro.carv.proto.carv_v2.AssetStatus.defaultInstance

// Oneof values of the same kind are merged; otherwise the incoming value wins if set.
internal fun com.talmetro.carv.proto.carv_v2.AssetStatus.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.carv_v2.AssetStatus = (plus as?
        com.talmetro.carv.proto.carv_v2.AssetStatus)?.let {
    it.copy(
        value = when {
            // Only two values of the same case merge field by field. Mixed cases keep the incoming
            // one, or this one when the incoming value is null.
            value is AssetStatus.Value.Unavailable && it.value is AssetStatus.Value.Unavailable ->
                AssetStatus.Value.Unavailable((value as AssetStatus.Value.Unavailable).value + (it.value as AssetStatus.Value.Unavailable).value)
            value is AssetStatus.Value.Downloading && it.value is AssetStatus.Value.Downloading ->
                AssetStatus.Value.Downloading((value as AssetStatus.Value.Downloading).value + (it.value as AssetStatus.Value.Downloading).value)
            value is AssetStatus.Value.Ready && it.value is AssetStatus.Value.Ready ->
                AssetStatus.Value.Ready((value as AssetStatus.Value.Ready).value + (it.value as AssetStatus.Value.Ready).value)
            else -> it.value ?: value
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

internal fun com.talmetro.carv.proto.carv_v2.AssetStatus.Companion.decodeWithImpl(protoDecoder: MessageDecoder):
    com.talmetro.carv.proto.carv_v2.AssetStatus {
        // Null means no case of the oneof was present in the input.
        var value: AssetStatus.Value<*>? = null

        // Fields 1 to 3 share one slot, so the last of them read wins. An input carrying
        // Unavailable and then Ready decodes as Ready.
        val unknownFields = protoDecoder.readMessage(this) { fieldNumber, fieldValue -> when (fieldNumber) {
            1 -> value = AssetStatus.Value.Unavailable(fieldValue as Unavailable)
            2 -> value = AssetStatus.Value.Downloading(fieldValue as Downloading)
            3 -> value = AssetStatus.Value.Ready(fieldValue as Ready)
            else -> {}
        } }
        return com.talmetro.carv.proto.carv_v2.AssetStatus(value, unknownFields)
    }

@Export
@JsName("orDefaultForSignature")
public fun Signature?.orDefault(): Signature = this ?: Signature.defaultInstance

// Top-level helpers for the message types. For each type, protoMergeImpl merges two messages,
// decodeWithImpl reads one from a decoder, and orDefault replaces a missing value with the
// default instance.

internal fun Signature.protoMergeImpl(plus: pbandk.Message?): Signature = (plus as? Signature)?.let {
    // Only unknown fields are combined here; every known field comes from plus, so its values
    // replace these even when they are empty or zero.
    it.copy(unknownFields = this.unknownFields + it.unknownFields)
} ?: this

/**
 * Fields missing from the input keep these defaults. If a field appears more than once on the
 * wire, the last value read wins.
 */
internal fun Signature.Companion.decodeWithImpl(u: MessageDecoder): Signature {
    var etag = ""
    var length = 0L

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> etag = fieldVal as String
            2 -> length = fieldVal as Long
        }
    }

    return Signature(etag, length, unknownFields)
}

@Export
@JsName("orDefaultForAssetCache")
fun AssetCache?.orDefault(): AssetCache = this ?: AssetCache.defaultInstance

internal fun AssetCache.protoMergeImpl(plus: pbandk.Message?): AssetCache = (plus as? AssetCache)?.let {
    // A nested message is merged recursively when both sides have it. If this side has none, the
    // value from plus is used as is.
    it.copy(
        signature = signature?.plus(it.signature) ?: it.signature,
        status = status?.plus(it.status) ?: it.status,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

internal fun AssetCache.Companion.decodeWithImpl(u: MessageDecoder): AssetCache {
    var signature: Signature? = null
    var status: AssetStatus? = null

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> signature = fieldVal as Signature
            2 -> status = fieldVal as AssetStatus
        }
    }

    return AssetCache(signature, status, unknownFields)
}

@Export
@JsName("orDefaultForColour")
fun Colour?.orDefault(): Colour = this ?: Colour.defaultInstance

internal fun Colour.protoMergeImpl(plus: pbandk.Message?): Colour = (plus as? Colour)?.let {
    it.copy(unknownFields = this.unknownFields + it.unknownFields)
} ?: this

internal fun Colour.Companion.decodeWithImpl(u: MessageDecoder): Colour {
    var red = 0
    var green = 0
    var blue = 0
    var alpha = 0

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> red = fieldVal as Int
            2 -> green = fieldVal as Int
            3 -> blue = fieldVal as Int
            4 -> alpha = fieldVal as Int
        }
    }

    return Colour(red, green, blue, alpha, unknownFields)
}

@Export
@JsName("orDefaultForFreeSki")
fun FreeSki?.orDefault(): FreeSki = this ?: FreeSki.defaultInstance

internal fun FreeSki.protoMergeImpl(plus: pbandk.Message?): FreeSki = (plus as? FreeSki)?.let {
    it.copy(unknownFields = this.unknownFields + it.unknownFields)
} ?: this

internal fun FreeSki.Companion.decodeWithImpl(u: MessageDecoder): FreeSki {
    // FreeSki has no known fields; everything read is kept as unknown fields
    val unknownFields = u.readMessage(this) { _, _ -> }

    return FreeSki(unknownFields)
}

@Export
@JsName("orDefaultForConcepts")
fun Concepts?.orDefault(): Concepts = this ?: Concepts.defaultInstance

internal fun Concepts.protoMergeImpl(plus: pbandk.Message?): Concepts = (plus as? Concepts)?.let {
    // Repeated entries are concatenated with this message's items first, so merging never drops or
    // deduplicates anything.
    it.copy(
        all = all + it.all,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

internal fun Concepts.Companion.decodeWithImpl(u: MessageDecoder): Concepts {
    var all: ListWithSize.Builder<Concept>? = null

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            // A repeated field can arrive in several chunks, so the builder is created on first
            // sight and extended each time. Chunks are never replaced.
            1 -> all = (all ?: ListWithSize.Builder()).apply { this.addAll(fieldVal as Sequence<Concept>) }
        }
    }

    return Concepts(ListWithSize.Builder.fixed(all), unknownFields)
}

@Export
@JsName("orDefaultForConcept")
fun Concept?.orDefault(): Concept = this ?: Concept.defaultInstance

internal fun Concept.protoMergeImpl(plus: pbandk.Message?): Concept = (plus as? Concept)?.let {
    it.copy(
        video = video?.plus(it.video) ?: it.video,
        drills = drills + it.drills,
        tips = tips + it.tips,
        photo = photo?.plus(it.photo) ?: it.photo,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

internal fun Concept.Companion.decodeWithImpl(u: MessageDecoder): Concept {
    var id = ""
    var title = ""
    var summary = ""
    var video: Asset? = null
    var drills: ListWithSize.Builder<Drill>? = null
    var tips: ListWithSize.Builder<Tip>? = null
    var photo: Asset? = null
    // Enum value 0 is the proto3 default, used when the field is absent.
    var skill: Skill = Skill.fromValue(0)
    var what = ""
    var fix = ""

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> id = fieldVal as String
            2 -> title = fieldVal as String
            3 -> summary = fieldVal as String
            4 -> video = fieldVal as Asset
            // Cases follow wire tags, not constructor order: tips is tag 6 and drills is tag 9.
            // There is no case for tag 5.
            6 -> tips = (tips ?: ListWithSize.Builder()).apply { this.addAll(fieldVal as Sequence<Tip>) }
            7 -> photo = fieldVal as Asset
            8 -> skill = fieldVal as Skill
            9 -> drills = (drills ?: ListWithSize.Builder()).apply { this.addAll(fieldVal as Sequence<Drill>) }
            10 -> what = fieldVal as String
            11 -> fix = fieldVal as String
        }
    }

    // Arguments are positional, so their order must match the constructor's, with drills before
    // tips. Following tag order here would swap the two lists.
    return Concept(
        id,
        title,
        summary,
        video,
        ListWithSize.Builder.fixed(drills),
        ListWithSize.Builder.fixed(tips),
        photo,
        skill,
        what,
        fix,
        unknownFields
    )
}

@Export
@JsName("orDefaultForTip")
fun Tip?.orDefault(): Tip = this ?: Tip.defaultInstance

internal fun Tip.protoMergeImpl(plus: pbandk.Message?): Tip = (plus as? Tip)?.let {
    it.copy(unknownFields = this.unknownFields + it.unknownFields)
} ?: this

internal fun Tip.Companion.decodeWithImpl(u: MessageDecoder): Tip {
    var id = ""
    var skill = Skill.fromValue(0)
    var text = ""
    var label = ""
    var concept = ""

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> id = fieldVal as String
            2 -> skill = fieldVal as Skill
            3 -> text = fieldVal as String
            4 -> label = fieldVal as String
            5 -> concept = fieldVal as String
        }
    }

    return Tip(id, skill, text, label, concept, unknownFields)
}

@Export
@JsName("orDefaultForMonitor")
fun Monitor?.orDefault(): Monitor = this ?: Monitor.defaultInstance

// Merge helpers (protoMergeImpl), decoders (decodeWithImpl) and default-value
// helpers (orDefault) for the Monitor, Challenge, ChallengeInfo, DrillInfo and
// Drill message types and their nested kinds.

@Export
@JsName("orDefaultForMonitorKind")
public fun Monitor.Kind?.orDefault(): Monitor.Kind = this ?: Monitor.Kind.defaultInstance

/**
 * Never returns null: a missing Challenge becomes the shared default instance.
 */
@Export
@JsName("orDefaultForChallenge")
public fun Challenge?.orDefault(): Challenge = this ?: Challenge.defaultInstance

@Export
@JsName("orDefaultForChallengeKind")
public fun Challenge.Kind?.orDefault(): Challenge.Kind = this ?: Challenge.Kind.defaultInstance

@Export
@JsName("orDefaultForChallengeInfo")
public fun ChallengeInfo?.orDefault(): ChallengeInfo = this ?: ChallengeInfo.defaultInstance

@Export
@JsName("orDefaultForDrillInfo")
public fun DrillInfo?.orDefault(): DrillInfo = this ?: DrillInfo.defaultInstance

@Export
@JsName("orDefaultForDrill")
public fun Drill?.orDefault(): Drill = this ?: Drill.defaultInstance

@Export
@JsName("orDefaultForDrillKind")
public fun Drill.Kind?.orDefault(): Drill.Kind = this ?: Drill.Kind.defaultInstance

/**
 * Merging with null or with a different message type returns this unchanged. Otherwise every
 * scalar comes from plus, so name, summary and subtitle take plus's value even when it is an empty
 * string. Only kind is merged recursively, and unknown fields are concatenated with this side's
 * first.
 */
internal fun Monitor.protoMergeImpl(plus: pbandk.Message?): Monitor = (plus as? Monitor)?.let {
    it.copy(
        kind = kind?.plus(it.kind) ?: it.kind,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Locals start at the proto3 defaults, so a field absent from the input decodes as an empty
 * string, zero or a null message.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
internal fun Monitor.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Monitor {
    var kind: Monitor.Kind? = null
    var name: String = ""
    var summary: String = ""
    var subtitle: String = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // If field 1 occurs more than once, the last value replaces the earlier ones instead
            // of being merged with them.
            1 -> kind = _fieldValue as Monitor.Kind
            2 -> name = _fieldValue as String
            3 -> summary = _fieldValue as String
            4 -> subtitle = _fieldValue as String
        }
    }

    return Monitor(
        kind = kind,
        name = name,
        summary = summary,
        subtitle = subtitle,
        unknownFields = unknownFields
    )
}

/**
 * The enum value always comes from plus; only the unknown fields are combined, this side's first.
 */
internal fun Monitor.Kind.protoMergeImpl(plus: pbandk.Message?): Monitor.Kind = (plus as? Monitor.Kind)?.let {
    it.copy(unknownFields = unknownFields + it.unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
internal fun Monitor.Kind.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Monitor.Kind {
    // When field 1 is absent, the enum is the entry for number 0.
    var kind: Monitor.Kind.KindEnum = Monitor.Kind.KindEnum.fromValue(0)

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> kind = _fieldValue as Monitor.Kind.KindEnum
        }
    }

    return Monitor.Kind(
        kind = kind,
        unknownFields = unknownFields
    )
}

internal fun Challenge.protoMergeImpl(plus: pbandk.Message?): Challenge = (plus as? Challenge)?.let {
    it.copy(
        kind = kind?.plus(it.kind) ?: it.kind,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
internal fun Challenge.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Challenge {
    var kind: Challenge.Kind? = null
    var name: String = ""
    var summary: String = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> kind = _fieldValue as Challenge.Kind
            2 -> name = _fieldValue as String
            3 -> summary = _fieldValue as String
        }
    }

    return Challenge(
        kind = kind,
        name = name,
        summary = summary,
        unknownFields = unknownFields
    )
}

internal fun Challenge.Kind.protoMergeImpl(plus: pbandk.Message?): Challenge.Kind = (plus as? Challenge.Kind)?.let {
    it.copy(unknownFields = unknownFields + it.unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
internal fun Challenge.Kind.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Challenge.Kind {
    var kind: Challenge.Kind.KindEnum = Challenge.Kind.KindEnum.fromValue(0)

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> kind = _fieldValue as Challenge.Kind.KindEnum
        }
    }

    return Challenge.Kind(
        kind = kind,
        unknownFields = unknownFields
    )
}

internal fun ChallengeInfo.protoMergeImpl(plus: pbandk.Message?): ChallengeInfo = (plus as? ChallengeInfo)?.let {
    it.copy(
        score = score?.plus(it.score) ?: it.score,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
internal fun ChallengeInfo.Companion.decodeWithImpl(u: pbandk.MessageDecoder): ChallengeInfo {
    // An absent best decodes as 0.0, which cannot be told apart from an explicit zero.
    var best: Double = 0.0
    var score: NamedMetric? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> best = _fieldValue as Double
            2 -> score = _fieldValue as NamedMetric
        }
    }

    return ChallengeInfo(
        best = best,
        score = score,
        unknownFields = unknownFields
    )
}

/**
 * If this side's best is null, plus's best is taken as is; two non-null values are combined with
 * plus.
 */
internal fun DrillInfo.protoMergeImpl(plus: pbandk.Message?): DrillInfo = (plus as? DrillInfo)?.let {
    it.copy(
        best = best?.plus(it.best) ?: it.best,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
internal fun DrillInfo.Companion.decodeWithImpl(u: pbandk.MessageDecoder): DrillInfo {
    var best: Score? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> best = _fieldValue as Score
        }
    }

    return DrillInfo(
        best = best,
        unknownFields = unknownFields
    )
}

/**
 * Video and image are merged the same way as kind, while plus's strings, skills included, replace
 * this side's.
 */
internal fun Drill.protoMergeImpl(plus: pbandk.Message?): Drill = (plus as? Drill)?.let {
    it.copy(
        kind = kind?.plus(it.kind) ?: it.kind,
        video = video?.plus(it.video) ?: it.video,
        image = image?.plus(it.image) ?: it.image,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
internal fun Drill.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Drill {
    var kind: Drill.Kind? = null
    var name: String = ""
    var subtitle: String = ""
    var summary: String = ""
    var video: Asset? = null
    var image: Asset? = null
    var skills: String = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // These numbers must match the ones used when encoding; renumbering a branch breaks
            // decoding of existing data.
            1 -> kind = _fieldValue as Drill.Kind
            2 -> name = _fieldValue as String
            3 -> subtitle = _fieldValue as String
            4 -> summary = _fieldValue as String
            5 -> video = _fieldValue as Asset
            6 -> image = _fieldValue as Asset
            7 -> skills = _fieldValue as String
        }
    }

    return Drill(
        kind = kind,
        name = name,
        subtitle = subtitle,
        summary = summary,
        video = video,
        image = image,
        skills = skills,
        unknownFields = unknownFields
    )
}

internal fun Drill.Kind.protoMergeImpl(plus: pbandk.Message?): Drill.Kind = (plus as? Drill.Kind)?.let {
    it.copy(unknownFields = unknownFields + it.unknownFields)
} ?: this
