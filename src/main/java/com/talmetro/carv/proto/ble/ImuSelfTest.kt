/*
 * Holds one IMU self-test reading as an immutable protobuf message with three packed repeated
 * fields: float accelerometer and gyroscope samples, and int32 magnetometer samples. Decoding
 * enters through the companion's decodeWith and merging through plus. The lazily built descriptor
 * maps proto field numbers 1 to 3 onto the properties and is shared by every instance.
 */
package com.talmetro.carv.proto.ble

import kotlin.collections.emptyList
import kotlin.collections.emptyMap
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class ImuSelfTest(
    val accelerometer: List<Float> = emptyList(),
    val gyroscope: List<Float> = emptyList(),
    val magnetometer: List<Int> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * Computed once on first read and reused afterwards, so it reflects the field values at that
     * moment.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Delegates to protoMergeImpl; other may be null, and the result keeps the ImuSelfTest type.
     */
    override operator fun plus(other: Message?): ImuSelfTest = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<ImuSelfTest> get() = Companion.descriptor

    companion object : Message.Companion<ImuSelfTest> {
        override fun decodeWith(u: MessageDecoder): ImuSelfTest = decodeWithImpl(u)

        /**
         * Each field descriptor refers back through the property reference this::descriptor rather
         * than a value, so the table can point at itself while it is still being built.
         */
        override val descriptor: MessageDescriptor<ImuSelfTest> by lazy {
            // All three lists use packed encoding, so each is written as one length-delimited
            // record: three accelerometer floats give a 12-byte payload of fixed 4-byte values,
            // while magnetometer values are varints.
            MessageDescriptor(
                messageClass = ImuSelfTest::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "accelerometer",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated<Float>(valueType = FieldDescriptor.Type.Primitive.Float(), packed = true),
                        value = ImuSelfTest::accelerometer,
                        jsonName = "accelerometer",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "gyroscope",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated<Float>(valueType = FieldDescriptor.Type.Primitive.Float(), packed = true),
                        value = ImuSelfTest::gyroscope,
                        jsonName = "gyroscope",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "magnetometer",
                        number = 3,
                        type = FieldDescriptor.Type.Repeated<Int>(valueType = FieldDescriptor.Type.Primitive.Int32(), packed = true),
                        value = ImuSelfTest::magnetometer,
                        jsonName = "magnetometer",
                    ),
                ),
            )
        }

        /**
         * All three lists are empty and there are no unknown fields; it is created once, on first
         * access.
         */
        val defaultInstance: ImuSelfTest by lazy { ImuSelfTest() }
    }
}
