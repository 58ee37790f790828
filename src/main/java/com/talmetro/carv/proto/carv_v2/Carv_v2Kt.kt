/*
 * Decodes protobuf messages for ski-session data from a pbandk MessageDecoder, and supplies the
 * merge and null-defaulting helpers those message types use. Each decodeWithImpl first sets locals
 * to proto3 defaults. It then lets u.readMessage call its lambda once per field read, and the
 * lambda assigns or appends by field number. Finally it builds the immutable message from those
 * locals plus the map of unmatched fields that readMessage returns. Each protoMergeImpl copies the
 * incoming message, so its scalars win; it then concatenates repeated lists, merges nested and
 * same-case oneof messages, and joins the unknown-field maps. The orDefault extensions turn a null
 * reference into the type's shared defaultInstance.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.MessageDecoder

/**
 * Builds a SessionConfig from one encoded message. Locals start at proto3 defaults (empty string,
 * 0, 0.0, false, null), so a field absent from the input keeps that default. A scalar field that
 * occurs twice keeps the last value read, because readMessage hands each occurrence to the lambda
 * in stream order.
 */
internal fun SessionConfig.Companion.decodeWithImpl(
    u: MessageDecoder,
): SessionConfig {
    var preferredName: String = ""
    // Stays null until field 3 is first read. Each later read appends to the same builder, so
    // drills split across several occurrences end up in one list, in arrival order.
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
    // readMessage calls this lambda with each field's number and its already-decoded value, and
    // returns the map of fields it did not match. That map becomes unknownFields. A field number
    // with no branch in the when is ignored here.
    val unknownFields = u.readMessage(this) { fieldNum: Int, fieldVal: Any ->
        when (fieldNum) {
            1 -> preferredName = fieldVal as String
            // For a repeated field, fieldVal arrives as a Sequence. The elvis creates the builder
            // only on the first occurrence, so a config with no drills never allocates one.
            3 -> drills = (drills ?: ListWithSize.Builder()).apply { this += fieldVal as Sequence<DrillConfig> }
            6 -> appVersion = fieldVal as String
            8 -> carvDataStartTime = fieldVal as Double
            10 -> timeZoneOffset = fieldVal as Int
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
    // Arguments are positional and must follow the constructor's parameter order, which is not
    // field-number order. hasBatteryOrVoltageSettings (field 22) is passed before engineVersion
    // (field 21). Because one is a Boolean and the other a String, a wrong swap here would fail to
    // compile rather than mislabel data.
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
 * Every orDefault overload carries its own JsName because JavaScript has no overloading, while all
 * of them share the Kotlin name orDefault. Each returns the receiver when it is non-null and the
 * type's shared defaultInstance otherwise, so callers can read fields without null checks.
 */
@JsName("orDefaultForSessionConfigWebsocket")
@Export
public fun SessionConfig.Websocket?.orDefault(): SessionConfig.Websocket =
    this ?: SessionConfig.Websocket.defaultInstance

/**
 * The merged message keeps every field of plus, here the address, and joins both unknown-field
 * maps. With Map.plus, a key present in both maps takes plus's value. A plus that is null or of
 * another message type fails the as? cast, and this is returned unchanged.
 */
internal fun SessionConfig.Websocket.protoMergeImpl(plus: pbandk.Message?): SessionConfig.Websocket = (plus as? SessionConfig.Websocket)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Reads field 1 as the address. Input without field 1 leaves the empty string.
 */
internal fun SessionConfig.Websocket.Companion.decodeWithImpl(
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
 * All three flags come from plus, so a false in plus overrides a true here. Proto3 booleans carry
 * no presence: for example, indoor true merged with a plus that never set field 2 yields indoor
 * false.
 */
internal fun SessionConfig.TestingFlags.protoMergeImpl(plus: pbandk.Message?): SessionConfig.TestingFlags = (plus as? SessionConfig.TestingFlags)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Each flag defaults to false and is set only by its own field 1, 2 or 3. A repeated occurrence of
 * the same field keeps the last value.
 */
internal fun SessionConfig.TestingFlags.Companion.decodeWithImpl(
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

/**
 * appVersion and both times come from plus, even when plus left them at 0.0 or empty; only the
 * unknown fields are combined. Example: a coachVideoDuration of 12.5 merged with a plus holding
 * 0.0 gives 0.0.
 */
internal fun CoachConfig.protoMergeImpl(plus: pbandk.Message?): CoachConfig = (plus as? CoachConfig)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Reads fields 6, 7 and 9. coachVideoStartTime and coachVideoDuration stay 0.0 when absent, which
 * cannot be told apart from an explicit zero in the input.
 */
internal fun CoachConfig.Companion.decodeWithImpl(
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

/**
 * Decodes twelve Double readings and one Activity state. state starts as Activity.fromValue(0),
 * the enum's zero value, so a message without field 2 reports that state rather than null.
 */
internal fun Session.StateDebug.Companion.decodeWithImpl(u: MessageDecoder): Session.StateDebug {
    var time = 0.0
    var state = Activity.Companion.fromValue(0)
    var altitude = 0.0
    var lat = 0.0
    var lon = 0.0
    var speed = 0.0
    var bearing = 0.0
    var altitudeDiffMean = 0.0
    var bearingDiff = 0.0
    var bearingDiffStd = 0.0
    var bearingStd = 0.0
    var speedMean = 0.0
    var speedStd = 0.0

    // Field numbers differ from the constructor order: lon is field 7, speed 5 and bearing 6
    val unknownFields = u.readMessage(Session.StateDebug.Companion) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> time = (value as Double)
            2 -> state = (value as Activity)
            3 -> altitude = (value as Double)
            4 -> lat = (value as Double)
            5 -> speed = (value as Double)
            6 -> bearing = (value as Double)
            7 -> lon = (value as Double)
            8 -> altitudeDiffMean = (value as Double)
            9 -> bearingDiff = (value as Double)
            10 -> bearingDiffStd = (value as Double)
            11 -> bearingStd = (value as Double)
            12 -> speedMean = (value as Double)
            13 -> speedStd = (value as Double)
        }
    }

    // Every argument except state and unknownFields is a Double, so the compiler cannot catch a
    // reordering. Each value must line up with the constructor parameter of the same name,
    // whatever its field number.
    return Session.StateDebug(time, state, altitude, lat, lon, speed, bearing, altitudeDiffMean, bearingDiff, bearingDiffStd, bearingStd, speedMean, speedStd, unknownFields)
}

@Export @JsName(name = "orDefaultForSessionBattery")
public fun Session.Battery?.orDefault(): Session.Battery = this ?: Session.Battery.defaultInstance

// Scalar fields are taken from plus; unknown fields of both messages are combined
internal fun Session.Battery.protoMergeImpl(plus: pbandk.Message?): Session.Battery = (plus as? Session.Battery)?.let {
    // Example of the unknown-field join: this {30: a} and plus {30: b, 31: c} give {30: b, 31: c},
    // because the right-hand map wins on a shared key.
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

/**
 * Reads four Double statistics from fields 1 to 4. Each one is 0.0 when absent, and a later
 * occurrence of a field overwrites an earlier one.
 */
internal fun Session.Battery.Companion.decodeWithImpl(u: MessageDecoder): Session.Battery {
    var maxTimePerPercent = 0.0
    var minTimePerPercent = 0.0
    var averageTimePerPercent = 0.0
    var medianTimePerPercent = 0.0

    val unknownFields = u.readMessage(Session.Battery.Companion) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> maxTimePerPercent = (value as Double)
            2 -> minTimePerPercent = (value as Double)
            3 -> averageTimePerPercent = (value as Double)
            4 -> medianTimePerPercent = (value as Double)
        }
    }

    return Session.Battery(maxTimePerPercent, minTimePerPercent, averageTimePerPercent, medianTimePerPercent, unknownFields)
}

@Export @JsName(name = "orDefaultForSessionMetricFromRun")
public fun Session.MetricFromRun?.orDefault(): Session.MetricFromRun = this ?: Session.MetricFromRun.defaultInstance

/**
 * value and runIndex both come from plus. A plus with runIndex 0 therefore replaces this message's
 * index with 0 rather than keeping it.
 */
internal fun Session.MetricFromRun.protoMergeImpl(plus: pbandk.Message?): Session.MetricFromRun = (plus as? Session.MetricFromRun)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

/**
 * The lambda parameter is named value_ so that it does not hide the local value, which holds field
 * 1. runIndex is read from field 2 as an Int.
 */
internal fun Session.MetricFromRun.Companion.decodeWithImpl(u: MessageDecoder): Session.MetricFromRun {
    var value = 0.0
    var runIndex = 0

    val unknownFields = u.readMessage(Session.MetricFromRun.Companion) { fieldNumber, value_ ->
        when (fieldNumber) {
            1 -> value = (value_ as Double)
            2 -> runIndex = (value_ as Int)
        }
    }

    return Session.MetricFromRun(value, runIndex, unknownFields)
}

@Export @JsName(name = "orDefaultForSessionMeta")
public fun Session.Meta?.orDefault(): Session.Meta = this ?: Session.Meta.defaultInstance

// Repeated fields are concatenated, scalar fields are taken from plus
internal fun Session.Meta.protoMergeImpl(plus: pbandk.Message?): Session.Meta = (plus as? Session.Meta)?.let {
    // Example: this.errors [e1] and plus.errors [e2, e3] give [e1, e2, e3], with no deduplication.
    // processingTime is taken from plus.
    it.copy(
        errors = this.errors + it.errors,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

/**
 * errors stays null until field 2 appears. ListWithSize.Builder.fixed turns the builder into the
 * final list, and a message without errors gets an empty list.
 */
internal fun Session.Meta.Companion.decodeWithImpl(u: MessageDecoder): Session.Meta {
    var processingTime = 0.0
    var errors: ListWithSize.Builder<com.talmetro.carv.proto.carv_v2.Error>? = null

    val unknownFields = u.readMessage(Session.Meta.Companion) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> processingTime = (value as Double)
            2 -> errors = (errors ?: ListWithSize.Builder()).apply { this += (value as Sequence<com.talmetro.carv.proto.carv_v2.Error>) }
        }
    }

    return Session.Meta(processingTime, ListWithSize.Builder.fixed(errors), unknownFields)
}

@Export @JsName(name = "orDefaultForSessionCarvOffset")
public fun Session.CarvOffset?.orDefault(): Session.CarvOffset = this ?: Session.CarvOffset.defaultInstance

/**
 * Both Int lists are concatenated, this side first, and time comes from plus. Example: left [1, 2]
 * merged with plus's left [3] gives [1, 2, 3]. The left and right lists are extended independently
 * of each other.
 */
internal fun Session.CarvOffset.protoMergeImpl(plus: pbandk.Message?): Session.CarvOffset = (plus as? Session.CarvOffset)?.let {
    it.copy(
        left = this.left + it.left,
        right = this.right + it.right,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

/**
 * left and right have separate builders, keyed by fields 2 and 3. Each occurrence arrives as a
 * Sequence<Int> and is appended, so values split over several occurrences join in order.
 */
internal fun Session.CarvOffset.Companion.decodeWithImpl(u: MessageDecoder): Session.CarvOffset {
    var time = 0.0
    var left: ListWithSize.Builder<Int>? = null
    var right: ListWithSize.Builder<Int>? = null

    val unknownFields = u.readMessage(Session.CarvOffset.Companion) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> time = (value as Double)
            2 -> left = (left ?: ListWithSize.Builder()).apply { this += (value as Sequence<Int>) }
            3 -> right = (right ?: ListWithSize.Builder()).apply { this += (value as Sequence<Int>) }
        }
    }

    return Session.CarvOffset(time, ListWithSize.Builder.fixed(left), ListWithSize.Builder.fixed(right), unknownFields)
}

@Export @JsName(name = "orDefaultForSessionFeedbackCountEntry")
public fun Session.FeedbackCountEntry?.orDefault(): Session.FeedbackCountEntry = this ?: Session.FeedbackCountEntry.defaultInstance

/**
 * The key and the value both come from plus, so merging two entries keeps plus's key and plus's
 * count. The counts are not added together.
 */
internal fun Session.FeedbackCountEntry.protoMergeImpl(plus: pbandk.Message?): Session.FeedbackCountEntry = (plus as? Session.FeedbackCountEntry)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

/**
 * Reads an Int key from field 1 and an Int count from field 2. The lambda argument is named value_
 * to leave the local value visible inside the lambda.
 */
internal fun Session.FeedbackCountEntry.Companion.decodeWithImpl(u: MessageDecoder): Session.FeedbackCountEntry {
    var key = 0
    var value = 0

    val unknownFields = u.readMessage(Session.FeedbackCountEntry.Companion) { fieldNumber, value_ ->
        when (fieldNumber) {
            1 -> key = (value_ as Int)
            2 -> value = (value_ as Int)
        }
    }

    return Session.FeedbackCountEntry(key, value, unknownFields)
}

@Export @JsName(name = "orDefaultForStateChange")
public fun StateChange?.orDefault(): StateChange = this ?: StateChange.defaultInstance

internal fun StateChange.protoMergeImpl(plus: pbandk.Message?): StateChange = (plus as? StateChange)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

/**
 * state starts at Activity.fromValue(0). timestamp and detectionTimestamp are separate Doubles at
 * fields 2 and 3, and each defaults to 0.0 on its own.
 */
internal fun StateChange.Companion.decodeWithImpl(u: MessageDecoder): StateChange {
    var state: com.talmetro.carv.proto.carv_v2.Activity = Activity.fromValue(0)
    var timestamp: Double = 0.0
    var detectionTimestamp: Double = 0.0

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> state = _fieldValue as com.talmetro.carv.proto.carv_v2.Activity
            2 -> timestamp = _fieldValue as Double
            3 -> detectionTimestamp = _fieldValue as Double
        }
    }

    return StateChange(state, timestamp, detectionTimestamp, unknownFields)
}

@Export
@JsName("orDefaultForFootlift")
public fun Footlift?.orDefault(): Footlift = this ?: Footlift.defaultInstance

/**
 * side, timestamp and isDoublePop all come from plus; only the unknown fields are combined. A null
 * plus returns this unchanged.
 */
internal fun Footlift.protoMergeImpl(plus: pbandk.Message?): Footlift = (plus as? Footlift)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * side defaults to Side.fromValue(0), the zero value of the Side enum, when field 1 is absent.
 * isDoublePop defaults to false.
 */
internal fun Footlift.Companion.decodeWithImpl(u: MessageDecoder): Footlift {
    var side: com.talmetro.carv.proto.carv_v2.Side = Side.fromValue(0)
    var timestamp: Double = 0.0
    var isDoublePop: Boolean = false

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> side = _fieldValue as com.talmetro.carv.proto.carv_v2.Side
            2 -> timestamp = _fieldValue as Double
            3 -> isDoublePop = _fieldValue as Boolean
        }
    }

    return Footlift(side, timestamp, isDoublePop, unknownFields)
}

