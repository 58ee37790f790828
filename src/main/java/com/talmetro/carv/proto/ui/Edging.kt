/*
 * Holds a protobuf message with an optional score, a skill enum and a list of performance metrics,
 * built on the pbandk runtime. The companion's lazily built descriptor lists field numbers 1 to 3
 * and their types, which pbandk uses to encode, decode and map JSON names. Both decodeWith and
 * plus hand off to generated helpers, and the instance descriptor just returns the companion's.
 */
package com.talmetro.carv.proto.ui

@pbandk.Export
public data class Edging(
    public val score: com.talmetro.carv.proto.ui.Score? = null,
    public val skill: com.talmetro.carv.proto.data.Skill = com.talmetro.carv.proto.data.Skill.fromValue(0),
    public val metrics: List<com.talmetro.carv.proto.data.PerformanceMetric> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?): Edging = protoMergeImpl(other)
    /**
     * The size is computed once per instance and then cached, which relies on every property being
     * a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<Edging> {
        /**
         * Has a null score, the skill for enum value 0, no metrics and no unknown fields.
         */
        public val defaultInstance: com.talmetro.carv.proto.ui.Edging by lazy { Edging() }
        override fun decodeWith(u: pbandk.MessageDecoder): Edging = Edging.decodeWithImpl(u)

        /**
         * Each field descriptor refers back through the property reference this::descriptor
         * instead of the finished value, so it can be created inside this lazy block before the
         * descriptor exists. The numbers are the wire tags, so changing one breaks reading data
         * that was encoded earlier.
         */
        override val descriptor: pbandk.MessageDescriptor<Edging> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Edging::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "score",
                        number = 1,
                        jsonName = "score",
                        value = Edging::score,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Score)
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "skill",
                        number = 2,
                        jsonName = "skill",
                        value = Edging::skill,
                        type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = com.talmetro.carv.proto.data.Skill)
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "metrics",
                        number = 3,
                        jsonName = "metrics",
                        value = Edging::metrics,
                        type = pbandk.FieldDescriptor.Type.Repeated(
                            valueType = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = com.talmetro.carv.proto.data.PerformanceMetric
                            )
                        )
                    )
                )
            )
        }
    }

    override val descriptor: pbandk.MessageDescriptor<Edging>
        get() = Companion.descriptor
}
