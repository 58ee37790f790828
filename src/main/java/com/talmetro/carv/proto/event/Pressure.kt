/*
 * Protobuf message holding three doubles, time, altitude and pressure, each defaulting to 0.0. The
 * companion's descriptor lists the fields under wire numbers 1 to 3, and pbandk encodes them and
 * maps them to JSON from that list. Decoding goes through decodeWith to decodeWithImpl. Merging
 * goes through plus to protoMergeImpl.
 */
package com.talmetro.carv.proto.event

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Pressure(
    val time: Double = 0.0,
    val altitude: Double = 0.0,
    val pressure: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * A null other is accepted by the signature, and the result is built by protoMergeImpl, not by
     * the data class copy.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Cached after the first read, since the three vals cannot change afterwards.
     */
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor
    
    companion object : Message.Companion<Pressure> {
        /**
         * Shared instance with every field at 0.0 and no unknown fields, created only when first
         * used.
         */
        val defaultInstance by lazy { Pressure() }
        override fun decodeWith(u: MessageDecoder) = Pressure.decodeWithImpl(u)
        /**
         * The numbers 1, 2 and 3 are what goes on the wire, so renaming a property is compatible
         * but renumbering or reusing a number is not.
         */
        override val descriptor: MessageDescriptor<Pressure> by lazy {
            MessageDescriptor(
                messageClass = Pressure::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "time",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "time",
                        value = Pressure::time
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "altitude",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "altitude",
                        value = Pressure::altitude
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "pressure",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "pressure",
                        value = Pressure::pressure
                    )
                )
            )
        }
    }
}
