/*
 * Defines a protobuf message with no declared fields that still merges, sizes and decodes through
 * pbandk like any other message, sharing one lazily built descriptor from its companion.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class FreeSki(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): FreeSki = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<FreeSki> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }
    companion object : Message.Companion<FreeSki> {
        val defaultInstance: FreeSki by lazy { FreeSki() }
        override fun decodeWith(u: MessageDecoder): FreeSki = FreeSki.decodeWithImpl(u)

        // No declared fields; only unknown fields are carried.
        override val descriptor: MessageDescriptor<FreeSki> by lazy {
            // With an empty field list, every tag seen on decode ends up in unknownFields, and
            // protoSize counts only those.
            val fieldsList = ArrayList<FieldDescriptor<FreeSki, *>>(0)
            MessageDescriptor(
                messageClass = FreeSki::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
