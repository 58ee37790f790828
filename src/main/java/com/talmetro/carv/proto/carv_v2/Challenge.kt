/*
 * Defines a pbandk protobuf message, Challenge, that carries an optional nested Kind message plus
 * name and summary strings; Kind wraps a single enum field. Each message's companion lazily builds
 * a descriptor that lists field numbers, wire types and property getters. Merging, decoding and
 * size calculation are delegated to pbandk helpers (protoMergeImpl, decodeWithImpl,
 * super.protoSize), which read the fields through that descriptor. Fields not listed in the
 * descriptor are kept in unknownFields.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
data class Challenge(
    val kind: Kind? = null,
    val name: String = "",
    val summary: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    data class Kind(
        val kind: KindEnum = KindEnum.fromValue(0),
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        /**
         * Equality and hashing use only the numeric value, so UNRECOGNIZED(2) equals METRONOME.
         */
        sealed class KindEnum(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
            object EDGE_ANGLE : KindEnum(0, "EDGE_ANGLE")
            object EDGE_STREAK : KindEnum(1, "EDGE_STREAK")
            object METRONOME : KindEnum(2, "METRONOME")
            /**
             * METRONOME2 has number 6 even though it is declared between 2 and 3. Lookups search
             * by value, so declaration order does not affect results.
             */
            object METRONOME2 : KindEnum(6, "METRONOME2")
            object TURNS : KindEnum(3, "TURNS")
            object HOCKEY_STOP : KindEnum(4, "HOCKEY_STOP")
            object ONE_LEG : KindEnum(5, "ONE_LEG")
            /**
             * Holds numbers that match no named entry. Its name is null.
             */
            class UNRECOGNIZED(value: Int) : KindEnum(value)

            override fun equals(other: Any?): Boolean = other is KindEnum && other.value == value
            override fun hashCode(): Int = value.hashCode()
            /**
             * For an unnamed value such as 9, this prints the enum path ending in
             * UNRECOGNIZED(value=9).
             */
            override fun toString(): String = "com.talmetro.carv.proto.carv_v2.Challenge.Kind.KindEnum.${name ?: "UNRECOGNIZED"}(value=$value)"

            companion object : pbandk.Message.Enum.Companion<KindEnum> {
                /**
                 * UNRECOGNIZED is not in this list, so neither lookup below can return it by
                 * searching.
                 */
                val values: List<KindEnum> by lazy { listOf(EDGE_ANGLE, EDGE_STREAK, METRONOME, METRONOME2, TURNS, HOCKEY_STOP, ONE_LEG) }
                /**
                 * An unknown number such as 7 yields UNRECOGNIZED(7) instead of failing. fromName
                 * has no such fallback and throws.
                 */
                override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
                override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No KindEnum with name: $name")
            }
        }

        /**
         * Returns a new Kind built from this one merged with other.
         */
        override operator fun plus(other: pbandk.Message?): Kind = protoMergeImpl(other)
        override val descriptor: pbandk.MessageDescriptor<Kind> get() = Companion.descriptor
        /**
         * The size is computed once per instance; fields are read-only, so the cached value stays
         * valid.
         */
        override val protoSize: Int by lazy { super.protoSize }
        companion object : pbandk.Message.Companion<Kind> {
            val defaultInstance: Kind by lazy { Kind() }
            override fun decodeWith(u: pbandk.MessageDecoder): Kind = Kind.decodeWithImpl(u)

            /**
             * Each field's messageDescriptor is a property reference, not a value, so it can point
             * back to this descriptor while it is still being built.
             */
            override val descriptor: pbandk.MessageDescriptor<Kind> by lazy {
                pbandk.MessageDescriptor(
                    messageClass = Kind::class,
                    messageCompanion = this,
                    fields = listOf(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this::descriptor,
                            name = "kind",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = KindEnum.Companion),
                            value = Kind::kind,
                            jsonName = "kind"
                        )
                    )
                )
            }
        }
    }

    /**
     * Returns a new Challenge built from this one merged with other, including the nested Kind.
     */
    override operator fun plus(other: pbandk.Message?): Challenge = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Challenge> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<Challenge> {
        val defaultInstance: Challenge by lazy { Challenge() }
        override fun decodeWith(u: pbandk.MessageDecoder): Challenge = Challenge.decodeWithImpl(u)

        /**
         * Field numbers 1 to 3 fix the wire layout, so changing them breaks compatibility with
         * data already encoded.
         */
        override val descriptor: pbandk.MessageDescriptor<Challenge> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Challenge::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "kind",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Kind.Companion),
                        value = Challenge::kind,
                        jsonName = "kind"
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        value = Challenge::name,
                        jsonName = "name"
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "summary",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        value = Challenge::summary,
                        jsonName = "summary"
                    )
                )
            )
        }
    }
}
