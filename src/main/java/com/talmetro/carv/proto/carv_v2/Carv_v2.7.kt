package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName
import pbandk.Message
import pbandk.MessageDecoder

// Default-instance helpers and the merge and decode helpers for the Technique edging, rotary,
// pressure and old-balance messages.

@Export
@JsName("orDefaultForTechniqueEdging")
fun Technique.Edging?.orDefault(): Technique.Edging = this ?: Technique.Edging.defaultInstance

/**
 * A null or differently typed plus leaves this unchanged. Otherwise each message field merges with
 * this side first, and a null side yields the other side's value.
 */
private fun Technique.Edging.protoMergeImpl(plus: Message?): Technique.Edging = (plus as? Technique.Edging)?.let {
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
private fun Technique.Edging.Companion.decodeWithImpl(u: MessageDecoder): Technique.Edging {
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
private fun Technique.Rotary.protoMergeImpl(plus: Message?): Technique.Rotary = (plus as? Technique.Rotary)?.let {
            it.copy(
                    yawCorrScore = yawCorrScore?.plus(plus.yawCorrScore) ?: plus.yawCorrScore,
                    yawChangeAvg = yawChangeAvg?.plus(plus.yawChangeAvg) ?: plus.yawChangeAvg,
                    unknownFields = unknownFields + plus.unknownFields
            )
        } ?: this

@Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
private fun Technique.Rotary.Companion.decodeWithImpl(u: MessageDecoder): Technique.Rotary {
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

private fun Technique.Pressure.protoMergeImpl(plus: Message?): Technique.Pressure = (plus as? Technique.Pressure)?.let {
            it.copy(
                    forceOutInScore = forceOutInScore?.plus(plus.forceOutInScore) ?: plus.forceOutInScore,
                    forceSmoothnessScore = forceSmoothnessScore?.plus(plus.forceSmoothnessScore) ?: plus.forceSmoothnessScore,
                    forceSymmetry = forceSymmetry?.plus(plus.forceSymmetry) ?: plus.forceSymmetry,
                    turnComparison = turnComparison?.plus(plus.turnComparison) ?: plus.turnComparison,
                    unknownFields = unknownFields + plus.unknownFields
            )
        } ?: this

@Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
private fun Technique.Pressure.Companion.decodeWithImpl(u: MessageDecoder): Technique.Pressure {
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

private fun Technique.OldBalance.protoMergeImpl(plus: Message?): Technique.OldBalance = (plus as? Technique.OldBalance)?.let {
            it.copy(
                    frontBackAllAvg = frontBackAllAvg?.plus(plus.frontBackAllAvg) ?: plus.frontBackAllAvg,
                    frontBackMidAvg = frontBackMidAvg?.plus(plus.frontBackMidAvg) ?: plus.frontBackMidAvg,
                    unknownFields = unknownFields + plus.unknownFields
            )
        } ?: this

@Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
private fun Technique.OldBalance.Companion.decodeWithImpl(u: MessageDecoder): Technique.OldBalance {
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
