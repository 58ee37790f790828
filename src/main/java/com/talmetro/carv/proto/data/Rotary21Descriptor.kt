/*
 * Builds the pbandk message descriptor for Technique.Rotary21 as a function object, giving each of
 * its three fields a protobuf name, number, type, JSON name and property getter. Each field refers
 * back to Rotary21's companion descriptor through a function reference, so that back-link is not
 * read while the field list is being built.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object Rotary21Descriptor : () -> MessageDescriptor<Technique.Rotary21> {
    override fun invoke(): MessageDescriptor<Technique.Rotary21> {
        // Capacity 3 matches the three fields added below, in field-number order 1 to 3.
        val fields = buildList<FieldDescriptor<Technique.Rotary21, *>>(3) {
            add(
                FieldDescriptor(
                    messageDescriptor = Technique.Rotary21.Companion::descriptor,
                    name = "score",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    value = Technique.Rotary21::score,
                    jsonName = "score"
                )
            )
            // Fields 2 and 3 both nest PerformanceMetricScore messages, unlike the plain double in
            // field 1.
            add(
                FieldDescriptor(
                    messageDescriptor = Technique.Rotary21.Companion::descriptor,
                    name = "turn_shape",
                    number = 2,
                    type = FieldDescriptor.Type.Message(PerformanceMetricScore.Companion),
                    value = Technique.Rotary21::turnShape,
                    jsonName = "turnShape"
                )
            )
            add(
                FieldDescriptor(
                    messageDescriptor = Technique.Rotary21.Companion::descriptor,
                    name = "parallel_skis",
                    number = 3,
                    type = FieldDescriptor.Type.Message(PerformanceMetricScore.Companion),
                    value = Technique.Rotary21::parallelSkis,
                    jsonName = "parallelSkis"
                )
            )
        }

        // Pairs the field list with the Rotary21 class and companion this descriptor describes.
        return MessageDescriptor(
            messageClass = Technique.Rotary21::class,
            messageCompanion = Technique.Rotary21.Companion,
            fields = fields
        )
    }
}