@Export
@JsName("orDefaultForError")
public fun Error?.orDefault(): Error = this ?: Error.defaultInstance

internal fun Error.protoMergeImpl(plus: pbandk.Message?): Error = (plus as? Error)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * code (field 1) defaults to 0 and message (field 2) to the empty string, so a default Error is
 * code 0 with no text.
 */
internal fun Error.Companion.decodeWithImpl(u: MessageDecoder): Error {
    var code: Int = 0
    var message: String = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> code = _fieldValue as Int
            2 -> message = _fieldValue as String
        }
    }

    return Error(code, message, unknownFields)
}

@Export
@JsName("orDefaultForSection")
public fun Section?.orDefault(): Section = this ?: Section.defaultInstance

// Oneof values of the same kind are merged; otherwise the incoming value wins when it is set.
internal fun Section.protoMergeImpl(plus: pbandk.Message?): Section = (plus as? Section)?.let {
    it.copy(
        sections = when {
            // Example: this Run r1 and plus Run r2 give Run(r1 + r2), a field-wise Run merge. This
            // Run with plus Lift gives plus's Lift, and the Run is dropped. A plus with no case
            // set keeps this message's case.
            sections is Section.Sections.Run && it.sections is Section.Sections.Run -> Section.Sections.Run((sections as Section.Sections.Run).value + (it.sections as Section.Sections.Run).value)
            sections is Section.Sections.Lift && it.sections is Section.Sections.Lift -> Section.Sections.Lift((sections as Section.Sections.Lift).value + (it.sections as Section.Sections.Lift).value)
            sections is Section.Sections.Drill && it.sections is Section.Sections.Drill -> Section.Sections.Drill((sections as Section.Sections.Drill).value + (it.sections as Section.Sections.Drill).value)
            sections is Section.Sections.Challenge && it.sections is Section.Sections.Challenge -> Section.Sections.Challenge((sections as Section.Sections.Challenge).value + (it.sections as Section.Sections.Challenge).value)
            sections is Section.Sections.Monitor && it.sections is Section.Sections.Monitor -> Section.Sections.Monitor((sections as Section.Sections.Monitor).value + (it.sections as Section.Sections.Monitor).value)
            else -> it.sections ?: sections
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Each case field replaces sections as a whole. If two case fields occur, the last one read wins.
 * If none occurs, sections stays null and the Section has no case set.
 */
internal fun Section.Companion.decodeWithImpl(u: MessageDecoder): Section {
    var sections: Section.Sections<*>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> sections = Section.Sections.Run(_fieldValue as Run)
            2 -> sections = Section.Sections.Lift(_fieldValue as Lift)
            4 -> sections = Section.Sections.Drill(_fieldValue as DrillSection)
            5 -> sections = Section.Sections.Challenge(_fieldValue as ChallengeSection)
            6 -> sections = Section.Sections.Monitor(_fieldValue as MonitorSection)
        }
    }

    return Section(sections, unknownFields)
}

@Export
@JsName("orDefaultForFlowSection")
public fun FlowSection?.orDefault(): FlowSection = this ?: FlowSection.defaultInstance

/**
 * Follows the same rule as Section, with three cases. Drill, Challenge and Monitor values merge
 * when both sides hold the same case; otherwise plus's case replaces this one, unless plus has
 * none.
 */
internal fun FlowSection.protoMergeImpl(plus: pbandk.Message?): FlowSection = (plus as? FlowSection)?.let {
    it.copy(
        flow = when {
            flow is FlowSection.Flow.Drill && it.flow is FlowSection.Flow.Drill -> FlowSection.Flow.Drill((flow as FlowSection.Flow.Drill).value + (it.flow as FlowSection.Flow.Drill).value)
            flow is FlowSection.Flow.Challenge && it.flow is FlowSection.Flow.Challenge -> FlowSection.Flow.Challenge((flow as FlowSection.Flow.Challenge).value + (it.flow as FlowSection.Flow.Challenge).value)
            flow is FlowSection.Flow.Monitor && it.flow is FlowSection.Flow.Monitor -> FlowSection.Flow.Monitor((flow as FlowSection.Flow.Monitor).value + (it.flow as FlowSection.Flow.Monitor).value)
            else -> it.flow ?: flow
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Fields 1 to 3 choose Drill, Challenge or Monitor. A later case field overwrites an earlier one,
 * and with none the flow stays null.
 */
internal fun FlowSection.Companion.decodeWithImpl(u: MessageDecoder): FlowSection {
    var flow: FlowSection.Flow<*>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> flow = FlowSection.Flow.Drill(_fieldValue as DrillSection)
            2 -> flow = FlowSection.Flow.Challenge(_fieldValue as ChallengeSection)
            3 -> flow = FlowSection.Flow.Monitor(_fieldValue as MonitorSection)
        }
    }

    return FlowSection(flow, unknownFields)
}

@Export
@JsName("orDefaultForFlowSections")
public fun FlowSections?.orDefault(): FlowSections = this ?: FlowSections.defaultInstance

/**
 * Concatenates all, so [a] merged with [b] gives [a, b]. Sections are not matched or merged with
 * each other, even when they describe the same drill.
 */
internal fun FlowSections.protoMergeImpl(plus: pbandk.Message?): FlowSections = (plus as? FlowSections)?.let {
    it.copy(
        all = all + it.all,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * The backticked `plusAssign` call is the same append that other decoders here write as +=. Every
 * occurrence of field 1 extends one builder.
 */
internal fun FlowSections.Companion.decodeWithImpl(u: MessageDecoder): FlowSections {
    var all: pbandk.ListWithSize.Builder<FlowSection>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> all = (all ?: pbandk.ListWithSize.Builder()).apply { `plusAssign`(_fieldValue as Sequence<FlowSection>) }
        }
    }

    return FlowSections(pbandk.ListWithSize.Builder.fixed(all), unknownFields)
}

@Export
@JsName("orDefaultForRun")
public fun Run?.orDefault(): Run = this ?: Run.defaultInstance

internal fun Run.protoMergeImpl(plus: pbandk.Message?): Run = (plus as? Run)?.let {
    // Nested single messages (resort, piste, metrics, concept) merge recursively when this message
    // has one, and otherwise take plus's value, which may be null. The seven repeated lists
    // concatenate. Every other field, including difficulty, runIndex, isCarRide, tip and the
    // scores, comes from plus.
    it.copy(
        resort = resort?.plus(it.resort) ?: it.resort,
        pistes = pistes + it.pistes,
        piste = piste?.plus(it.piste) ?: it.piste,
        metrics = metrics?.plus(it.metrics) ?: it.metrics,
        turns = turns + it.turns,
        turnsOther = turnsOther + it.turnsOther,
        jumps = jumps + it.jumps,
        path = path + it.path,
        states = states + it.states,
        debugSlope = debugSlope + it.debugSlope,
        concept = concept?.plus(it.concept) ?: it.concept,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

// Repeated fields are gathered into builders while reading and fixed into lists at the end.
@Suppress("UNCHECKED_CAST")
internal fun Run.Companion.decodeWithImpl(u: MessageDecoder): Run {
    // difficulty starts at PisteDifficulty.fromValue(0), while the nested messages start as null.
    // An absent piste therefore reads as null, but an absent difficulty reads as the enum's zero
    // value.
    var resort: Resort? = null
    var piste: Piste? = null
    var pistes: ListWithSize.Builder<Piste>? = null
    var difficulty = PisteDifficulty.fromValue(0)
    var metrics: Metrics? = null
    var turns: ListWithSize.Builder<Turn>? = null
    var turnsOther: ListWithSize.Builder<Turn>? = null
    var jumps: ListWithSize.Builder<Jump>? = null
    var path: ListWithSize.Builder<Coordinate>? = null
    var runIndex = 0
    var states: ListWithSize.Builder<Run.StateChange>? = null
    var isCarRide = false
    var inDrill = false
    var debugSlope: ListWithSize.Builder<Run.DebugSlope>? = null
    var concept: Concept? = null
    var tip = ""
    var copYScore = 0.0
    var rollCorrAvg = 0.0
    var rollPeakScore = 0.0
    var turnPctWhileEdgeTopsScore = 0.0
    var smoothnessAvg = 0.0
    var yawCorrScore = 0.0
    var forceConsistencyScore = 0.0
    var forceOutInScore = 0.0
    var frontBackAllAvg = 0.0
    var frontBackMidAvg = 0.0

    // The result of readMessage is piped through let, where the unknown-field map is named map,
    // and the Run is built in one expression. Named arguments make the constructor call
    // independent of both field numbers and parameter order.
    return u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> metrics = fieldValue as Metrics
            // addAll appends each occurrence's Sequence. The cast to Sequence<Turn> is unchecked,
            // which the UNCHECKED_CAST suppression covers.
            2 -> turns = (turns ?: ListWithSize.Builder()).apply { addAll(fieldValue as Sequence<Turn>) }
            3 -> turnsOther = (turnsOther ?: ListWithSize.Builder()).apply { addAll(fieldValue as Sequence<Turn>) }
            4 -> jumps = (jumps ?: ListWithSize.Builder()).apply { addAll(fieldValue as Sequence<Jump>) }
            6 -> runIndex = fieldValue as Int
            7 -> states = (states ?: ListWithSize.Builder()).apply { addAll(fieldValue as Sequence<Run.StateChange>) }
            9 -> inDrill = fieldValue as Boolean
            10 -> resort = fieldValue as Resort
            11 -> pistes = (pistes ?: ListWithSize.Builder()).apply { addAll(fieldValue as Sequence<Piste>) }
            12 -> debugSlope = (debugSlope ?: ListWithSize.Builder()).apply { addAll(fieldValue as Sequence<Run.DebugSlope>) }
            13 -> isCarRide = fieldValue as Boolean
            15 -> piste = fieldValue as Piste
            17 -> path = (path ?: ListWithSize.Builder()).apply { addAll(fieldValue as Sequence<Coordinate>) }
            18 -> difficulty = fieldValue as PisteDifficulty
            19 -> concept = fieldValue as Concept
            20 -> tip = fieldValue as String
            // Fields 90 to 99 are Double scores that all default to 0.0. Like the other scalars, a
            // repeated occurrence keeps the last value.
            90 -> copYScore = fieldValue as Double
            91 -> rollCorrAvg = fieldValue as Double
            92 -> rollPeakScore = fieldValue as Double
            93 -> turnPctWhileEdgeTopsScore = fieldValue as Double
            94 -> smoothnessAvg = fieldValue as Double
            95 -> yawCorrScore = fieldValue as Double
            96 -> forceConsistencyScore = fieldValue as Double
            97 -> forceOutInScore = fieldValue as Double
            98 -> frontBackAllAvg = fieldValue as Double
            99 -> frontBackMidAvg = fieldValue as Double
        }
    }.let { map ->
        Run(
            resort = resort,
            pistes = ListWithSize.Builder.fixed(pistes),
            piste = piste,
            difficulty = difficulty,
            metrics = metrics,
            turns = ListWithSize.Builder.fixed(turns),
            turnsOther = ListWithSize.Builder.fixed(turnsOther),
            jumps = ListWithSize.Builder.fixed(jumps),
            path = ListWithSize.Builder.fixed(path),
            runIndex = runIndex,
            states = ListWithSize.Builder.fixed(states),
            inDrill = inDrill,
            isCarRide = isCarRide,
            debugSlope = ListWithSize.Builder.fixed(debugSlope),
            copYScore = copYScore,
            rollCorrAvg = rollCorrAvg,
            rollPeakScore = rollPeakScore,
            turnPctWhileEdgeTopsScore = turnPctWhileEdgeTopsScore,
            smoothnessAvg = smoothnessAvg,
            yawCorrScore = yawCorrScore,
            forceConsistencyScore = forceConsistencyScore,
            forceOutInScore = forceOutInScore,
            frontBackAllAvg = frontBackAllAvg,
            frontBackMidAvg = frontBackMidAvg,
            concept = concept,
            tip = tip,
            unknownFields = map
        )
    }
}

@Export
@JsName(name = "orDefaultForRunStateChange")
fun Run.StateChange?.orDefault(): Run.StateChange = this ?: Run.StateChange.defaultInstance

/**
 * state and startTime both come from plus; only the unknown-field maps are joined.
 */
internal fun Run.StateChange.protoMergeImpl(plus: pbandk.Message?): Run.StateChange = (plus as? Run.StateChange)?.let {
    it.copy(
        unknownFields = this.unknownFields + plus.unknownFields,
    )
} ?: this

/**
 * state defaults to Activity.fromValue(0) and startTime to 0.0. The let passes the unknown-field
 * map straight into the named constructor call.
 */
internal fun Run.StateChange.Companion.decodeWithImpl(u: MessageDecoder): Run.StateChange {
    var state = com.talmetro.carv.proto.carv_v2.Activity.fromValue(0)
    var startTime = 0.0

    return u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> state = fieldValue as com.talmetro.carv.proto.carv_v2.Activity
            2 -> startTime = fieldValue as Double
        }
    }.let { map ->
        Run.StateChange(
            state = state,
            startTime = startTime,
            unknownFields = map
        )
    }
}

