/*
 * Holds a request that pairs a uuid string with an optional Settings value for pbandk encoding and
 * decoding. An empty uuid and a null settings are the values that defaultInstance and a fresh
 * SettingsSetReq() hold. The lazy companion descriptor lists both fields by wire number, and
 * merge, decode and size work all rely on it.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class SettingsSetReq(
    val uuid: String = "",
    val settings: Settings? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is handed to protoMergeImpl; because every property is a val, the receiver itself is
     * never changed.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<SettingsSetReq> get() = Companion.descriptor
    /**
     * The size is cached on first read, as with the other immutable messages.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<SettingsSetReq> {
        val defaultInstance by lazy { SettingsSetReq() }
        override fun decodeWith(u: MessageDecoder) = SettingsSetReq.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<SettingsSetReq> by lazy {
            // Field numbers 1 and 2 are the wire tags, and jsonName is the key in JSON form;
            // changing either stops data written under the old values from mapping to these
            // properties.
            MessageDescriptor(
                messageClass = SettingsSetReq::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "uuid",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "uuid",
                        value = SettingsSetReq::uuid
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "settings",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = Settings.Companion),
                        jsonName = "settings",
                        value = SettingsSetReq::settings
                    )
                )
            )
        }
    }
}
