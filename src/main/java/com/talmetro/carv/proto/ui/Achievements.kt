/*
 * Defines an immutable protobuf message for the pbandk library whose only declared field is a
 * repeated list of Achievement messages, number 1, with JSON name all. Decoding goes through
 * decodeWithImpl and merging through protoMergeImpl, both driven by the companion's descriptor.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Achievements(
    val all: List<com.talmetro.carv.proto.ui.Achievement> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The encoded size is computed on first read and then reused, which holds because every
     * property is a read-only val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Achievements> {
        val defaultInstance by lazy { Achievements() }
        override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)

        /**
         * The descriptor is built on first use, and its field points back through the property
         * reference this::descriptor, so building it does not re-enter this initializer.
         */
        override val descriptor: MessageDescriptor<Achievements> by lazy {
            MessageDescriptor(
                messageClass = Achievements::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "all",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(com.talmetro.carv.proto.ui.Achievement.Companion)),
                        jsonName = "all",
                        value = Achievements::all
                    )
                )
            )
        }
    }
}
