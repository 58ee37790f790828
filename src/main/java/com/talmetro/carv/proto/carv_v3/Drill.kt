/*
 * Defines the Drill protobuf message for pbandk: a drill's kind, three text fields, optional video
 * and image Asset messages and a skills string. The companion's descriptor lists each field's wire
 * number, protobuf type and property getter for pbandk's generic encoding, decoding and merging.
 * The nested Kind message pairs a KindEnum with an unsigned level. KindEnum maps wire integers to
 * named singletons and keeps any unlisted number as an UNRECOGNIZED instance, so unknown kinds
 * survive decoding instead of failing.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Each default is the proto3 default for its type; a null kind, video or image means that
 * sub-message was absent, while empty strings stand for unset text fields.
 */
@Export public data class Drill(
    val kind: Drill.Kind? = null,
    val name: String = "",
    val subtitle: String = "",
    val summary: String = "",
    val video: Asset? = null,
    val image: Asset? = null,
    val skills: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Delegates merging to protoMergeImpl, so a + b gives a new Drill and leaves both operands
     * unchanged.
     */
    override operator fun plus(other: pbandk.Message?): Drill = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed once on first access and then cached; this stays correct only because every
     * property is a val and the instance cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }
    public companion object : pbandk.Message.Companion<Drill> {
        public val defaultInstance: Drill by lazy { Drill() }
        override fun decodeWith(u: MessageDecoder): Drill = Drill.decodeWithImpl(u)
        /**
         * Lazy because each FieldDescriptor points back through the this::descriptor reference,
         * which is only read later. Numbers 1 to 7 are the wire tags, so renumbering a field would
         * misread data encoded under the old numbers.
         */
        override val descriptor: MessageDescriptor<com.talmetro.carv.proto.carv_v3.Drill> by lazy {
            MessageDescriptor(
                messageClass = Drill::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "kind",
                        number = 1,
                        type = FieldDescriptor.Type.Message(Kind),
                        jsonName = "kind",
                        value = Drill::kind
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "name",
                        value = Drill::name
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "subtitle",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "subtitle",
                        value = Drill::subtitle
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "summary",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "summary",
                        value = Drill::summary
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "video",
                        number = 5,
                        type = FieldDescriptor.Type.Message(Asset),
                        jsonName = "video",
                        value = Drill::video
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "image",
                        number = 6,
                        type = FieldDescriptor.Type.Message(Asset),
                        jsonName = "image",
                        value = Drill::image
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "skills",
                        number = 7,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "skills",
                        value = Drill::skills
                    )
                )
            )
        }
    }
    /**
     * kind defaults to fromValue(0), which is BALANCE, matching proto3's rule that an enum's zero
     * value is its default.
     */
    public data class Kind(
        val kind: Drill.Kind.KindEnum = Drill.Kind.KindEnum.fromValue(0),
        val level: Int = 0,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : pbandk.Message {
        /**
         * Same merge path as Drill.plus, typed to return a Drill.Kind.
         */
        override operator fun plus(other: pbandk.Message?): Drill.Kind = protoMergeImpl(other)
        override val descriptor get() = Companion.descriptor
        /**
         * Cached like Drill.protoSize, relying on the same immutability.
         */
        override val protoSize: Int by lazy { super.protoSize }
        public companion object : pbandk.Message.Companion<Drill.Kind> {
            public val defaultInstance: Drill.Kind by lazy { Drill.Kind() }
            override fun decodeWith(u: MessageDecoder): Drill.Kind = Drill.Kind.decodeWithImpl(u)
            override val descriptor: MessageDescriptor<com.talmetro.carv.proto.carv_v3.Drill.Kind> by lazy {
                // level is declared uint32 on the wire but is held in a Kotlin Int.
                MessageDescriptor(
                    messageClass = Drill.Kind::class,
                    messageCompanion = this,
                    fields = listOf(
                        FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "kind",
                            number = 1,
                            type = FieldDescriptor.Type.Enum(Drill.Kind.KindEnum),
                            jsonName = "kind",
                            value = Drill.Kind::kind
                        ),
                        FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "level",
                            number = 2,
                            type = FieldDescriptor.Type.Primitive.UInt32(),
                            jsonName = "level",
                            value = Drill.Kind::level
                        )
                    )
                )
            }
        }
        /**
         * Closed set of kind values. Equality and hashing use only the numeric value, so the name
         * is just for display and for fromName.
         */
        public sealed class KindEnum(
            override val value: Int,
            override val name: String? = null
        ) : pbandk.Message.Enum {
            public object BALANCE : KindEnum(0, "BALANCE")
            public object CARVING_LEAPER : KindEnum(1, "CARVING_LEAPER")
            public object CARVING : KindEnum(2, "CARVING")
            public object OUTSIDE_SKI : KindEnum(3, "OUTSIDE_SKI")
            public object THOUSAND_STEPS : KindEnum(4, "THOUSAND_STEPS")
            public object PIVOT_SLIP : KindEnum(5, "PIVOT_SLIP")
            /**
             * Keeps the raw number with a null name, so a decoded message can be re-encoded with
             * the same value.
             */
            public class UNRECOGNIZED(value: Int) : KindEnum(value)
            public companion object : pbandk.Message.Enum.Companion<Drill.Kind.KindEnum> {
                /**
                 * Lists only the named kinds, never UNRECOGNIZED, and is the sole table that
                 * fromValue and fromName search.
                 */
                public val values: List<Drill.Kind.KindEnum> by lazy {
                    listOf(
                        BALANCE,
                        CARVING_LEAPER,
                        CARVING,
                        OUTSIDE_SKI,
                        THOUSAND_STEPS,
                        PIVOT_SLIP
                    )
                }

                /**
                 * Linear search by number: 3 gives OUTSIDE_SKI, while 9 matches nothing and yields
                 * a new UNRECOGNIZED(9).
                 */
                override fun fromValue(`value`: Int): Drill.Kind.KindEnum = values.firstOrNull {
                    it.value == value
                } ?: UNRECOGNIZED(value)

                /**
                 * Unlike fromValue this does not fall back, so an unknown name throws; "CARVING"
                 * gives CARVING, and "UNRECOGNIZED" throws because that entry is not in values.
                 */
                override fun fromName(name: String): Drill.Kind.KindEnum = values.firstOrNull {
                    it.name == name
                } ?: throw IllegalArgumentException("No KindEnum with name: $name")
            }

            /**
             * Because only value is compared, a directly built UNRECOGNIZED(2) equals CARVING.
             */
            override fun equals(other: kotlin.Any?): Boolean = other is KindEnum && other.value == value

            /**
             * Returning value keeps hashCode consistent with equals, so equal kinds land in the
             * same hash bucket.
             */
            override fun hashCode(): Int = value

            /**
             * A null name prints as UNRECOGNIZED, so UNRECOGNIZED(9) renders as
             * com.talmetro.carv.proto.carv_v3.Drill.Kind.KindEnum.UNRECOGNIZED(value=9).
             */
            override fun toString(): String = "com.talmetro.carv.proto.carv_v3.Drill.Kind.KindEnum.${name ?: "UNRECOGNIZED"}(value=$value)"
        }
    }
}
