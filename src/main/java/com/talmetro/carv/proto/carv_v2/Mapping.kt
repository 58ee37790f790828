/*
 * Defines an immutable protobuf message for the pbandk runtime, holding a list of sensors, X and Y
 * bounds, an optional quaternion transformation, and any unknown fields kept from decoding.
 * Merging and decoding are handed to protoMergeImpl and decodeWithImpl. The companion's lazily
 * built descriptor maps each property to its field number, wire type and JSON name for pbandk's
 * encoders and decoders.
 */
package com.talmetro.carv.proto.carv_v2

import com.talmetro.carv.proto.event.Quaternion
import pbandk.Export

@Export
data class Mapping(
val sensors: List<Sensor> = emptyList(),
val minX: Double = 0.0,
val maxX: Double = 0.0,
val minY: Double = 0.0,
val maxY: Double = 0.0,
val transformation: Quaternion? = null,
override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merges another message into this one through protoMergeImpl and returns the result as a new
     * Mapping, since the properties cannot be changed in place.
     */
    override operator fun plus(other: pbandk.Message?): Mapping = protoMergeImpl(other)
    /**
     * The size is computed on first use and then cached for this instance, because every property
     * is a val.
     */
    override val protoSize by lazy { super.protoSize }
    override val descriptor: pbandk.MessageDescriptor<Mapping> get() = Companion.descriptor

    companion object : pbandk.Message.Companion<Mapping> {
        /**
         * Built once, with an empty sensor list, all four bounds at 0.0 and no transformation.
         */
        val defaultInstance by lazy { Mapping() }
        override fun decodeWith(u: pbandk.MessageDecoder): Mapping = Mapping.decodeWithImpl(u)

        /**
         * Each field descriptor takes a property reference to this descriptor rather than its
         * value, so building the list does not read the lazy property while it is still being
         * initialised.
         */
        override val descriptor: pbandk.MessageDescriptor<Mapping> by lazy {
            // Capacity 6 matches the six fields listed; unknownFields has no descriptor.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Mapping, *>>(6).apply {
                    // A repeated Sensor message field under tag 4.
                    add(pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "sensors",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.carv_v2.Sensor)),
                        jsonName = "sensors",
                        value = Mapping::sensors
                    ))
                    add(pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "minX",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "minX",
                        value = Mapping::minX
                    ))
                    add(pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "maxX",
                        number = 6,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "maxX",
                        value = Mapping::maxX
                    ))
                    add(pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "minY",
                        number = 7,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "minY",
                        value = Mapping::minY
                    ))
                    add(pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "maxY",
                        number = 8,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "maxY",
                        value = Mapping::maxY
                    ))
                    // A nullable message field, where null means the field is absent.
                    add(pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "transformation",
                        number = 9,
                        type = pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.event.Quaternion),
                        jsonName = "transformation",
                        value = Mapping::transformation
                    ))
                }
            // Links the class, the companion used for decoding, and the field list.
            pbandk.MessageDescriptor(
                messageClass = Mapping::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
