/*
 * Defines a protobuf message with one int64 field, id, as field number 1. It also keeps unknown
 * fields from decoding. Merging, decoding and sizing use pbandk's generic implementations, which
 * read the field list in the companion descriptor.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class PisteQuery(
    val id: Long = 0L,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {

    /**
     * Merging walks the descriptor's fields. A null other gives back this message's contents.
     */
    override fun plus(other: pbandk.Message?): PisteQuery = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<PisteQuery> get() = Companion.descriptor

    /**
     * The size is computed once per instance and then reused. Reuse is possible because both
     * properties are vals.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<PisteQuery> {
        val defaultInstance: PisteQuery by lazy { PisteQuery() }

        override fun decodeWith(u: pbandk.MessageDecoder): PisteQuery = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<PisteQuery> by lazy {
            // The id entry links field number 1 and the JSON key "id" to the id getter. Encoding
            // and JSON both read the value through it.
            MessageDescriptor(PisteQuery::class, this, listOf(
                FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    name = "id",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.Int64(),
                    jsonName = "id",
                    value = PisteQuery::id
                )
            ))
        }
    }
}
