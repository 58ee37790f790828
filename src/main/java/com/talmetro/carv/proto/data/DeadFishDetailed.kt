/*
 * Models a protobuf message of four unsigned 64-bit counters for the pbandk runtime. The runtime
 * encodes, decodes and merges it using the field table built in the companion's descriptor.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Each count is a proto uint64 held in a signed Long, so values above Long.MAX_VALUE read as
 * negative. Because hasPresence is false, a zero count is treated as unset.
 */
@Export
data class DeadFishDetailed(
    val xCount: Long = 0,
    val yCount: Long = 0,
    val zCount: Long = 0,
    val totalCount: Long = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is handed to protoMergeImpl, and the parameter allows a null other.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed on first access and then cached; this holds because every property is a val, so the
     * encoded size cannot change afterwards.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<DeadFishDetailed> {
        /**
         * Instance with all four counts at zero and no unknown fields.
         */
        val defaultInstance by lazy { DeadFishDetailed() }
        override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)

        /**
         * Built lazily. Each field descriptor refers back through the property reference
         * this::descriptor, so no field needs the finished descriptor while the list is being
         * built.
         */
        override val descriptor: MessageDescriptor<DeadFishDetailed> by lazy {
            MessageDescriptor(
                messageClass = DeadFishDetailed::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "x_count",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.UInt64(hasPresence = false),
                        jsonName = "xCount",
                        value = DeadFishDetailed::xCount
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "y_count",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.UInt64(hasPresence = false),
                        jsonName = "yCount",
                        value = DeadFishDetailed::yCount
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "z_count",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.UInt64(hasPresence = false),
                        jsonName = "zCount",
                        value = DeadFishDetailed::zCount
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "total_count",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.UInt64(hasPresence = false),
                        jsonName = "totalCount",
                        value = DeadFishDetailed::totalCount
                    )
                )
            )
        }
    }
}
