/*
 * Defines a protobuf response message with one optional field, number 1, holding a nested Settings
 * message that is null by default. The companion lazily builds a descriptor that gives Settings'
 * companion as the field's message type. Decoding goes through decodeWithImpl, and merging goes
 * through protoMergeImpl.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class SettingsGetRes(val settings: Settings? = null, override val unknownFields: Map<Int, UnknownField> =
    emptyMap()) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is cached after the first computation, and nothing can change it because every
     * property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<SettingsGetRes> {
        val defaultInstance: SettingsGetRes by lazy { SettingsGetRes() }
        override fun decodeWith(u: MessageDecoder) = SettingsGetRes.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<SettingsGetRes> by lazy {
            // The capacity of 1 matches the single field added below.
            val fieldsList = ArrayList<FieldDescriptor<SettingsGetRes, *>>(1)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "settings",
                    number = 1,
                    type = FieldDescriptor.Type.Message(Settings),
                    jsonName = "settings",
                    value = SettingsGetRes::settings
                )
            )
            MessageDescriptor(
                messageClass = SettingsGetRes::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
