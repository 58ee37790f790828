/*
 * Defines a protobuf message for a segment between two Coordinate points, each of which is
 * optional and null when absent. The descriptor declares both fields as message types bound to
 * Coordinate.Companion, so nested points are encoded and decoded through Coordinate's own
 * descriptor and decodeWith. Field numbers 1 and 2 are the wire tags, so renumbering them would
 * break reading data encoded earlier.
 */
package com.talmetro.carv.proto.geo

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * A line between two points.
 *
 * @param start the start point of line.
 * @param end the end point of line.
 */
@Export
data class Line(
    val start: Coordinate? = null,

    val end: Coordinate? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed once on first access, which relies on the message being immutable.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Line> {
        val defaultInstance by lazy { Line() }
        override val descriptor: MessageDescriptor<Line> by lazy {
            // The descriptor is lazy, and each field points back to it through the reference
            // this::descriptor, so it can refer to itself without reading a half-built value.
            MessageDescriptor(
                messageClass = Line::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "start",
                        number = 1,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = Coordinate.Companion
                        ),
                        jsonName = "start",
                        value = Line::start
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "end",
                        number = 2,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = Coordinate.Companion
                        ),
                        jsonName = "end",
                        value = Line::end
                    )
                )
            )
        }
        override fun decodeWith(u: MessageDecoder) = Line.decodeWithImpl(u)
    }
}
