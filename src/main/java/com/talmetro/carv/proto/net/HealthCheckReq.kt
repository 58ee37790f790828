/*
 * Defines an empty pbandk protobuf message with no declared fields. Decoding goes through the
 * companion's decodeWith, and any fields found on the wire are kept only in unknownFields.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class HealthCheckReq(override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    @Suppress("UNCHECKED_CAST")
    operator override fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<HealthCheckReq> {
        /**
         * Shared instance built on first use. It equals any HealthCheckReq with no unknown fields,
         * since data class equality compares unknownFields.
         */
        val defaultInstance by lazy { HealthCheckReq() }
        override fun decodeWith(u: MessageDecoder) = HealthCheckReq.decodeWithImpl(u)

        override val descriptor by lazy {
            MessageDescriptor<HealthCheckReq>(
                messageClass = HealthCheckReq::class,
                messageCompanion = this,
                fields = ArrayList(0)
            )
        }

    }
}
