/*
 * Wraps one protobuf bytes field, number 1, as an immutable pbandk message, defaulting to an empty
 * byte array. The lazily built descriptor lists that single field, and the companion's decoding
 * and the message's merging and size work go through pbandk helpers that use this descriptor.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
public data class Chunk(
    public val data: pbandk.ByteArr = pbandk.ByteArr.Companion.empty,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Chunk = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Chunk> get() = Chunk.Companion.descriptor
    /**
     * Computed once on first access; because every property is a val, the cached size stays
     * correct for the object's lifetime.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<Chunk> {
        public val defaultInstance: Chunk by lazy { Chunk() }
        override fun decodeWith(u: pbandk.MessageDecoder): Chunk = Chunk.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Chunk> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Chunk, *>>(1)
            // The field number and Bytes type fix the wire format, so changing either stops
            // existing encoded chunks from decoding into this field.
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "data",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Primitive.Bytes(),
                value = Chunk::data,
                jsonName = "data"
            )

            pbandk.MessageDescriptor(
                messageClass = Chunk::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
