/*
 * Models a point as a pbandk protobuf message carrying one optional Coordinate at field number 1,
 * with unknown fields kept from decoding. Decoding goes through the companion's decodeWith,
 * merging goes through plus, and instances and the companion expose the same lazily built
 * descriptor.
 */
package com.talmetro.carv.proto.geo

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Point(
    val coordinate: Coordinate? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Size is computed on first read and then cached per instance, which stays correct because
     * every property is a val.
     */
    override val protoSize by lazy { super<Message>.protoSize }

    companion object : Message.Companion<Point> {
        val defaultInstance by lazy { Point() }

        override fun decodeWith(u: MessageDecoder) = Point.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Point> by lazy {
            MessageDescriptor<Point>(
                messageClass = Point::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "coordinate",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = Coordinate),
                        jsonName = "coordinate",
                        value = Point::coordinate
                    )
                )
            )
        }
    }
}
