package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Per-ski metrics of one turn: pressure, force, yaw, pitch, roll and edge figures.
 */
@Export
data class SkiMetrics(
    val momentFrontBack: Double = 0.0,
    val copYAllAvg: Double = 0.0,
    val copYInitAvg: Double = 0.0,
    val copYMidAvg: Double = 0.0,
    val copYEndAvg: Double = 0.0,
    val forceAverage: Double = 0.0,
    val forceMidTurn: Double = 0.0,
    val forceMax: Double = 0.0,
    val timeAtForceMax: Double = 0.0,
    val forceConsistency: Double = 0.0,
    val turnPercentageAtForceMax: Double = 0.0,
    val turnPercentageAtCopyMax: Double = 0.0,
    val yawMin: Double = 0.0,
    val yawMax: Double = 0.0,
    val yawRange: Double = 0.0,
    val yawAtForceMax: Double = 0.0,
    val yawPercentageAtForceMax: Double = 0.0,
    val yawConsistency: Double = 0.0,
    val rollMin: Double = 0.0,
    val rollMax: Double = 0.0,
    val rollRange: Double = 0.0,
    val rollAtForceMax: Double = 0.0,
    val rollPercentageAtForceMax: Double = 0.0,
    val rollConsistency: Double = 0.0,
    val edgeMin: Double = 0.0,
    val edgeMax: Double = 0.0,
    val timeAtEdgeMax: Double = 0.0,
    val edgeTopStartTime: Double = 0.0,
    val edgeTopEndTime: Double = 0.0,
    val edgeConsistency: Double = 0.0,
    val turnPercentageAtEdgeMax: Double = 0.0,
    val smoothness: Double = 0.0,
    val gforceAvg: Double = 0.0,
    val gforceMax: Double = 0.0,
    val rollRateMedianStart: Double = 0.0,
    val rollRateMedianMid: Double = 0.0,
    val rollRateMedianEnd: Double = 0.0,
    val copXRollCorrAll: Double = 0.0,
    val copYRollCorrAll: Double = 0.0,
    val yawChangeAbove20: Double = 0.0,
    val edgeDurationAbove20: Double = 0.0,
    val yawChangeAbove30: Double = 0.0,
    val yawChangeEdge: Double = 0.0,
    val yawChangeEnvelope: Double = 0.0,
    val copXRollCorrStart: Double = 0.0,
    val copYRollCorrStart: Double = 0.0,
    val copXRollCorrEnd: Double = 0.0,
    val copYRollCorrEnd: Double = 0.0,
    val forceMin: Double = 0.0,
    val forceRollingStd: Double = 0.0,
    val forceAvgStart: Double = 0.0,
    val forceAvgMidEnd: Double = 0.0,
    val rollRollingStd: Double = 0.0,
    val yawRollingStd: Double = 0.0,
    val pitchAllAvg: Double = 0.0,
    val pitchInitAvg: Double = 0.0,
    val pitchMidAvg: Double = 0.0,
    val pitchEndAvg: Double = 0.0,
    val pitchMin: Double = 0.0,
    val pitchMax: Double = 0.0,
    val turnPercentageAtPitchMax: Double = 0.0,
    val turnPercentageAtRollMax: Double = 0.0,
    val lnCscoreEdgeSmooth: Double = 0.0,
    val lnCscoreForceSmooth: Double = 0.0,
    val forceRollingStd2: Double = 0.0,
    val rollRollingStd2: Double = 0.0,
    val yawRollCorr: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): SkiMetrics = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<SkiMetrics> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<SkiMetrics> {
        val defaultInstance: SkiMetrics by lazy { SkiMetrics() }
        override fun decodeWith(u: MessageDecoder): SkiMetrics = SkiMetrics.decodeWithImpl(u)
        override val descriptor: MessageDescriptor<SkiMetrics> by lazy { SkiMetricsCompanionDescriptor2() }
    }
}
