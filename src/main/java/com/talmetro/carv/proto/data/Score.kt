/*
 * Holds a protobuf message with a star rating and a list of boolean flags, built on pbandk. The
 * companion's lazily built descriptor lists both fields by number, type and JSON name. pbandk
 * reads the fields through the property references in that descriptor to encode and size
 * instances, while merging and decoding are handed to helpers outside this class.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every field has a default, so Score() is the empty message kept as defaultInstance, and stars
 * starts at the enum value numbered 0.
 */
@Export
public data class Score(
    public val stars: Stars = Stars.fromValue(0),
    public val history: List<Boolean> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Score = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Score>
        get() = Companion.descriptor
    /**
     * The size is computed on first access and then cached, which stays correct because every
     * field is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<Score> {
        public val defaultInstance: Score by lazy { Score() }
        override fun decodeWith(u: MessageDecoder): Score = Score.decodeWithImpl(u)

        /**
         * Each field points back through this::descriptor, so the reference is resolved only when
         * it is used, not while the descriptor is still being built.
         */
        override val descriptor: MessageDescriptor<Score> by lazy {
            // Field 2 is packed, so history is written as one length-delimited block of bools
            // instead of one tag per element.
            MessageDescriptor(
                messageClass = Score::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "stars",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(enumCompanion = Stars),
                        jsonName = "stars",
                        value = Score::stars
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "history",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated<Boolean>(
                            valueType = FieldDescriptor.Type.Primitive.Bool(),
                            packed = true
                        ),
                        jsonName = "history",
                        value = Score::history
                    )
                )
            )
        }
    }
}
