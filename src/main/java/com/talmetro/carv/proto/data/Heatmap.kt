/*
 * Defines an immutable protobuf message, using the pbandk runtime, with an unsigned 64-bit count
 * as field 1 and a list of doubles as field 2. The companion decodes instances and lazily builds a
 * descriptor that ties each property to its field number, wire type and JSON name; unrecognised
 * fields survive in unknownFields.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Heatmap(
    public val count: Long = 0L,
    public val total: List<Double> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Heatmap> {
        val defaultInstance by lazy { Heatmap() }
        override fun decodeWith(u: MessageDecoder) = Heatmap.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Heatmap> by lazy {
            MessageDescriptor(
                messageClass = Heatmap::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "count",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.UInt64(),
                        jsonName = "count",
                        value = Heatmap::count
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "total",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated(
                            valueType = FieldDescriptor.Type.Primitive.Double(), packed = true
                        ),
                        jsonName = "total",
                        value = Heatmap::total
                    )
                )
            )
        }
    }
}
