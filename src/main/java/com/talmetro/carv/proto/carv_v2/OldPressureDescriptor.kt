/*
 * Builds the pbandk message descriptor for Technique.OldPressure. It lists two PerformanceMetric
 * sub-message fields and one double score, each with its wire number, getter and JSON name. The
 * runtime reads this list to serialize and parse the message, and each call creates a new list.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object OldPressureDescriptor : () -> MessageDescriptor<Technique.OldPressure> {
    override operator fun invoke(): MessageDescriptor<Technique.OldPressure> {
        val fieldsList = ArrayList<FieldDescriptor<Technique.OldPressure, *>>(3)
        // The companion's descriptor is passed as a property reference, not read, so it is not
        // evaluated while the list it belongs to is still being built.
        fieldsList += FieldDescriptor(
            messageDescriptor = Technique.OldPressure.Companion::descriptor,
            name = "force_out_in_score",
            number = 1,
            type = FieldDescriptor.Type.Message(
                messageCompanion = PerformanceMetric
            ),
            value = Technique.OldPressure::forceOutInScore,
            jsonName = "forceOutInScore"
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Technique.OldPressure.Companion::descriptor,
            name = "force_consistency_score",
            number = 2,
            type = FieldDescriptor.Type.Message(
                messageCompanion = PerformanceMetric
            ),
            value = Technique.OldPressure::forceConsistencyScore,
            jsonName = "forceConsistencyScore"
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Technique.OldPressure.Companion::descriptor,
            name = "score",
            number = 4,
            type = FieldDescriptor.Type.Primitive.Double(),
            value = Technique.OldPressure::score,
            jsonName = "score"
        )
        return MessageDescriptor(Technique.OldPressure::class, Technique.OldPressure, fieldsList)
    }
}
