/*
 * Defines a protobuf message for the pbandk runtime that carries a text string and four doubles:
 * volume, pre-delay, post-delay and rate. The data class holds the values, each with a
 * proto3-style zero or empty default, and keeps any unrecognized wire fields in unknownFields. The
 * companion builds, on first use, a descriptor that maps each property to its field number, proto
 * name and JSON name. Decoding and merging are handed to helper functions.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.collections.emptyMap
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
     * Merging delegates to protoMergeImpl; the parameter accepts null.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed once on first access; every field is a val, so the cached size stays valid.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Message> {
        /**
         * One shared all-defaults instance, created only when first requested.
         */
        val defaultInstance by lazy { Message() }
        override fun decodeWith(u: pbandk.MessageDecoder) = Message.decodeWithImpl(u)

        /**
         * Each field descriptor points back through the function reference
         * Message.Companion::descriptor rather than the value itself, so building the list does
         * not re-enter this lazy initializer.
         */
        override val descriptor: pbandk.MessageDescriptor<Message> by lazy {
            // Capacity 5 matches the five fields added below.
            val fields = buildList(5) {
                // Field numbers 1 to 5 are the wire tags; renumbering makes previously encoded
                // data decode into the wrong fields.
                this += pbandk.FieldDescriptor(
                    messageDescriptor = Message.Companion::descriptor,
                    name = "message",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "message",
                    value = Message::message
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = Message.Companion::descriptor,
                    name = "volume",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "volume",
                    value = Message::volume
                )
                // The proto name stays snake_case while jsonName is lowerCamel, so pre_delay
                // appears in JSON as preDelay.
                this += pbandk.FieldDescriptor(
                    messageDescriptor = Message.Companion::descriptor,
                    name = "pre_delay",
                    number = 3,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "preDelay",
                    value = Message::preDelay
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = Message.Companion::descriptor,
                    name = "post_delay",
                    number = 4,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "postDelay",
                    value = Message::postDelay
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = Message.Companion::descriptor,
                    name = "rate",
                    number = 5,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "rate",
                    value = Message::rate
                )
            }
            pbandk.MessageDescriptor(
                messageClass = Message::class,
                messageCompanion = this,
                fields = fields
            )
        }
    }
}
