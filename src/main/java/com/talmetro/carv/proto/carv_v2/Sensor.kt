/*
 * Defines a protobuf message of three doubles, x, y and size, each defaulting to 0.0 and carried
 * as field numbers 1 to 3, for the pbandk runtime. The companion object supplies decoding and a
 * lazily built descriptor, which each instance returns as its own descriptor.
 */
package com.talmetro.carv.proto.carv_v2

@pbandk.Export
data class Sensor(
    val x: Double = 0.0,
    val y: Double = 0.0,
    val size: Double = 0.0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * Computed once per instance on first use, which holds because every field is read-only.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Sensor> {
        val defaultInstance by lazy { Sensor() }
        override fun decodeWith(u: pbandk.MessageDecoder) = Sensor.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Sensor> by lazy {
            // The field numbers and JSON names here set the wire and JSON mapping.
            val fieldsList = mutableListOf<pbandk.FieldDescriptor<Sensor, *>>(
                pbandk.FieldDescriptor(this::descriptor, "x", 1, pbandk.FieldDescriptor.Type.Primitive.Double(), Sensor::x, jsonName = "x"),
                pbandk.FieldDescriptor(this::descriptor, "y", 2, pbandk.FieldDescriptor.Type.Primitive.Double(), Sensor::y, jsonName = "y"),
                pbandk.FieldDescriptor(this::descriptor, "size", 3, pbandk.FieldDescriptor.Type.Primitive.Double(), Sensor::size, jsonName = "size")
            )
            pbandk.MessageDescriptor(Sensor::class, this, fieldsList)
        }
    }
    
    override val descriptor: pbandk.MessageDescriptor<Sensor>
        get() = Sensor.descriptor
}
