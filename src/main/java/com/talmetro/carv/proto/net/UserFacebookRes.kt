/*
 * Protobuf message that carries one optional User in field 1, built on the pbandk runtime. The
 * companion's descriptor ties that field number and its proto and JSON names to the user property,
 * and the codec is driven by that table. Any field the table does not list is kept in
 * unknownFields rather than dropped.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import pbandk.FieldDescriptor

@Export
data class UserFacebookRes(
    val user: User? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging returns a new UserFacebookRes, because every property is a val and this instance
     * cannot change.
     */
    override operator fun plus(other: Message?): UserFacebookRes = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<UserFacebookRes> get() = Companion.descriptor
    /**
     * The size is worked out on first access and then cached, which is sound only because the
     * message is immutable.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<UserFacebookRes> {
        val defaultInstance: UserFacebookRes by lazy { UserFacebookRes() }
        override fun decodeWith(u: MessageDecoder): UserFacebookRes = UserFacebookRes.decodeWithImpl(u)

        /**
         * The descriptor is built lazily, and its field points back through this::descriptor, so
         * the descriptor can name itself without being read during its own construction.
         */
        override val descriptor: MessageDescriptor<UserFacebookRes> by lazy {
            MessageDescriptor(
                UserFacebookRes::class,
                this,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "user",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = User),
                        jsonName = "user",
                        value = UserFacebookRes::user
                    )
                )
            )
        }
    }
}
