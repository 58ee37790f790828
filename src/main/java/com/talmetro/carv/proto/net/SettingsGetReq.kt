/*
 * Defines a protobuf request message whose only declared field is the string uuid, field number 1,
 * which defaults to empty. The companion builds the message descriptor lazily on first access and
 * names this class and companion in it. Decoding is delegated to decodeWithImpl, and merging is
 * delegated to protoMergeImpl.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class SettingsGetReq(
    val uuid: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed once on first read and then reused, which stays correct because the
     * data class holds only vals.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<SettingsGetReq> {
        val defaultInstance: SettingsGetReq by lazy { SettingsGetReq() }
        override fun decodeWith(u: MessageDecoder) = SettingsGetReq.decodeWithImpl(u)

        /**
         * The descriptor is built once, on first access, and is shared by every instance through
         * the descriptor getter.
         */
        override val descriptor: MessageDescriptor<SettingsGetReq> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<SettingsGetReq, *>>(1)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "uuid",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "uuid",
                    value = SettingsGetReq::uuid
                )
            )
            MessageDescriptor(
                messageClass = SettingsGetReq::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
