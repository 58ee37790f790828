/*
 * Holds one uncalibrated magnetometer reading as three 32-bit integer axes and maps it to protobuf
 * fields 1, 2 and 3 through pbandk. The companion's lazily built descriptor drives encoding,
 * decoding, merging and JSON naming, and unknownFields carries any field numbers this class does
 * not declare.
 */
package com.talmetro.carv.proto.event

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class MagnetometerUncalibrated(
    val x: Int = 0,
    val y: Int = 0,
    val z: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    override operator fun plus(other: Message?): MagnetometerUncalibrated = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<MagnetometerUncalibrated> get() = Companion.descriptor
    /**
     * Computed on first access and then reused; the instance is immutable, so the cached size
     * stays valid.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object Companion : Message.Companion<MagnetometerUncalibrated> {
        /**
         * All-zero reading, created on first use and shared afterwards.
         */
        val defaultInstance: com.talmetro.carv.proto.event.MagnetometerUncalibrated by lazy { MagnetometerUncalibrated() }

        override fun decodeWith(u: MessageDecoder): MagnetometerUncalibrated = MagnetometerUncalibrated.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<MagnetometerUncalibrated> by lazy {
            // Field numbers and Int32 types fix the wire format, so changing either breaks reading
            // of already encoded messages.
            MessageDescriptor(MagnetometerUncalibrated::class, this, listOf(
                FieldDescriptor(this::descriptor, "x", 1, FieldDescriptor.Type.Primitive.Int32(), MagnetometerUncalibrated::x, jsonName = "x"),
                FieldDescriptor(this::descriptor, "y", 2, FieldDescriptor.Type.Primitive.Int32(), MagnetometerUncalibrated::y, jsonName = "y"),
                FieldDescriptor(this::descriptor, "z", 3, FieldDescriptor.Type.Primitive.Int32(), MagnetometerUncalibrated::z, jsonName = "z")
            ))
        }
    }
}
