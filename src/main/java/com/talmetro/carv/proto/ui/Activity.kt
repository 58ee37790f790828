/*
 * Defines an immutable protobuf message for one activity record, built on the pbandk runtime: a
 * summary with a day, date text, place, run count, four named metrics, a list of paths and an iq
 * value. Encoding, size and JSON naming all come from the companion's descriptor, which maps each
 * property to a field number and wire type. Decoding and merging are handed to `decodeWithImpl`
 * and `protoMergeImpl`. Field numbers the descriptor does not list are kept in `unknownFields`, so
 * a message that is decoded and then re-encoded still carries them.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.NamedMetric
import com.talmetro.carv.proto.data.SkiIq
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Represents a single activity
 *
 * @param day The day of the activity
 * @param date The date of the activity
 * @param place The place where the activity occurred
 * @param noOfRuns The number of runs in the activity
 * @param duration The duration of the activity
 * @param distance The distance of the activity
 * @param descent The descent of the activity
 * @param maxSpeed The max speed of the activity
 * @param paths The list of paths of the activity
 * @param iq The iq of the activity
 */
@Export
public data class Activity(
    val day: DateComponents? = null,
    val date: String = "",
    val place: String = "",
    val noOfRuns: Int = 0,
    val duration: NamedMetric? = null,
    val distance: NamedMetric? = null,
    val descent: NamedMetric? = null,
    val maxSpeed: NamedMetric? = null,
    val paths: List<Path> = emptyList(),
    val iq: SkiIq? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Combining with `+` delegates to `protoMergeImpl`, so `a + b` returns a new Activity and
     * leaves both operands unchanged. The result is declared as Activity rather than Message, so
     * callers keep the concrete type.
     */
    override operator fun plus(other: Message?): Activity = protoMergeImpl(other)

    /**
     * The encoded size is computed by the Message interface's default implementation on first
     * access and then cached for this instance. Caching relies on every property being a `val`, so
     * a given instance always describes the same content.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Each instance returns the companion's single descriptor, so all Activity objects share one
     * field table instead of building their own.
     */
    override val descriptor: MessageDescriptor<Activity> get() = Companion.descriptor

    /**
     * The companion is the factory pbandk uses to decode Activity bytes and to look up its schema.
     */
    public companion object : Message.Companion<Activity> {
        /**
         * Built lazily with every default: empty date and place, zero runs, null metrics and iq,
         * and an empty paths list.
         */
        public val defaultInstance: Activity by lazy { Activity() }

        /**
         * Decoding is routed through `decodeWithImpl`; the decoder `u` supplies the fields that
         * the reader pulls from the input.
         */
        override fun decodeWith(u: MessageDecoder): Activity = Activity.decodeWithImpl(u)

        /**
         * The descriptor is lazy because each field refers back to it through `this::descriptor`.
         * Building it eagerly would read the property before it has been set.
         */
        override val descriptor: MessageDescriptor<Activity> by lazy {
            // The fields are numbered 1 to 10 in declaration order, and those numbers, not the
            // property names, identify values on the wire. Changing a number breaks compatibility
            // with data already encoded. Each `name` is the snake_case schema name, and `jsonName`
            // is the camelCase JSON key, for example `no_of_runs` maps to `noOfRuns`. The `paths`
            // field is repeated and not packed, so each Path is written as its own
            // length-delimited entry under number 9.
            MessageDescriptor<Activity>(
                messageClass = Activity::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor<Activity, DateComponents?>(
                        messageDescriptor = this::descriptor,
                        name = "day",
                        number = 1,
                        type = Type.Message(DateComponents),
                        value = Activity::day,
                        jsonName = "day"
                    ),
                    FieldDescriptor<Activity, String>(
                        messageDescriptor = this::descriptor,
                        name = "date",
                        number = 2,
                        type = Type.Primitive.String(),
                        value = Activity::date,
                        jsonName = "date"
                    ),
                    FieldDescriptor<Activity, String>(
                        messageDescriptor = this::descriptor,
                        name = "place",
                        number = 3,
                        type = Type.Primitive.String(),
                        value = Activity::place,
                        jsonName = "place"
                    ),
                    FieldDescriptor<Activity, Int>(
                        messageDescriptor = this::descriptor,
                        name = "no_of_runs",
                        number = 4,
                        type = Type.Primitive.Int32(),
                        value = Activity::noOfRuns,
                        jsonName = "noOfRuns"
                    ),
                    FieldDescriptor<Activity, NamedMetric?>(
                        messageDescriptor = this::descriptor,
                        name = "duration",
                        number = 5,
                        type = Type.Message(NamedMetric),
                        value = Activity::duration,
                        jsonName = "duration"
                    ),
                    FieldDescriptor<Activity, NamedMetric?>(
                        messageDescriptor = this::descriptor,
                        name = "distance",
                        number = 6,
                        type = Type.Message(NamedMetric),
                        value = Activity::distance,
                        jsonName = "distance"
                    ),
                    FieldDescriptor<Activity, NamedMetric?>(
                        messageDescriptor = this::descriptor,
                        name = "descent",
                        number = 7,
                        type = Type.Message(NamedMetric),
                        value = Activity::descent,
                        jsonName = "descent"
                    ),
                    FieldDescriptor<Activity, NamedMetric?>(
                        messageDescriptor = this::descriptor,
                        name = "max_speed",
                        number = 8,
                        type = Type.Message(NamedMetric),
                        value = Activity::maxSpeed,
                        jsonName = "maxSpeed"
                    ),
                    FieldDescriptor<Activity, List<Path>>(
                        messageDescriptor = this::descriptor,
                        name = "paths",
                        number = 9,
                        type = Type.Repeated(
                            valueType = Type.Message(Path),
                            packed = false
                        ),
                        value = Activity::paths,
                        jsonName = "paths"
                    ),
                    FieldDescriptor<Activity, SkiIq?>(
                        messageDescriptor = this::descriptor,
                        name = "iq",
                        number = 10,
                        type = Type.Message(SkiIq),
                        value = Activity::iq,
                        jsonName = "iq"
                    )
                )
            )
        }
    }
}
