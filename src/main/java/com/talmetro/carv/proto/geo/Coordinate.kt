/*
 * Defines a protobuf message for a two-dimensional point held as two doubles, serialized through
 * the pbandk runtime. The companion's lazily built descriptor maps field numbers 1 and 2 to x and
 * y. Decoding enters at decodeWith and is handed to decodeWithImpl, which returns a new immutable
 * instance.
 */
package com.talmetro.carv.proto.geo

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * A point in a 2D plane.
 *
 * @param x the x-axis coordinate of the point.
 * @param y the y-axis coordinate of the point.
 */
@Export
data class Coordinate(
    val x: Double = 0.0,

    val y: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is delegated to protoMergeImpl, and the receiver itself is never changed because
     * every property is a val.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The encoded size is computed on first read and then cached, which is sound only because the
     * instance cannot change.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Coordinate> {
        val defaultInstance by lazy { Coordinate() }
        override val descriptor: MessageDescriptor<Coordinate> by lazy {
            MessageDescriptor(
                messageClass = Coordinate::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "x",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "x",
                        value = Coordinate::x
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "y",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "y",
                        value = Coordinate::y
                    )
                )
            )
        }
        /**
         * The runtime calls this to read bytes into a Coordinate, and it hands the work to
         * decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder) = Coordinate.decodeWithImpl(u)
    }
}
