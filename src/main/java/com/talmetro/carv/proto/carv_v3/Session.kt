/*
 * Models one recorded session as an immutable protobuf message, together with the nested message
 * and enum types it refers to. It is built on the pbandk library. Each message type follows the
 * same pattern. `plus` merges another message through `protoMergeImpl`. The instance `descriptor`
 * forwards to one companion descriptor that is built lazily and shared by all instances.
 * `protoSize` is computed once per instance. Decoding goes through the companion's `decodeWith`,
 * which hands the decoder to `decodeWithImpl`. Every field has a default value, so a message with
 * no fields set equals its `defaultInstance`.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Defaults are an empty string, false, 0, 0.0, null, an empty list or an empty map, so any field
 * missing from the input reads as that value. `unknownFields` is keyed by field number and holds
 * input fields this type does not declare.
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
    /**
     * `other` may be null. The merge itself is done by `protoMergeImpl`, and `Session` is the
     * result type.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * This getter returns the companion's lazily built descriptor rather than holding one per
     * instance.
     */
    override val descriptor: MessageDescriptor<Session> get() = Companion.descriptor
    /**
     * The size is cached on first read. That relies on every property being a `val`; a `copy()`
     * builds a new instance with its own cache.
     */
    override val protoSize by lazy { super.protoSize }

    /**
     * One debug sample of time, location, speed, bearing and their summary statistics, plus an
     * optional `Activity` state. It writes its own `equals`, `hashCode` and `toString` instead of
     * relying on the data class versions.
     */
    public data class StateDebug(
        val time: Double = 0.0,
        val state: Activity? = null,
        val altitude: Double = 0.0,
        val lat: Double = 0.0,
        val speed: Double = 0.0,
        val bearing: Double = 0.0,
        val lon: Double = 0.0,
        val altitudeDiffMean: Double = 0.0,
        val bearingDiff: Double = 0.0,
        val bearingDiffStd: Double = 0.0,
        val bearingStd: Double = 0.0,
        val speedMean: Double = 0.0,
        val speedStd: Double = 0.0,
        public override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?): StateDebug = protoMergeImpl(other)

        override val descriptor: MessageDescriptor<StateDebug> get() = Companion.descriptor

        override val protoSize: Int by lazy { super.protoSize }

        /**
         * Each `Double` is compared with `compareTo(...) == 0`, not `==`. So two samples whose
         * speed is NaN are equal, while samples holding 0.0 and -0.0 in the same field are not.
         */
        override fun equals(other: Any?): Boolean = other is StateDebug && unknownFields == other.unknownFields && time.compareTo(other.time) == 0 && state == other.state && altitude.compareTo(other.altitude) == 0 && lat.compareTo(other.lat) == 0 && speed.compareTo(other.speed) == 0 && bearing.compareTo(other.bearing) == 0 && lon.compareTo(other.lon) == 0 && altitudeDiffMean.compareTo(other.altitudeDiffMean) == 0 && bearingDiff.compareTo(other.bearingDiff) == 0 && bearingDiffStd.compareTo(other.bearingDiffStd) == 0 && bearingStd.compareTo(other.bearingStd) == 0 && speedMean.compareTo(other.speedMean) == 0 && speedStd.compareTo(other.speedStd) == 0

        /**
         * The component hashes are added, and the `Int` sum may wrap on overflow.
         * `Double.hashCode` treats NaN and ±0.0 the same way the `compareTo` test in `equals`
         * does, so equal samples always hash alike.
         */
        override fun hashCode(): Int = unknownFields.hashCode() + time.hashCode() + state.hashCode() + altitude.hashCode() + lat.hashCode() + speed.hashCode() + bearing.hashCode() + lon.hashCode() + altitudeDiffMean.hashCode() + bearingDiff.hashCode() + bearingDiffStd.hashCode() + bearingStd.hashCode() + speedMean.hashCode() + speedStd.hashCode()

        /**
         * The text starts with "Session.StateDebug(", followed by every field and then
         * `unknownFields`.
         */
        override fun toString(): String = "Session.StateDebug(time=$time, state=$state, altitude=$altitude, lat=$lat, speed=$speed, bearing=$bearing, lon=$lon, altitudeDiffMean=$altitudeDiffMean, bearingDiff=$bearingDiff, bearingDiffStd=$bearingDiffStd, bearingStd=$bearingStd, speedMean=$speedMean, speedStd=$speedStd, unknownFields=$unknownFields)"

        /**
         * Supplies the default instance, decoding and the field table for `StateDebug`.
         */
        public companion object : Message.Companion<StateDebug> {
          /**
           * Created on first use and reused afterwards.
           */
          val defaultInstance: StateDebug by lazy { StateDebug() }
          override fun decodeWith(u: MessageDecoder): StateDebug = StateDebug.decodeWithImpl(u)

          /**
           * The list is pre-sized to 13, one entry per declared field with numbers 1 to 13. Each
           * entry points back through `this::descriptor`, a property reference, so building a
           * field does not read the descriptor that is still being built.
           */
          override val descriptor: MessageDescriptor<StateDebug> by lazy {
            val fields=ArrayList<FieldDescriptor<StateDebug, *>>(13)
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="time",
          number=1,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="time",
          value=StateDebug::time
          ) 
            // The only non-`Double` field. It is read and written through `Activity.Companion`,
            // and an unset value is null.
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="state",
          number=2,
          type=FieldDescriptor.Type.Enum(enumCompanion=Activity.Companion),
          jsonName="state",
          value=StateDebug::state
          ) 
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="altitude",
          number=3,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="altitude",
          value=StateDebug::altitude
          ) 
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="lat",
          number=4,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="lat",
          value=StateDebug::lat
          ) 
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="speed",
          number=5,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="speed",
          value=StateDebug::speed
          ) 
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="bearing",
          number=6,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="bearing",
          value=StateDebug::bearing
          ) 
            // `lon` is number 7 while `lat` is number 4. Field numbers do not follow the property
            // order above, so changing a number breaks data that is already encoded.
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="lon",
          number=7,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="lon",
          value=StateDebug::lon
          ) 
            // `name` is the snake_case field name and `jsonName` the camelCase key. For example,
            // `altitude_diff_mean` maps to `altitudeDiffMean`.
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="altitude_diff_mean",
          number=8,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="altitudeDiffMean",
          value=StateDebug::altitudeDiffMean
          ) 
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="bearing_diff",
          number=9,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="bearingDiff",
          value=StateDebug::bearingDiff
          ) 
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="bearing_diff_std",
          number=10,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="bearingDiffStd",
          value=StateDebug::bearingDiffStd
          ) 
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="bearing_std",
          number=11,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="bearingStd",
          value=StateDebug::bearingStd
          ) 
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="speed_mean",
          number=12,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="speedMean",
          value=StateDebug::speedMean
          ) 
            fields += FieldDescriptor(
          messageDescriptor=this::descriptor,
          name="speed_std",
          number=13,
          type=FieldDescriptor.Type.Primitive.Double(),
          jsonName="speedStd",
          value=StateDebug::speedStd
          ) 
            // Links the class, this companion and the 13 fields into the descriptor that every
            // `StateDebug` returns.
            MessageDescriptor(
          messageClass=StateDebug::class,
          messageCompanion=this,
          fields=fields
          )
          }
        }
    }

    /**
     * Four timing statistics measured per battery percent. Its field table comes from
     * `BatteryDescriptor()`.
     */
    data class Battery(
        val maxTimePerPercent: Double = 0.0,
        val minTimePerPercent: Double = 0.0,
        val averageTimePerPercent: Double = 0.0,
        val medianTimePerPercent: Double = 0.0,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<Battery> get() = Companion.descriptor
        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<Battery> {
            val defaultInstance: Battery by lazy { Battery() }
            override fun decodeWith(u: MessageDecoder) = Battery.decodeWithImpl(u)
            override val descriptor: MessageDescriptor<Battery> by lazy { BatteryDescriptor() }
        }
    }

    /**
     * A value paired with `runIndex`. `Session.skiIqMax` uses this type.
     */
    data class MetricFromRun(
        val value: Double = 0.0,
        val runIndex: Int = 0,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<MetricFromRun> get() = Companion.descriptor
        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<MetricFromRun> {
            val defaultInstance: MetricFromRun by lazy { MetricFromRun() }
            override fun decodeWith(u: MessageDecoder) = MetricFromRun.decodeWithImpl(u)
            override val descriptor: MessageDescriptor<MetricFromRun> by lazy { MetricFromRunDescriptor() }
        }
    }

    /**
     * Holds a processing time and a list of `Error` messages. An empty list means none were
     * recorded.
     */
    data class Meta(
        val processingTime: Double = 0.0,
        val errors: List<Error> = emptyList(),
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<Meta> get() = Companion.descriptor
        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<Meta> {
            val defaultInstance: Meta by lazy { Meta() }
            override fun decodeWith(u: MessageDecoder) = Meta.decodeWithImpl(u)
            override val descriptor: MessageDescriptor<Meta> by lazy { MetaDescriptor() }
        }
    }

    /**
     * A timestamp with two lists of `Int`, `left` and `right`. Nothing here requires the two lists
     * to have the same length.
     */
    data class CarvOffset(
        val time: Double = 0.0,
        val left: List<Int> = emptyList(),
        val right: List<Int> = emptyList(),
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<CarvOffset> get() = Companion.descriptor
        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<CarvOffset> {
            val defaultInstance: CarvOffset by lazy { CarvOffset() }
            override fun decodeWith(u: MessageDecoder) = CarvOffset.decodeWithImpl(u)
            override val descriptor: MessageDescriptor<CarvOffset> by lazy { CarvOffsetDescriptor() }
        }
    }

    /**
     * Equality and hashing use only `value`, so `UNRECOGNIZED(0)` equals `VOICE`, and two
     * `UNRECOGNIZED` objects with the same number are equal.
     */
    sealed class FeedbackType(override val value: Int, override val name: String? = null) : Message.Enum {
        override fun equals(other: Any?) = other is FeedbackType && other.value == value
        override fun hashCode() = value.hashCode()
        /**
         * For an unknown number `name` is null, so the text ends in "UNRECOGNIZED(value=n)".
         */
        override fun toString() =
            "com.talmetro.carv.proto.carv_v3.Session.FeedbackType.${name ?: "UNRECOGNIZED"}(value=$value)"

        object VOICE : FeedbackType(0, "VOICE")
        object SOUND : FeedbackType(1, "SOUND")
        /**
         * Keeps any number outside 0 and 1, so the number can still be read after decoding.
         */
        class UNRECOGNIZED(value: Int) : FeedbackType(value)

        companion object : Message.Enum.Companion<FeedbackType> {
            /**
             * Lists only the two named constants. `UNRECOGNIZED` is never in this list.
             */
            val values: List<FeedbackType> by lazy { listOf(VOICE, SOUND) }
            /**
             * A linear search over the two constants. For example, 1 gives `SOUND` and 5 gives
             * `UNRECOGNIZED(5)`.
             */
            override fun fromValue(value: Int) = values.find { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * Matching is exact and case-sensitive. Any other name throws, including
             * "UNRECOGNIZED", because no listed constant carries it.
             */
            override fun fromName(name: String) =
                values.find { it.name == name } ?: throw IllegalArgumentException("No FeedbackType with name: $name")
        }
    }

    /**
     * Holds one key/value pair of `feedbackCount` as a message of its own. It also implements
     * `Map.Entry<Int, Int>`, so `key` and `value` serve both roles.
     */
    data class FeedbackCountEntry(
        override val key: Int = 0,
        override val value: Int = 0,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : Message, Map.Entry<Int, Int> {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<FeedbackCountEntry> get() = Companion.descriptor
        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<FeedbackCountEntry> {
            val defaultInstance: FeedbackCountEntry by lazy { FeedbackCountEntry() }
            override fun decodeWith(u: MessageDecoder) = FeedbackCountEntry.decodeWithImpl(u)
            override val descriptor: MessageDescriptor<FeedbackCountEntry> by lazy { FeedbackCountEntryDescriptor() }
        }
    }

    /**
     * The entry point for decoding a whole `Session` and for reaching its shared descriptor.
     */
    companion object : Message.Companion<Session> {
        val defaultInstance: Session by lazy { Session() }
        override fun decodeWith(u: MessageDecoder) = Session.decodeWithImpl(u)
        /**
         * The field table is built once, on first access, by `SessionDescriptorInitializer()`.
         */
        override val descriptor: MessageDescriptor<Session> by lazy { SessionDescriptorInitializer() }
    }
}
