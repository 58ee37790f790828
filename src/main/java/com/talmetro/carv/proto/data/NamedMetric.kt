/*
 * Defines a protobuf message that pairs a string name (field 1) with an optional Metric (field 3)
 * for the pbandk runtime. Decoding and merging go through the generated decodeWithImpl and
 * protoMergeImpl helpers, and the companion's descriptor lists both fields with their numbers,
 * JSON names and property getters. unknownFields holds extra entries keyed by field number.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
public data class NamedMetric(
    public val name: String = "",
    public val metric: com.talmetro.carv.proto.data.Metric? = null,
    public override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    public override operator fun plus(other: pbandk.Message?): com.talmetro.carv.proto.data.NamedMetric = protoMergeImpl(other)
    public override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.NamedMetric>
        get() = Companion.descriptor
    /**
     * Computed once on first access; every property is a val, so the size cannot change afterward.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<com.talmetro.carv.proto.data.NamedMetric> {
        /**
         * Holds an empty name and a null metric.
         */
        public val defaultInstance: com.talmetro.carv.proto.data.NamedMetric by lazy { com.talmetro.carv.proto.data.NamedMetric() }
        public override fun decodeWith(u: pbandk.MessageDecoder): com.talmetro.carv.proto.data.NamedMetric = com.talmetro.carv.proto.data.NamedMetric.decodeWithImpl(u)

        /**
         * Each field points back through this::descriptor, a property reference, so building the
         * list does not read the descriptor while it is still being initialized. The name field
         * has no presence, so an empty name and an unset one are treated alike.
         */
        public override val descriptor: pbandk.MessageDescriptor<com.talmetro.carv.proto.data.NamedMetric> by lazy {
            pbandk.MessageDescriptor(
                messageClass = com.talmetro.carv.proto.data.NamedMetric::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "name",
                        value = com.talmetro.carv.proto.data.NamedMetric::name
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "metric",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.data.Metric),
                        jsonName = "metric",
                        value = com.talmetro.carv.proto.data.NamedMetric::metric
                    )
                )
            )
        }
    }
}
