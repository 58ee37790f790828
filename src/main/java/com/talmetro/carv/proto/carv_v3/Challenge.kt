/*
 * Defines a pbandk protobuf message for a challenge, with a nested Kind message that wraps a
 * single enum. Both classes are immutable data classes, and their companions supply lazily built
 * descriptors. The descriptors map each property to a field number and JSON name, and pbandk uses
 * them to encode and decode. Decoding enters through decodeWith, and merging goes through plus.
 * Fields that no descriptor knows are kept in unknownFields.
 */
package com.talmetro.carv.proto.carv_v3

/**
 * Each property defaults to its proto3 default. The message fields use null to mean absent, so a
 * null video differs from an Asset that has default values.
 */
@pbandk.Export
public data class Challenge(
    val kind: Kind? = null,
    val name: String = "",
    val summary: String = "",
    val video: Asset? = null,
    val image: Asset? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merges other into this through protoMergeImpl and returns a new Challenge. Neither operand
     * is modified.
     */
    override operator fun plus(other: pbandk.Message?): Challenge = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Challenge> get() = Companion.descriptor
    /**
     * The size is computed once, on first access. All properties are vals, so the cached value
     * matches this instance, and copy() builds a fresh instance with its own cache.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Because the enum sits inside its own message, Challenge.kind can be null, which is distinct
     * from a Kind that holds the default EDGE_ANGLE.
     */
    public data class Kind(
        val kind: KindEnum = KindEnum.fromValue(0),
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        override operator fun plus(other: pbandk.Message?): Kind = protoMergeImpl(other)
        override val descriptor: pbandk.MessageDescriptor<Kind> get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        public sealed class KindEnum(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
            /**
             * Equality compares only the numeric value, so UNRECOGNIZED(2) equals METRONOME, and
             * hashCode agrees with this.
             */
            override fun equals(other: kotlin.Any?): Boolean = other is KindEnum && other.value == value
            override fun hashCode(): Int = value.hashCode()
            /**
             * Holds wire numbers with no named constant; for example, 7 becomes UNRECOGNIZED(7)
             * with a null name.
             */
            public class UNRECOGNIZED(value: Int) : KindEnum(value)

            /**
             * A null name prints as UNRECOGNIZED, for example ...KindEnum.UNRECOGNIZED(value=9).
             */
            override fun toString(): String = "com.talmetro.carv.proto.carv_v3.Challenge.Kind.KindEnum.${name ?: "UNRECOGNIZED"}(value=$value)"

            public companion object : pbandk.Message.Enum.Companion<KindEnum> {
                public val values: List<KindEnum> by lazy { listOf(EDGE_ANGLE, EDGE_STREAK, METRONOME, TURNS, HOCKEY_STOP, ONE_LEG, METRONOME2) }
                /**
                 * Never throws: fromValue(4) returns HOCKEY_STOP, and fromValue(9) returns a new
                 * UNRECOGNIZED(9).
                 */
                override fun fromValue(value: Int): KindEnum = values.find { it.value == value } ?: UNRECOGNIZED(value)
                /**
                 * Matching is exact and case-sensitive. The string "UNRECOGNIZED" also throws,
                 * because it is not in values.
                 */
                override fun fromName(name: String): KindEnum = values.find { it.name == name } ?: throw kotlin.IllegalArgumentException("No KindEnum with name: $name")
            }

            /**
             * Value 0 is the default that fromValue(0) gives to Kind.kind.
             */
            public object EDGE_ANGLE : KindEnum(0, "EDGE_ANGLE")
            public object EDGE_STREAK : KindEnum(1, "EDGE_STREAK")
            public object METRONOME : KindEnum(2, "METRONOME")
            public object TURNS : KindEnum(3, "TURNS")
            public object HOCKEY_STOP : KindEnum(4, "HOCKEY_STOP")
            public object ONE_LEG : KindEnum(5, "ONE_LEG")
            public object METRONOME2 : KindEnum(6, "METRONOME2")
        }

        public companion object : pbandk.Message.Companion<Kind> {
            /**
             * Built lazily from the constructor defaults, so kind holds EDGE_ANGLE.
             */
            public val defaultInstance: Kind by lazy { Kind() }
            override fun decodeWith(u: pbandk.MessageDecoder): Kind = Kind.decodeWithImpl(u)

            /**
             * Passing this::descriptor as a property reference lets each field point back to the
             * descriptor while it is still under construction.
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
                            type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = KindEnum),
                            jsonName = "kind",
                            value = Kind::kind
                        )
                    )
                )
            }
        }
    }

    public companion object : pbandk.Message.Companion<Challenge> {
        public val defaultInstance: Challenge by lazy { Challenge() }
        override fun decodeWith(u: pbandk.MessageDecoder): Challenge = Challenge.decodeWithImpl(u)

        /**
         * Field numbers 1 to 5 become the wire tags, so changing one breaks decoding of data
         * already written. video and image share the Asset type and differ only by number.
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
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Kind),
                        jsonName = "kind",
                        value = Challenge::kind
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "name",
                        value = Challenge::name
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "summary",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "summary",
                        value = Challenge::summary
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "video",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Asset),
                        jsonName = "video",
                        value = Challenge::video
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "image",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Asset),
                        jsonName = "image",
                        value = Challenge::image
                    )
                )
            )
        }
    }
}
