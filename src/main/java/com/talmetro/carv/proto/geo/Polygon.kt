/*
 * Models a polygon as a pbandk protobuf message: an optional exterior ring at field 1 and a list
 * of interior rings at field 2, both LineString messages, plus unknown fields. It follows the same
 * shape as Point, with the companion handling decoding and holding the single descriptor that
 * instances return.
 */
package com.talmetro.carv.proto.geo

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * An absent exterior is null while absent interiors are an empty list, so callers check the two
 * differently.
 */
@Export
data class Polygon(
    val exterior: LineString? = null,
    val interiors: List<LineString> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super<Message>.protoSize }

    companion object : Message.Companion<Polygon> {
        val defaultInstance by lazy { Polygon() }

        override fun decodeWith(u: MessageDecoder) = Polygon.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Polygon> by lazy {
            // Field 2 is declared Repeated over LineString messages, so each encoded ring maps to
            // one entry of interiors in order.
            MessageDescriptor<Polygon>(
                messageClass = Polygon::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "exterior",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = LineString),
                        jsonName = "exterior",
                        value = Polygon::exterior
                    ),
                    FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "interiors",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated<LineString>(valueType = FieldDescriptor.Type.Message(messageCompanion = LineString)),
                        jsonName = "interiors",
                        value = Polygon::interiors
                    )
                )
            )
        }
    }
}
