package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Metrics computed for a run or a whole session.
 */
@Export
data class Metrics(
    val startTime: Double = 0.0,
    val endTime: Double = 0.0,
    val duration: Double = 0.0,
    val maxSpeed: Double = 0.0,
    val averageSpeed: Double = 0.0,
    val transitionMin: Double = 0.0,
    val transitionMed: Double = 0.0,
    val skiingDuration: Double = 0.0,
    val waitingDuration: Double = 0.0,
    val carvingDuration: Double = 0.0,
    val gpsDistance: Double = 0.0,
    val skiingDistance: Double = 0.0,
    val ascent: Double = 0.0,
    val descent: Double = 0.0,
    val maxAltitude: Double = 0.0,
    val minAltitude: Double = 0.0,
    val start: Coordinate? = null,
    val end: Coordinate? = null,
    val slopeAngleAvg: Double = 0.0,
    val slopeAngleMax: Double = 0.0,
    val gpsSlopeAngleAvg: Double = 0.0,
    val gpsSlopeAngleMax: Double = 0.0,
    val noOfTurns: Int = 0,
    val noOfTurnsDiscarded: Int = 0,
    val turnsLeftCount: Int = 0,
    val turnsRightCount: Int = 0,
    val noOfJumps: Int = 0,
    val score: Int = 0,
    val maxGForce: Double = 0.0,
    val maxTransitionSpeed: Double = 0.0,
    val maxRoll: Double = 0.0,
    val insideOutsideRatio: Double = 0.0,
    val leftRightRatio: Double = 0.0,
    val frontBackRatio: Double = 0.0,
    val skiComovementAvg: Double = 0.0,
    val yawConsistencyAvg: Double = 0.0,
    val copYInitAvg: Double = 0.0,
    val copYMidAvg: Double = 0.0,
    val copYEndAvg: Double = 0.0,
    val rollCorrMed: Double = 0.0,
    val turnPctTop: Double = 0.0,
    val rollRollingStd: Double = 0.0,
    val maxEdgeMedian: Double = 0.0,
    val maxEdgeMax: Double = 0.0,
    val yawCorrMed: Double = 0.0,
    val forceRollingStd: Double = 0.0,
    val forceInOutMidEnd: Double = 0.0,
    val forceInOutStart: Double = 0.0,
    val forceOutInScore2MidEnd: Double = 0.0,
    val copYMidScore2: Double = 0.0,
    val copYMidScore: Double = 0.0,
    val rollSymmetry: Double = 0.0,
    val forceSymmetry: Double = 0.0,
    val copYMidScore2Z: Double = 0.0,
    val rollCorrScoreZ: Double = 0.0,
    val maxEdgeMedZ: Double = 0.0,
    val turnPctTopZ: Double = 0.0,
    val rollRollingStdZ: Double = 0.0,
    val rollSymmetryZ: Double = 0.0,
    val yawCorrMedZ: Double = 0.0,
    val forceRollingStdZ: Double = 0.0,
    val forceOutInScoreMidEndZ: Double = 0.0,
    val forceSymmetryZ: Double = 0.0,
    val edgeSmoothnessCscore: Double = 0.0,
    val forceSmoothnessCscore: Double = 0.0,
    val oldIqScore: Double = 0.0,
    val scaledSymNewAlgIq: Double = 0.0,
    val technique: Technique? = null,
    val oldIq: SkiIq? = null,
    val newIq: SkiIq? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Metrics = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Metrics> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Metrics> {
        val defaultInstance: Metrics by lazy { Metrics() }
        override fun decodeWith(u: MessageDecoder): Metrics = Metrics.decodeWithImpl(u)
        override val descriptor: MessageDescriptor<Metrics> by lazy { MetricsDescriptorInit() }
    }
}
