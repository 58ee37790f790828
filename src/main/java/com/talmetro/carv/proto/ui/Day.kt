/*
 * Defines an immutable protobuf message for one day's summary: activity, drill, challenge, run and
 * monitor counts, experience points, ski IQ entries, sections and membership. It is wired into the
 * pbandk runtime. The companion's descriptor binds each property to a wire field number and a JSON
 * name, and the runtime reads that table to encode, decode, merge and size instances. Decoding
 * enters through the companion's decodeWith and merging through plus, and both yield a Day.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.SkiIq
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import pbandk.Export

/**
 * Wire numbers come from the descriptor, not from constructor order. noOfRuns is 8 and
 * noOfMonitors is 9 even though they sit before xp (4) here, and number 5 is not assigned.
 * Reordering parameters leaves the encoding unchanged, but renumbering a descriptor entry makes
 * previously encoded data decode into the wrong fields. unknownFields keeps any incoming field
 * whose number the descriptor does not list.
 */
@Export
data class Day(
    val activity: Activity? = null,
    val noOfDrills: Int = 0,
    val noOfChallenges: Int = 0,
    val noOfRuns: Int = 0,
    val noOfMonitors: Int = 0,
    val xp: Int = 0,
    val iqs: List<SkiIq> = emptyList(),
    val sections: List<Section> = emptyList(),
    val membership: Membership? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Day = protoMergeImpl(other)
    /**
     * Every instance returns the companion's single shared descriptor rather than building its
     * own.
     */
    override val descriptor: MessageDescriptor<Day> get() = Companion.descriptor
    /**
     * The encoded size is computed on first access and then cached per instance. This works
     * because every property is a val, so the size cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Day> {
        /**
         * An all-defaults value, created on first use: zero counts, empty lists, and null activity
         * and membership.
         */
        val defaultInstance: Day by lazy { Day() }
        override fun decodeWith(u: MessageDecoder): Day = decodeWithImpl(u)

        /**
         * The descriptor is built on first access. Each field entry points back through the
         * property reference this::descriptor, so the entries can refer to the descriptor that is
         * still being constructed.
         */
        override val descriptor: MessageDescriptor<Day> by lazy {
            // Entries are listed in ascending field-number order. A property added to the
            // constructor without a matching entry here has no field number, so it is neither
            // written nor read on the wire.
            MessageDescriptor(
                messageClass = Day::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "activity",
                        number = 1,
                        type = FieldDescriptor.Type.Message<Activity>(messageCompanion = Activity),
                        jsonName = "activity",
                        value = Day::activity
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "no_of_drills",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "noOfDrills",
                        value = Day::noOfDrills
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "no_of_challenges",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "noOfChallenges",
                        value = Day::noOfChallenges
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "xp",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "xp",
                        value = Day::xp
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "iqs",
                        number = 6,
                        type = FieldDescriptor.Type.Repeated<SkiIq>(
                            FieldDescriptor.Type.Message<SkiIq>(SkiIq)
                        ),
                        jsonName = "iqs",
                        value = Day::iqs
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "sections",
                        number = 7,
                        type = FieldDescriptor.Type.Repeated<Section>(
                            FieldDescriptor.Type.Message<Section>(Section)
                        ),
                        jsonName = "sections",
                        value = Day::sections
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "no_of_runs",
                        number = 8,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "noOfRuns",
                        value = Day::noOfRuns
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "no_of_monitors",
                        number = 9,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "noOfMonitors",
                        value = Day::noOfMonitors
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "membership",
                        number = 10,
                        type = FieldDescriptor.Type.Message<Membership>(messageCompanion = Membership),
                        jsonName = "membership",
                        value = Day::membership
                    )
                )
            )
        }
    }
}
