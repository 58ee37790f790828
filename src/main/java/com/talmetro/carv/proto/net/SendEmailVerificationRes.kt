/*
 * Defines a response message with no declared fields for the pbandk runtime. It has the same shape
 * as the request type but is a separate class, so decoding into one does not yield the other.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class SendEmailVerificationRes(
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override fun plus(other: Message?): SendEmailVerificationRes = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<SendEmailVerificationRes>
        get() = Companion.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<SendEmailVerificationRes> {
        /**
         * A lazily created shared default, with an empty unknownFields map.
         */
        public val defaultInstance: SendEmailVerificationRes by lazy { SendEmailVerificationRes() }

        override fun decodeWith(u: MessageDecoder): SendEmailVerificationRes = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<SendEmailVerificationRes> by lazy {
            // The field list is empty, so every field number met while decoding is unknown to this
            // message.
            MessageDescriptor(
                messageClass = SendEmailVerificationRes::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
    }
}
