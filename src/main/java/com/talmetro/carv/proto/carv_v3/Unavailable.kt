/*
 * Defines an empty protobuf message for the pbandk runtime that carries only unknown fields, with
 * a companion that decodes it and supplies its descriptor.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Unavailable(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed on first read through the Message default and then cached for later reads.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Unavailable> {
        /**
         * Built lazily on first use, then the same instance is returned each time.
         */
        val defaultInstance by lazy { Unavailable() }

        override fun decodeWith(u: MessageDecoder) = Unavailable.decodeWithImpl(u)

        // Message class, companion and an empty field list
        override val descriptor: MessageDescriptor<Unavailable> by lazy {
            MessageDescriptor(
                Unavailable::class,
                this,
                ArrayList(0)
            )
        }
    }
}
