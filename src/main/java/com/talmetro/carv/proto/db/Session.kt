/*
 * Holds one session record as an immutable pbandk protobuf message, with every field defaulting to
 * its empty or zero value so a bare constructor call gives the default instance. Merging, decoding
 * and descriptor lookup go to protoMergeImpl, decodeWithImpl and SessionDescriptorProvider, while
 * the encoded size is worked out once per instance and cached.
 */
package com.talmetro.carv.proto.db

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Session(
    val id: String = "",
    val userId: String = "",
    val version: String = "",
    val active: Boolean = false,
    val valid: Boolean = false,
    val uploaded: Boolean = false,
    val notes: String = "",
    val startTime: Double = 0.0,
    val endTime: Double = 0.0,
    val skiingDistance: Double = 0.0,
    val descent: Double = 0.0,
    val skiingDuration: Double = 0.0,
    val carvingDuration: Double = 0.0,
    val maxSpeed: Double = 0.0,
    val maxGForce: Double = 0.0,
    val maxAltitude: Double = 0.0,
    val noOfRuns: Int = 0,
    val noOfTurns: Int = 0,
    val skiIq: Double = 0.0,
    val year: Int = 0,
    val month: Int = 0,
    val day: Int = 0,
    val timezoneOffset: Int = 0,
    val validCarv: Boolean = false,
    val processedOnServer: Boolean = false,
    val bestStartOfTurn: Double = 0.0,
    val bestEndOfTurn: Double = 0.0,
    val bestTopple: Double = 0.0,
    val bestEdgeSimilarity: Double = 0.0,
    val bestMaxEdgeAngle: Double = 0.0,
    val bestEdgeSmoothness: Double = 0.0,
    val bestEarlyEdging: Double = 0.0,
    val bestTurnShape: Double = 0.0,
    val bestParallelSkis: Double = 0.0,
    val bestPressureSmoothness: Double = 0.0,
    val bestOutsideSkiPressure: Double = 0.0,
    val bestEdgeAngle: Double = 0.0,
    val bestOutsideSkiPressureDisplayed: Double = 0.0,
    val bestTurnComparisonEdging: Double = 0.0,
    val bestTurnComparisonPressure: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    // Merges through protoMergeImpl; because every field is a val, the result comes back as a
    // Session value rather than a change to this one.
    override operator fun plus(other: Message?): Session = protoMergeImpl(other)
    // Caching is sound only because the instance never changes after construction; the size from
    // the Message default is computed on first access.
    override val protoSize by lazy { super.protoSize }
    // Each instance returns the single descriptor held by the companion, so none is built per
    // message.
    override val descriptor get() = Companion.descriptor

    companion object : Message.Companion<Session> {
        /**
         * Built on first use and equal to Session(), since every constructor parameter has a
         * default.
         */
        val defaultInstance by lazy {
            Session()
        }
        /**
         * Created lazily once and then shared by every Session through the descriptor getter.
         */
        override val descriptor: MessageDescriptor<Session> by lazy { SessionDescriptorProvider() }
        /**
         * Decoding entry point reached through the companion; the work is delegated to
         * decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)
    }
}
