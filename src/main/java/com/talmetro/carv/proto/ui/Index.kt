/*
 * Defines a protobuf message that carries a section and a row as 64-bit integers, and wires it
 * into pbandk. The companion's lazily built descriptor binds field numbers 1 and 2 to those two
 * properties, while merging and decoding are handed to helper functions.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Index(
    val section: Long = 0L,
    val row: Long = 0L,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)

    /**
     * Every instance returns the companion's single descriptor rather than building its own.
     */
    override val descriptor get() = Companion.descriptor

    /**
     * Computed on first access and cached; all properties are vals, so the size stays fixed
     * afterward.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Index> {
        /**
         * Holds section 0, row 0 and no unknown fields.
         */
        val defaultInstance by lazy { Index() }

        override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)

        /**
         * Each field passes a reference to this property rather than its value, so building the
         * list does not read the descriptor while it is still being initialised.
         */
        override val descriptor: MessageDescriptor<Index> by lazy {
            MessageDescriptor(
                messageClass = Index::class,
                messageCompanion = Companion,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "section",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Int64(),
                        jsonName = "section",
                        value = Index::section
                    ),
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "row",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Int64(),
                        jsonName = "row",
                        value = Index::row
                    )
                )
            )
        }
    }
}
