/*
 * Holds one ski run as an immutable protobuf message on the pbandk runtime, with session
 * identifiers, date fields and per-run technique scores. Merging, decoding and the descriptor are
 * handed to functions and a factory outside this file, while the companion object is where
 * decoding starts and where the shared default instance lives.
 */
package com.talmetro.carv.proto.db

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Run(
    val sessionId: String = "",
    val userId: String = "",
    val sessionRunIndex: Int = 0,
    val sessionDay: Int = 0,
    val sessionMonth: Int = 0,
    val sessionYear: Int = 0,
    val sessionTimezoneOffset: Int = 0,
    val sessionValidCarv: Boolean = false,
    val startTime: Double = 0.0,
    val skiIq: Double = 0.0,
    val pisteId: String = "",
    val resortId: String = "",
    val skiingDistance: Double = 0.0,
    val sessionValid: Boolean = false,
    val startOfTurn: Double = 0.0,
    val endOfTurn: Double = 0.0,
    val topple: Double = 0.0,
    val edgeSimilarity: Double = 0.0,
    val edgeAngle: Double = 0.0,
    val edgeSmoothness: Double = 0.0,
    val earlyEdging: Double = 0.0,
    val turnShape: Double = 0.0,
    val parallelSkis: Double = 0.0,
    val pressureSmoothness: Double = 0.0,
    val outsideSkiPressure: Double = 0.0,
    val maxEdgeAngle: Double = 0.0,
    val outsideSkiPressureDisplayed: Double = 0.0,
    val edgeAngleScaled: Double = 0.0,
    val turnComparisonEdging: Double = 0.0,
    val turnComparisonPressure: Double = 0.0,
    val berpBalance: Double = 0.0,
    val berpEdging: Double = 0.0,
    val berpRotary: Double = 0.0,
    val berpPressure: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed on first access and then cached, which holds because every property is
     * a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Run> {
        val defaultInstance by lazy { Run() }
        override fun decodeWith(u: MessageDecoder) = Run.decodeWithImpl(u)

        /**
         * The descriptor is built lazily once and then shared by every instance's descriptor
         * property.
         */
        override val descriptor: MessageDescriptor<Run> by lazy { RunDescriptorFactory() }
    }
}
