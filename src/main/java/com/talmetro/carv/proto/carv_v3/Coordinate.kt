/*
 * Holds a latitude/longitude pair as a pbandk protobuf message. Both values default to 0.0, and
 * unrecognized wire fields are kept in unknownFields. The companion decodes messages and lazily
 * builds a descriptor that maps field numbers 1 and 2 to the two properties.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Coordinate(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override operator fun plus(other: Message?) = protoMergeImpl(other)

    override val descriptor get() = Companion.descriptor

    /**
     * Computed once on first access. This works only because every property is a val, so the
     * encoded size cannot change afterward.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Coordinate> {
        val defaultInstance: Coordinate by lazy { Coordinate() }

        override fun decodeWith(u: MessageDecoder): Coordinate = Coordinate.decodeWithImpl(u)

        /**
         * Each field points back through this::descriptor, a reference that is resolved later.
         * This lets the descriptor be built while it is still being initialized. Field numbers 1
         * and 2 define the wire format.
         */
        override val descriptor: MessageDescriptor<Coordinate> by lazy {
            MessageDescriptor(
                messageClass = Coordinate::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "latitude",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "latitude",
                        value = Coordinate::latitude
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "longitude",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "longitude",
                        value = Coordinate::longitude
                    )
                )
            )
        }
    }
}
