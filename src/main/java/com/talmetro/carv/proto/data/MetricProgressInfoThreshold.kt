/*
 * Defines a protobuf message, built on the pbandk runtime, that pairs a skill level with an
 * optional target Metric. The data class holds the decoded values. The companion's lazily built
 * descriptor drives pbandk's generic encoding, decoding, merging and size code. decodeWith and
 * plus pass their work to decodeWithImpl and protoMergeImpl.
 */
package com.talmetro.carv.proto.data

@pbandk.Export
public data class MetricProgressInfoThreshold(
    val level: TipInfo.SkillLevel = TipInfo.SkillLevel.fromValue(0),
    val target: Metric? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {

    /**
     * Merging is handed to protoMergeImpl, and the result is a new instance because every property
     * is a val.
     */
    override operator fun plus(other: pbandk.Message?): MetricProgressInfoThreshold = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<MetricProgressInfoThreshold> get() = Companion.descriptor

    /**
     * The size is computed once on first access, which is sound only because the instance never
     * changes.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<MetricProgressInfoThreshold> {
        /**
         * This shared instance has level set from enum value 0 and no target.
         */
        public val defaultInstance: MetricProgressInfoThreshold by lazy { MetricProgressInfoThreshold() }

        override fun decodeWith(u: pbandk.MessageDecoder): MetricProgressInfoThreshold = MetricProgressInfoThreshold.decodeWithImpl(u)

        /**
         * Field 1 is a TipInfo.SkillLevel enum and field 2 a nested Metric. These numbers are the
         * wire tags, so changing them breaks reading of data already encoded.
         */
        override val descriptor: pbandk.MessageDescriptor<MetricProgressInfoThreshold> by lazy {
            pbandk.MessageDescriptor(
                messageClass = MetricProgressInfoThreshold::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "level",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = TipInfo.SkillLevel),
                        jsonName = "level",
                        value = MetricProgressInfoThreshold::level
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "target",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Metric),
                        jsonName = "target",
                        value = MetricProgressInfoThreshold::target
                    )
                )
            )
        }
    }

}
