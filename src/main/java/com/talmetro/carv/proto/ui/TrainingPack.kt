/*
 * Models a training pack as a tree of immutable pbandk protobuf messages. TrainingPack holds
 * optional Details, header image and Instructor messages plus repeated Entry and TipFlowKind
 * lists, and Details in turn holds ContentDescriptor items tagged with an Icon enum. Each message
 * pairs a data class with a companion that builds one shared MessageDescriptor on first use. That
 * descriptor lists every field's proto name, wire number, type and property getter. Parsing enters
 * through each companion's decodeWith, and nested message fields name their own companions. Enums
 * map wire integers to singleton objects and keep unknown integers as UNRECOGNIZED instead of
 * failing.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.proto.data.TipFlowKind
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The constructor defaults (nulls, empty lists, empty map) make TrainingPack() the all-default
 * message. unknownFields keeps, keyed by field number, any fields that the descriptor below
 * doesn't list, so they are carried along with the known ones.
 */
@Export
public data class TrainingPack(
    val details: Details? = null,
    val headerImage: Asset? = null,
    val instructor: Instructor? = null,
    val entries: kotlin.collections.List<Entry> = emptyList(),
    val associatedFlows: kotlin.collections.List<TipFlowKind> = emptyList(),
    override val unknownFields: kotlin.collections.Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is delegated to protoMergeImpl, with the result typed as TrainingPack so that a + b
     * needs no cast at the call site.
     */
    override operator fun plus(other: Message?): TrainingPack = protoMergeImpl(other)
    /**
     * Instances hold no descriptor of their own; each reads the companion's lazily built one, so
     * every TrainingPack shares a single descriptor object.
     */
    override val descriptor: MessageDescriptor<TrainingPack>
        get() = Companion.descriptor
    /**
     * The parent implementation computes the encoded size on first access, and this instance then
     * reuses it. The cached number stays right only while the lists passed in are not mutated
     * afterwards.
     */
    override val protoSize: Int by lazy { super.protoSize }
    public companion object : Message.Companion<TrainingPack> {
        /**
         * A single all-default TrainingPack, built on first access and then reused by callers that
         * need an empty message.
         */
        public val defaultInstance: TrainingPack by lazy { TrainingPack() }
        /**
         * Parsing a TrainingPack from the decoder u is handed entirely to decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder): TrainingPack = TrainingPack.decodeWithImpl(u)
        /**
         * Built once, on first access. Each field passes this@Companion::descriptor as a property
         * reference rather than its value, so a field can point back at its message without
         * reading this lazy while it is still initialising.
         */
        override val descriptor: MessageDescriptor<TrainingPack> by lazy {
            // The wire numbers 1 to 5, not the property names, identify these fields in encoded
            // data, so changing or reusing a number breaks reading of bytes written earlier. The
            // snake_case strings are proto names, distinct from the Kotlin property names.
            val fields = listOf<FieldDescriptor<TrainingPack, *>>(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "details",
                    number = 1,
                    type = FieldDescriptor.Type.Message(messageCompanion = Details.Companion),
                    value = TrainingPack::details
                ),
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "header_image",
                    number = 2,
                    type = FieldDescriptor.Type.Message(messageCompanion = Asset.Companion),
                    value = TrainingPack::headerImage
                ),
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "instructor",
                    number = 3,
                    type = FieldDescriptor.Type.Message(messageCompanion = Instructor.Companion),
                    value = TrainingPack::instructor
                ),
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "entries",
                    number = 4,
                    type = FieldDescriptor.Type.Repeated<Entry>(
                        valueType = FieldDescriptor.Type.Message(messageCompanion = Entry.Companion)
                    ),
                    value = TrainingPack::entries
                ),
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "associated_flows",
                    number = 5,
                    type = FieldDescriptor.Type.Repeated<TipFlowKind>(
                        valueType = FieldDescriptor.Type.Message(messageCompanion = TipFlowKind.Companion),
                        packed = true
                    ),
                    value = TrainingPack::associatedFlows
                )
            )
            // fullName is the dotted proto-side name, and nested messages extend it
            // (TrainingPack.Details, TrainingPack.Details.ContentDescriptor). messageCompanion =
            // this ties the descriptor to this companion.
            MessageDescriptor(
                fullName = "TrainingPack",
                messageClass = TrainingPack::class,
                messageCompanion = this,
                fields = fields
            )
        }
    }

    /** The default top level details the user sees about this pack and what it entails. */
    public data class Details(
        val name: String = "",
        val description: String = "",
        val trailer: Asset? = null,
        val targetUser: String = "",
        val improvementAreas: kotlin.collections.List<String> = emptyList(),
        val content: kotlin.collections.List<ContentDescriptor> = emptyList(),
        override val unknownFields: kotlin.collections.Map<Int, UnknownField> = emptyMap()
    ) : Message {
        /**
         * Same merge pattern as TrainingPack, typed to Details.
         */
        override operator fun plus(other: Message?): Details = protoMergeImpl(other)
        /**
         * Shared per class, like TrainingPack's descriptor.
         */
        override val descriptor: MessageDescriptor<Details>
            get() = Companion.descriptor
        /**
         * Cached per instance on first access, with the same caveat about mutated lists as
         * TrainingPack.protoSize.
         */
        override val protoSize: Int by lazy { super.protoSize }
        public companion object : Message.Companion<Details> {
            /**
             * All fields empty or null; trailer stays null rather than an empty Asset.
             */
            public val defaultInstance: Details by lazy { Details() }
            /**
             * Details.Companion is the companion that TrainingPack's field 1 names for its message
             * type.
             */
            override fun decodeWith(u: MessageDecoder): Details = Details.decodeWithImpl(u)
            override val descriptor: MessageDescriptor<Details> by lazy {
                // Fields 5 and 6 are repeated: improvement_areas is a list of plain strings and
                // content a list of ContentDescriptor messages. Both default to empty lists, so a
                // field absent from the bytes and an empty list read the same.
                val fields = listOf<FieldDescriptor<Details, *>>(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "name",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = Details::name
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "description",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = Details::description
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "trailer",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = Asset.Companion),
                        value = Details::trailer
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "target_user",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = Details::targetUser
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "improvement_areas",
                        number = 5,
                        type = FieldDescriptor.Type.Repeated<String>(
                            valueType = FieldDescriptor.Type.Primitive.String()
                        ),
                        value = Details::improvementAreas
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "content",
                        number = 6,
                        type = FieldDescriptor.Type.Repeated<ContentDescriptor>(
                            valueType = FieldDescriptor.Type.Message(messageCompanion = ContentDescriptor.Companion)
                        ),
                        value = Details::content
                    )
                )
                // The name nests under TrainingPack with a dot, matching the Kotlin class nesting.
                MessageDescriptor(
                    fullName = "TrainingPack.Details",
                    messageClass = Details::class,
                    messageCompanion = this,
                    fields = fields
                )
            }
        }

        /** A descriptor for the type of content with an associated string identifier for the particular type. */
        public data class ContentDescriptor(
            val name: String = "",
            val icon: Icon = Icon.fromValue(0),
            override val unknownFields: kotlin.collections.Map<Int, UnknownField> = emptyMap()
        ) : Message {
            /**
             * Same merge pattern, typed to ContentDescriptor.
             */
            override operator fun plus(other: Message?): ContentDescriptor = protoMergeImpl(other)
            override val descriptor: MessageDescriptor<ContentDescriptor>
                get() = Companion.descriptor
            /**
             * Cached per instance on first access.
             */
            override val protoSize: Int by lazy { super.protoSize }
            public companion object : Message.Companion<ContentDescriptor> {
                /**
                 * Built with name "" and icon UNSET, since Icon.fromValue(0) finds UNSET in the
                 * known values.
                 */
                public val defaultInstance: ContentDescriptor by lazy { ContentDescriptor() }
                /**
                 * ContentDescriptor.Companion is the companion that Details field 6 names for each
                 * list element.
                 */
                override fun decodeWith(u: MessageDecoder): ContentDescriptor =
                    ContentDescriptor.decodeWithImpl(u)
                override val descriptor: MessageDescriptor<ContentDescriptor> by lazy {
                    // icon is field 2 with an Enum type, so it travels as an integer and is mapped
                    // through Icon.Companion. A number outside 0 to 2 becomes UNRECOGNIZED through
                    // fromValue instead of being rejected.
                    val fields = listOf<FieldDescriptor<ContentDescriptor, *>>(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "name",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.String(),
                            value = ContentDescriptor::name
                        ),
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "icon",
                            number = 2,
                            type = FieldDescriptor.Type.Enum(enumCompanion = Icon.Companion),
                            value = ContentDescriptor::icon
                        )
                    )
                    // The full name is two levels deep, following TrainingPack then Details.
                    MessageDescriptor(
                        fullName = "TrainingPack.Details.ContentDescriptor",
                        messageClass = ContentDescriptor::class,
                        messageCompanion = this,
                        fields = fields
                    )
                }
            }

            /** What type of image asset we display indicating this type of content. */
            public sealed class Icon(override val value: Int, override val name: String? = null) : Message.Enum {
                /**
                 * Equality looks only at value, so UNRECOGNIZED(1) equals VIDEO and two separate
                 * UNRECOGNIZED(9) instances equal each other; name plays no part.
                 */
                override fun equals(other: Any?): Boolean = other is Icon && other.value == value
                /**
                 * The hash is the value itself, which keeps it consistent with the value-only
                 * equality above.
                 */
                override fun hashCode(): Int = value
                /**
                 * Known constants print their proto name, for example ...Icon.ICON_VIDEO(value=1).
                 * An unknown 7 prints ...Icon.UNRECOGNIZED(value=7) because its name is null.
                 */
                override fun toString(): String =
                    "com.talmetro.carv.proto.ui.TrainingPack.Details.ContentDescriptor.Icon.${name ?: "UNRECOGNIZED"}(value=$value)"

                /**
                 * Value 0, the value ContentDescriptor.icon takes by default.
                 */
                public object UNSET : Icon(0, "ICON_UNSET")
                public object VIDEO : Icon(1, "ICON_VIDEO")
                public object STOPWATCH : Icon(2, "ICON_STOPWATCH")
                /**
                 * Holds any integer not in values so the number itself is kept. It is a class, not
                 * an object, so each unknown number gets its own instance.
                 */
                public class UNRECOGNIZED(value: Int) : Icon(value)

                public companion object : Message.Enum.Companion<Icon> {
                    /**
                     * Only the named constants, in value order. UNRECOGNIZED is left out, so both
                     * lookups below can only return one of these three or fall through.
                     */
                    public val values: kotlin.collections.List<Icon> by lazy {
                        listOf(
                            UNSET,
                            VIDEO,
                            STOPWATCH
                        )
                    }
                    /**
                     * Linear search over values: fromValue(2) gives STOPWATCH, and fromValue(7)
                     * gives a new UNRECOGNIZED(7). No integer makes it throw, negatives included.
                     */
                    override fun fromValue(value: Int): Icon = values.find { it.value == value } ?: UNRECOGNIZED(value)
                    /**
                     * Matches the proto name, not the Kotlin object name: fromName("ICON_VIDEO")
                     * gives VIDEO, while fromName("VIDEO") or any unknown text throws
                     * IllegalArgumentException, unlike fromValue.
                     */
                    override fun fromName(name: String): Icon =
                        values.find { it.name == name } ?: throw IllegalArgumentException("No Icon with name: $name")
                }
            }
        }
    }

    /** The instructor associated with this pack. */
    public data class Instructor(
        val name: String = "",
        val subtitle: String = "",
        val bio: String = "",
        val image: Asset? = null,
        val flag: String = "",
        override val unknownFields: kotlin.collections.Map<Int, UnknownField> = emptyMap()
    ) : Message {
        /**
         * Same merge pattern, typed to Instructor.
         */
        override operator fun plus(other: Message?): Instructor = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<Instructor>
            get() = Companion.descriptor
        /**
         * Cached per instance on first access.
         */
        override val protoSize: Int by lazy { super.protoSize }
        public companion object : Message.Companion<Instructor> {
            /**
             * All strings empty and image null.
             */
            public val defaultInstance: Instructor by lazy { Instructor() }
            /**
             * Instructor.Companion is the companion that TrainingPack's field 3 names for its
             * message type.
             */
            override fun decodeWith(u: MessageDecoder): Instructor = Instructor.decodeWithImpl(u)
            override val descriptor: MessageDescriptor<Instructor> by lazy {
                // Unlike Details, these fields set jsonName explicitly; for these one-word names
                // it equals the proto name. image is the only nested message here, typed through
                // Asset.Companion like the pack's header image.
                val fields = listOf<FieldDescriptor<Instructor, *>>(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "name",
                        jsonName = "name",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = Instructor::name
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "subtitle",
                        jsonName = "subtitle",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = Instructor::subtitle
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "bio",
                        jsonName = "bio",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = Instructor::bio
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "image",
                        jsonName = "image",
                        number = 4,
                        type = FieldDescriptor.Type.Message(messageCompanion = Asset.Companion),
                        value = Instructor::image
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "flag",
                        jsonName = "flag",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = Instructor::flag
                    )
                )
                // Nested one level under TrainingPack.
                MessageDescriptor(
                    fullName = "TrainingPack.Instructor",
                    messageClass = Instructor::class,
                    messageCompanion = this,
                    fields = fields
                )
            }
        }
    }

    /**
     * One item in a pack's entries list, tagged by Type as a lesson or a drill. It carries header,
     * title and description text, optional video and thumbnail assets, and a duration stored as a
     * Double defaulting to 0.0.
     */
    public data class Entry(
        val entryType: Type = Type.fromValue(0),
        val header: String = "",
        val title: String = "",
        val description: String = "",
        val video: Asset? = null,
        val thumbnail: Asset? = null,
        val duration: Double = 0.0,
        override val unknownFields: kotlin.collections.Map<Int, UnknownField> = emptyMap()
    ) : Message {
        /**
         * Same merge pattern, typed to Entry.
         */
        override operator fun plus(other: Message?): Entry = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<Entry>
            get() = Companion.descriptor
        /**
         * Cached per instance on first access.
         */
        override val protoSize: Int by lazy { super.protoSize }
        public companion object : Message.Companion<Entry> {
            /**
             * Built with entryType UNSET, empty strings, null assets and duration 0.0.
             */
            public val defaultInstance: Entry by lazy { Entry() }
            /**
             * Entry.Companion is the companion that TrainingPack's repeated field 4 names for each
             * element.
             */
            override fun decodeWith(u: MessageDecoder): Entry = Entry.decodeWithImpl(u)
            override val descriptor: MessageDescriptor<Entry> by lazy {
                // entry_type is the only field whose jsonName differs from its proto name, being
                // camelCase entryType. duration at number 7 is a Primitive.Double, which protobuf
                // encodes as a fixed 64-bit value.
                val fields = listOf<FieldDescriptor<Entry, *>>(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "entry_type",
                        jsonName = "entryType",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(enumCompanion = Type.Companion),
                        value = Entry::entryType
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "header",
                        jsonName = "header",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = Entry::header
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "title",
                        jsonName = "title",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = Entry::title
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "description",
                        jsonName = "description",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = Entry::description
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "video",
                        jsonName = "video",
                        number = 5,
                        type = FieldDescriptor.Type.Message(messageCompanion = Asset.Companion),
                        value = Entry::video
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "thumbnail",
                        jsonName = "thumbnail",
                        number = 6,
                        type = FieldDescriptor.Type.Message(messageCompanion = Asset.Companion),
                        value = Entry::thumbnail
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "duration",
                        jsonName = "duration",
                        number = 7,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        value = Entry::duration
                    )
                )
                // Nested one level under TrainingPack, alongside Details and Instructor.
                MessageDescriptor(
                    fullName = "TrainingPack.Entry",
                    messageClass = Entry::class,
                    messageCompanion = this,
                    fields = fields
                )
            }
        }

        /**
         * Uses the same value-only equality, value hash and UNRECOGNIZED scheme as Icon, applied
         * to entry kinds.
         */
        public sealed class Type(override val value: Int, override val name: String? = null) : Message.Enum {
            override fun equals(other: Any?): Boolean = other is Type && other.value == value
            override fun hashCode(): Int = value
            /**
             * LESSON prints as ...Entry.Type.TYPE_LESSON(value=1).
             */
            override fun toString(): String =
                "com.talmetro.carv.proto.ui.TrainingPack.Entry.Type.${name ?: "UNRECOGNIZED"}(value=$value)"

            /**
             * The default for Entry.entryType, since that constructor uses fromValue(0).
             */
            public object UNSET : Type(0, "TYPE_UNSET")
            public object LESSON : Type(1, "TYPE_LESSON")
            public object DRILL : Type(2, "TYPE_DRILL")
            /**
             * One instance per unknown number, carrying no name.
             */
            public class UNRECOGNIZED(value: Int) : Type(value)

            public companion object : Message.Enum.Companion<Type> {
                /**
                 * LESSON and DRILL are listed with UNSET in value order; UNRECOGNIZED is never
                 * included.
                 */
                public val values: kotlin.collections.List<Type> by lazy {
                    listOf(
                        UNSET,
                        LESSON,
                        DRILL
                    )
                }
                /**
                 * fromValue(1) gives LESSON; fromValue(5) gives UNRECOGNIZED(5), which equals no
                 * named constant.
                 */
                override fun fromValue(value: Int): Type = values.find { it.value == value } ?: UNRECOGNIZED(value)
                /**
                 * Expects proto names such as TYPE_DRILL, so fromName("DRILL") throws
                 * IllegalArgumentException.
                 */
                override fun fromName(name: String): Type =
                    values.find { it.name == name } ?: throw IllegalArgumentException("No Type with name: $name")
            }
        }
    }
}
