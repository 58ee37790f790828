/*
 * A one-field protobuf request carrying an email string, handled by pbandk like its sibling
 * messages; fields not in the descriptor are kept in unknownFields.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class GetUserReq(
    val email: String = "", override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<GetUserReq> get() = Companion.descriptor
    /**
     * Cached after first use, which is sound because the message is immutable.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<GetUserReq> {
        val defaultInstance by lazy { GetUserReq() }
        override fun decodeWith(u: MessageDecoder) = GetUserReq.decodeWithImpl(u)

        /**
         * Field number 1 is the email's wire tag and must stay fixed for encoded requests to
         * decode; the descriptor is built lazily and refers back to itself by reference.
         */
        override val descriptor: MessageDescriptor<GetUserReq> by lazy {
            MessageDescriptor(
                messageClass = GetUserReq::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "email",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = GetUserReq::email,
                        jsonName = "email"
                    ),
                )
            )
        }
    }
}
