/*
 * Defines the pbandk protobuf request message that carries a single string, code, as field number
 * 1. The companion's descriptor ties that field number to the property, so the library can encode,
 * decode and size the message. Merging and decoding are handed to protoMergeImpl and
 * decodeWithImpl.
 */
package com.talmetro.carv.proto.net

import kotlin.collections.emptyMap
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
@Suppress("NAME_SHADOWING")
data class RedeemMembershipCodeReq(
    val code: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Computed once on first read and then reused; every property here is a val.
     */
    override val protoSize by lazy { super.protoSize }

    @Suppress("UNCHECKED_CAST")
    override val descriptor: MessageDescriptor<RedeemMembershipCodeReq> get() = Companion.descriptor

    companion object : Message.Companion<RedeemMembershipCodeReq> {
        val defaultInstance by lazy { RedeemMembershipCodeReq() }

        /**
         * Built on first access; declares code as a proto string at field 1, read through the
         * property reference.
         */
        override val descriptor: MessageDescriptor<RedeemMembershipCodeReq> by lazy {
            MessageDescriptor(
                RedeemMembershipCodeReq::class,
                this, listOf(
                    FieldDescriptor(
                        this::descriptor, "code", 1, FieldDescriptor.Type.Primitive.String(),
                        RedeemMembershipCodeReq::code, false, "code", null
                    )
                )
            )
        }

        /**
         * Entry point the library calls to parse wire data into this type.
         */
        override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)
    }
}
