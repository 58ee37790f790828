/*
 * Describes the Technique.Rotary20 protobuf message to pbandk. It has two fields: a double score
 * and a PerformanceMetricScore parallel_index, each tied to its getter, number and JSON key.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Each invoke call builds and returns a new MessageDescriptor for Rotary20.
 */
internal object Rotary20Descriptor : Function0<MessageDescriptor<Technique.Rotary20>> {
    override fun invoke(): MessageDescriptor<Technique.Rotary20> {
        // Here score is field 1, not 3 as in Rotary18 and Rotary19. Numbers are set per message,
        // so the same name can be encoded under different numbers.
        return MessageDescriptor(
            messageClass = Technique.Rotary20::class,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = Technique.Rotary20.Companion::descriptor,
                    name = "score",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "score",
                    value = Technique.Rotary20::score
                ),
                FieldDescriptor(
                    messageDescriptor = Technique.Rotary20.Companion::descriptor,
                    name = "parallel_index",
                    number = 2,
                    type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore.Companion),
                    jsonName = "parallelIndex",
                    value = Technique.Rotary20::parallelIndex
                )
            ),
            messageCompanion = Technique.Rotary20.Companion
        )
    }
}
