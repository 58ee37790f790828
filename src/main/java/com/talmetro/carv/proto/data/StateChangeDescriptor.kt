/*
 * Describes Run.StateChange for pbandk: an enum field state (tag 1) and a double start_time (tag
 * 2), each read from a message by a property reference; invoking the object builds a new
 * descriptor on each call.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

// Builds the message descriptor for Run.StateChange.
object StateChangeDescriptor : () -> MessageDescriptor<Run.StateChange> {
    override operator fun invoke(): MessageDescriptor<Run.StateChange> {
        val messageType = Run.StateChange.Companion
        // JSON uses the camelCase name startTime for start_time, while state keeps one name;
        // Activity.Companion lets the enum field convert between wire numbers and Activity values.
        return MessageDescriptor<Run.StateChange>(
            messageClass = Run.StateChange::class,
            messageCompanion = messageType,
            fields = listOf(
                FieldDescriptor<Run.StateChange, Activity>(
                    messageDescriptor = messageType::descriptor,
                    name = "state",
                    number = 1,
                    type = FieldDescriptor.Type.Enum(Activity.Companion),
                    jsonName = "state",
                    value = Run.StateChange::state
                ),
                FieldDescriptor<Run.StateChange, Double>(
                    messageDescriptor = messageType::descriptor,
                    name = "start_time",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "startTime",
                    value = Run.StateChange::startTime
                )
            )
        )
    }
}
