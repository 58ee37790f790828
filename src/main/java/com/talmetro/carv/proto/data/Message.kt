/*
 * A protobuf message built on pbandk that carries a text string and four double settings: volume,
 * pre-delay, post-delay and rate. The defaults are an empty string and 0.0, and fields it does not
 * recognize are kept in unknownFields. The companion builds the descriptor the library uses to
 * encode and decode instances, and merging is delegated to protoMergeImpl.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class Message(
    val message: String = "",
    val volume: Double = 0.0,
    val preDelay: Double = 0.0,
    val postDelay: Double = 0.0,
    val rate: Double = 0.0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merges another message into this one through protoMergeImpl and returns the merged result.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Message.descriptor
    /**
     * The size is computed once per instance, which holds because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : pbandk.Message.Companion<Message> {
        /**
         * An instance with every field at its default, created on first use.
         */
        val defaultInstance by lazy { Message() }
        override fun decodeWith(u: pbandk.MessageDecoder) = Message.decodeWithImpl(u)

        /**
         * The descriptor is built lazily once, and each field gets this::descriptor as a property
         * reference, so it can point back to its message without re-entering this initializer.
         */
        override val descriptor: pbandk.MessageDescriptor<Message> by lazy {
            // The capacity of 5 matches the five fields added below.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Message, *>>(5)
            fieldsList += pbandk.FieldDescriptor<Message, kotlin.String>(
                messageDescriptor = this::descriptor,
                name = "message",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "message",
                value = Message::message
            )
            fieldsList += pbandk.FieldDescriptor<Message, kotlin.Double>(
                messageDescriptor = this::descriptor,
                name = "volume",
                number = 2,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "volume",
                value = Message::volume
            )
            // Field numbers are the wire identifiers, so changing them breaks existing encoded
            // data, while jsonName sets the JSON key, here preDelay instead of pre_delay.
            fieldsList += pbandk.FieldDescriptor<Message, kotlin.Double>(
                messageDescriptor = this::descriptor,
                name = "pre_delay",
                number = 3,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "preDelay",
                value = Message::preDelay
            )
            fieldsList += pbandk.FieldDescriptor<Message, kotlin.Double>(
                messageDescriptor = this::descriptor,
                name = "post_delay",
                number = 4,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "postDelay",
                value = Message::postDelay
            )
            fieldsList += pbandk.FieldDescriptor<Message, kotlin.Double>(
                messageDescriptor = this::descriptor,
                name = "rate",
                number = 5,
                type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                jsonName = "rate",
                value = Message::rate
            )
            pbandk.MessageDescriptor(
                messageClass = Message::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
