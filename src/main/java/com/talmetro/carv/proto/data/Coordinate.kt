/*
 * A protobuf message for a latitude and longitude pair of doubles, stored as fields 1 and 2, with
 * any unrecognized wire fields kept in unknownFields. Each instance reads its descriptor from the
 * companion, and the companion's decodeWith hands decoding to decodeWithImpl.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class Coordinate(
    
    val latitude: Double = 0.0,
    
    val longitude: Double = 0.0,
    override val unknownFields: kotlin.collections.Map<kotlin.Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Coordinate = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Coordinate> get() = Companion.descriptor
    /**
     * Computed by the superclass on first access, then cached for this instance.
     */
    override val protoSize: Int by lazy { super.protoSize }
    
    companion object : pbandk.Message.Companion<Coordinate> {
        /**
         * Both coordinates are 0.0 and there are no unknown fields; it is built once, on first
         * use.
         */
        val defaultInstance: Coordinate by lazy { Coordinate() }
        override fun decodeWith(u: pbandk.MessageDecoder): Coordinate = Coordinate.decodeWithImpl(u)
        
        /**
         * Each field descriptor gets this::descriptor as a property reference, not a value,
         * because this descriptor is still being built when the list is created.
         */
        override val descriptor: pbandk.MessageDescriptor<Coordinate> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Coordinate::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "latitude",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "latitude",
                        value = Coordinate::latitude
                        ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "longitude",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "longitude",
                        value = Coordinate::longitude
                    )
                )
            )
        }
    }
}
