/*
 * Carries one string code as protobuf field 1 for the pbandk runtime, with the descriptor, merge
 * and decode wiring shared by the other messages in this package.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * code defaults to empty, which proto3 encodes as nothing, so an empty code and a missing field
 * decode the same way.
 */
@Export
public data class VerifyEmailReq(
    public val code: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override fun plus(other: Message?): VerifyEmailReq = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<VerifyEmailReq>
        get() = Companion.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<VerifyEmailReq> {
        /**
         * A lazily built shared instance with an empty code.
         */
        public val defaultInstance: VerifyEmailReq by lazy { VerifyEmailReq() }

        override fun decodeWith(u: MessageDecoder): VerifyEmailReq = decodeWithImpl(u)

        /**
         * The single field entry points back at this descriptor through a property reference,
         * because the descriptor is still under construction when the list is built.
         */
        override val descriptor: MessageDescriptor<VerifyEmailReq> by lazy {
            MessageDescriptor(
                messageClass = VerifyEmailReq::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "code",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = VerifyEmailReq::code,
                        jsonName = "code"
                    )
                )
            )
        }
    }
}
