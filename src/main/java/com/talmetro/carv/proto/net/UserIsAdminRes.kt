/*
 * Protobuf response message with one boolean, is_admin, in field 1, on the pbandk runtime. The
 * companion's descriptor maps that field number, the proto name and the JSON name isAdmin to the
 * isAdmin property, and decoding and encoding go through that table. Fields the table does not
 * know are kept in unknownFields.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import pbandk.FieldDescriptor

@Export
data class UserIsAdminRes(
    val isAdmin: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging builds a new instance from this one and the other message; this one is never
     * changed.
     */
    override operator fun plus(other: Message?): UserIsAdminRes = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<UserIsAdminRes> get() = Companion.descriptor
    /**
     * The size is cached after the first read, which holds because every property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<UserIsAdminRes> {
        val defaultInstance: UserIsAdminRes by lazy { UserIsAdminRes() }
        override fun decodeWith(u: MessageDecoder): UserIsAdminRes = UserIsAdminRes.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<UserIsAdminRes> by lazy {
            // A missing field 1 leaves isAdmin at its constructor default of false, so an absent
            // flag and an explicit false read the same.
            MessageDescriptor(
                UserIsAdminRes::class,
                this,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "is_admin",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "isAdmin",
                        value = UserIsAdminRes::isAdmin
                    )
                )
            )
        }
    }
}
