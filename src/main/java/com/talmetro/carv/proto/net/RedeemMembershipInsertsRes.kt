/*
 * Defines a response message holding one boolean, redeemed, and connects it to pbandk: the
 * companion's lazily built descriptor lists that field, and merging, sizing and decoding are
 * handed to pbandk's generic implementations driven by the descriptor.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class RedeemMembershipInsertsRes(
    public val redeemed: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is delegated to the generated merge helper; because every property is a val, the
     * merged result is returned rather than applied in place.
     */
    override operator fun plus(other: Message?): RedeemMembershipInsertsRes = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<RedeemMembershipInsertsRes> get() = Companion.descriptor
    /**
     * Computed once per instance, which holds because all properties are immutable.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<RedeemMembershipInsertsRes> {
        public val defaultInstance: RedeemMembershipInsertsRes by lazy { RedeemMembershipInsertsRes() }
        override fun decodeWith(u: MessageDecoder): RedeemMembershipInsertsRes = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<RedeemMembershipInsertsRes> by lazy {
            MessageDescriptor(
                RedeemMembershipInsertsRes::class,
                this,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "redeemed",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Bool(hasPresence = false),
                        jsonName = "redeemed",
                        value = RedeemMembershipInsertsRes::redeemed
                    )
                )
            )
        }
    }
}