@Export
@JsName(name = "orDefaultForRunDebugSlope")
fun Run.DebugSlope?.orDefault(): Run.DebugSlope = this ?: Run.DebugSlope.defaultInstance

internal fun Run.DebugSlope.protoMergeImpl(plus: pbandk.Message?): Run.DebugSlope = (plus as? Run.DebugSlope)?.let {
    it.copy(
        unknownFields = this.unknownFields + plus.unknownFields,
    )
} ?: this

/**
 * time, latitude, longitude and slope come from fields 1 to 4 and default to 0.0. A point at
 * latitude 0 and longitude 0 therefore cannot be told apart from one whose coordinates were never
 * sent.
 */
internal fun Run.DebugSlope.Companion.decodeWithImpl(u: MessageDecoder): Run.DebugSlope {
    var time = 0.0
    var latitude = 0.0
    var longitude = 0.0
    var slope = 0.0

    return u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> time = fieldValue as Double
            2 -> latitude = fieldValue as Double
            3 -> longitude = fieldValue as Double
            4 -> slope = fieldValue as Double
        }
    }.let { map ->
        Run.DebugSlope(
            time = time,
            latitude = latitude,
            longitude = longitude,
            slope = slope,
            unknownFields = map
        )
    }
}

@Export
@JsName(name = "orDefaultForSkiIq")
fun SkiIq?.orDefault(): SkiIq = this ?: SkiIq.defaultInstance

