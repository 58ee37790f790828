/*
 * Defines a pbandk protobuf message that holds an optional Score, a Skill enum and a repeated list
 * of PerformanceMetric, and keeps unrecognized fields in unknownFields. The companion lazily
 * builds a descriptor that maps field numbers 1 to 3 onto these properties. pbandk reads that
 * descriptor for encoding, JSON names and merging.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.PerformanceMetric
import com.talmetro.carv.proto.data.Skill
import pbandk.Export

@Export
data class Pressure(
    val score: Score? = null,
    val skill: Skill = Skill.fromValue(0),
    val metrics: List<PerformanceMetric> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Pressure>
        get() = Companion.descriptor
    /**
     * Computed once per instance on first access rather than re-measured on every encode.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<Pressure> {
        val defaultInstance by lazy { Pressure() }
        override fun decodeWith(u: pbandk.MessageDecoder) = Pressure.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Pressure> by lazy {
            val fields = mutableListOf<pbandk.FieldDescriptor<Pressure, *>>()
            fields += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "score",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Score),
                jsonName = "score",
                value = Pressure::score
            )
            fields += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "skill",
                number = 2,
                type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = Skill),
                jsonName = "skill",
                value = Pressure::skill
            )
            fields += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "metrics",
                number = 3,
                type = pbandk.FieldDescriptor.Type.Repeated(valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = PerformanceMetric)),
                jsonName = "metrics",
                value = Pressure::metrics
            )
            pbandk.MessageDescriptor(Pressure::class, Pressure, fields)
        }
    }
}
