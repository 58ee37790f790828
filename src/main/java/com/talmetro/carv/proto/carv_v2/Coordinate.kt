/*
 * Defines a protobuf message holding a latitude and longitude pair as two doubles, both defaulting
 * to 0.0. The companion builds a descriptor on first use that binds field numbers 1 and 2 to those
 * properties. The pbandk runtime uses the descriptor for encoding, JSON names and size. decodeWith
 * and plus go through decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.carv_v2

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
    override operator fun plus(other: Message?): Coordinate = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Coordinate> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Coordinate> {
        val defaultInstance: Coordinate by lazy { Coordinate() }
        override fun decodeWith(u: MessageDecoder): Coordinate = Coordinate.decodeWithImpl(u)

        /**
         * Each field passes this::descriptor as a property reference rather than as a value, so
         * fields can point back to the descriptor while it is still being built.
         */
        override val descriptor: MessageDescriptor<Coordinate> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<Coordinate, *>>(2)
            // Numbers 1 and 2 are the wire tags, so renumbering them would send previously encoded
            // coordinates into the wrong field or into unknownFields.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "latitude",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "latitude",
                    value = Coordinate::latitude
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "longitude",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "longitude",
                    value = Coordinate::longitude
                )
            )
            MessageDescriptor(
                messageClass = Coordinate::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }

}
