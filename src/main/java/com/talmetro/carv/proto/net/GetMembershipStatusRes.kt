/*
 * Defines a response message that pairs an `updated` double with a list of `Membership` messages
 * and also keeps any unknown fields. `plus` passes merging to `protoMergeImpl`, and the
 * companion's `decodeWith` passes decoding to `decodeWithImpl`. The lazily built descriptor lists
 * each field's wire number, type and JSON name.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class GetMembershipStatusRes(
    val updated: Double = 0.0,
    val memberships: List<Membership> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): GetMembershipStatusRes = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Worked out once on first access; changing a property means copying the instance, which gives
     * the copy its own size.
     */
    override val protoSize by lazy { super.protoSize }
    companion object : Message.Companion<GetMembershipStatusRes> {
        /**
         * A single shared instance with every field at its default: 0.0, an empty list and no
         * unknown fields.
         */
        val defaultInstance by lazy { GetMembershipStatusRes() }
        override fun decodeWith(u: MessageDecoder) = GetMembershipStatusRes.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<GetMembershipStatusRes> by lazy {
            // Numbers 1 and 2 are the protobuf wire tags, so renumbering them makes already
            // encoded messages decode into the wrong fields. Each `messageDescriptor` is a
            // property reference, not a read of the value, so the lazy block never reads itself
            // while it is being built.
            MessageDescriptor(
                messageClass = GetMembershipStatusRes::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "updated",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "updated",
                        value = GetMembershipStatusRes::updated
                    ),

                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "memberships",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Message(messageCompanion = Membership.Companion)),
                        jsonName = "memberships",
                        value = GetMembershipStatusRes::memberships
                    )
                )
            )
        }
    }
}
