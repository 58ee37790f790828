/*
 * Models a protobuf request on pbandk that pairs a user email with an admin flag, defaulting to
 * the empty string and false. The companion builds a descriptor on first use that maps field 1 to
 * email and field 2 to is_admin. Size, encoding and JSON names follow from that descriptor.
 * Decoding is handed to decodeWithImpl and merging to protoMergeImpl.
 */
package com.talmetro.carv.proto.net

import pbandk.Export

@Suppress("UNCHECKED_CAST")
@Export
data class SetUserAdminReq(
    val email: String = "",
    val isAdmin: Boolean = false,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = SetUserAdminReq.descriptor
    /**
     * Cached on first access; the data class's properties are all vals, so the size is computed at
     * most once per instance.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<SetUserAdminReq> {
        val defaultInstance by lazy { SetUserAdminReq() }
        override fun decodeWith(u: pbandk.MessageDecoder) = SetUserAdminReq.decodeWithImpl(u)

        /**
         * Built lazily because each field descriptor holds a reference back to this property, and
         * that reference is only followed once the descriptor exists.
         */
        override val descriptor: pbandk.MessageDescriptor<SetUserAdminReq> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<SetUserAdminReq, *>>(2)
            fieldsList.apply {
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "email",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "email",
                        value = SetUserAdminReq::email
                    )
                )
                // The proto name is_admin and the JSON name isAdmin both refer to field number 2.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "is_admin",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "isAdmin",
                        value = SetUserAdminReq::isAdmin
                    )
                )
            }
            pbandk.MessageDescriptor(
                messageClass = SetUserAdminReq::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