/**
 * Every declared field of plus is kept as is; only the unknown fields of both sides are joined.
 */
internal fun SkiIq.protoMergeImpl(plus: pbandk.Message?): SkiIq = (plus as? SkiIq)?.let {
    it.copy(
        unknownFields = this.unknownFields + plus.unknownFields,
    )
} ?: this

// Decodes a Metrics message: each field number read is stored in a local variable,
// then the Metrics value is built from those variables.
internal fun Metrics.Companion.decodeWithImpl(u: MessageDecoder): Metrics {
    var startTime: kotlin.Double = 0.0
    var endTime: kotlin.Double = 0.0
    var duration: kotlin.Double = 0.0
    var maxSpeed: kotlin.Double = 0.0
    var averageSpeed: kotlin.Double = 0.0
    var transitionMin: kotlin.Double = 0.0
    var transitionMed: kotlin.Double = 0.0
    var skiingDuration: kotlin.Double = 0.0
    var waitingDuration: kotlin.Double = 0.0
    var carvingDuration: kotlin.Double = 0.0
    var gpsDistance: kotlin.Double = 0.0
    var skiingDistance: kotlin.Double = 0.0
    var ascent: kotlin.Double = 0.0
    var descent: kotlin.Double = 0.0
    var maxAltitude: kotlin.Double = 0.0
    var minAltitude: kotlin.Double = 0.0
    // start and end stay null when fields 16 and 17 are absent, unlike the numeric locals, which
    // fall back to zero. technique, oldIq and newIq behave the same way.
    var start: Coordinate? = null
    var end: Coordinate? = null
    var slopeAngleAvg: kotlin.Double = 0.0
    var slopeAngleMax: kotlin.Double = 0.0
    var noOfTurns: kotlin.Int = 0
    var turnsLeftCount: kotlin.Int = 0
    var turnsRightCount: kotlin.Int = 0
    var noOfJumps: kotlin.Int = 0
    var score: kotlin.Int = 0
    var maxGForce: kotlin.Double = 0.0
    var maxTransitionSpeed: kotlin.Double = 0.0
    var maxRoll: kotlin.Double = 0.0
    var insideOutsideRatio: kotlin.Double = 0.0
    var leftRightRatio: kotlin.Double = 0.0
    var frontBackRatio: kotlin.Double = 0.0
    var skiComovementAvg: kotlin.Double = 0.0
    var technique: Technique? = null
    var yawConsistencyAvg: kotlin.Double = 0.0
    var noOfTurnsDiscarded: kotlin.Int = 0
    var oldIq: SkiIq? = null
    var copYInitAvg: kotlin.Double = 0.0
    var copYMidAvg: kotlin.Double = 0.0
    var copYEndAvg: kotlin.Double = 0.0
    var rollCorrMed: kotlin.Double = 0.0
    var turnPctTop: kotlin.Double = 0.0
    var rollRollingStd: kotlin.Double = 0.0
    var yawCorrMed: kotlin.Double = 0.0
    var forceRollingStd: kotlin.Double = 0.0
    var forceInOutMidEnd: kotlin.Double = 0.0
    var forceInOutStart: kotlin.Double = 0.0
    var forceOutInScore2MidEnd: kotlin.Double = 0.0
    var copYMidScore2: kotlin.Double = 0.0
    var copYMidScore: kotlin.Double = 0.0
    var rollSymmetry: kotlin.Double = 0.0
    var forceSymmetry: kotlin.Double = 0.0
    var copYMidScore2Z: kotlin.Double = 0.0
    var rollCorrScoreZ: kotlin.Double = 0.0
    var maxEdgeMedZ: kotlin.Double = 0.0
    var turnPctTopZ: kotlin.Double = 0.0
    var rollRollingStdZ: kotlin.Double = 0.0
    var rollSymmetryZ: kotlin.Double = 0.0
    var yawCorrMedZ: kotlin.Double = 0.0
    var forceRollingStdZ: kotlin.Double = 0.0
    var forceOutInScoreMidEndZ: kotlin.Double = 0.0
    var forceSymmetryZ: kotlin.Double = 0.0
    var oldIqScore: kotlin.Double = 0.0
    var scaledSymNewAlgIq: kotlin.Double = 0.0
    var maxEdgeMedian: kotlin.Double = 0.0
    var maxEdgeMax: kotlin.Double = 0.0
    var newIq: SkiIq? = null
    var gpsSlopeAngleAvg: kotlin.Double = 0.0
    var gpsSlopeAngleMax: kotlin.Double = 0.0
    var edgeSmoothnessCscore: kotlin.Double = 0.0
    var forceSmoothnessCscore: kotlin.Double = 0.0

    // Field numbers do not follow declaration order. For example, gpsDistance is read from 39 and
    // technique from 37, although both are declared near the top.
    val unknownFields = u.readMessage(this) { fieldNum: Int, fieldValue: Any ->
        when (fieldNum) {
            1 -> startTime = fieldValue as Double
            2 -> endTime = fieldValue as Double
            3 -> duration = fieldValue as Double
            4 -> maxSpeed = fieldValue as Double
            5 -> averageSpeed = fieldValue as Double
            6 -> transitionMin = fieldValue as Double
            7 -> transitionMed = fieldValue as Double
            8 -> skiingDuration = fieldValue as Double
            9 -> waitingDuration = fieldValue as Double
            10 -> carvingDuration = fieldValue as Double
            11 -> skiingDistance = fieldValue as Double
            12 -> ascent = fieldValue as Double
            13 -> descent = fieldValue as Double
            14 -> maxAltitude = fieldValue as Double
            15 -> minAltitude = fieldValue as Double
            16 -> start = fieldValue as Coordinate
            17 -> end = fieldValue as Coordinate
            18 -> slopeAngleAvg = fieldValue as Double
            19 -> slopeAngleMax = fieldValue as Double
            20 -> noOfTurns = fieldValue as Int
            21 -> turnsLeftCount = fieldValue as Int
            22 -> turnsRightCount = fieldValue as Int
            23 -> noOfJumps = fieldValue as Int
            24 -> score = fieldValue as Int
            25 -> maxGForce = fieldValue as Double
            26 -> maxTransitionSpeed = fieldValue as Double
            27 -> maxRoll = fieldValue as Double
            28 -> insideOutsideRatio = fieldValue as Double
            29 -> leftRightRatio = fieldValue as Double
            30 -> frontBackRatio = fieldValue as Double
            31 -> skiComovementAvg = fieldValue as Double
            32 -> yawConsistencyAvg = fieldValue as Double
            37 -> technique = fieldValue as Technique
            39 -> gpsDistance = fieldValue as Double
            41 -> noOfTurnsDiscarded = fieldValue as Int
            42 -> oldIq = fieldValue as SkiIq
            50 -> copYInitAvg = fieldValue as Double
            51 -> copYMidAvg = fieldValue as Double
            52 -> copYEndAvg = fieldValue as Double
            53 -> rollCorrMed = fieldValue as Double
            54 -> turnPctTop = fieldValue as Double
            55 -> rollRollingStd = fieldValue as Double
            56 -> yawCorrMed = fieldValue as Double
            57 -> forceRollingStd = fieldValue as Double
            58 -> forceInOutMidEnd = fieldValue as Double
            59 -> forceInOutStart = fieldValue as Double
            60 -> forceOutInScore2MidEnd = fieldValue as Double
            61 -> copYMidScore2 = fieldValue as Double
            62 -> copYMidScore = fieldValue as Double
            63 -> rollSymmetry = fieldValue as Double
            64 -> forceSymmetry = fieldValue as Double
            65 -> copYMidScore2Z = fieldValue as Double
            66 -> rollCorrScoreZ = fieldValue as Double
            67 -> maxEdgeMedZ = fieldValue as Double
            68 -> turnPctTopZ = fieldValue as Double
            69 -> rollRollingStdZ = fieldValue as Double
            70 -> rollSymmetryZ = fieldValue as Double
            71 -> yawCorrMedZ = fieldValue as Double
            72 -> forceRollingStdZ = fieldValue as Double
            73 -> forceOutInScoreMidEndZ = fieldValue as Double
            74 -> forceSymmetryZ = fieldValue as Double
            75 -> oldIqScore = fieldValue as Double
            76 -> scaledSymNewAlgIq = fieldValue as Double
            77 -> maxEdgeMedian = fieldValue as Double
            78 -> maxEdgeMax = fieldValue as Double
            79 -> newIq = fieldValue as SkiIq
            80 -> gpsSlopeAngleAvg = fieldValue as Double
            81 -> gpsSlopeAngleMax = fieldValue as Double
            82 -> edgeSmoothnessCscore = fieldValue as Double
            83 -> forceSmoothnessCscore = fieldValue as Double
        }
    }
    // The constructor call is positional, with dozens of Double arguments, so the compiler only
    // checks types. gpsDistance, gpsSlopeAngleAvg/Max, noOfTurnsDiscarded, maxEdgeMedian/Max and
    // the Cscore pair sit where the constructor expects them, not where their field numbers would
    // put them. Any edit must keep each argument aligned by name with its parameter.
    return Metrics(startTime, endTime, duration, maxSpeed, averageSpeed, transitionMin, transitionMed, skiingDuration, waitingDuration, carvingDuration, gpsDistance, skiingDistance, ascent, descent, maxAltitude, minAltitude, start, end, slopeAngleAvg, slopeAngleMax, gpsSlopeAngleAvg, gpsSlopeAngleMax, noOfTurns, noOfTurnsDiscarded, turnsLeftCount, turnsRightCount, noOfJumps, score, maxGForce, maxTransitionSpeed, maxRoll, insideOutsideRatio, leftRightRatio, frontBackRatio, skiComovementAvg, yawConsistencyAvg, copYInitAvg, copYMidAvg, copYEndAvg, rollCorrMed, turnPctTop, rollRollingStd, maxEdgeMedian, maxEdgeMax, yawCorrMed, forceRollingStd, forceInOutMidEnd, forceInOutStart, forceOutInScore2MidEnd, copYMidScore2, copYMidScore, rollSymmetry, forceSymmetry, copYMidScore2Z, rollCorrScoreZ, maxEdgeMedZ, turnPctTopZ, rollRollingStdZ, rollSymmetryZ, yawCorrMedZ, forceRollingStdZ, forceOutInScoreMidEndZ, forceSymmetryZ, edgeSmoothnessCscore, forceSmoothnessCscore, oldIqScore, scaledSymNewAlgIq, technique, oldIq, newIq, unknownFields)
}

