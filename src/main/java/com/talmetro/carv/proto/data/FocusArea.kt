/*
 * Holds a list of MetricType enum values as a pbandk protobuf message, with field number 1 named
 * "metrics" in both proto and JSON form. The companion's lazily built descriptor drives decoding,
 * encoding, merging and size calculation, and defaultInstance gives a shared empty value created
 * on first use.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class FocusArea(
    val metrics: List<com.talmetro.carv.proto.data.MetricType> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging concatenates the two metrics lists, keeping this message's entries first.
     */
    override operator fun plus(other: pbandk.Message?): com.talmetro.carv.proto.data.FocusArea = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<FocusArea> get() = Companion.descriptor
    /**
     * Cached after first read; the packed size depends on each enum value's varint length.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<com.talmetro.carv.proto.data.FocusArea> {
        val defaultInstance: com.talmetro.carv.proto.data.FocusArea by lazy { com.talmetro.carv.proto.data.FocusArea() }
        override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.data.FocusArea = FocusArea.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.FocusArea> by lazy {
            // packed = true writes all values as one length-delimited run of varints under field
            // 1, and protobuf parsers also accept the unpacked form for repeated enums.
            pbandk.MessageDescriptor(
                messageClass = com.talmetro.carv.proto.data.FocusArea::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "metrics",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Enum(enumCompanion = com.talmetro.carv.proto.data.MetricType), packed = true),
                        jsonName = "metrics",
                        value = com.talmetro.carv.proto.data.FocusArea::metrics
                    )
                )
            )
        }
    }
}
