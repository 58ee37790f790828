/*
 * Defines an immutable protobuf message with two string fields, name and summary, for the pbandk
 * runtime. The companion builds the descriptor that maps field numbers 1 and 2 to those
 * properties. pbandk uses that descriptor to encode, decode and merge the message, and fields it
 * does not recognise on the wire are kept in unknownFields.
 */
package com.talmetro.carv.proto.data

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
    override val descriptor: MessageDescriptor<EventDrill> get() = Companion.descriptor
    /**
     * Computed once on first access, which holds only because every property of the class is
     * read-only.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<EventDrill> {
        val defaultInstance: EventDrill by lazy { EventDrill() }

        override fun decodeWith(u: MessageDecoder): EventDrill = EventDrill.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<EventDrill> by lazy {
            // Field numbers are the wire tags, so renumbering one makes previously encoded data
            // decode into the wrong field; Companion::descriptor is passed as a reference because
            // this descriptor is still being built.
            MessageDescriptor(
                EventDrill::class,
                this,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "name",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "name",
                        value = EventDrill::name
                    ),
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "summary",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "summary",
                        value = EventDrill::summary
                    )
                )
            )
        }
    }}