@Export
@JsName("orDefaultForTechnique")
fun Technique?.orDefault(): Technique = this ?: Technique.defaultInstance

/**
 * Each of the eight score groups and the eight TurnDirLegSide messages merges recursively when
 * this message holds it, and otherwise takes plus's value. xcoords concatenates. leftTurnCount and
 * rightTurnCount are not listed, so they come from plus.
 */
@Suppress("UnsafeCallsOnNullableType")
internal fun Technique.protoMergeImpl(plus: pbandk.Message?): Technique = (plus as? Technique)?.let {
    // Example: this.xcoords [0.1, 0.2] and plus.xcoords [0.3] give [0.1, 0.2, 0.3]. Meanwhile
    // this.leftTurnCount 5 with plus's 0 gives 0.
    it.copy(
        oldBalance = oldBalance?.plus(it.oldBalance) ?: it.oldBalance,
        oldEdging = oldEdging?.plus(it.oldEdging) ?: it.oldEdging,
        oldRotary = oldRotary?.plus(it.oldRotary) ?: it.oldRotary,
        oldPressure = oldPressure?.plus(it.oldPressure) ?: it.oldPressure,
        newBalance = newBalance?.plus(it.newBalance) ?: it.newBalance,
        newEdging = newEdging?.plus(it.newEdging) ?: it.newEdging,
        newRotary = newRotary?.plus(it.newRotary) ?: it.newRotary,
        newPressure = newPressure?.plus(it.newPressure) ?: it.newPressure,
        xcoords = xcoords + it.xcoords,
        leftTurnLeftSki = leftTurnLeftSki?.plus(it.leftTurnLeftSki) ?: it.leftTurnLeftSki,
        leftTurnRightSki = leftTurnRightSki?.plus(it.leftTurnRightSki) ?: it.leftTurnRightSki,
        rightTurnLeftSki = rightTurnLeftSki?.plus(it.rightTurnLeftSki) ?: it.rightTurnLeftSki,
        rightTurnRightSki = rightTurnRightSki?.plus(it.rightTurnRightSki) ?: it.rightTurnRightSki,
        leftTurnLeftSkiUnscaled = leftTurnLeftSkiUnscaled?.plus(it.leftTurnLeftSkiUnscaled) ?: it.leftTurnLeftSkiUnscaled,
        leftTurnRightSkiUnscaled = leftTurnRightSkiUnscaled?.plus(it.leftTurnRightSkiUnscaled) ?: it.leftTurnRightSkiUnscaled,
        rightTurnLeftSkiUnscaled = rightTurnLeftSkiUnscaled?.plus(it.rightTurnLeftSkiUnscaled) ?: it.rightTurnLeftSkiUnscaled,
        rightTurnRightSkiUnscaled = rightTurnRightSkiUnscaled?.plus(it.rightTurnRightSkiUnscaled) ?: it.rightTurnRightSkiUnscaled,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * The old score groups use fields 1 to 4 and the new ones 16 to 19. The eight TurnDirLegSide
 * messages use fields 8 to 15, scaled first and then unscaled. Named constructor arguments keep
 * this mapping independent of parameter order.
 */
internal fun Technique.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Technique {
    var oldBalance: Technique.OldBalance? = null
    var oldEdging: Technique.OldEdging? = null
    var oldRotary: Technique.OldRotary? = null
    var oldPressure: Technique.OldPressure? = null
    var newBalance: Technique.Balance? = null
    var newEdging: Technique.Edging? = null
    var newRotary: Technique.Rotary? = null
    var newPressure: Technique.Pressure? = null
    var leftTurnCount = 0
    var rightTurnCount = 0
    var xcoords: pbandk.ListWithSize.Builder<Double>? = null
    var leftTurnLeftSki: TurnDirLegSide? = null
    var leftTurnRightSki: TurnDirLegSide? = null
    var rightTurnLeftSki: TurnDirLegSide? = null
    var rightTurnRightSki: TurnDirLegSide? = null
    var leftTurnLeftSkiUnscaled: TurnDirLegSide? = null
    var leftTurnRightSkiUnscaled: TurnDirLegSide? = null
    var rightTurnLeftSkiUnscaled: TurnDirLegSide? = null
    var rightTurnRightSkiUnscaled: TurnDirLegSide? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> oldBalance = fieldValue as Technique.OldBalance
            2 -> oldEdging = fieldValue as Technique.OldEdging
            3 -> oldRotary = fieldValue as Technique.OldRotary
            4 -> oldPressure = fieldValue as Technique.OldPressure
            5 -> leftTurnCount = fieldValue as Int
            6 -> rightTurnCount = fieldValue as Int
            // xcoords accumulates Double sequences across all occurrences of field 7, in arrival
            // order.
            7 -> xcoords = (xcoords ?: pbandk.ListWithSize.Builder()).apply { this.addAll(fieldValue as Sequence<Double>) }
            8 -> leftTurnLeftSki = fieldValue as TurnDirLegSide
            9 -> leftTurnRightSki = fieldValue as TurnDirLegSide
            10 -> rightTurnLeftSki = fieldValue as TurnDirLegSide
            11 -> rightTurnRightSki = fieldValue as TurnDirLegSide
            12 -> leftTurnLeftSkiUnscaled = fieldValue as TurnDirLegSide
            13 -> leftTurnRightSkiUnscaled = fieldValue as TurnDirLegSide
            14 -> rightTurnLeftSkiUnscaled = fieldValue as TurnDirLegSide
            15 -> rightTurnRightSkiUnscaled = fieldValue as TurnDirLegSide
            16 -> newBalance = fieldValue as Technique.Balance
            17 -> newEdging = fieldValue as Technique.Edging
            18 -> newRotary = fieldValue as Technique.Rotary
            19 -> newPressure = fieldValue as Technique.Pressure
        }
    }
    return Technique(
        oldBalance = oldBalance,
        oldEdging = oldEdging,
        oldRotary = oldRotary,
        oldPressure = oldPressure,
        newBalance = newBalance,
        newEdging = newEdging,
        newRotary = newRotary,
        newPressure = newPressure,
        leftTurnCount = leftTurnCount,
        rightTurnCount = rightTurnCount,
        xcoords = pbandk.ListWithSize.Builder.fixed(xcoords),
        leftTurnLeftSki = leftTurnLeftSki,
        leftTurnRightSki = leftTurnRightSki,
        rightTurnLeftSki = rightTurnLeftSki,
        rightTurnRightSki = rightTurnRightSki,
        leftTurnLeftSkiUnscaled = leftTurnLeftSkiUnscaled,
        leftTurnRightSkiUnscaled = leftTurnRightSkiUnscaled,
        rightTurnLeftSkiUnscaled = rightTurnLeftSkiUnscaled,
        rightTurnRightSkiUnscaled = rightTurnRightSkiUnscaled,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForTechniqueBalance")
fun Technique.Balance?.orDefault(): Technique.Balance = this ?: Technique.Balance.defaultInstance

/**
 * score comes from plus. Each of the two PerformanceMetric fields merges recursively when present
 * here, and otherwise takes plus's value.
 */
@Suppress("UnsafeCallsOnNullableType")
internal fun Technique.Balance.protoMergeImpl(plus: pbandk.Message?): Technique.Balance = (plus as? Technique.Balance)?.let {
    it.copy(
        frontBackAllAvg = frontBackAllAvg?.plus(it.frontBackAllAvg) ?: it.frontBackAllAvg,
        frontBackMidAvg = frontBackMidAvg?.plus(it.frontBackMidAvg) ?: it.frontBackMidAvg,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Reads only fields 1, 4 and 5. score is a plain Double, while the two averages are nullable
 * PerformanceMetric messages that stay null when absent.
 */
internal fun Technique.Balance.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Technique.Balance {
    var score = 0.0
    var frontBackAllAvg: PerformanceMetric? = null
    var frontBackMidAvg: PerformanceMetric? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as Double
            4 -> frontBackAllAvg = fieldValue as PerformanceMetric
            5 -> frontBackMidAvg = fieldValue as PerformanceMetric
        }
    }
    return Technique.Balance(
        score = score,
        frontBackAllAvg = frontBackAllAvg,
        frontBackMidAvg = frontBackMidAvg,
        unknownFields = unknownFields
    )
}

/**
 * The lower and upper Boundary messages merge recursively. value, score, display and label come
 * from plus: for example, this.value 7.0 merged with plus.value 3.0 gives 3.0.
 */
internal fun PerformanceMetric.protoMergeImpl(plus: pbandk.Message?): PerformanceMetric = (plus as? PerformanceMetric)?.let {
    it.copy(
        lower = lower?.plus(plus.lower) ?: plus.lower,
        upper = upper?.plus(plus.upper) ?: plus.upper,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun PerformanceMetric.Companion.decodeWithImpl(u: MessageDecoder): PerformanceMetric {
    var lower: Boundary? = null
    var upper: Boundary? = null
    var display: String = ""
    var label: String = ""
    var value: Double = 0.0
    var score: Double = 0.0

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> lower = fieldVal as Boundary
            2 -> upper = fieldVal as Boundary
            4 -> display = fieldVal as String
            6 -> label = fieldVal as String
            9 -> value = fieldVal as Double
            10 -> score = fieldVal as Double
        }
    }
    // The constructor order is lower, upper, value, score, display, label, whereas the field
    // numbers are 1, 2, 9, 10, 4, 6. display and label are both Strings, and value and score both
    // Doubles, so swapping either pair would still compile.
    return PerformanceMetric(lower, upper, value, score, display, label, unknownFields)
}

@Export
@JsName("orDefaultForTurn")
fun Turn?.orDefault(): Turn = this ?: Turn.defaultInstance

/**
 * left, right and mid merge recursively when set here, and otherwise take plus's value. Every
 * other Turn field comes from plus through copy.
 */
internal fun Turn.protoMergeImpl(plus: pbandk.Message?): Turn = (plus as? Turn)?.let {
    it.copy(
        left = left?.plus(plus.left) ?: plus.left,
        right = right?.plus(plus.right) ?: plus.right,
        mid = mid?.plus(plus.mid) ?: plus.mid,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Export
@JsName(name = "orDefaultForHourly")
fun Hourly?.orDefault(): Hourly = this ?: Hourly.defaultInstance

// Hourly has only scalar fields, so the merged message takes them all from plus
internal fun Hourly.protoMergeImpl(plus: pbandk.Message?): Hourly = (plus as? Hourly)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

/**
 * time (field 14) and windBearing (field 17) are Ints, icon, precipType and summary are Strings,
 * and every other value is a Double.
 */
internal fun Hourly.Companion.decodeWithImpl(u: MessageDecoder): Hourly {
    var apparentTemperature = 0.0
    var cloudCover = 0.0
    var dewPoint = 0.0
    var humidity = 0.0
    var icon = ""
    var ozone = 0.0
    var precipIntensity = 0.0
    var precipProbability = 0.0
    var precipType = ""
    var precipAccumulation = 0.0
    var pressure = 0.0
    var summary = ""
    var temperature = 0.0
    var time = 0
    var uvIndex = 0.0
    var visibility = 0.0
    var windBearing = 0
    var windGust = 0.0
    var windSpeed = 0.0

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> apparentTemperature = _fieldValue as Double
            2 -> cloudCover = _fieldValue as Double
            3 -> dewPoint = _fieldValue as Double
            4 -> humidity = _fieldValue as Double
            5 -> icon = _fieldValue as String
            6 -> ozone = _fieldValue as Double
            7 -> precipIntensity = _fieldValue as Double
            8 -> precipProbability = _fieldValue as Double
            9 -> precipType = _fieldValue as String
            10 -> precipAccumulation = _fieldValue as Double
            11 -> pressure = _fieldValue as Double
            12 -> summary = _fieldValue as String
            13 -> temperature = _fieldValue as Double
            14 -> time = _fieldValue as Int
            15 -> uvIndex = _fieldValue as Double
            16 -> visibility = _fieldValue as Double
            17 -> windBearing = _fieldValue as Int
            18 -> windGust = _fieldValue as Double
            19 -> windSpeed = _fieldValue as Double
        }
    }
    // This is a positional call with nineteen values followed by the unknown-field map. It runs in
    // field-number order 1 to 19, so the position of each argument matches its field number.
    return Hourly(apparentTemperature , cloudCover , dewPoint , humidity , icon , ozone , precipIntensity , precipProbability , precipType , precipAccumulation , pressure , summary , temperature , time , uvIndex , visibility , windBearing , windGust , windSpeed , unknownFields)
}

@Export
@JsName(name = "orDefaultForFlags")
fun Flags?.orDefault(): Flags = this ?: Flags.defaultInstance

/**
 * The sources lists concatenate, keeping duplicates: [a] and [b, a] give [a, b, a]. nearestStation
 * and units come from plus.
 */
internal fun Flags.protoMergeImpl(plus: pbandk.Message?): Flags = (plus as? Flags)?.let {
    it.copy(
        sources = sources + plus.sources,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * sources collects every String from each occurrence of field 2. nearestStation and units keep the
 * last value read.
 */
internal fun Flags.Companion.decodeWithImpl(u: MessageDecoder): Flags {
    var nearestStation = 0.0
    var sources: ListWithSize.Builder<String>? = null
    var units = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> nearestStation = _fieldValue as Double
            2 -> sources = (sources ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<String> }
            3 -> units = _fieldValue as String
        }
    }
    return Flags(nearestStation , ListWithSize.Builder.fixed(sources) , units , unknownFields)
}

@Export
@JsName(name = "orDefaultForWeather")
fun Weather?.orDefault(): Weather = this ?: Weather.defaultInstance

/**
 * daily and flags merge recursively, so two Flags go through the Flags merge above and their
 * sources join. The hourly lists concatenate. latitude, longitude and timezone come from plus.
 */
internal fun Weather.protoMergeImpl(plus: pbandk.Message?): Weather = (plus as? Weather)?.let {
    it.copy(
        daily = daily?.plus(plus.daily) ?: plus.daily,
        hourly = hourly + plus.hourly,
        flags = flags?.plus(plus.flags) ?: plus.flags,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * hourly collects every Hourly across occurrences of field 5, in arrival order. daily and flags
 * stay null when absent.
 */
internal fun Weather.Companion.decodeWithImpl(u: MessageDecoder): Weather {
    var latitude = 0.0
    var longitude = 0.0
    var timezone = ""
    var daily: Daily? = null
    var hourly: ListWithSize.Builder<Hourly>? = null
    var flags: Flags? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> latitude = _fieldValue as Double
            2 -> longitude = _fieldValue as Double
            3 -> timezone = _fieldValue as String
            4 -> daily = _fieldValue as Daily
            5 -> hourly = (hourly ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Hourly> }
            6 -> flags = _fieldValue as Flags
        }
    }
    return Weather(latitude , longitude , timezone , daily , ListWithSize.Builder.fixed(hourly) , flags , unknownFields)
}

@Export
@JsName(name = "orDefaultForBootRoom")
fun BootRoom?.orDefault(): BootRoom = this ?: BootRoom.defaultInstance

/**
 * skier merges through the SkierInfo merge, and the boots and skis lists concatenate.
 * selectedBoots and selectedSkis come from plus unchanged, even though the lists they sit beside
 * have grown.
 */
internal fun BootRoom.protoMergeImpl(plus: pbandk.Message?): BootRoom = (plus as? BootRoom)?.let {
    it.copy(
        skier = skier?.plus(plus.skier) ?: plus.skier,
        boots = boots + plus.boots,
        skis = skis + plus.skis,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Reads the skier, two repeated lists and two Int selections. Both selections default to 0 when
 * absent.
 */
internal fun BootRoom.Companion.decodeWithImpl(u: MessageDecoder): BootRoom {
    var skier: SkierInfo? = null
    var boots: ListWithSize.Builder<SkiBoots>? = null
    var selectedBoots = 0
    var skis: ListWithSize.Builder<Skis>? = null
    var selectedSkis = 0

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> skier = _fieldValue as SkierInfo
            2 -> boots = (boots ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<SkiBoots> }
            3 -> selectedBoots = _fieldValue as Int
            4 -> skis = (skis ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Skis> }
            5 -> selectedSkis = _fieldValue as Int
        }
    }
    return BootRoom(skier , ListWithSize.Builder.fixed(boots) , selectedBoots , ListWithSize.Builder.fixed(skis) , selectedSkis , unknownFields)
}

@Export
@JsName(name = "orDefaultForSkierInfo")
fun SkierInfo?.orDefault(): SkierInfo = this ?: SkierInfo.defaultInstance

/**
 * Scalars come from plus, even zero or empty ones; repeated lists are this one's items followed by
 * plus's. A null plus or one of another type returns this as is.
 */
internal fun SkierInfo.protoMergeImpl(plus: pbandk.Message?): SkierInfo = (plus as? SkierInfo)?.let {
    // Example: qualifications [a] and [b] give [a, b], while weight 70 merged with plus's 0 gives
    // 0.
    it.copy(
        skierQualifications = this.skierQualifications + it.skierQualifications,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

/**
 * Three Int fields default to 0 and five String fields to empty. skierQualifications is the only
 * repeated field.
 */
internal fun SkierInfo.Companion.decodeWithImpl(u: pbandk.MessageDecoder): SkierInfo {
    var yearOfBirth = 0
    var weight = 0
    var height = 0
    var gender = ""
    var phoneLocation = ""
    var skierLevel = ""
    var skierQualifications: ListWithSize.Builder<String>? = null
    var preferredTypeSkiing = ""
    var typeOfSkier = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> yearOfBirth = fieldValue as Int
            2 -> weight = fieldValue as Int
            3 -> height = fieldValue as Int
            4 -> gender = fieldValue as String
            5 -> phoneLocation = fieldValue as String
            6 -> skierLevel = fieldValue as String
            // The builder is given an explicit String type argument. The let only forwards the
            // cast sequence to addAll.
            7 -> skierQualifications = (skierQualifications ?: ListWithSize.Builder<String>()).apply { (fieldValue as Sequence<String>).let { addAll(it) } }
            8 -> preferredTypeSkiing = fieldValue as String
            9 -> typeOfSkier = fieldValue as String
        }
    }

    return SkierInfo(
        yearOfBirth = yearOfBirth,
        weight = weight,
        height = height,
        gender = gender,
        phoneLocation = phoneLocation,
        skierLevel = skierLevel,
        skierQualifications = ListWithSize.Builder.fixed(skierQualifications),
        preferredTypeSkiing = preferredTypeSkiing,
        typeOfSkier = typeOfSkier,
        unknownFields = unknownFields
    )
}

@Export
@JsName(name = "orDefaultForSkiBoots")
public fun SkiBoots?.orDefault(): SkiBoots = this ?: SkiBoots.defaultInstance
/**
 * The three modification lists concatenate independently of each other. bootMake, mondopoint and
 * the other scalars, including insoleModifications, which is a single String, come from plus.
 */
internal fun SkiBoots.protoMergeImpl(plus: pbandk.Message?): SkiBoots = (plus as? SkiBoots)?.let {
    it.copy(
        bootShellModifications = this.bootShellModifications + it.bootShellModifications,
        bootBoardModifications = this.bootBoardModifications + it.bootBoardModifications,
        linerModifications = this.linerModifications + it.linerModifications,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

/**
 * Fields 7, 8 and 10 are repeated Strings, each with its own builder. The rest are single Strings
 * or Ints that keep the last value read.
 */
internal fun SkiBoots.Companion.decodeWithImpl(u: pbandk.MessageDecoder): SkiBoots {
    var bootMake = ""
    var bootModel = ""
    var mondopoint = 0
    var yearOfPurchase = 0
    var bootFlex = 0
    var bootWarmers = ""
    var bootShellModifications: ListWithSize.Builder<String>? = null
    var bootBoardModifications: ListWithSize.Builder<String>? = null
    var linerMake = ""
    var linerModifications: ListWithSize.Builder<String>? = null
    var insoleMake = ""
    var insoleModifications = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> bootMake = fieldValue as String
            2 -> bootModel = fieldValue as String
            3 -> mondopoint = fieldValue as Int
            4 -> yearOfPurchase = fieldValue as Int
            5 -> bootFlex = fieldValue as Int
            6 -> bootWarmers = fieldValue as String
            7 -> bootShellModifications = (bootShellModifications ?: ListWithSize.Builder<String>()).apply { (fieldValue as Sequence<String>).let { addAll(it) } }
            8 -> bootBoardModifications = (bootBoardModifications ?: ListWithSize.Builder<String>()).apply { (fieldValue as Sequence<String>).let { addAll(it) } }
            9 -> linerMake = fieldValue as String
            10 -> linerModifications = (linerModifications ?: ListWithSize.Builder<String>()).apply { (fieldValue as Sequence<String>).let { addAll(it) } }
            11 -> insoleMake = fieldValue as String
            12 -> insoleModifications = fieldValue as String
        }
    }

    return SkiBoots(
        bootMake = bootMake,
        bootModel = bootModel,
        mondopoint = mondopoint,
        yearOfPurchase = yearOfPurchase,
        bootFlex = bootFlex,
        bootWarmers = bootWarmers,
        bootShellModifications = ListWithSize.Builder.fixed(bootShellModifications),
        bootBoardModifications = ListWithSize.Builder.fixed(bootBoardModifications),
        linerMake = linerMake,
        linerModifications = ListWithSize.Builder.fixed(linerModifications),
        insoleMake = insoleMake,
        insoleModifications = insoleModifications,
        unknownFields = unknownFields
    )
}

@Export
@JsName(name = "orDefaultForSkis")
public fun Skis?.orDefault(): Skis = this ?: Skis.defaultInstance
/**
 * Skis has only scalar fields, so every declared value is taken from plus.
 */
internal fun Skis.protoMergeImpl(plus: pbandk.Message?): Skis = (plus as? Skis)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

/**
 * Reads two Strings and four Ints from fields 1 to 6, each defaulting to empty or 0.
 */
internal fun Skis.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Skis {
    var skiMake = ""
    var skiModel = ""
    var skiLength = 0
    var skiRadius = 0
    var skiUnderfoot = 0
    var yearOfPurchase = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> skiMake = fieldValue as String
            2 -> skiModel = fieldValue as String
            3 -> skiLength = fieldValue as Int
            4 -> skiRadius = fieldValue as Int
            5 -> skiUnderfoot = fieldValue as Int
            6 -> yearOfPurchase = fieldValue as Int
        }
    }

    return Skis(
        skiMake = skiMake,
        skiModel = skiModel,
        skiLength = skiLength,
        skiRadius = skiRadius,
        skiUnderfoot = skiUnderfoot,
        yearOfPurchase = yearOfPurchase,
        unknownFields = unknownFields
    )
}

