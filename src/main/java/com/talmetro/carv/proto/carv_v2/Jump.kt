package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * One jump detected in a run: timing, height and distance, airtime, impacts, force ratios at
 * takeoff and landing, and rotations.
 */
@Export
data class Jump(
    val startTime: Double = 0.0,
    val endTime: Double = 0.0,
    val height: Double = 0.0,
    val distance: Double = 0.0,
    val airtime: Double = 0.0,
    val bodyImpact: Double = 0.0,
    val bootsImpact: Double = 0.0,
    val leftRightForceRatioAtTakeoff: Double = 0.0,
    val leftRightForceRatioAtLanding: Double = 0.0,
    val pitchRotation: Double = 0.0,
    val yawRotation: Double = 0.0,
    val rollRotation: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Jump = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Jump> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Jump> {
        val defaultInstance: Jump by lazy { Jump() }
        override fun decodeWith(u: MessageDecoder): Jump = Jump.decodeWithImpl(u)
        override val descriptor: MessageDescriptor<Jump> by lazy { JumpDescriptor() }
    }
}
