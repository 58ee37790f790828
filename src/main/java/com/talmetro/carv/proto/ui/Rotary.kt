/*
 * Defines the Rotary protobuf message for the pbandk runtime: an immutable value holding an
 * optional score, a skill enum, a list of performance metrics and an advanced-carving flag. Its
 * companion builds a lazily created descriptor that maps each property to a field number and JSON
 * name, and that descriptor drives encoding, decoding, merging and size calculation.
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
 * Skill.fromValue(0) gives the enum's zero value, which is the proto3 default for an unset enum
 * field.
 */
@Export
data class Rotary(
    val score: Score? = null,
    val skill: Skill = Skill.fromValue(0),
    val metrics: List<PerformanceMetric> = emptyList(),
    val advancedCarving: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Rotary = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Rotary> get() = Companion.descriptor
    /**
     * The value is computed once on first access and then cached, which is safe because every
     * property is immutable.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Rotary> {
        val defaultInstance: Rotary by lazy { Rotary() }
        override fun decodeWith(u: MessageDecoder): Rotary = Rotary.decodeWithImpl(u)

        /**
         * Field descriptors point back through the property reference this::descriptor rather than
         * the built value, so the lazy initializer never has to read itself while it is still
         * running.
         */
        override val descriptor: MessageDescriptor<Rotary> by lazy {
            // The capacity of 4 matches the four fields added below.
            val fieldsList = ArrayList<FieldDescriptor<Rotary, *>>(4)
            fieldsList += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "score",
                number = 1,
                type = FieldDescriptor.Type.Message(
                    messageCompanion = Score.Companion
                ),
                jsonName = "score",
                value = Rotary::score
            )
            fieldsList += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "skill",
                number = 2,
                type = FieldDescriptor.Type.Enum(
                    enumCompanion = Skill.Companion
                ),
                jsonName = "skill",
                value = Rotary::skill
            )
            // A repeated field holding PerformanceMetric messages, which defaults to an empty list
            // when absent.
            fieldsList += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "metrics",
                number = 3,
                type = FieldDescriptor.Type.Repeated<PerformanceMetric>(
                    valueType = FieldDescriptor.Type.Message(
                        messageCompanion = PerformanceMetric.Companion
                    )
                ),
                jsonName = "metrics",
                value = Rotary::metrics
            )
            // The proto field name is snake_case, while jsonName uses the lowerCamelCase form that
            // proto3 JSON expects.
            fieldsList += FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "advanced_carving",
                number = 4,
                type = FieldDescriptor.Type.Primitive.Bool(),
                jsonName = "advancedCarving",
                value = Rotary::advancedCarving
            )
            MessageDescriptor(
                messageClass = Rotary::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
