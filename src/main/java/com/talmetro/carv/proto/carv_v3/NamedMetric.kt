/*
 * Defines a protobuf message for the pbandk runtime that pairs a string name with an optional
 * nested Metric. The companion lazily builds a descriptor that lists both fields, and the runtime
 * reads it to encode, decode, merge and map JSON names.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class NamedMetric(
    val name: String = "",
    val metric: Metric? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging goes to protoMergeImpl and returns a new NamedMetric, because the data class's
     * fields are read-only vals.
     */
    override operator fun plus(other: Message?): NamedMetric = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<NamedMetric> get() = Companion.descriptor
    /**
     * The encoded size is computed once, on first access, and then cached; caching holds only
     * because every field is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<NamedMetric> {
        /**
         * A shared empty message, built on first use, with name "" and metric null.
         */
        val defaultInstance: NamedMetric by lazy { NamedMetric() }

        override fun decodeWith(u: MessageDecoder): NamedMetric = NamedMetric.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<NamedMetric> by lazy {
            // A capacity of 2 matches the two fields added below.
            val fieldsList = ArrayList<FieldDescriptor<NamedMetric, *>>(2)
            fieldsList.apply {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "name",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "name",
                        value = NamedMetric::name
                    )
                )
                // The wire number is 3, not 2, so encoded bytes depend on keeping this exact
                // number.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "metric",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = Metric.Companion),
                        jsonName = "metric",
                        value = NamedMetric::metric
                    )
                )
            }
            MessageDescriptor(
                messageClass = NamedMetric::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
