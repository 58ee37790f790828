package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName
import pbandk.MessageDecoder
import pbandk.Message

/**
 * Builds a SkiMetrics from the decoder. A field absent from the input keeps 0.0. If a field number
 * repeats, the last value read wins because each one overwrites its local.
 */
private fun SkiMetrics.Companion.decodeWithImpl(u: MessageDecoder): SkiMetrics {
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
private fun Jump.protoMergeImpl(plus: Message?): Jump = (plus as? Jump)?.let {
    // When plus is null or not a Jump, this is returned unchanged. Otherwise the unknown fields
    // are this one's followed by plus's.
    it.copy(
    unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
