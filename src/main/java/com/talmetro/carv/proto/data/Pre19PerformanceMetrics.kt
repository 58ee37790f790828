/*
 * Holds the pre-19 performance scores as a pbandk protobuf message. Every score is a Double that
 * defaults to 0.0, so a score absent from the encoded data reads as zero, and unrecognized field
 * numbers are kept in unknownFields. The companion handles decoding and supplies one shared
 * descriptor, which Pre19PerformanceMetricsDescriptor builds on first use.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Performance metric scores of the scoring used before the 19 technique version.
 */
@Export
data class Pre19PerformanceMetrics(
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
    val yawCorrMed: Double = 0.0,
    val forceRollingStd: Double = 0.0,
    val forceInOutMidEnd: Double = 0.0,
    val forceInOutStart: Double = 0.0,
    val forceOutInScore2MidEnd: Double = 0.0,
    val copYMidScore2: Double = 0.0,
    val copYMidScore: Double = 0.0,
    val forceSymmetry: Double = 0.0,
    val rollSymmetry: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Pre19PerformanceMetrics = protoMergeImpl(other)
    /**
     * Every instance returns the companion's single descriptor rather than holding its own.
     */
    override val descriptor: MessageDescriptor<Pre19PerformanceMetrics> get() = Companion.descriptor
    /**
     * Computed on first access and then reused, since every constructor property is a val and the
     * cached size stays matched to this instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Pre19PerformanceMetrics> {
        val defaultInstance: Pre19PerformanceMetrics by lazy { Pre19PerformanceMetrics() }
        override fun decodeWith(u: MessageDecoder): Pre19PerformanceMetrics = Pre19PerformanceMetrics.decodeWithImpl(u)
        override val descriptor: MessageDescriptor<Pre19PerformanceMetrics> by lazy { Pre19PerformanceMetricsDescriptor() }
    }
}
