/*
 * Wraps a single string in a protobuf message usable by pbandk. The companion's descriptor binds
 * field number 1 to text. decodeWith reads an instance from a MessageDecoder, and plus merges in
 * another message.
 */
package com.talmetro.carv.proto.carv_v3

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

    override operator fun plus(other: Message?): Text = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Text> get() = Companion.descriptor
    /**
     * Size is measured once per instance and cached, which holds because the fields never change
     * after construction.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Text> {

        val defaultInstance by lazy { Text() }

        override fun decodeWith(u: MessageDecoder): Text = Text.decodeWithImpl(u)

        /**
         * The this::descriptor reference lets the field link to its message without re-entering
         * this lazy initializer; number 1 is the field's identifier in encoded data.
         */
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
