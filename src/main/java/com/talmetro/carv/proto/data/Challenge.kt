/*
 * Defines a protobuf challenge message on top of pbandk: a Challenge holds a kind, a name, a
 * summary and optional video and image assets. Its companion builds a field descriptor table that
 * pbandk uses to encode, decode and merge the message. The kind sits inside a nested Kind message
 * with a single enum field, so a challenge with no kind (null) stays distinct from one whose kind
 * is the zero value EDGE_ANGLE. KindEnum maps integer wire values to named objects and keeps an
 * unknown number as an UNRECOGNIZED instance instead of failing.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

/**
 * Every property defaults to its proto zero value or null, so Challenge() equals defaultInstance,
 * and unknownFields holds decoded fields whose numbers the descriptor does not list.
 */
@Export
public data class Challenge(
    public val kind: Challenge.Kind? = null,
    public val name: kotlin.String = "",
    public val summary: kotlin.String = "",
    public val video: Asset? = null,
    public val image: Asset? = null,
    public override val unknownFields: kotlin.collections.Map<kotlin.Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    public override operator fun plus(other: pbandk.Message?): Challenge = protoMergeImpl(other)
    /**
     * Computed on first read and then reused, so later reads do not recompute the encoded size.
     */
    public override val protoSize: kotlin.Int by lazy { super.protoSize }
    public override val descriptor: pbandk.MessageDescriptor<Challenge> get() = Companion.descriptor
    public companion object : pbandk.Message.Companion<Challenge> {
        public val defaultInstance: Challenge by lazy { Challenge() }
        public override fun decodeWith(u: pbandk.MessageDecoder): Challenge = Challenge.decodeWithImpl(u)
        /**
         * Built lazily on first use. Each FieldDescriptor receives the reference this::descriptor
         * rather than its value, because reading descriptor inside its own initializer would
         * recurse.
         */
        public override val descriptor: pbandk.MessageDescriptor<Challenge> by lazy {
            val fields = ArrayList<pbandk.FieldDescriptor<Challenge, *>>(5)
            // The numbers 1 to 5 are the wire tags. Changing one breaks reading data encoded under
            // the old number, while name and jsonName set the text and JSON keys.
            fields += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "kind",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Message(Kind.Companion),
                jsonName = "kind",
                value = Challenge::kind
            )
            fields += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "name",
                number = 2,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "name",
                value = Challenge::name
            )
            fields += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "summary",
                number = 3,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "summary",
                value = Challenge::summary
            )
            fields += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "video",
                number = 4,
                type = pbandk.FieldDescriptor.Type.Message(Asset.Companion),
                jsonName = "video",
                value = Challenge::video
            )
            fields += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "image",
                number = 5,
                type = pbandk.FieldDescriptor.Type.Message(Asset.Companion),
                jsonName = "image",
                value = Challenge::image
            )
            pbandk.MessageDescriptor(
                messageClass = Challenge::class,
                messageCompanion = this,
                fields = fields
            )
        }
    }
    /**
     * Wraps the enum in its own message. Its kind defaults to fromValue(0), which resolves to
     * EDGE_ANGLE.
     */
    public data class Kind(
        public val kind: Challenge.Kind.KindEnum = Challenge.Kind.KindEnum.fromValue(0),
        public override val unknownFields: kotlin.collections.Map<kotlin.Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        public override operator fun plus(other: pbandk.Message?): Kind = protoMergeImpl(other)
        public override val protoSize: kotlin.Int by lazy { super.protoSize }
        public override val descriptor: pbandk.MessageDescriptor<Challenge.Kind> get() = Companion.descriptor
        public companion object : pbandk.Message.Companion<Challenge.Kind> {
            public val defaultInstance: Challenge.Kind by lazy { Challenge.Kind() }
            public override fun decodeWith(u: pbandk.MessageDecoder): Challenge.Kind = Challenge.Kind.decodeWithImpl(u)
            public override val descriptor: pbandk.MessageDescriptor<Challenge.Kind> by lazy {
                val fields = ArrayList<pbandk.FieldDescriptor<Challenge.Kind, *>>(1)
                fields += pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "kind",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Enum(KindEnum.Companion),
                    jsonName = "kind",
                    value = Challenge.Kind::kind
                )
                pbandk.MessageDescriptor(
                    messageClass = Challenge.Kind::class,
                    messageCompanion = this,
                    fields = fields
                )
            }
        }
        public sealed class KindEnum(override val value: kotlin.Int, override val name: kotlin.String? = null) : pbandk.Message.Enum {
            /**
             * Equality and hash use only the numeric value, so UNRECOGNIZED(2) equals METRONOME
             * and hashes the same.
             */
            public override fun equals(other: kotlin.Any?): kotlin.Boolean = other is KindEnum && other.value == value
            public override fun hashCode(): kotlin.Int = value.hashCode()
            /**
             * A value without a name prints as UNRECOGNIZED; for example, value 9 gives
             * ...KindEnum.UNRECOGNIZED(value=9).
             */
            public override fun toString(): kotlin.String = "com.talmetro.carv.proto.data.Challenge.Kind.KindEnum.${name ?: "UNRECOGNIZED"}(value=$value)"
            public object EDGE_ANGLE : KindEnum(0, "EDGE_ANGLE")
            public object EDGE_STREAK : KindEnum(1, "EDGE_STREAK")
            public object METRONOME : KindEnum(2, "METRONOME")
            public object TURNS : KindEnum(3, "TURNS")
            public object HOCKEY_STOP : KindEnum(4, "HOCKEY_STOP")
            public object ONE_LEG : KindEnum(5, "ONE_LEG")
            public object METRONOME2 : KindEnum(6, "METRONOME2")
            public object SINGLE_SEGMENT_SKI_IQ : KindEnum(7, "SINGLE_SEGMENT_SKI_IQ")
            /**
             * Holds any wire number that is not in values, so decoding a number this list lacks
             * keeps it instead of failing.
             */
            public class UNRECOGNIZED(value: kotlin.Int) : KindEnum(value)
            public companion object : pbandk.Message.Enum.Companion<KindEnum> {
                /**
                 * This list sets the search order for fromValue and fromName. UNRECOGNIZED is not
                 * in it, so fromName never returns it.
                 */
                public val values: kotlin.collections.List<KindEnum> by lazy {
                    listOf(
                        EDGE_ANGLE,
                        EDGE_STREAK,
                        METRONOME,
                        TURNS,
                        HOCKEY_STOP,
                        ONE_LEG,
                        METRONOME2,
                        SINGLE_SEGMENT_SKI_IQ
                    )
                }
                /**
                 * Linear search by number: fromValue(3) returns TURNS, and fromValue(9) returns a
                 * new UNRECOGNIZED(9).
                 */
                public override fun fromValue(value: kotlin.Int): KindEnum = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
                /**
                 * Exact, case-sensitive match on name, so fromName("turns") or any unlisted name
                 * throws IllegalArgumentException instead of returning UNRECOGNIZED.
                 */
                public override fun fromName(name: kotlin.String): KindEnum = values.firstOrNull { it.name == name } ?: throw kotlin.IllegalArgumentException("No KindEnum with name: $name")
            }
        }
    }
}
