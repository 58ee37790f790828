/*
 * Defines an immutable protobuf session record on the pbandk runtime, with nested messages for
 * state debug samples, battery timing, a value tied to a run index, per-side offset lists and map
 * entries, plus an open enum for feedback type. Each message class pairs read-only fields with a
 * companion that decodes through decodeWithImpl and exposes a lazily built descriptor. Instance
 * descriptor getters read that companion value, so every instance of a class shares one
 * descriptor. Field numbers in the descriptors, not constructor order, identify fields. Fields
 * absent from input keep their constructor defaults, and numbers the schema lacks are kept in
 * unknownFields.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Scalars default to zero, empty string or false, lists and maps to empty, and nested messages to
 * null, so an absent sub-message reads as null rather than an empty instance. Under proto3 rules
 * an index or count of 0 cannot be told apart from an unset one. Counts such as noOfRuns are plain
 * stored values; nothing here derives them from sections or states.
 */
@Export
public data class Session(
    public val version: String = "",
    public val valid: Boolean = false,
    public val metrics: com.talmetro.carv.proto.data.Metrics? = null,
    public val liftDuration: Double = 0.0,
    public val distanceOnLift: Double = 0.0,
    public val sections: List<com.talmetro.carv.proto.data.Section> = emptyList(),
    public val noOfRuns: Int = 0,
    public val noOfValidRuns: Int = 0,
    public val noOfLifts: Int = 0,
    public val config: com.talmetro.carv.proto.data.SessionConfig? = null,
    public val coachConfig: com.talmetro.carv.proto.data.CoachConfig? = null,
    public val debugState: List<Session.StateDebug> = emptyList(),
    public val battery: Session.Battery? = null,
    public val indexLastRun: Int = 0,
    public val indexLastLift: Int = 0,
    public val skiIqMax: Session.MetricFromRun? = null,
    public val coach: com.talmetro.carv.proto.data.Coach? = null,
    public val meta: com.talmetro.carv.proto.data.Meta? = null,
    public val offsets: List<Session.CarvOffset> = emptyList(),
    public val debugCommands: List<com.talmetro.carv.proto.data.Command> = emptyList(),
    public val feedbackCount: Map<Int, Int> = emptyMap(),
    public val weather: com.talmetro.carv.proto.data.Weather? = null,
    public val noOfSteps: Int = 0,
    public val noOfTurns: Int = 0,
    public val noOfHops: Int = 0,
    public val states: List<com.talmetro.carv.proto.data.StateChange> = emptyList(),
    public val engineVersion: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    // Follows protobuf merge rules: scalars set in other replace these, lists are appended, and
    // nested messages merge field by field; the result comes back as a Session.
    public override operator fun plus(other: pbandk.Message?): Session = protoMergeImpl(other)
    // A getter instead of a stored field, so instances hold no descriptor of their own and all
    // read the one companion value.
    public override val descriptor: pbandk.MessageDescriptor<Session> get() = Companion.descriptor
    // Computed by the Message default on first read, then cached for this instance so later
    // encodes skip the walk over every field.
    public override val protoSize: Int by lazy { super.protoSize }

    // Open enum: known numbers map to singleton objects and any other number becomes UNRECOGNIZED,
    // so values outside the schema survive a decode and re-encode instead of being dropped.
    public sealed class FeedbackType(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        /**
         * Equality uses only the number, so UNRECOGNIZED(1) equals SOUND and both hash alike.
         */
        public override fun equals(other: kotlin.Any?): Boolean = other is FeedbackType && other.value == value
        public override fun hashCode(): Int = value.hashCode()
        /**
         * VOICE prints as "com.talmetro.carv.proto.data.Session.FeedbackType.VOICE(value=0)";
         * UNRECOGNIZED(7) has no name and prints "...FeedbackType.UNRECOGNIZED(value=7)".
         */
        public override fun toString(): String = "com.talmetro.carv.proto.data.Session.FeedbackType.${name ?: "UNRECOGNIZED"}(value=$value)"

        /**
         * Number 0 is the value proto3 gives an unset field of this enum type.
         */
        public object VOICE : Session.FeedbackType(0, "VOICE")

        public object SOUND : Session.FeedbackType(1, "SOUND")

        /**
         * Not a singleton: each lookup of an unknown number builds a new instance, which still
         * compares equal to others with the same value.
         */
        public class UNRECOGNIZED(value: Int) : Session.FeedbackType(value)

        public companion object : pbandk.Message.Enum.Companion<Session.FeedbackType> {
            /**
             * Linear search over values: fromValue(1) gives SOUND and fromValue(9) gives
             * UNRECOGNIZED(9); it never throws.
             */
            public override fun fromValue(value: Int): Session.FeedbackType = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * Matches exact names only, so "VOICE" works but "voice" throws; unknown names raise
             * IllegalArgumentException because there is no number to keep in an UNRECOGNIZED.
             */
            public override fun fromName(name: String): Session.FeedbackType = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No FeedbackType with name: $name")
            /**
             * A new constant must also be listed here, or fromValue and fromName will not find it.
             */
            public val values: List<Session.FeedbackType> by lazy { listOf(VOICE, SOUND) }
        }
    }

    // A single state sample: a time, an Activity value, position, speed, bearing, and fields named
    // as means and standard deviations. Every double defaults to 0.0 and state defaults to
    // Activity.fromValue(0).
    public data class StateDebug(
        public val time: Double = 0.0,
        public val state: com.talmetro.carv.proto.data.Activity = com.talmetro.carv.proto.data.Activity.fromValue(0),
        public val altitude: Double = 0.0,
        public val lat: Double = 0.0,
        public val lon: Double = 0.0,
        public val speed: Double = 0.0,
        public val bearing: Double = 0.0,
        public val altitudeDiffMean: Double = 0.0,
        public val bearingDiff: Double = 0.0,
        public val bearingDiffStd: Double = 0.0,
        public val bearingStd: Double = 0.0,
        public val speedMean: Double = 0.0,
        public val speedStd: Double = 0.0,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        /**
         * Same protobuf merge rules as Session.plus, applied to this sample's fields.
         */
        public override operator fun plus(other: pbandk.Message?): Session.StateDebug = protoMergeImpl(other)
        public override val descriptor: pbandk.MessageDescriptor<Session.StateDebug> get() = Companion.descriptor
        public override val protoSize: Int by lazy { super.protoSize }
        public companion object : pbandk.Message.Companion<Session.StateDebug> {
            /**
             * Reads fields by number from the decoder; pbandk decode calls such as
             * decodeFromByteArray on this companion end up here.
             */
            public override fun decodeWith(u: pbandk.MessageDecoder): Session.StateDebug = Session.StateDebug.decodeWithImpl(u)
            /**
             * Built once on first access and shared by all StateDebug instances through their
             * descriptor getter.
             */
            public override val descriptor: MessageDescriptor<Session.StateDebug> by lazy {
                val fields: MutableList<FieldDescriptor<Session.StateDebug, *>> = arrayListOf()
                // messageDescriptor is passed as the property reference Companion::descriptor, not
                // its value, because reading descriptor here would re-enter this lazy initializer
                // before it finishes.
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 1,
                    name = "time",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "time",
                    value = StateDebug::time
                )
                // The only non-double field, typed with Activity's enum companion, which converts
                // between stored numbers and Activity values.
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 2,
                    name = "state",
                    type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = Activity),
                    jsonName = "state",
                    value = StateDebug::state
                )
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 3,
                    name = "altitude",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "altitude",
                    value = StateDebug::altitude
                )
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 4,
                    name = "lat",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "lat",
                    value = StateDebug::lat
                )
                // speed takes number 5 and lon number 7, though lon comes before speed in the
                // constructor. Data on the wire follows these numbers, so reordering constructor
                // parameters leaves encoding unchanged, while renumbering here breaks reading of
                // earlier data.
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 5,
                    name = "speed",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "speed",
                    value = StateDebug::speed
                )
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 6,
                    name = "bearing",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "bearing",
                    value = StateDebug::bearing
                )
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 7,
                    name = "lon",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "lon",
                    value = StateDebug::lon
                )
                // name holds the snake_case proto field name and jsonName the lowerCamel form used
                // for JSON, here altitude_diff_mean against altitudeDiffMean.
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 8,
                    name = "altitude_diff_mean",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "altitudeDiffMean",
                    value = StateDebug::altitudeDiffMean
                )
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 9,
                    name = "bearing_diff",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "bearingDiff",
                    value = StateDebug::bearingDiff
                )
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 10,
                    name = "bearing_diff_std",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "bearingDiffStd",
                    value = StateDebug::bearingDiffStd
                )
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 11,
                    name = "bearing_std",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "bearingStd",
                    value = StateDebug::bearingStd
                )
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 12,
                    name = "speed_mean",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "speedMean",
                    value = StateDebug::speedMean
                )
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    number = 13,
                    name = "speed_std",
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "speedStd",
                    value = StateDebug::speedStd
                )
                // Wraps all thirteen entries, numbers 1 through 13, with the class and companion
                // that decoding uses.
                MessageDescriptor(
                    messageClass = StateDebug::class,
                    messageCompanion = Companion,
                    fields = fields
                )
            }
            /**
             * One shared all-default instance; as a data class it equals any freshly built
             * StateDebug().
             */
            public val defaultInstance: Session.StateDebug by lazy { Session.StateDebug() }
        }
    }

    // Four per-percent timing figures for the battery: maximum, minimum, average and median, each
    // defaulting to 0.0.
    public data class Battery(
        public val maxTimePerPercent: Double = 0.0,
        public val minTimePerPercent: Double = 0.0,
        public val averageTimePerPercent: Double = 0.0,
        public val medianTimePerPercent: Double = 0.0,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        public override operator fun plus(other: pbandk.Message?): Session.Battery = protoMergeImpl(other)
        public override val descriptor: pbandk.MessageDescriptor<Session.Battery> get() = Companion.descriptor
        public override val protoSize: Int by lazy { super.protoSize }
        public companion object : pbandk.Message.Companion<Session.Battery> {
            public override fun decodeWith(u: pbandk.MessageDecoder): Session.Battery = Session.Battery.decodeWithImpl(u)
            /**
             * The field list comes from BatteryDescriptor(), so this class's wire numbers are set
             * there, not here.
             */
            public override val descriptor: pbandk.MessageDescriptor<Session.Battery> by lazy { BatteryDescriptor() }
            public val defaultInstance: Session.Battery by lazy { Session.Battery() }
        }
    }

    // Pairs a value with the runIndex it came from; Session.skiIqMax uses this type. A runIndex of
    // 0 reads the same as unset.
    public data class MetricFromRun(
        public val value: Double = 0.0,
        public val runIndex: Int = 0,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        public override operator fun plus(other: pbandk.Message?): Session.MetricFromRun = protoMergeImpl(other)
        public override val descriptor: pbandk.MessageDescriptor<Session.MetricFromRun> get() = Companion.descriptor
        public override val protoSize: Int by lazy { super.protoSize }
        public companion object : pbandk.Message.Companion<Session.MetricFromRun> {
            public override fun decodeWith(u: pbandk.MessageDecoder): Session.MetricFromRun = Session.MetricFromRun.decodeWithImpl(u)
            public override val descriptor: pbandk.MessageDescriptor<Session.MetricFromRun> by lazy { MetricFromRunDescriptor() }
            public val defaultInstance: Session.MetricFromRun by lazy { Session.MetricFromRun() }
        }
    }

    // A time plus separate left and right integer lists; nothing here requires the two lists to
    // have equal lengths.
    public data class CarvOffset(
        public val time: Double = 0.0,
        public val left: List<Int> = emptyList(),
        public val right: List<Int> = emptyList(),
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        public override operator fun plus(other: pbandk.Message?): Session.CarvOffset = protoMergeImpl(other)
        public override val descriptor: pbandk.MessageDescriptor<Session.CarvOffset> get() = Companion.descriptor
        public override val protoSize: Int by lazy { super.protoSize }
        public companion object : pbandk.Message.Companion<Session.CarvOffset> {
            public override fun decodeWith(u: pbandk.MessageDecoder): Session.CarvOffset = Session.CarvOffset.decodeWithImpl(u)
            /**
             * Field numbers for time, left and right are set in CarvOffsetDescriptor().
             */
            public override val descriptor: pbandk.MessageDescriptor<Session.CarvOffset> by lazy { CarvOffsetDescriptor() }
            public val defaultInstance: Session.CarvOffset by lazy { Session.CarvOffset() }
        }
    }

    // One key/value pair of Session.feedbackCount. Protobuf carries a map as repeated entry
    // messages, and implementing Map.Entry lets decoded entries be gathered straight into Map<Int,
    // Int>; when a key repeats, the later entry wins.
    public data class FeedbackCountEntry(
        override val key: Int = 0,
        override val value: Int = 0,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message, Map.Entry<Int, Int> {
        public override operator fun plus(other: pbandk.Message?): Session.FeedbackCountEntry = protoMergeImpl(other)
        public override val descriptor: pbandk.MessageDescriptor<Session.FeedbackCountEntry> get() = Companion.descriptor
        public override val protoSize: Int by lazy { super.protoSize }
        public companion object : pbandk.Message.Companion<Session.FeedbackCountEntry> {
            public override fun decodeWith(u: pbandk.MessageDecoder): Session.FeedbackCountEntry = Session.FeedbackCountEntry.decodeWithImpl(u)
            /**
             * Key and value numbers come from SessionFeedbackCountEntryDescriptor().
             */
            public override val descriptor: pbandk.MessageDescriptor<Session.FeedbackCountEntry> by lazy { SessionFeedbackCountEntryDescriptor() }
            public val defaultInstance: Session.FeedbackCountEntry by lazy { Session.FeedbackCountEntry() }
        }
    }

    // Entry point for decoding a whole session; defaultInstance and descriptor are built lazily on
    // first use.
    public companion object : pbandk.Message.Companion<com.talmetro.carv.proto.data.Session> {
        public val defaultInstance: com.talmetro.carv.proto.data.Session by lazy { com.talmetro.carv.proto.data.Session() }
        /**
         * Nested messages and map entries found while reading are decoded through their own
         * companions.
         */
        public override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.data.Session = com.talmetro.carv.proto.data.Session.decodeWithImpl(u)
        /**
         * SessionDescriptor() supplies the top-level field list, including which nested companion
         * decodes each message field.
         */
        public override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.Session> by lazy { SessionDescriptor() }
    }
}
