/*
 * Defines an immutable protobuf message with a sensor list, X and Y bounds and an optional
 * quaternion transformation, read and written through the pbandk runtime. The companion's
 * descriptor binds each property to its wire number and JSON name. Decoding goes through
 * decodeWithImpl and merging through protoMergeImpl, and both work from that descriptor.
 */
package com.talmetro.carv.proto.carv_v3

import com.talmetro.carv.proto.event.Quaternion
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * As a data class, equality and hashing compare every property, unknownFields included, so two
 * messages that differ only in retained unknown fields are not equal.
 */
@Export
data class Mapping(
    val sensors: List<Sensor> = emptyList(),
    val minX: Double = 0.0,
    val maxX: Double = 0.0,
    val minY: Double = 0.0,
    val maxY: Double = 0.0,
    val transformation: Quaternion? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Caching the size is sound because every property is a val, so the value computed on first
     * read stays correct for the life of the instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Returns a new Mapping that combines this one with other; the receiver cannot change, since
     * its properties are read-only.
     */
    override operator fun plus(other: Message?): Mapping = protoMergeImpl(other)
    /**
     * Every instance returns the one companion descriptor, so field metadata is built once per
     * class rather than once per message.
     */
    override val descriptor: MessageDescriptor<Mapping> get() = Companion.descriptor

    companion object : Message.Companion<Mapping> {
        /**
         * Holds an empty sensor list, all four bounds at 0.0 and a null transformation, and is
         * created on first access.
         */
        val defaultInstance: Mapping by lazy { Mapping() }

        override fun decodeWith(u: MessageDecoder): Mapping = Mapping.decodeWithImpl(u)

        /**
         * This is built lazily because each FieldDescriptor points back to this::descriptor.
         * Numbers 4 through 9 are the wire tags, so renumbering a field would stop existing
         * encoded data from decoding into the same property.
         */
        override val descriptor: MessageDescriptor<Mapping> by lazy {
            MessageDescriptor(
                messageClass = Mapping::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "sensors",
                        number = 4,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Sensor.Companion)),
                        jsonName = "sensors",
                        value = Mapping::sensors
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "minX",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "minX",
                        value = Mapping::minX
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "maxX",
                        number = 6,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "maxX",
                        value = Mapping::maxX
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "minY",
                        number = 7,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "minY",
                        value = Mapping::minY
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "maxY",
                        number = 8,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "maxY",
                        value = Mapping::maxY
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "transformation",
                        number = 9,
                        type = FieldDescriptor.Type.Message(Quaternion.Companion),
                        jsonName = "transformation",
                        value = Mapping::transformation
                    )
                )
            )
        }
    }
}
