/*
 * Sensor is a pbandk protobuf message holding three double values, x, y and size, carried as wire
 * fields 1, 2 and 3 under the same JSON names. The companion builds the field table that pbandk
 * uses for encoding, decoding and JSON, and each instance reports that shared table as its
 * descriptor.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Sensor(
    val x: Double = 0.0,
    val y: Double = 0.0,
    val size: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
): Message {

    companion object : Message.Companion<Sensor> {
        /**
         * Built on first use, with every field at 0.0 and no unknown fields.
         */
        val defaultInstance: Sensor by lazy { Sensor() }
        override fun decodeWith(u: MessageDecoder): Sensor = Sensor.decodeWithImpl(u)

        /**
         * Each field points back through a property reference, so the descriptor is read only when
         * a field asks for it, not while it is being built.
         */
        override val descriptor: MessageDescriptor<Sensor> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<Sensor, *>>(3)
            fieldsList.apply {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "x",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "x",
                        value = Sensor::x
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "y",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "y",
                        value = Sensor::y
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "size",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "size",
                        value = Sensor::size
                    )
                )
            }
            MessageDescriptor(
                messageClass = Sensor::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }

    /**
     * Merging is handed to pbandk's protoMergeImpl.
     */
    override operator fun plus(other: Message?): Sensor = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Sensor> get() = Companion.descriptor
    /**
     * Computed once per instance, which holds because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
}
