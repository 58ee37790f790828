/*
 * Defines an immutable protobuf message for the pbandk runtime that carries one string and four
 * doubles, numbered 1 through 5 on the wire. Decoding enters through the companion's decodeWith
 * and merging through plus. Both depend on the lazily built descriptor, which maps each field
 * number to its property, type and JSON name. Fields read during decoding that the descriptor does
 * not list are kept in unknownFields.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Each default is the proto3 zero value, so Message() has every field at its default.
 */
@Export
data class Message(
    val message: String = "",
    val volume: Double = 0.0,
    val preDelay: Double = 0.0,
    val postDelay: Double = 0.0,
    val rate: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {

    /**
     * Merging is delegated to protoMergeImpl, and the result is a new Message because every
     * property is a val.
     */
    override operator fun plus(other: pbandk.Message?): Message = this.protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Message>
        get() = Message.descriptor

    /**
     * Computed at most once per instance; caching holds because no property can change after
     * construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Message> {

        val defaultInstance: Message by lazy { Message() }

        /**
         * The runtime calls this to decode a message, and the work is delegated to decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder): Message = Message.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Message> by lazy {
            // The name is the snake_case schema name and jsonName its camelCase form, for example
            // field 3 is pre_delay in the schema and preDelay in JSON. Each field passes the
            // property reference this::descriptor rather than its value, so building this list
            // does not read the descriptor that is still being initialized.
            MessageDescriptor(
                messageClass = Message::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "message",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "message",
                        value = Message::message
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "volume",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "volume",
                        value = Message::volume
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "pre_delay",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "preDelay",
                        value = Message::preDelay
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "post_delay",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "postDelay",
                        value = Message::postDelay
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "rate",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "rate",
                        value = Message::rate
                    )
                )
            )
        }
    }
}
