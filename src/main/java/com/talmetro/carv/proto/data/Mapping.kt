/*
 * Defines a protobuf message on the pbandk runtime that carries a list of Sensor messages, minimum
 * and maximum X and Y bounds as doubles, and an optional Quaternion transformation. The
 * companion's descriptor maps each property to its wire field number, 4 through 9, and decoding
 * and merging go through decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.data

import com.talmetro.carv.proto.event.Quaternion
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property has a default, so Mapping() is the empty message; transformation is nullable, so
 * an absent message field stays distinct from one that is present.
 */
@Export
data class Mapping(
    val sensors: List<Sensor> = emptyList(),
    val minX: Double = 0.0,
    val maxX: Double = 0.0,
    val minY: Double = 0.0,
    val maxY: Double = 0.0,
    val transformation: Quaternion? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed on first access and then cached for the life of the instance, which relies on the
     * val properties not changing after construction.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Mapping> {
        /**
         * Built on first use and shared, with every field at its default.
         */
        val defaultInstance by lazy { Mapping() }
        override fun decodeWith(u: MessageDecoder): Mapping = Mapping.decodeWithImpl(u)

        /**
         * Lazy because each FieldDescriptor refers back to this same descriptor through
         * this::descriptor; numbers 1 to 3 are not given to any field here, and sensors is
         * repeated.
         */
        override val descriptor: MessageDescriptor<Mapping> by lazy {
            MessageDescriptor(
                Mapping::class,
                this,
                listOf(
                    FieldDescriptor(
                        this::descriptor,
                        "sensors",
                        4,
                        FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Sensor),),
                        Mapping::sensors,
                        jsonName = "sensors"
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "minX",
                        5,
                        FieldDescriptor.Type.Primitive.Double(),
                        Mapping::minX,
                        jsonName = "minX"
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "maxX",
                        6,
                        FieldDescriptor.Type.Primitive.Double(),
                        Mapping::maxX,
                        jsonName = "maxX"
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "minY",
                        7,
                        FieldDescriptor.Type.Primitive.Double(),
                        Mapping::minY,
                        jsonName = "minY"
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "maxY",
                        8,
                        FieldDescriptor.Type.Primitive.Double(),
                        Mapping::maxY,
                        jsonName = "maxY"
                    ),
                    FieldDescriptor(
                        this::descriptor,
                        "transformation",
                        9,
                        FieldDescriptor.Type.Message(Quaternion),
                        Mapping::transformation,
                        jsonName = "transformation"
                    ),
                )
            )
        }
    }
}
