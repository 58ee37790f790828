/*
 * Defines an immutable protobuf message, built on the pbandk runtime, holding a repeated list of
 * Point messages as field 1. The companion decodes instances and lazily builds a descriptor that
 * ties the field to its number, wire type and JSON name, while fields the schema does not know are
 * kept in unknownFields.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Graph(
    public val points: List<Point> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Worked out on first read and then cached, which holds because every field is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Graph> {
        val defaultInstance by lazy { Graph() }
        override fun decodeWith(u: MessageDecoder) = Graph.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Graph> by lazy {
            MessageDescriptor(
                messageClass = Graph::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "points",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Message(messageCompanion = Point)),
                        jsonName = "points",
                        value = Graph::points
                    )
                )
            )
        }
    }
}
