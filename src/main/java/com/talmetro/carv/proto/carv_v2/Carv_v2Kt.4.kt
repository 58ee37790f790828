package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.MessageDecoder

// Repeated fields are gathered into builders while reading and fixed into lists at the end.
@Suppress("UNCHECKED_CAST")
private fun Run.Companion.decodeWithImpl(u: MessageDecoder): Run {
    // Fields absent from the input keep the proto3 defaults set here: null messages, empty lists,
    // zero numbers, false, and an empty string.
    var resort: Resort? = null
    var piste: Piste? = null
    var pistes: ListWithSize.Builder<Piste>? = null
    // Enum value 0 is used when field 18 never appears.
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

    // Field numbers not matched below, such as 5, 8, 14 and 16, are not dropped. They end up in
    // the map passed to let and are kept as unknownFields.
    return u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> metrics = fieldValue as Metrics
            // A repeated field can arrive in several chunks. Each chunk is appended to the same
            // builder, so later chunks add to earlier ones instead of replacing them.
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

/**
 * A null receiver yields the shared default instance, so callers can read fields without a null
 * check. The JsName keeps this overload distinct from the other orDefault functions in JavaScript.
 */
@Export
@JsName(name = "orDefaultForRunStateChange")
fun Run.StateChange?.orDefault(): Run.StateChange = this ?: Run.StateChange.defaultInstance

/**
 * Only unknownFields are combined, with this object's entries first. Every known field is taken
 * from plus. A null plus, or one of another type, returns this unchanged.
 */
private fun Run.StateChange.protoMergeImpl(plus: pbandk.Message?): Run.StateChange = (plus as? Run.StateChange)?.let {
    it.copy(
        unknownFields = this.unknownFields + plus.unknownFields,
    )
} ?: this

private fun Run.StateChange.Companion.decodeWithImpl(u: MessageDecoder): Run.StateChange {
    // The Activity with value 0 is used when field 1 is absent.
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

private fun Run.DebugSlope.protoMergeImpl(plus: pbandk.Message?): Run.DebugSlope = (plus as? Run.DebugSlope)?.let {
    it.copy(
        unknownFields = this.unknownFields + plus.unknownFields,
    )
} ?: this

/**
 * All four values default to 0.0 when absent, so a missing slope reads the same as a zero slope.
 */
private fun Run.DebugSlope.Companion.decodeWithImpl(u: MessageDecoder): Run.DebugSlope {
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
 * Known fields come from plus and unknownFields from both objects. Any other input returns this
 * unchanged.
 */
private fun SkiIq.protoMergeImpl(plus: pbandk.Message?): SkiIq = (plus as? SkiIq)?.let {
    it.copy(
        unknownFields = this.unknownFields + plus.unknownFields,
    )
} ?: this
