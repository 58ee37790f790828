/*
 * Defines a protobuf message with one bytes field, data, numbered 1, plus any unknown fields kept
 * from decoding. The companion decodes through decodeWithImpl and lazily builds a descriptor that
 * maps field 1 to the data property, and merging goes through protoMergeImpl.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.ByteArr
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Chunk(
    val data: ByteArr = ByteArr.empty,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Size is computed on first access and then cached for this instance.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Chunk> {
        val defaultInstance by lazy { Chunk() }
        override fun decodeWith(u: MessageDecoder) = Chunk.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Chunk> by lazy {
            MessageDescriptor<Chunk>(
                messageClass = Chunk::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "data",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Bytes(),
                        jsonName = "data",
                        value = Chunk::data
                    )
                )
            )
        }
    }
}
