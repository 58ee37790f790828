/*
 * Defines a protobuf message, built on pbandk, that gives a range as two optional Metric bounds,
 * low and high. The companion's lazy descriptor drives decoding, encoding and merging in the same
 * way as for other generated messages. Either bound is null when it is absent on the wire.
 */
package com.talmetro.carv.proto.data

@pbandk.Export
public data class MetricRange(
    val valueLow: Metric? = null,
    val valueHigh: Metric? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {

    override operator fun plus(other: pbandk.Message?): MetricRange = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<MetricRange> get() = Companion.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<MetricRange> {
        public val defaultInstance: MetricRange by lazy { MetricRange() }

        /**
         * Decoding goes through decodeWithImpl, which reads fields against the descriptor below.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): MetricRange = MetricRange.decodeWithImpl(u)

        /**
         * Field numbers start at 2, so a field 1 found on the wire matches no descriptor and is
         * kept in unknownFields. name holds the snake_case proto name and jsonName the camelCase
         * form used in JSON.
         */
        override val descriptor: pbandk.MessageDescriptor<MetricRange> by lazy {
            pbandk.MessageDescriptor(
                messageClass = MetricRange::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "value_low",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Metric),
                        jsonName = "valueLow",
                        value = MetricRange::valueLow
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "value_high",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Metric),
                        jsonName = "valueHigh",
                        value = MetricRange::valueHigh
                    )
                )
            )
        }
    }
}
