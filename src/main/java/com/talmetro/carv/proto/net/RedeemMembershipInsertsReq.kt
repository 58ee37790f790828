/*
 * Holds a redemption request made of a list of Long values, sent as field 1 of a pbandk message.
 * The companion's descriptor marks that field as packed repeated Int64.
 */
package com.talmetro.carv.proto.net

import pbandk.Export

@Export
data class RedeemMembershipInsertsReq(
    val inserts: List<Long> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * Cached on first read. A list changed through copy() makes a new instance, so it gets its own
     * cached size.
     */
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor
    companion object : pbandk.Message.Companion<RedeemMembershipInsertsReq> {
        val defaultInstance by lazy { RedeemMembershipInsertsReq() }
        /**
         * Builds an instance from the decoder through decodeWithImpl.
         */
        override fun decodeWith(u: pbandk.MessageDecoder) =
            RedeemMembershipInsertsReq.decodeWithImpl(u)

        /**
         * Because packed = true, the whole list is written as one length-delimited run under
         * number 1. An empty list writes nothing for that field.
         */
        override val descriptor: pbandk.MessageDescriptor<RedeemMembershipInsertsReq> by lazy {
            pbandk.MessageDescriptor(
                RedeemMembershipInsertsReq::class,
                RedeemMembershipInsertsReq.Companion,
                listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "inserts",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Repeated(
                            valueType = pbandk.FieldDescriptor.Type.Primitive.Int64(),
                            packed = true
                        ),
                        jsonName = "inserts",
                        value = RedeemMembershipInsertsReq::inserts
                    )
                )
            )
        }
    }
}
