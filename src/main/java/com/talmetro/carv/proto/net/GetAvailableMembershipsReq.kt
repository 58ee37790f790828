/*
 * Models a protobuf request carrying a repeated list of 64-bit integers, inserts, as field number
 * 1, on the pbandk runtime. The companion supplies a lazily built descriptor that drives encoding
 * and decoding, plus a shared default instance with an empty list.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class GetAvailableMembershipsReq(
    val inserts: List<Long> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {

    override operator fun plus(other: Message?) = protoMergeImpl(other)

    override val descriptor get() = Companion.descriptor

    private val protoSizeLazy by lazy { super.protoSize }

    override val protoSize get() = protoSizeLazy

    companion object : Message.Companion<GetAvailableMembershipsReq> {

        /**
         * Built on first use, with no inserts and no unknown fields.
         */
        val defaultInstance by lazy { GetAvailableMembershipsReq() }

        override fun decodeWith(u: MessageDecoder) = GetAvailableMembershipsReq.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<GetAvailableMembershipsReq> by lazy {
            MessageDescriptor(
                messageClass = GetAvailableMembershipsReq::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "inserts",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Primitive.Int64(), packed = true),
                        jsonName = "inserts",
                        value = GetAvailableMembershipsReq::inserts
                    )
                )
            )
        }
    }
}
