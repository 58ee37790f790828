/*
 * Defines an immutable protobuf message for a drill (kind, name, text fields, a video and image
 * asset, skills) in the form the pbandk library uses, with a nested Kind message and an open enum
 * of drill kinds. Encoding, decoding and merging are driven by each companion's lazily built
 * descriptor, which maps every property to its wire field number and JSON name. Decoding goes
 * through decodeWith into decodeWithImpl, and merging goes through plus into protoMergeImpl.
 * Fields not listed in a descriptor are kept in unknownFields instead of being dropped.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class Drill(
    val kind: Kind? = null,
    val name: String = "",
    val summary: String = "",
    val detail: String = "",
    val video: Asset? = null,
    val image: Asset? = null,
    val skills: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message  {
    /**
     * Merging is handed to protoMergeImpl, so this class holds no merge logic of its own; a null
     * argument is passed straight through.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * The size is computed on first access and then cached for this instance, so it is not
     * recomputed on later encodes.
     */
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor

    companion object : pbandk.Message.Companion<Drill> {
        /**
         * A Drill with every property at its default: null messages, empty strings and no unknown
         * fields.
         */
        val defaultInstance by lazy { Drill() }
        override fun decodeWith(u: pbandk.MessageDecoder) = Drill.decodeWithImpl(u)
        /**
         * Built lazily because each field descriptor holds a reference back to this property; the
         * numbers 1 to 7 are the wire tags, and renumbering one would misread data already encoded
         * with the old tags.
         */
        override val descriptor: pbandk.MessageDescriptor<Drill> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Drill::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "kind",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(Kind.Companion),
                        jsonName = "kind",
                        value = Drill::kind
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "name",
                        value = Drill::name
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "summary",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "summary",
                        value = Drill::summary
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "detail",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "detail",
                        value = Drill::detail
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "video",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Message(Asset.Companion),
                        jsonName = "video",
                        value = Drill::video
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "image",
                        number = 6,
                        type = pbandk.FieldDescriptor.Type.Message(Asset.Companion),
                        jsonName = "image",
                        value = Drill::image
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "skills",
                        number = 7,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "skills",
                        value = Drill::skills
                    )
                )
            )
        }
    }

    /**
     * Nested message that pairs a KindEnum (tag 1) with a level (tag 2), which is declared as
     * UInt32 on the wire but held in a Kotlin Int.
     */
    data class Kind(
        val kind: KindEnum = KindEnum.fromValue(0),
        val level: Int = 0,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message  {
        override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
        override val protoSize by lazy { super.protoSize }
        override val descriptor get() = Companion.descriptor

        companion object : pbandk.Message.Companion<Kind> {
            /**
             * A Kind with kind BALANCE, level 0 and no unknown fields.
             */
            val defaultInstance by lazy { Kind() }
            override fun decodeWith(u: pbandk.MessageDecoder) = Kind.decodeWithImpl(u)
            override val descriptor: pbandk.MessageDescriptor<Kind> by lazy {
                pbandk.MessageDescriptor(
                    messageClass = Kind::class,
                    messageCompanion = this,
                    fields = listOf(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "kind",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Enum(KindEnum.Companion),
                            jsonName = "kind",
                            value = Kind::kind
                        ),
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "level",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Primitive.UInt32(),
                            jsonName = "level",
                            value = Kind::level
                        )
                    )
                )
            }
        }

        /**
         * Open enum: known numbers map to singleton objects, and any other number becomes an
         * UNRECOGNIZED instance that keeps its raw value, so it can still be written back out.
         */
        sealed class KindEnum(override val value: Int, override val name: String? = null) : pbandk.Message.Enum  {
            /**
             * Equality looks only at the number, so UNRECOGNIZED(2) equals CARVING, and hashCode
             * is kept consistent with that.
             */
            override fun equals(other: Any?) = other is KindEnum && other.value == value
            override fun hashCode() = value.hashCode()
            /**
             * For example CARVING prints as ...KindEnum.CARVING(value=2), while UNRECOGNIZED(9)
             * has a null name and prints as ...KindEnum.UNRECOGNIZED(value=9).
             */
            override fun toString() = "com.talmetro.carv.proto.data.Drill.Kind.KindEnum.${name ?: "UNRECOGNIZED"}(value=$value)"

            object BALANCE : KindEnum(0, "BALANCE")
            object CARVING_LEAPER : KindEnum(1, "CARVING_LEAPER")
            object CARVING : KindEnum(2, "CARVING")
            object OUTSIDE_SKI : KindEnum(3, "OUTSIDE_SKI")
            object THOUSAND_STEPS : KindEnum(4, "THOUSAND_STEPS")
            object PIVOT_SLIP : KindEnum(5, "PIVOT_SLIP")
            class UNRECOGNIZED(value: Int) : KindEnum(value)

            companion object : pbandk.Message.Enum.Companion<KindEnum> {
                /**
                 * Holds only the named constants, in value order 0 to 5; UNRECOGNIZED is never
                 * part of this list.
                 */
                val values: List<KindEnum> by lazy { listOf(BALANCE, CARVING_LEAPER, CARVING, OUTSIDE_SKI, THOUSAND_STEPS, PIVOT_SLIP) }
                /**
                 * Linear search that never throws: 4 gives THOUSAND_STEPS, and 7 gives a new
                 * UNRECOGNIZED(7).
                 */
                override fun fromValue(value: Int) = values.find { it.value == value } ?: UNRECOGNIZED(value)
                /**
                 * Unlike fromValue, this throws on any name outside the list, including the text
                 * "UNRECOGNIZED", because that class carries a null name.
                 */
                override fun fromName(name: String) = values.find { it.name == name } ?: throw IllegalArgumentException("No KindEnum with name: $name")
            }
        }
    }
}
