/*
 * Wraps one boolean, visible, as a pbandk protobuf message on field number 1. The instance's
 * descriptor and decoding both go through the companion, which builds the field table once, on
 * first use.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class UserVisibleReq(
    val visible: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor get() = Companion.descriptor

    override fun plus(other: Message?) = protoMergeImpl(other)

    /**
     * The encoded size is computed once per instance and then reused, which holds because every
     * field of this data class is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<UserVisibleReq> {
        override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<UserVisibleReq> by lazy {
            // The field gets the property reference this::descriptor rather than its value, so it
            // can point back to a descriptor that is still being built.
            MessageDescriptor(
                UserVisibleReq::class,
                this,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "visible",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "visible",
                        value = UserVisibleReq::visible
                    )
                )
            )
        }

        val defaultInstance: UserVisibleReq by lazy { UserVisibleReq() }
    }
}
