/*
 * Defines a pbandk protobuf message holding two strings, name (field 1) and summary (field 2),
 * each defaulting to empty. The lazily built descriptor lists both fields so pbandk's generic code
 * can encode, decode, merge and size the message, and fields it does not recognize are kept in
 * unknownFields.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class EventDrill(
    val name: String = "",
    val summary: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed on first access and then cached; this stays correct because every property is a
     * val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<EventDrill> {
        val defaultInstance by lazy { EventDrill() }

        override fun decodeWith(u: MessageDecoder): EventDrill = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<EventDrill> by lazy {
            MessageDescriptor(
                messageClass = EventDrill::class,
                messageCompanion = this,
                fields = ArrayList<FieldDescriptor<EventDrill, *>>(2).apply {
                    // Numbers 1 and 2 are the wire tags, so changing them breaks reading of data
                    // already encoded.
                    add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "name", number = 1, type = FieldDescriptor.Type.Primitive.String(), value = EventDrill::name, jsonName = "name"))
                    add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "summary", number = 2, type = FieldDescriptor.Type.Primitive.String(), value = EventDrill::summary, jsonName = "summary"))
                }
            )
        }
    }
}
