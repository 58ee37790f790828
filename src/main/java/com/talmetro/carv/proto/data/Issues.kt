/*
 * An immutable pbandk protobuf message with two string lists and fifteen optional Timing
 * sub-messages; wire fields it does not recognize are kept in unknownFields. Decoding runs through
 * the companion's decodeWith into decodeWithImpl, and plus hands merging to protoMergeImpl. The
 * instance and the companion both return one shared descriptor, which is built lazily.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Issues found with the sensors while recording, per side: connection, timing, battery,
 * calibration and sensor faults.
 */
@Export
data class Issues(
    val left: List<String> = emptyList(),
    val right: List<String> = emptyList(),
    val gps: Timing? = null,
    val pressure: Timing? = null,
    val leftCarv: Timing? = null,
    val rightCarv: Timing? = null,
    val leftRawCarv: Timing? = null,
    val rightRawCarv: Timing? = null,
    val leftRssi: Timing? = null,
    val rightRssi: Timing? = null,
    val accelerometer: Timing? = null,
    val orientation: Timing? = null,
    val batteryLevel: Timing? = null,
    val leftTemperature: Timing? = null,
    val rightTemperature: Timing? = null,
    val rawLeftCarv: Timing? = null,
    val rawRightCarv: Timing? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Issues = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Issues> get() = Companion.descriptor
    /**
     * The size is computed on first read and cached per instance. This is valid only because the
     * class holds no mutable state, so copy() yields a new instance with its own cache.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Issues> {
        val defaultInstance: Issues by lazy { Issues() }
        override fun decodeWith(u: MessageDecoder): Issues = Issues.decodeWithImpl(u)
        override val descriptor: MessageDescriptor<Issues> by lazy { IssuesDescriptor() }
    }
}
