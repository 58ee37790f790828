/*
 * Holds a protobuf message that declares no fields, so only unknown fields kept from decoding
 * carry data. The companion supplies decoding and an empty descriptor.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class FreeSki(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is cached on first access, which holds because instances are immutable.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<FreeSki> {
        val defaultInstance by lazy { FreeSki() }

        override fun decodeWith(u: MessageDecoder) = FreeSki.decodeWithImpl(u)

        /**
         * The field list is empty, so any field read from the wire can only be kept in
         * unknownFields.
         */
        override val descriptor: MessageDescriptor<FreeSki> by lazy {
            MessageDescriptor(
                messageClass = FreeSki::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
    }
}
