/*
 * Holds one tip as a pbandk protobuf message: a skill level, a metric type, an optional metric
 * info, and any unknown fields kept from decoding. The companion's lazily built descriptor maps
 * each property to its wire number and JSON name. Decoding and merging are handed to
 * decodeWithImpl and protoMergeImpl. The nested SkillLevel enum turns wire integers into named
 * objects, so an unknown number is kept rather than rejected.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
data class TipInfo(
    val skillLevel: SkillLevel = SkillLevel.fromValue(0),
    val metricType: MetricType = MetricType.fromValue(0),
    val metricInfo: MetricInfo? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    sealed class SkillLevel(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
        /**
         * Equality and hash use only the numeric value, so an UNRECOGNIZED built with a known
         * number such as 2 equals INTERMEDIATE.
         */
        override fun equals(other: kotlin.Any?) = other is TipInfo.SkillLevel && other.value == value
        override fun hashCode() = value
        override fun toString() = "com.talmetro.carv.proto.data.TipInfo.SkillLevel.${name ?: "UNRECOGNIZED"}(value=$value)"

        object BEGINNER : SkillLevel(0, "BEGINNER")
        object BEGINNER_INTERMEDIATE : SkillLevel(1, "BEGINNER_INTERMEDIATE")
        object INTERMEDIATE : SkillLevel(2, "INTERMEDIATE")
        object INTERMEDIATE_ADVANCED : SkillLevel(3, "INTERMEDIATE_ADVANCED")
        object ADVANCED : SkillLevel(4, "ADVANCED")
        object EXPERT : SkillLevel(5, "EXPERT")
        object EXPERT_ADVANCED : SkillLevel(6, "EXPERT_ADVANCED")
        /**
         * Carries no name, so toString prints UNRECOGNIZED together with the raw number.
         */
        class UNRECOGNIZED(value: Int) : SkillLevel(value)

        companion object : pbandk.Message.Enum.Companion<SkillLevel> {
            val values: List<SkillLevel> by lazy { listOf(BEGINNER, BEGINNER_INTERMEDIATE, INTERMEDIATE, INTERMEDIATE_ADVANCED, ADVANCED, EXPERT, EXPERT_ADVANCED) }
            /**
             * Searches the seven known levels, so an unknown number such as 9 yields
             * UNRECOGNIZED(9) instead of an error.
             */
            override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * Unlike fromValue, lookup by name is strict: an unknown name throws, and UNRECOGNIZED
             * can never be matched by name.
             */
            override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No SkillLevel with name: $name")
        }
    }

    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<TipInfo>
        get() = Companion.descriptor
    /**
     * The size is computed on first access and then cached for this instance, which relies on
     * every property being a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<TipInfo> {
        /**
         * A shared instance with every field at its default, created on first use.
         */
        val defaultInstance by lazy { TipInfo() }
        override fun decodeWith(u: pbandk.MessageDecoder) = TipInfo.decodeWithImpl(u)

        /**
         * Each field refers back through this::descriptor, a property reference, so the field list
         * can be built before the descriptor itself exists.
         */
        override val descriptor: pbandk.MessageDescriptor<TipInfo> by lazy {
            pbandk.MessageDescriptor(
                TipInfo::class, Companion, listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "skill_level",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Enum(SkillLevel.Companion),
                        jsonName = "skillLevel",
                        value = TipInfo::skillLevel
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "metric_type",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Enum(MetricType.Companion),
                        jsonName = "metricType",
                        value = TipInfo::metricType
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "metric_info",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Message(MetricInfo.Companion),
                        jsonName = "metricInfo",
                        value = TipInfo::metricInfo
                    )
                )
            )
        }
    }
}