@Export
@JsName(name = "orDefaultForBytes")
public fun Bytes?.orDefault(): Bytes = this ?: Bytes.defaultInstance
/**
 * bytes is a single field, so plus's ByteArr replaces this message's value rather than being
 * appended to it.
 */
internal fun Bytes.protoMergeImpl(plus: pbandk.Message?): Bytes = (plus as? Bytes)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

/**
 * bytes starts as ByteArr.empty and is replaced by the value of field 1, if present.
 */
internal fun Bytes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Bytes {
    var bytes: pbandk.ByteArr = pbandk.ByteArr.empty

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> bytes = fieldValue as pbandk.ByteArr
        }
    }

    return Bytes(
        bytes = bytes,
        unknownFields = unknownFields
    )
}

@Export
@JsName(name = "orDefaultForForceMask")
public fun ForceMask?.orDefault(): ForceMask = this ?: ForceMask.defaultInstance
/**
 * all concatenates: [true, false] merged with [true] gives [true, false, true].
 */
internal fun ForceMask.protoMergeImpl(plus: pbandk.Message?): ForceMask = (plus as? ForceMask)?.let {
    it.copy(
        all = this.all + it.all,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

/**
 * Every occurrence of field 1 appends its Boolean sequence to one builder, so the final mask keeps
 * arrival order.
 */
internal fun ForceMask.Companion.decodeWithImpl(u: pbandk.MessageDecoder): ForceMask {
    var all: ListWithSize.Builder<Boolean>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> all = (all ?: ListWithSize.Builder<Boolean>()).apply { (fieldValue as Sequence<Boolean>).let { addAll(it) } }
        }
    }

    return ForceMask(
        all = ListWithSize.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

@Export
@JsName(name = "orDefaultForSimulatorConfig")
public fun SimulatorConfig?.orDefault(): SimulatorConfig = this ?: SimulatorConfig.defaultInstance

// Top-level helpers for the orDefault, protoMergeImpl and decodeWithImpl operations of the
// Drill.Kind, EventDrill, Flow and FileType messages.

@Export
@JsName("orDefaultForEventDrill")
fun EventDrill?.orDefault(): EventDrill = this ?: EventDrill.defaultInstance

/**
 * name and summary are taken from plus.
 */
internal fun EventDrill.protoMergeImpl(plus: pbandk.Message?): EventDrill = (plus as? EventDrill)?.let {
    it.copy(
        unknownFields = (this.unknownFields + it.unknownFields)
    )
}
?: this

@Export
@JsName("orDefaultForFlow")
fun Flow?.orDefault(): Flow = this ?: Flow.defaultInstance

/**
 * The when checks the five cases in turn. FreeSki with FreeSki gives FreeSki(a + b), while FreeSki
 * with plus's Monitor gives plus's Monitor and discards the FreeSki.
 */
internal fun Flow.protoMergeImpl(plus: pbandk.Message?): Flow = (plus as? Flow)?.let {
    it.copy(
        // Matching oneof cases are merged message-wise; otherwise the incoming case wins
        flows = when {
            this.flows is Flow.Flows.FreeSki && it.flows is Flow.Flows.FreeSki ->
                Flow.Flows.FreeSki((this.flows as Flow.Flows.FreeSki).value + (it.flows as Flow.Flows.FreeSki).value)
            this.flows is Flow.Flows.Monitor && it.flows is Flow.Flows.Monitor ->
                Flow.Flows.Monitor((this.flows as Flow.Flows.Monitor).value + (it.flows as Flow.Flows.Monitor).value)
            this.flows is Flow.Flows.Challenge && it.flows is Flow.Flows.Challenge ->
                Flow.Flows.Challenge((this.flows as Flow.Flows.Challenge).value + (it.flows as Flow.Flows.Challenge).value)
            this.flows is Flow.Flows.Drill && it.flows is Flow.Flows.Drill ->
                Flow.Flows.Drill((this.flows as Flow.Flows.Drill).value + (it.flows as Flow.Flows.Drill).value)
            this.flows is Flow.Flows.Event && it.flows is Flow.Flows.Event ->
                Flow.Flows.Event((this.flows as Flow.Flows.Event).value + (it.flows as Flow.Flows.Event).value)
            else ->
                it.flows ?: this.flows
        },
        unknownFields = (this.unknownFields + it.unknownFields)
    )
}
?: this

@Export
@JsName("orDefaultForFileType")
fun FileType?.orDefault(): FileType = this ?: FileType.defaultInstance

/**
 * Unlike Flow, kind has no same-case merge. Raw merged with plus's Raw takes plus's Raw whole, and
 * only a null kind in plus keeps this one.
 */
internal fun FileType.protoMergeImpl(plus: pbandk.Message?): FileType = (plus as? FileType)?.let {
    it.copy(
        kind = it.kind ?: this.kind,
        unknownFields = (this.unknownFields + it.unknownFields)
    )
}
?: this

/**
 * kind starts at KindEnum.fromValue(0) and level at 0. Fields 1 and 2 overwrite them, with the
 * last occurrence winning.
 */
internal fun Drill.Kind.Companion.decodeWithImpl(u: MessageDecoder): Drill.Kind {
    var kind: Drill.Kind.KindEnum = Drill.Kind.KindEnum.fromValue(0)
    var level: Int = 0

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal -> when (fieldNum) {  
        1 -> kind = fieldVal as Drill.Kind.KindEnum
        2 -> level = fieldVal as Int
    }
    }
    return Drill.Kind(kind = kind, level = level, unknownFields = unknownFields)
}

/**
 * name and summary default to empty Strings. Fields 1 and 2 set them.
 */
internal fun EventDrill.Companion.decodeWithImpl(u: MessageDecoder): EventDrill {
    var name: String = ""
    var summary: String = ""

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal -> when (fieldNum) {  
        1 -> name = fieldVal as String
        2 -> summary = fieldVal as String
    }
    }
    return EventDrill(name = name, summary = summary, unknownFields = unknownFields)
}

