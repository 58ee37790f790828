/*
 * Defines an immutable pbandk protobuf message holding one repeated field of Activity messages,
 * number 1 with JSON name all, along with the unknownFields map the Message interface requires.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Activities(
    val all: List<com.talmetro.carv.proto.ui.Activity> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The wire size is cached on first access, which is sound since the data class cannot change
     * after construction.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Activities> {
        /**
         * This shared empty instance is created on first use, with an empty list and no unknown
         * fields.
         */
        val defaultInstance by lazy { Activities() }
        override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)

        /**
         * The field descriptor's value getter Activities::all is how generic encoding reads the
         * list from each instance.
         */
        override val descriptor: MessageDescriptor<Activities> by lazy {
            MessageDescriptor(
                messageClass = Activities::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "all",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(com.talmetro.carv.proto.ui.Activity.Companion)),
                        jsonName = "all",
                        value = Activities::all
                    )
                )
            )
        }
    }
}
