/*
 * Wraps one string, text, as a protobuf message for the pbandk runtime, with tag 1 and JSON key
 * text. The companion's descriptor lists that field and drives encoding, decoding through
 * decodeWith and merging through plus. Unrecognized tags are kept in unknownFields.
 */
package com.talmetro.carv.proto.data

import kotlin.collections.emptyMap
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Text(
    val text: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(
        other
    )
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Text> {
        /**
         * A shared empty message, created on first use; it equals Text() because data-class
         * equality compares text and unknownFields.
         */
        val defaultInstance by lazy { Text() }
        override fun decodeWith(u: MessageDecoder) = Text.decodeWithImpl(
            u
        )
        override val descriptor: MessageDescriptor<Text> by lazy {
            MessageDescriptor(
                messageClass = Text::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "text",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "text",
                        value = Text::text
                    )
                )
            )
        }
    }
}
