package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Live figures of the ongoing session, updated while recording.
 */
@Export
data class Live(
    val startTime: Double = 0.0,
    val duration: Double = 0.0,
    val skiingDuration: Double = 0.0,
    val liftDuration: Double = 0.0,
    val waitingDuration: Double = 0.0,
    val distanceTravelled: Double = 0.0,
    val distanceSkied: Double = 0.0,
    val distanceOnLift: Double = 0.0,
    val maxSpeed: Double = 0.0,
    val averageSpeed: Double = 0.0,
    val verticalDrop: Double = 0.0,
    val carvingTime: Double = 0.0,
    val airtime: Double = 0.0,
    val noOfRuns: Int = 0,
    val noOfTurns: Int = 0,
    val noOfJumps: Int = 0,
    val noOfTricks: Int = 0,
    val state: Activity = Activity.fromValue(0),
    val freeski: FreeskiLive? = null,
    val drill: DrillLive? = null,
    val monitor: MonitorLive? = null,
    val challenge: ChallengeLive? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Live = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Live> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Live> {
        val defaultInstance: Live by lazy { Live() }
        override fun decodeWith(u: MessageDecoder): Live = Live.decodeWithImpl(u)
        override val descriptor: MessageDescriptor<Live> by lazy { LiveDescriptor() }
    }
}
