/*
 * Describes the Technique.Rotary18 protobuf message to pbandk. It has three nested
 * PerformanceMetricScore fields and one double score. Each entry pairs a property getter with its
 * proto name, field number, wire type and camelCase JSON key. pbandk reads these entries to map
 * between the Kotlin properties, the binary encoding and JSON.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Exposed as a zero-argument function so the descriptor is built when it is asked for. Each invoke
 * call builds and returns a new MessageDescriptor.
 */
internal object Rotary18Descriptor : Function0<MessageDescriptor<Technique.Rotary18>> {
    override fun invoke(): MessageDescriptor<Technique.Rotary18> {
        // The fields are numbered 1 to 4 in list order. Each messageDescriptor is a function
        // reference to the companion's descriptor, so it is not evaluated while this descriptor is
        // being built. Renumbering a field or changing its type breaks decoding of data that was
        // already encoded.
        return MessageDescriptor(
            messageClass = Technique.Rotary18::class,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = Technique.Rotary18.Companion::descriptor,
                    name = "smoothness_avg",
                    number = 1,
                    type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                    jsonName = "smoothnessAvg",
                    value = Technique.Rotary18::smoothnessAvg
                ),
                FieldDescriptor(
                    messageDescriptor = Technique.Rotary18.Companion::descriptor,
                    name = "yaw_corr_score",
                    number = 2,
                    type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                    jsonName = "yawCorrScore",
                    value = Technique.Rotary18::yawCorrScore
                ),
                FieldDescriptor(
                    messageDescriptor = Technique.Rotary18.Companion::descriptor,
                    name = "score",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "score",
                    value = Technique.Rotary18::score
                ),
                FieldDescriptor(
                    messageDescriptor = Technique.Rotary18.Companion::descriptor,
                    name = "yaw_change_avg",
                    number = 4,
                    type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                    jsonName = "yawChangeAvg",
                    value = Technique.Rotary18::yawChangeAvg
                )
            ),
            messageCompanion = Technique.Rotary18.Companion
        )
    }
}
