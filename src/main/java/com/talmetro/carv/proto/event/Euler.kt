/*
 * Holds a yaw, pitch and roll triple of floats as a protobuf message for the pbandk runtime. The
 * companion's descriptor maps each property to field numbers 1 to 3 with matching JSON names, and
 * the runtime reads it to encode, size and decode the message. decodeWith hands a decoder to
 * decodeWithImpl to build an instance.
 */
package com.talmetro.carv.proto.event

import kotlin.collections.emptyMap
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Euler(
    val yaw: Float = 0f,
    val pitch: Float = 0f,
    val roll: Float = 0f,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging with another message, which may be null, is left to protoMergeImpl.
     */
    override operator fun plus(other: Message?): Euler = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Euler> get() = Euler.descriptor
    /**
     * The size is computed once, on first read; this holds because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Euler> {
        /**
         * Shared instance with every angle at 0 and no unknown fields, built on first use.
         */
        val defaultInstance: Euler by lazy { Euler() }

        override fun decodeWith(u: MessageDecoder): Euler = Euler.decodeWithImpl(u)

        /**
         * Built lazily because each field descriptor points back to this one through
         * this::descriptor.
         */
        override val descriptor: MessageDescriptor<Euler> by lazy {
            MessageDescriptor(
                messageClass = Euler::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        name = "yaw",
                        messageDescriptor = this::descriptor,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        number = 1,
                        jsonName = "yaw",
                        value = Euler::yaw
                    ),
                    FieldDescriptor(
                        name = "pitch",
                        messageDescriptor = this::descriptor,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        number = 2,
                        jsonName = "pitch",
                        value = Euler::pitch
                    ),
                    FieldDescriptor(
                        name = "roll",
                        messageDescriptor = this::descriptor,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        number = 3,
                        jsonName = "roll",
                        value = Euler::roll
                    )
                )
            )
        }
    }
}
