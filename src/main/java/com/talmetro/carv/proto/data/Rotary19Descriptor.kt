/*
 * Describes the Technique.Rotary19 protobuf message to pbandk. It has two PerformanceMetricScore
 * fields and a double score, with field numbers 2, 3 and 4. No field here uses number 1. Each
 * entry links a getter to its proto name, wire type and JSON key.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Each invoke call builds and returns a new MessageDescriptor for Rotary19.
 */
internal object Rotary19Descriptor : Function0<MessageDescriptor<Technique.Rotary19>> {
    override fun invoke(): MessageDescriptor<Technique.Rotary19> {
        // The shared field names keep the same numbers as in Rotary18: yaw_corr_score is 2, score
        // is 3 and yaw_change_avg is 4. A field number read off the wire that is not listed here
        // matches no Rotary19 property.
        return MessageDescriptor(
            messageClass = Technique.Rotary19::class,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = Technique.Rotary19.Companion::descriptor,
                    name = "yaw_corr_score",
                    number = 2,
                    type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                    jsonName = "yawCorrScore",
                    value = Technique.Rotary19::yawCorrScore
                ),
                FieldDescriptor(
                    messageDescriptor = Technique.Rotary19.Companion::descriptor,
                    name = "score",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "score",
                    value = Technique.Rotary19::score
                ),
                FieldDescriptor(
                    messageDescriptor = Technique.Rotary19.Companion::descriptor,
                    name = "yaw_change_avg",
                    number = 4,
                    type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                    jsonName = "yawChangeAvg",
                    value = Technique.Rotary19::yawChangeAvg
                )
            ),
            messageCompanion = Technique.Rotary19.Companion
        )
    }
}
