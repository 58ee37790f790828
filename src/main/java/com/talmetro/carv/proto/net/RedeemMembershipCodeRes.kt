/*
 * Holds the reply to a membership-code redemption: a status enum as field 1 and an error message
 * string as field 2, encoded and decoded through pbandk. The companion's descriptor ties each
 * property to its wire number and JSON name.
 */
package com.talmetro.carv.proto.net

import pbandk.Export

@Export
data class RedeemMembershipCodeRes(
    val status: RedeemCodeStatus = RedeemCodeStatus.fromValue(0),
    val errorMessage: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * The size is worked out on first read and then cached, which stays correct only because every
     * property is a val.
     */
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor
    companion object : pbandk.Message.Companion<RedeemMembershipCodeRes> {
        /**
         * A shared instance with all fields at their defaults: the status for wire value 0, an
         * empty message and no unknown fields.
         */
        val defaultInstance by lazy { RedeemMembershipCodeRes() }
        override fun decodeWith(u: pbandk.MessageDecoder) = RedeemMembershipCodeRes.decodeWithImpl(u)

        /**
         * Built lazily because each FieldDescriptor points back to this descriptor through
         * this::descriptor.
         */
        override val descriptor: pbandk.MessageDescriptor<RedeemMembershipCodeRes> by lazy {
            pbandk.MessageDescriptor(
                RedeemMembershipCodeRes::class,
                RedeemMembershipCodeRes.Companion,
                listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "status",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Enum(
                            enumCompanion = RedeemCodeStatus
                        ),
                        jsonName = "status",
                        value = RedeemMembershipCodeRes::status
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "error_message",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "errorMessage",
                        value = RedeemMembershipCodeRes::errorMessage
                    )
                )
            )
        }
    }
}
