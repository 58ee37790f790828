/*
 * Wraps a single email string as a protobuf request message under field number 1, on the pbandk
 * runtime. The companion supplies decoding and a lazily built descriptor, and the message's
 * generic merge, size and encode logic reads that descriptor to find the field.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class GrantFounderMembershipReq(
    public val email: String = "",
    public override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    public override operator fun plus(other: Message?): GrantFounderMembershipReq =
        protoMergeImpl(other)
    public override val descriptor: MessageDescriptor<GrantFounderMembershipReq> get() = Companion.descriptor
    public override val protoSize: Int by lazy { super<Message>.protoSize }

    public companion object : Message.Companion<GrantFounderMembershipReq> {
        /**
         * The instance is created on first use, so callers share one object whose field is at its
         * default value.
         */
        public val defaultInstance: GrantFounderMembershipReq by lazy {
            GrantFounderMembershipReq()
        }
        public override fun decodeWith(u: MessageDecoder): GrantFounderMembershipReq =
            GrantFounderMembershipReq.decodeWithImpl(u)

        public override val descriptor: MessageDescriptor<GrantFounderMembershipReq> by lazy {
            // Each field descriptor points back through a property reference instead of the
            // descriptor value. This lets the list be built inside this lazy initializer without
            // reading the descriptor before it exists.
            MessageDescriptor(
                messageClass = GrantFounderMembershipReq::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "email",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "email",
                        value = GrantFounderMembershipReq::email
                    )
                )
            )
        }
    }
}
