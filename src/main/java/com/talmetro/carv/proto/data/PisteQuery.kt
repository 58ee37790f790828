/*
 * Carries a single string id as a pbandk protobuf message. Its companion decodes instances, and
 * the lazily built descriptor maps wire field 1 and JSON name "id" to that property.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class PisteQuery(
    val id: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * Cached on first read, which holds because the message's fields never change after
     * construction.
     */
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor
    companion object : pbandk.Message.Companion<PisteQuery> {
        val defaultInstance by lazy { PisteQuery() }
        override fun decodeWith(u: pbandk.MessageDecoder) = PisteQuery.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<PisteQuery> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<PisteQuery, *>>(1)
            // Capacity 1 matches the one field that is registered here.
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "id",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Primitive.String(),
                jsonName = "id",
                value = PisteQuery::id
            )
            pbandk.MessageDescriptor(PisteQuery::class, Companion, fieldsList)
        }
    }
}