/**
 * Fields 1 to 5 select FreeSki, Monitor, Challenge, Drill or EventDrill. As with the other oneofs
 * here, a later case field replaces an earlier one.
 */
internal fun Flow.Companion.decodeWithImpl(u: MessageDecoder): Flow {
    var flows: Flow.Flows<*>? = null

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal -> when (fieldNum) {  
        1 -> flows = Flow.Flows.FreeSki(fieldVal as FreeSki)
        2 -> flows = Flow.Flows.Monitor(fieldVal as Monitor)
        3 -> flows = Flow.Flows.Challenge(fieldVal as Challenge)
        4 -> flows = Flow.Flows.Drill(fieldVal as Drill)
        5 -> flows = Flow.Flows.Event(fieldVal as EventDrill)
    }
    }
    return Flow(flows = flows, unknownFields = unknownFields)
}

/**
 * RawData at field 1 and CleanData at field 2 fill the Raw and Clean cases. With neither field
 * present, kind stays null.
 */
internal fun FileType.Companion.decodeWithImpl(u: MessageDecoder): FileType {
    var kind: FileType.Kind<*>? = null

    val unknownFields = u.readMessage(this) { fieldNum, fieldVal -> when (fieldNum) {  
        1 -> kind = FileType.Kind.Raw(fieldVal as RawData)
        2 -> kind = FileType.Kind.Clean(fieldVal as CleanData)
    }
    }
    return FileType(kind = kind, unknownFields = unknownFields)
}
