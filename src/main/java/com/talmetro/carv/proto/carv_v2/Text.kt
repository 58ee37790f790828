/*
 * Defines a protobuf message with a single string field, number 1, using the pbandk library.
 * Merging and decoding are handed to protoMergeImpl and decodeWithImpl. The companion's lazily
 * built descriptor lists the field's name, JSON name and getter.
 */
package com.talmetro.carv.proto.carv_v2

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
     * The size is computed on first access and then cached, which is sound because every property
     * is immutable.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Text> {
        val defaultInstance: Text by lazy { Text() }
        override fun decodeWith(u: MessageDecoder): Text = Text.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Text> by lazy {
            MessageDescriptor(
                messageClass = Text::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "text",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "text",
                        value = Text::text
                    )
                )
            )
        }
    }
}
