package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName

/**
 * Returns a copy of other, so score comes from other. Message fields merge with plus when this
 * side has one; otherwise other's value is kept. Unknown fields from this come first. A
 * non-OldEdging argument returns this unchanged.
 */
private fun Technique.OldEdging.protoMergeImpl(other: pbandk.Message?) = (other as? Technique.OldEdging)?.let {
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
private fun Technique.OldEdging.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Technique.OldEdging {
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

private fun Technique.OldRotary.protoMergeImpl(other: pbandk.Message?) = (other as? Technique.OldRotary)?.let {
    it.copy(
        smoothnessAvg = smoothnessAvg?.plus(it.smoothnessAvg) ?: it.smoothnessAvg,
        yawCorrScore = yawCorrScore?.plus(it.yawCorrScore) ?: it.yawCorrScore,
        yawChangeAvg = yawChangeAvg?.plus(it.yawChangeAvg) ?: it.yawChangeAvg,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
private fun Technique.OldRotary.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Technique.OldRotary {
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

private fun Technique.OldPressure.protoMergeImpl(other: pbandk.Message?) = (other as? Technique.OldPressure)?.let {
    it.copy(
        forceOutInScore = forceOutInScore?.plus(it.forceOutInScore) ?: it.forceOutInScore,
        forceConsistencyScore = forceConsistencyScore?.plus(it.forceConsistencyScore) ?: it.forceConsistencyScore,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
private fun Technique.OldPressure.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Technique.OldPressure {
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
private fun TurnDirLegSide.protoMergeImpl(other: pbandk.Message?) = (other as? TurnDirLegSide)?.let {
    it.copy(
        force = force + it.force,
        roll = roll + it.roll,
        copY = copY + it.copY,
        copX = copX + it.copX,
        forceHeatmap = forceHeatmap + it.forceHeatmap,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
private fun TurnDirLegSide.Companion.decodeWithImpl(u: pbandk.MessageDecoder): TurnDirLegSide {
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
private fun Boundary.protoMergeImpl(other: pbandk.Message?) = (other as? Boundary)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
private fun Boundary.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Boundary {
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
