/*
 * Protocol Buffers message with one bytes field, data, numbered 1, plus any unknown fields kept
 * from decoding. The companion builds the descriptor that maps this field for pbandk, and
 * decodeWith passes decoding on to decodeWithImpl.
 */
package com.talmetro.carv.proto.carv_v3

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
    /**
     * Computed once, on first read, and then reused for this instance.
     */
    override val protoSize by lazy { super.protoSize }
    override val descriptor: MessageDescriptor<Chunk> get() = Companion.descriptor
    
    companion object : pbandk.Message.Companion<Chunk> {
        val defaultInstance by lazy { Chunk() }
        override fun decodeWith(u: MessageDecoder) = Chunk.decodeWithImpl(u)
        
        /**
         * Built on first use; the field descriptor holds a reference to this property rather than
         * its value.
         */
        override val descriptor: MessageDescriptor<Chunk> by lazy {
            MessageDescriptor(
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
