/*
 * Defines an immutable protobuf message model for a session record and its nested messages, built
 * on pbandk. Each message class keeps its fields as constructor properties with proto3-style
 * defaults. Decoding, merging and schema lookup go through companion objects to implementation
 * functions and descriptor builders elsewhere in the package. A decoder calls a companion's
 * decodeWith to build an instance, two instances combine through plus, and size is computed once
 * per instance on first request. The nested enum FeedbackType maps integer values to objects and
 * keeps unknown numbers instead of failing.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every field has a default, so Session() with no arguments is the empty message. Fields this
 * schema does not know are kept in unknownFields rather than dropped. feedbackCount pairs with the
 * FeedbackCountEntry type below, which exposes its key and value as a Map.Entry.
 */
@Export
data class Session(
    val version: String = "",
    val valid: Boolean = false,
    val metrics: Metrics? = null,
    val liftDuration: Double = 0.0,
    val distanceOnLift: Double = 0.0,
    val sections: List<Section> = emptyList(),
    val noOfRuns: Int = 0,
    val noOfValidRuns: Int = 0,
    val noOfLifts: Int = 0,
    val config: SessionConfig? = null,
    val coachConfig: CoachConfig? = null,
    val debugState: List<StateDebug> = emptyList(),
    val battery: Battery? = null,
    val indexLastRun: Int = 0,
    val indexLastLift: Int = 0,
    val skiIqMax: MetricFromRun? = null,
    val coach: Coach? = null,
    val meta: Meta? = null,
    val offsets: List<CarvOffset> = emptyList(),
    val debugCommands: List<Command> = emptyList(),
    val feedbackCount: Map<Int, Int> = emptyMap(),
    val weather: Weather? = null,
    val noOfSteps: Int = 0,
    val noOfTurns: Int = 0,
    val noOfHops: Int = 0,
    val states: List<StateChange> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    companion object : Message.Companion<Session> {
        /**
         * Built lazily on first access and then shared, so every caller that wants the empty
         * Session gets the same instance.
         */
        val defaultInstance: Session by lazy { Session() }

        /**
         * Only delegates; the field-by-field reading happens in decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder): Session = Session.decodeWithImpl(u)

        /**
         * Lazy, so the descriptor is created once, when first needed, and not when the class
         * loads.
         */
        override val descriptor: MessageDescriptor<Session> by lazy { SessionCompanionDescriptorLambda() }
    }

    /**
     * Delegates to protoMergeImpl and returns a Session; this instance is not changed, since all
     * of its properties are val.
     */
    override operator fun plus(other: Message?): Session = protoMergeImpl(other)
    /**
     * Reads the companion's lazy descriptor, so all Session instances share one descriptor object.
     */
    override val descriptor: MessageDescriptor<Session> get() = Companion.descriptor

    /**
     * The cached size stays correct because the instance is immutable; copy() builds a new
     * instance, which computes its own size.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * equals and hashCode use only value, so UNRECOGNIZED(0) equals VOICE and UNRECOGNIZED(1)
     * equals SOUND, and each pair shares a hash code.
     */
    sealed class FeedbackType(override val value: Int, override val name: String? = null) : Message.Enum {
        override fun equals(other: Any?): Boolean = other is FeedbackType && other.value == value
        override fun hashCode(): Int = value
        /**
         * When name is null the suffix is UNRECOGNIZED, so fromValue(7) prints as
         * ...FeedbackType.UNRECOGNIZED(value=7).
         */
        override fun toString(): String =
            "com.talmetro.carv.proto.carv_v2.Session.FeedbackType.${name ?: "UNRECOGNIZED"}(value=$value)"

        object VOICE : FeedbackType(0, "VOICE")

        object SOUND : FeedbackType(1, "SOUND")

        /**
         * Holds any number other than 0 or 1; its name is null, so fromName can never return it.
         */
        class UNRECOGNIZED(value: Int) : FeedbackType(value)

        companion object : Message.Enum.Companion<FeedbackType> {
            /**
             * Lists only the two named constants; fromValue and fromName both scan this list in
             * order.
             */
            val values: List<FeedbackType> by lazy { listOf(VOICE, SOUND) }
            /**
             * Never throws: fromValue(1) finds SOUND, while fromValue(-3) matches nothing and
             * returns a new UNRECOGNIZED(-3), so an unknown number is kept rather than rejected.
             */
            override fun fromValue(value: Int): com.talmetro.carv.proto.carv_v2.Session.FeedbackType = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * Matching is exact and case-sensitive, so "sound" or "UNRECOGNIZED" throws
             * IllegalArgumentException, unlike fromValue.
             */
            override fun fromName(name: String): com.talmetro.carv.proto.carv_v2.Session.FeedbackType = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No FeedbackType with name: $name")
        }
    }

    /**
     * Element type of Session.debugState. state defaults to whatever Activity.fromValue(0)
     * returns, and every numeric field defaults to 0.0.
     */
    data class StateDebug(
        val time: Double = 0.0,
        val state: Activity = Activity.fromValue(0),
        val altitude: Double = 0.0,
        val lat: Double = 0.0,
        val lon: Double = 0.0,
        val speed: Double = 0.0,
        val bearing: Double = 0.0,
        val altitudeDiffMean: Double = 0.0,
        val bearingDiff: Double = 0.0,
        val bearingDiffStd: Double = 0.0,
        val bearingStd: Double = 0.0,
        val speedMean: Double = 0.0,
        val speedStd: Double = 0.0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        /**
         * Follows the same companion pattern as Session: a lazy default instance, a decodeWith
         * that delegates, and a lazily built shared descriptor.
         */
        companion object : Message.Companion<StateDebug> {
            val defaultInstance: StateDebug by lazy { StateDebug() }

            override fun decodeWith(u: MessageDecoder): StateDebug = StateDebug.decodeWithImpl(u)

            override val descriptor: MessageDescriptor<StateDebug> by lazy { StateDebugDescriptor() }
        }

        override operator fun plus(other: Message?): StateDebug = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<StateDebug> get() = Companion.descriptor

        /**
         * Computed once per instance on first access, as in Session.
         */
        override val protoSize: Int by lazy { super.protoSize }
    }

    /**
     * Holds four statistics of time per battery percent, each 0.0 when absent.
     */
    data class Battery(
        val maxTimePerPercent: Double = 0.0,
        val minTimePerPercent: Double = 0.0,
        val averageTimePerPercent: Double = 0.0,
        val medianTimePerPercent: Double = 0.0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        companion object : Message.Companion<Battery> {
            val defaultInstance: Battery by lazy { Battery() }

            override fun decodeWith(u: MessageDecoder): Battery = Battery.decodeWithImpl(u)

            override val descriptor: MessageDescriptor<Battery> by lazy { BatteryDescriptor() }
        }

        override operator fun plus(other: Message?): Battery = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<Battery> get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }
    }

    /**
     * Pairs a value with the index of the run it came from. Session.skiIqMax is nullable, so an
     * absent metric shows up there as null rather than as this zero default.
     */
    data class MetricFromRun(
        val value: Double = 0.0,
        val runIndex: Int = 0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        companion object : Message.Companion<MetricFromRun> {
            val defaultInstance: MetricFromRun by lazy { MetricFromRun() }

            override fun decodeWith(u: MessageDecoder): MetricFromRun = MetricFromRun.decodeWithImpl(u)

            override val descriptor: MessageDescriptor<MetricFromRun> by lazy { MetricFromRunDescriptor() }
        }

        override operator fun plus(other: Message?): MetricFromRun = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<MetricFromRun> get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }
    }

    /**
     * Carries processingTime and a list of errors, which is empty by default.
     */
    data class Meta(
        val processingTime: Double = 0.0,
        val errors: List<Error> = emptyList(),
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        companion object : Message.Companion<Meta> {
            val defaultInstance: Meta by lazy { Meta() }

            override fun decodeWith(u: MessageDecoder): Meta = Meta.decodeWithImpl(u)

            override val descriptor: MessageDescriptor<Meta> by lazy { MetaDescriptor() }
        }

        override operator fun plus(other: Message?): Meta = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<Meta> get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }
    }

    /**
     * left and right are separate integer lists; nothing in this class ties their lengths
     * together. time defaults to 0.0.
     */
    data class CarvOffset(
        val time: Double = 0.0,
        val left: List<Int> = emptyList(),
        val right: List<Int> = emptyList(),
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        companion object : Message.Companion<CarvOffset> {
            val defaultInstance: CarvOffset by lazy { CarvOffset() }

            override fun decodeWith(u: MessageDecoder): CarvOffset = CarvOffset.decodeWithImpl(u)

            override val descriptor: MessageDescriptor<CarvOffset> by lazy { CarvOffsetDescriptor() }
        }

        override operator fun plus(other: Message?): CarvOffset = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<CarvOffset> get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }
    }

    /**
     * Implements Map.Entry, so key and value serve both as message fields and as a map entry. A
     * missing key or value reads as 0.
     */
    data class FeedbackCountEntry(
        override val key: Int = 0,
        override val value: Int = 0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message, Map.Entry<Int, Int> {
        companion object : Message.Companion<FeedbackCountEntry> {
            val defaultInstance: FeedbackCountEntry by lazy { FeedbackCountEntry() }

            override fun decodeWith(u: MessageDecoder): FeedbackCountEntry = FeedbackCountEntry.decodeWithImpl(u)

            override val descriptor: MessageDescriptor<FeedbackCountEntry> by lazy { FeedbackCountEntryDescriptorLambda() }
        }

        /**
         * Merging delegates to protoMergeImpl, as it does for the other messages.
         */
        override operator fun plus(other: Message?): FeedbackCountEntry = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<FeedbackCountEntry> get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }
    }
}
