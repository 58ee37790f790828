/*
 * Records the sample frequency of each sensor stream as a pbandk protobuf message. Every frequency
 * is a Double defaulting to 0.0, so a stream absent from the encoded data reads as 0.0. The
 * encoding layout comes from the descriptor that StatusDescriptor builds on first access, and all
 * instances share it through the descriptor getter.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Status of the recording: the sensors in use and their sample frequencies.
 */
@Export
data class Status(
    val gpsFreq: Double = 0.0,
    val pressureFreq: Double = 0.0,
    val accelerometerFreq: Double = 0.0,
    val orientationFreq: Double = 0.0,
    val leftCarvFreq: Double = 0.0,
    val rightCarvFreq: Double = 0.0,
    val rawLeftCarvFreq: Double = 0.0,
    val rawRightCarvFreq: Double = 0.0,
    val leftTemperatureFreq: Double = 0.0,
    val rightTemperatureFreq: Double = 0.0,
    val batteryFreq: Double = 0.0,
    val leftCarvRssiFreq: Double = 0.0,
    val rightCarvRssiFreq: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Status = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Status> get() = Companion.descriptor
    /**
     * Cached after the first computation; the vals cannot change, so the cached size stays
     * correct.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Status> {
        val defaultInstance: Status by lazy { Status() }
        override fun decodeWith(u: MessageDecoder): Status = Status.decodeWithImpl(u)
        override val descriptor: MessageDescriptor<Status> by lazy { StatusDescriptor() }
    }
}
