/*
 * Holds a response message that carries one optional Settings value for pbandk encoding and
 * decoding. Merging, decoding and size calculation all run through the generated helpers and the
 * lazily built companion descriptor.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class SettingsRes(
    val settings: Settings? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed on first access and then reused, which holds because every property is
     * a val and cannot change after construction.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<SettingsRes> {
        val defaultInstance by lazy { SettingsRes() }
        override fun decodeWith(u: MessageDecoder) = SettingsRes.decodeWithImpl(u)

        /**
         * Each field passes this::descriptor as a reference rather than a value, because reading
         * descriptor inside its own lazy initializer would re-enter it before it is built.
         */
        override val descriptor: MessageDescriptor<SettingsRes> by lazy {
            MessageDescriptor(
                messageClass = SettingsRes::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "settings",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = Settings.Companion),
                        jsonName = "settings",
                        value = SettingsRes::settings
                    )
                )
            )
        }
    }
}
