/*
 * The message has the same shape as Issues, except that left and right are nullable
 * IssueListDetailed sub-messages rather than string lists, so an unset side is null instead of
 * empty. plus delegates to protoMergeImpl and decodeWith to decodeWithImpl. Every instance reads
 * the one descriptor that the companion builds lazily from IssuesDetailedDescriptor().
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Issues of a recording, with the details of each one.
 */
@Export
data class IssuesDetailed(
    val left: IssueListDetailed? = null,
    val right: IssueListDetailed? = null,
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
    override operator fun plus(other: Message?): IssuesDetailed = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<IssuesDetailed> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<IssuesDetailed> {
        /**
         * Every field is at its default here: null sides, null timings and no unknown fields. The
         * instance is created once, on first access.
         */
        val defaultInstance: IssuesDetailed by lazy { IssuesDetailed() }
        override fun decodeWith(u: MessageDecoder): IssuesDetailed = IssuesDetailed.decodeWithImpl(u)
        override val descriptor: MessageDescriptor<IssuesDetailed> by lazy { IssuesDetailedDescriptor() }
    }
}
