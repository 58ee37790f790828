/*
 * Defines an immutable protobuf message for one GPS reading (time, position, altitude, speed,
 * course and two accuracies) used with the pbandk runtime. The companion's lazily built descriptor
 * binds each property to its wire field number and type, and decoding and merging go to the
 * generated helpers decodeWithImpl and protoMergeImpl. Fields the descriptor does not list are
 * kept in unknownFields.
 */
package com.talmetro.carv.proto.event

import pbandk.Export
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Gps(
    val time: Double = 0.0,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val altitude: Double = 0.0,
    val speed: Float = 0.0f,
    val course: Float = 0.0f,
    val verticalAccuracy: Float = 0.0f,
    val horizontalAccuracy: Float = 0.0f,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging with + goes to protoMergeImpl, which yields a new message because this class has
     * only val properties.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Gps.descriptor
    /**
     * The size is computed once, on first access, and then cached. The cache stays valid because
     * no property can change after construction.
     */
    override val protoSize by lazy { super.protoSize }
    companion object : Message.Companion<Gps> {
        val defaultInstance by lazy { Gps() }
        override fun decodeWith(u: pbandk.MessageDecoder) = Gps.decodeWithImpl(u)
        override val descriptor: pbandk.MessageDescriptor<Gps> by lazy {
            // The capacity of 8 matches the eight fields added below.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Gps, *>>(8)
            // Numbers 1 to 8 are the wire tags. Renumbering them would misread data that was
            // encoded earlier.
            fieldsList.add(pbandk.FieldDescriptor(this@Companion::descriptor, "time", 1, pbandk.FieldDescriptor.Type.Primitive.Double(), Gps::time, false, "time"))
            fieldsList.add(pbandk.FieldDescriptor(this@Companion::descriptor, "latitude", 2, pbandk.FieldDescriptor.Type.Primitive.Double(), Gps::latitude, false, "latitude"))
            fieldsList.add(pbandk.FieldDescriptor(this@Companion::descriptor, "longitude", 3, pbandk.FieldDescriptor.Type.Primitive.Double(), Gps::longitude, false, "longitude"))
            fieldsList.add(pbandk.FieldDescriptor(this@Companion::descriptor, "altitude", 4, pbandk.FieldDescriptor.Type.Primitive.Double(), Gps::altitude, false, "altitude"))
            fieldsList.add(pbandk.FieldDescriptor(this@Companion::descriptor, "speed", 5, pbandk.FieldDescriptor.Type.Primitive.Float(), Gps::speed, false, "speed"))
            fieldsList.add(pbandk.FieldDescriptor(this@Companion::descriptor, "course", 6, pbandk.FieldDescriptor.Type.Primitive.Float(), Gps::course, false, "course"))
            // The first string is the snake_case schema name and the last is the camelCase
            // property name, so they differ only for the two accuracy fields.
            fieldsList.add(pbandk.FieldDescriptor(this@Companion::descriptor, "vertical_accuracy", 7, pbandk.FieldDescriptor.Type.Primitive.Float(), Gps::verticalAccuracy, false, "verticalAccuracy"))
            fieldsList.add(pbandk.FieldDescriptor(this@Companion::descriptor, "horizontal_accuracy", 8, pbandk.FieldDescriptor.Type.Primitive.Float(), Gps::horizontalAccuracy, false, "horizontalAccuracy"))
            MessageDescriptor(Gps::class, Gps.Companion, fieldsList)
        }
    }
}
