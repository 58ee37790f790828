/*
 * Pairs a metric kind with an optional Metric value as a pbandk protobuf message. When absent, the
 * kind defaults to whatever MetricType.fromValue(0) returns and the value defaults to null.
 * Unrecognized fields are kept in unknownFields. The companion lazily builds a descriptor from two
 * field descriptors, which tie kind to field number 1 and value to field number 2 for encoding and
 * decoding.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

/**
 * A metric value of the user's profile (the most recent or the best one) with its [MetricType]
 *
 * @property kind the type of the metric
 * @property value the value of the metric with its quantity
 */
@Export
data class ProfileMetric(
    val kind: MetricType = MetricType.fromValue(0),
    val value: Metric? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {

    override operator fun plus(other: pbandk.Message?): ProfileMetric = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<ProfileMetric> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<ProfileMetric> {
        val defaultInstance: ProfileMetric by lazy { ProfileMetric() }
        override fun decodeWith(u: pbandk.MessageDecoder): ProfileMetric = ProfileMetric.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<ProfileMetric> by lazy {
            pbandk.MessageDescriptor(
                messageClass = ProfileMetric::class,
                messageCompanion = this,
                fields = ArrayList<pbandk.FieldDescriptor<ProfileMetric, *>>(2).apply {
                    // Inside apply, this refers to the ArrayList, so the label this@Companion is
                    // needed to point back at the companion's descriptor property rather than the
                    // list.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "kind",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = MetricType),
                            jsonName = "kind",
                            value = ProfileMetric::kind
                        )
                    )
                    // Renumbering either field, or changing its type, stops data encoded earlier
                    // from being read correctly.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "value",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Metric),
                            jsonName = "value",
                            value = ProfileMetric::value
                        )
                    )
                }
            )
        }
    }
}
