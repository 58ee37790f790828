package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName
import pbandk.Message
import pbandk.MessageDecoder

// This part of the Carv_v2 file holds the decoder for turn messages, which reads
// each field into a local and builds a Turn, and the helpers for merging and
// defaulting ski metrics.
private fun Turn.Companion.decodeWithImpl(u: MessageDecoder): Turn {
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
private fun SkiMetrics.protoMergeImpl(plus: Message?): SkiMetrics = (plus as? SkiMetrics)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
