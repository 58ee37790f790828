/*
 * Describes the protobuf layout of Run.DebugSlope for the pbandk runtime: four double fields,
 * tagged 1 to 4, each with its JSON name and a property reference that reads the value from a
 * message. The object is itself a no-argument function, so callers invoke it to get the
 * descriptor, and each call builds a new one.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

// Builds the message descriptor for Run.DebugSlope.
object DebugSlopeDescriptor : () -> MessageDescriptor<Run.DebugSlope> {
    /**
     * Tags 1 to 4 are the field numbers written to the wire, so renumbering a field would make
     * earlier encoded messages decode into the wrong field.
     */
    override operator fun invoke(): MessageDescriptor<Run.DebugSlope> {
        // The companion serves as the message companion and, through messageType::descriptor, as
        // each field's link back to its owner; that bound reference is not read while building, so
        // the companion's descriptor need not exist yet.
        val messageType = Run.DebugSlope.Companion
        return MessageDescriptor<Run.DebugSlope>(
            messageClass = Run.DebugSlope::class,
            messageCompanion = messageType,
            fields = listOf(
                FieldDescriptor<Run.DebugSlope, Double>(
                    messageDescriptor = messageType::descriptor,
                    name = "time",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "time",
                    value = Run.DebugSlope::time
                ),
                FieldDescriptor<Run.DebugSlope, Double>(
                    messageDescriptor = messageType::descriptor,
                    name = "latitude",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "latitude",
                    value = Run.DebugSlope::latitude
                ),
                FieldDescriptor<Run.DebugSlope, Double>(
                    messageDescriptor = messageType::descriptor,
                    name = "longitude",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "longitude",
                    value = Run.DebugSlope::longitude
                ),
                FieldDescriptor<Run.DebugSlope, Double>(
                    messageDescriptor = messageType::descriptor,
                    name = "slope",
                    number = 4,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "slope",
                    value = Run.DebugSlope::slope
                )
            )
        )
    }
}
