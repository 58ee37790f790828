/*
 * Defines a pbandk protobuf request message that declares no fields of its own. Any content it
 * carries can only live in unknownFields. Decoding, merging and size follow the same companion
 * pattern as the other messages.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class FirmwareListReq(
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<FirmwareListReq> {
        val defaultInstance by lazy { FirmwareListReq() }
        override fun decodeWith(u: MessageDecoder) = FirmwareListReq.decodeWithImpl(u)

        /**
         * With an empty field list, an instance whose unknownFields map is empty encodes to zero
         * bytes.
         */
        override val descriptor by lazy {
            MessageDescriptor(
                messageClass = FirmwareListReq::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
    }
}
