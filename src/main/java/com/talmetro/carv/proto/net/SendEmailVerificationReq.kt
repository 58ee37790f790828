/*
 * Defines a request message with no declared fields for the pbandk runtime. Its only content is
 * unknownFields, and encoding, decoding and merging go through the companion's empty descriptor
 * and the shared helper functions.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class SendEmailVerificationReq(
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override fun plus(other: Message?): SendEmailVerificationReq = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<SendEmailVerificationReq>
        get() = Companion.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<SendEmailVerificationReq> {
        /**
         * A single lazily created default, equal to any other instance that also has no unknown
         * fields.
         */
        public val defaultInstance: SendEmailVerificationReq by lazy { SendEmailVerificationReq() }

        override fun decodeWith(u: MessageDecoder): SendEmailVerificationReq = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<SendEmailVerificationReq> by lazy {
            // No fields are listed, so any field number in incoming bytes is unknown to this
            // message.
            MessageDescriptor(
                messageClass = SendEmailVerificationReq::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
    }
}
