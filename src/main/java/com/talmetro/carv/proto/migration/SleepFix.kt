/*
 * Defines a protobuf message for pbandk holding three double readings, tagged 1 to 3, whose
 * companion descriptor drives encoding, decoding and JSON naming. Decoding goes through the
 * companion's decodeWith, merging through plus, and unknownFields keeps tags the descriptor does
 * not list.
 */
package com.talmetro.carv.proto.migration

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class SleepFix(
    val accelerometer: Double = 0.0,
    val orientation: Double = 0.0,
    val pressure: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): SleepFix = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<SleepFix> get() = Companion.descriptor
    /**
     * Computed on first access and then cached; every property is a val, and copy() builds a new
     * instance with its own cache.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<SleepFix> {
        val defaultInstance: SleepFix by lazy { SleepFix() }
        override fun decodeWith(u: MessageDecoder): SleepFix = SleepFix.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<SleepFix> by lazy {
            // Numbers 1 to 3 are the wire tags, so changing one breaks reading of already encoded
            // data, while JSON relies on each jsonName.
            MessageDescriptor(
                SleepFix::class, this, listOf(
                    FieldDescriptor(
                        this::descriptor, "accelerometer", 1, FieldDescriptor.Type.Primitive.Double(), SleepFix::accelerometer,
                        jsonName = "accelerometer"
                    ),
                    FieldDescriptor(
                        this::descriptor, "orientation", 2, FieldDescriptor.Type.Primitive.Double(), SleepFix::orientation,
                        jsonName = "orientation"
                    ),
                    FieldDescriptor(
                        this::descriptor, "pressure", 3, FieldDescriptor.Type.Primitive.Double(), SleepFix::pressure,
                        jsonName = "pressure"
                    )
                )
            )
        }
    }
}
