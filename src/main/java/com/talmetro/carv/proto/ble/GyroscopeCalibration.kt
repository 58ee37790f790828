/*
 * Defines a protobuf message for pbandk that carries gyroscope calibration data: a list of float
 * offsets and separate acceleration and gyroscope variances. Any fields the decoder does not
 * recognise are kept in unknownFields. Encoding, decoding and merging all run through the
 * companion's descriptor, which maps each property to its wire field number and JSON name. The
 * instance descriptor and protoSize both rely on that shared descriptor.
 */
package com.talmetro.carv.proto.ble

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class GyroscopeCalibration(
    val offsets: List<Float> = emptyList(),
    val accelerationVariance: Float = 0.0f,
    val gyroscopeVariance: Float = 0.0f,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is handed to protoMergeImpl, and other is passed through as given, including null.
     */
    override operator fun plus(other: Message?): GyroscopeCalibration = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<GyroscopeCalibration> get() = Companion.descriptor
    /**
     * Computed lazily from the Message default, so each instance works out its size at most once;
     * this holds because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<GyroscopeCalibration> {
        /**
         * Shared all-default instance, with empty offsets, both variances at 0.0f and no unknown
         * fields.
         */
        val defaultInstance: GyroscopeCalibration by lazy { GyroscopeCalibration() }

        override fun decodeWith(u: MessageDecoder): GyroscopeCalibration = GyroscopeCalibration.decodeWithImpl(u)

        /**
         * The descriptor is lazy because each FieldDescriptor refers back to ::descriptor. Field 1
         * is packed, so offsets go on the wire as one length-delimited run of floats rather than
         * one tag per value.
         */
        override val descriptor: MessageDescriptor<GyroscopeCalibration> by lazy {
            MessageDescriptor(
                messageClass = GyroscopeCalibration::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = ::descriptor,
                        name = "offsets",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated(
                            valueType = FieldDescriptor.Type.Primitive.Float(), packed = true
                        ),
                        jsonName = "offsets",
                        value = GyroscopeCalibration::offsets
                    ),
                    FieldDescriptor(
                        messageDescriptor = ::descriptor,
                        name = "acceleration_variance",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "accelerationVariance",
                        value = GyroscopeCalibration::accelerationVariance
                    ),
                    FieldDescriptor(
                        messageDescriptor = ::descriptor,
                        name = "gyroscope_variance",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "gyroscopeVariance",
                        value = GyroscopeCalibration::gyroscopeVariance
                    )
                )
            )
        }
    }
}
