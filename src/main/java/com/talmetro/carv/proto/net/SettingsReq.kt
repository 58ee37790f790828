/*
 * Defines a protobuf request message that declares no fields, so its only content is the map of
 * unknown fields. Its descriptor is built lazily with an empty field list.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class SettingsReq(override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed once and cached, and with no declared fields it comes only from
     * unknownFields.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<SettingsReq> {
        val defaultInstance: SettingsReq by lazy { SettingsReq() }
        override fun decodeWith(u: MessageDecoder) = SettingsReq.decodeWithImpl(u)
        override val descriptor: MessageDescriptor<SettingsReq> by lazy {
            MessageDescriptor(
                messageClass = SettingsReq::class,
                messageCompanion = this,
                fields = ArrayList<FieldDescriptor<SettingsReq, *>>(0)
            )
        }
    }
}
