package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor

/**
 * In proto3 an absent scalar decodes to its default, so 0, 0.0, "" and false here cannot be told
 * apart from "not sent". Absent nested messages are null rather than defaults.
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
    val engineVersion: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Computed once per instance and then cached. This relies on the instance being immutable;
     * copy() yields a new instance that computes its own size.
     */
    override val protoSize by lazy { super.protoSize }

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
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<StateDebug> {
            val defaultInstance: StateDebug by lazy { StateDebug() }
            override fun decodeWith(u: MessageDecoder) = StateDebug.decodeWithImpl(u)
            override val descriptor: MessageDescriptor<StateDebug> by lazy { stateDebugDescriptor() }
        }
    }

    data class Battery(
        val maxTimePerPercent: Double = 0.0,
        val minTimePerPercent: Double = 0.0,
        val averageTimePerPercent: Double = 0.0,
        val medianTimePerPercent: Double = 0.0,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<Battery> {
            val defaultInstance: Battery by lazy { Battery() }
            override fun decodeWith(u: MessageDecoder) = Battery.decodeWithImpl(u)
            override val descriptor: MessageDescriptor<Battery> by lazy { batteryDescriptor() }
        }
    }

    data class MetricFromRun(
        val value: Double = 0.0,
        val runIndex: Int = 0,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<MetricFromRun> {
            val defaultInstance: MetricFromRun by lazy { MetricFromRun() }
            override fun decodeWith(u: MessageDecoder) = MetricFromRun.decodeWithImpl(u)
            override val descriptor: MessageDescriptor<MetricFromRun> by lazy { metricFromRunDescriptor() }
        }
    }

    data class Meta(
        val processingTime: Double = 0.0,
        val errors: List<Error> = emptyList(),
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<Meta> {
            val defaultInstance: Meta by lazy { Meta() }
            override fun decodeWith(u: MessageDecoder) = Meta.decodeWithImpl(u)
            override val descriptor: MessageDescriptor<Meta> by lazy { metaDescriptor() }
        }
    }

    data class CarvOffset(
        val time: Double = 0.0,
        val left: List<Int> = emptyList(),
        val right: List<Int> = emptyList(),
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<CarvOffset> {
            val defaultInstance: CarvOffset by lazy { CarvOffset() }
            override fun decodeWith(u: MessageDecoder) = CarvOffset.decodeWithImpl(u)
            override val descriptor: MessageDescriptor<CarvOffset> by lazy { carvOffsetDescriptor() }
        }
    }

    sealed class FeedbackType(override val value: Int, override val name: String? = null) : Message.Enum {
        /**
         * Equality and hashing use only the wire number, so UNRECOGNIZED(0) equals VOICE and two
         * UNRECOGNIZED instances with the same number are equal even though they are separate
         * objects.
         */
        override fun equals(other: Any?) = other is FeedbackType && other.value == value
        override fun hashCode() = value.hashCode()
        /**
         * UNRECOGNIZED has no name, so it prints as "UNRECOGNIZED" with its raw number, e.g.
         * FeedbackType.UNRECOGNIZED(value=7).
         */
        override fun toString() =
            "com.talmetro.carv.proto.carv_v3.Session.FeedbackType.${name ?: "UNRECOGNIZED"}(value=$value)"

        object VOICE : FeedbackType(0, "VOICE")
        object SOUND : FeedbackType(1, "SOUND")
        class UNRECOGNIZED(value: Int) : FeedbackType(value)

        companion object : Message.Enum.Companion<FeedbackType> {
            /**
             * Lists only the named constants; UNRECOGNIZED is absent, so neither lookup ever
             * matches it by name.
             */
            val values: List<FeedbackType> by lazy { listOf(VOICE, SOUND) }
            /**
             * Never throws: an unknown number becomes UNRECOGNIZED carrying that number, so
             * re-encoding writes the same value back. fromName below is stricter and throws
             * instead.
             */
            override fun fromValue(value: Int) = values.find { it.value == value } ?: UNRECOGNIZED(value)
            override fun fromName(name: String) =
                values.find { it.name == name } ?: throw IllegalArgumentException("No FeedbackType with name: $name")
        }
    }

    /**
     * Wire form of one feedbackCount pair. Protobuf encodes a map as repeated key/value entries,
     * and when a key repeats, the last entry wins.
     */
    data class FeedbackCountEntry(
        override val key: Int = 0,
        override val value: Int = 0,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : Message, Map.Entry<Int, Int> {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<FeedbackCountEntry> {
            val defaultInstance: FeedbackCountEntry by lazy { FeedbackCountEntry() }
            override fun decodeWith(u: MessageDecoder) = FeedbackCountEntry.decodeWithImpl(u)
            override val descriptor: MessageDescriptor<FeedbackCountEntry> by lazy { feedbackCountEntryDescriptor() }
        }
    }

    companion object : Message.Companion<Session> {
        /**
         * One shared, lazily built instance with every field at its default. Because it is
         * immutable, sharing it is fine.
         */
        val defaultInstance: Session by lazy { Session() }
        override fun decodeWith(u: MessageDecoder) = Session.decodeWithImpl(u)
        override val descriptor: MessageDescriptor<Session> by lazy { sessionDescriptor() }
    }
}
