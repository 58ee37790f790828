/*
 * Has the same shape as UserVisibleReq: a pbandk protobuf message holding one boolean, visible, on
 * field number 1. Its descriptor and decoder come from the companion, which builds them lazily.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class UserVisibleRes(
    val visible: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor get() = Companion.descriptor

    override fun plus(other: Message?) = protoMergeImpl(other)

    /**
     * The size is worked out on first access and cached, so later encodes of the same immutable
     * instance skip the recount.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<UserVisibleRes> {
        override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<UserVisibleRes> by lazy {
            MessageDescriptor(
                UserVisibleRes::class,
                this,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "visible",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "visible",
                        value = UserVisibleRes::visible
                    )
                )
            )
        }

        /**
         * A shared empty reply with visible false and no unknown fields, created only when first
         * asked for.
         */
        val defaultInstance: UserVisibleRes by lazy { UserVisibleRes() }
    }
}
