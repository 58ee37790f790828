/*
 * A protobuf message built on pbandk that pairs a skill level and a metric type with an optional
 * nested metric info, and keeps any fields it does not recognise in unknownFields. Merging and
 * decoding are handed to the protoMergeImpl and decodeWithImpl helpers. The companion lazily
 * builds the descriptor that lists the three fields by number and JSON name.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
data class TipInfo(
    val skillLevel: TipInfo.SkillLevel = SkillLevel.fromValue(0),
    val metricType: MetricType = MetricType.fromValue(0),
    val metricInfo: MetricInfo? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is worked out on first access and then cached for this instance.
     */
    override val protoSize by lazy { super.protoSize }

    sealed class SkillLevel(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        /**
         * Only the numeric value is compared, so UNRECOGNIZED(3) equals INTERMEDIATE_ADVANCED.
         */
        override fun equals(other: Any?) = other is TipInfo.SkillLevel && other.value == value
        override fun hashCode() = value
        override fun toString() = "com.talmetro.carv.proto.carv_v3.TipInfo.SkillLevel.${name ?: "UNRECOGNIZED"}(value=$value)"

        object BEGINNER : SkillLevel(0, "BEGINNER")
        object BEGINNER_INTERMEDIATE : SkillLevel(1, "BEGINNER_INTERMEDIATE")
        object INTERMEDIATE : SkillLevel(2, "INTERMEDIATE")
        object INTERMEDIATE_ADVANCED : SkillLevel(3, "INTERMEDIATE_ADVANCED")
        object ADVANCED : SkillLevel(4, "ADVANCED")
        object EXPERT : SkillLevel(5, "EXPERT")
        /**
         * This holds wire values with no named entry; its name is null, so toString prints
         * UNRECOGNIZED.
         */
        class UNRECOGNIZED(value: Int) : SkillLevel(value)

        companion object : pbandk.Message.Enum.Companion<SkillLevel> {
            /**
             * The list leaves out UNRECOGNIZED, so the lookups below only ever match the six named
             * entries.
             */
            val values: List<SkillLevel> by lazy { listOf(BEGINNER, BEGINNER_INTERMEDIATE, INTERMEDIATE, INTERMEDIATE_ADVANCED, ADVANCED, EXPERT) }
            /**
             * An unknown number such as 7 gives UNRECOGNIZED(7) instead of failing, while fromName
             * throws on an unknown name.
             */
            override fun fromValue(value: Int) = values.find { it.value == value } ?: UNRECOGNIZED(value)
            override fun fromName(name: String) = values.find { it.name == name } ?: throw IllegalArgumentException("No SkillLevel with name: $name")
        }
    }

    companion object : pbandk.Message.Companion<TipInfo> {
        val defaultInstance by lazy { TipInfo() }
        override fun decodeWith(u: pbandk.MessageDecoder) = TipInfo.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<TipInfo> by lazy {
            val fieldsList = mutableListOf<pbandk.FieldDescriptor<TipInfo, *>>()
            // Each field points back through the reference this::descriptor rather than the value,
            // because the descriptor is still being built while this list is filled.
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "skill_level",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = TipInfo.SkillLevel),
                jsonName = "skillLevel",
                value = TipInfo::skillLevel
            )
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "metric_type",
                number = 2,
                type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = MetricType),
                jsonName = "metricType",
                value = TipInfo::metricType
            )
            // This is the only field of message type, and it stays null when metric_info is absent
            // from the input.
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "metric_info",
                number = 3,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = MetricInfo),
                jsonName = "metricInfo",
                value = TipInfo::metricInfo
            )
            pbandk.MessageDescriptor(
                messageClass = TipInfo::class,
                messageCompanion = TipInfo.Companion,
                fields = fieldsList
            )
        }
    }
}
