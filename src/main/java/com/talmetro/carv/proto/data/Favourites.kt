/*
 * Defines a protobuf message holding a list of string identifiers, encoded and decoded by pbandk
 * through the descriptor its companion builds. An empty list is the default, and unrecognised wire
 * fields are kept in unknownFields.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Favourites(
    val uuids: List<String> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Cached after the first call; this stays correct only because uuids and unknownFields cannot
     * be reassigned.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Favourites> {
        val defaultInstance: Favourites by lazy { Favourites() }

        override fun decodeWith(u: MessageDecoder): Favourites = Favourites.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Favourites> by lazy {
            MessageDescriptor(
                Favourites::class,
                this,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "uuids",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Primitive.String()),
                        jsonName = "uuids",
                        value = Favourites::uuids
                    )
                )
            )
        }
    }
}
