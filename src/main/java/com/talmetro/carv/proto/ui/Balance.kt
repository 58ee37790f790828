/*
 * Defines a protobuf message holding an optional Score, a Skill enum value and a list of
 * PerformanceMetric entries, wired into the pbandk runtime. The companion's lazily built
 * descriptor maps these properties to wire field numbers 1 to 3, merging goes through
 * protoMergeImpl and decoding through decodeWithImpl.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.PerformanceMetric
import com.talmetro.carv.proto.data.Skill
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Balance message.
 *
 * @param score Score.
 * @param skill Skill.
 * @param metrics Performance metrics.
 * @param unknownFields Unknown ProtoBuf fields.
 */
@Export
data class Balance(
    val score: Score? = null,
    val skill: Skill = Skill.fromValue(0),
    val metrics: List<PerformanceMetric> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging with another message is handed to protoMergeImpl, and the result is typed as
     * Balance.
     */
    override fun plus(other: Message?): Balance = protoMergeImpl(other)
    /**
     * Each instance returns the single companion descriptor, so all Balance values share one field
     * table.
     */
    override val descriptor get() = Companion.descriptor
    /**
     * The encoded size comes from the Message default on first access and is then cached for this
     * instance.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Balance> {
        override fun decodeWith(u: MessageDecoder) = Balance.decodeWithImpl(u)

        /**
         * Built lazily on first use; each field points back to it through the property reference
         * this::descriptor rather than the value itself.
         */
        override val descriptor: MessageDescriptor<Balance> by lazy {
            MessageDescriptor(
                messageClass = Balance::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "score",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = Score),
                        jsonName = "score",
                        value = Balance::score
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "skill",
                        number = 2,
                        type = FieldDescriptor.Type.Enum(enumCompanion = Skill),
                        jsonName = "skill",
                        value = Balance::skill
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "metrics",
                        number = 3,
                        type = FieldDescriptor.Type.Repeated(
                            valueType = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric)
                        ),
                        jsonName = "metrics",
                        value = Balance::metrics
                    )
                )
            )
        }

        /**
         * Shared empty message: score is null, skill is the enum for value 0, and metrics and
         * unknown fields are empty.
         */
        val defaultInstance by lazy { Balance() }
    }
}
