/*
 * Holds a star rating and a list of boolean history entries as one pbandk message. The lazy
 * companion descriptor binds stars to field 1 as an enum and history to field 2 as a packed
 * repeated bool. Merging with plus and decoding with decodeWith go through protoMergeImpl and
 * decodeWithImpl, and unknownFields keeps any field number the descriptor does not name.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Score(
    val stars: Stars = Stars.fromValue(0),
    val history: List<Boolean> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Score = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Score> {
        val defaultInstance: Score by lazy { Score() }
        override fun decodeWith(u: MessageDecoder): Score = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Score> by lazy {
            // Because packed is true, the history values are written as one length-delimited
            // record under field 2, one byte per bool, instead of a tag per element.
            MessageDescriptor(
                messageClass = Score::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "stars",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(Stars.Companion),
                        jsonName = "stars",
                        value = Score::stars
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "history",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated(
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
