/*
 * Defines an immutable protobuf message with one string field, number 1, built on pbandk. Merging,
 * size and decoding go through pbandk helpers, which get the field layout from the companion's
 * lazily built descriptor. Fields that the descriptor does not list are kept in unknownFields.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Text(val text: String = "", override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    /**
     * Hands merging to protoMergeImpl and returns a new Text, because the data class cannot be
     * changed in place.
     */
    override operator fun plus(other: Message?): Text = protoMergeImpl(other)
    /**
     * The size is worked out on first access and then reused; this is sound because every property
     * is a val, so the encoded size cannot change.
     */
    override val protoSize: Int by lazy { super.protoSize }
    override val descriptor: MessageDescriptor<com.talmetro.carv.proto.ui.Text> get() = Companion.descriptor
    
    companion object : Message.Companion<com.talmetro.carv.proto.ui.Text> {
        /**
         * One shared instance with an empty text and no unknown fields, created on first use.
         */
        val defaultInstance: Text by lazy { Text() }
        override fun decodeWith(u: MessageDecoder): com.talmetro.carv.proto.ui.Text = decodeWithImpl(u)
        override val descriptor: MessageDescriptor<com.talmetro.carv.proto.ui.Text> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<com.talmetro.carv.proto.ui.Text, *>>(1)
            // Passes a reference to the descriptor property instead of its value, so the field
            // does not read the lazy descriptor while it is still being built.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "text",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "text",
                    value = com.talmetro.carv.proto.ui.Text::text
                )
            )
            MessageDescriptor(
                messageClass = com.talmetro.carv.proto.ui.Text::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
