/*
 * Builds the pbandk MessageDescriptor for Session, which ties each protobuf field number and wire
 * type to a Session property getter and a JSON key. For the message, pbandk reads this list rather
 * than Session itself, so number, type and getter must agree for a field to encode and decode.
 * Fields that hold nested messages name that type's companion, which supplies the nested type's
 * own descriptor. The map field relies on FeedbackCountEntry's key-1/value-2 layout for each pair.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * A stateless singleton typed as Function0, so it fits wherever a () -> MessageDescriptor<Session>
 * is expected; it caches nothing itself.
 */
internal object SessionCompanionDescriptorLambda : Function0<MessageDescriptor<Session>> {
    /**
     * Each call builds a new descriptor. The list runs in ascending field number, but fields on
     * the wire are matched by number, not by position here.
     */
    override fun invoke(): MessageDescriptor<Session> = MessageDescriptor(
        messageClass = Session::class,
        messageCompanion = Session.Companion,
        fields = buildList<FieldDescriptor<Session, *>> {
            // A String field, written length-delimited as UTF-8 bytes.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "version", number = 1,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "version",
                    value = Session::version
                )
            )
            // A Bool field, written as a varint of 0 or 1.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "valid", number = 2,
                    type = FieldDescriptor.Type.Primitive.Bool(),
                    jsonName = "valid",
                    value = Session::valid
                )
            )
            // A nested Metrics message, written as one length-prefixed block; Metrics.Companion
            // supplies how its bytes are read and written.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "metrics", number = 3,
                    type = FieldDescriptor.Type.Message(Metrics.Companion),
                    jsonName = "metrics",
                    value = Session::metrics
                )
            )
            // A Double takes a fixed 8 bytes on the wire. The JSON key is the snake_case name in
            // lowerCamelCase, so lift_duration becomes liftDuration.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "lift_duration", number = 4,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "liftDuration",
                    value = Session::liftDuration
                )
            )
            // Its number is 6, not 5. The number is what goes on the wire, so changing it would
            // break reading data already written with 6.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "distance_on_lift", number = 6,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "distanceOnLift",
                    value = Session::distanceOnLift
                )
            )
            // Each Section is written as its own tagged, length-prefixed record. Decoding appends
            // them in the order met, so sections keep their order.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "sections", number = 7,
                    type = FieldDescriptor.Type.Repeated(
                        valueType = FieldDescriptor.Type.Message(
                            Section.Companion
                        )
                    ),
                    jsonName = "sections",
                    value = Session::sections
                )
            )
            // CarvOffset is nested in Session, so its companion is reached through Session.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "offsets", number = 8,
                    type = FieldDescriptor.Type.Repeated(
                        valueType = FieldDescriptor.Type.Message(
                            Session.CarvOffset.Companion
                        )
                    ),
                    jsonName = "offsets",
                    value = Session::offsets
                )
            )
            // An int32 is a varint: a count such as 3 takes one byte, while any negative value
            // takes ten.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "no_of_runs", number = 9,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "noOfRuns",
                    value = Session::noOfRuns
                )
            )
            // Nothing in this descriptor checks that this count stays at or below noOfRuns; any
            // int32 decodes.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "no_of_valid_runs", number = 10,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "noOfValidRuns",
                    value = Session::noOfValidRuns
                )
            )
            // The JSON form writes this count as a plain number under the key noOfLifts.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "no_of_lifts", number = 11,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "noOfLifts",
                    value = Session::noOfLifts
                )
            )
            // SessionConfig is a top-level message type, unlike the Session-qualified types such
            // as Battery.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "config", number = 12,
                    type = FieldDescriptor.Type.Message(SessionConfig.Companion),
                    jsonName = "config",
                    value = Session::config
                )
            )
            // CoachConfig at 13 and Coach at 21 are distinct types in distinct slots on the wire.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "coach_config", number = 13,
                    type = FieldDescriptor.Type.Message(CoachConfig.Companion),
                    jsonName = "coachConfig",
                    value = Session::coachConfig
                )
            )
            // An empty debugState list writes nothing for field 14, as with the other repeated
            // fields.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "debug_state", number = 14,
                    type = FieldDescriptor.Type.Repeated(
                        valueType = FieldDescriptor.Type.Message(
                            Session.StateDebug.Companion
                        )
                    ),
                    jsonName = "debugState",
                    value = Session::debugState
                )
            )
            // Field 15 is the last number whose tag fits in one byte: (15 << 3) | 2 = 122, which
            // is below 128.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "battery", number = 15,
                    type = FieldDescriptor.Type.Message(Session.Battery.Companion),
                    jsonName = "battery",
                    value = Session::battery
                )
            )
            // From 16 up, the tag needs two bytes: (16 << 3) | 0 = 128, which exceeds the one-byte
            // varint maximum of 127.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "index_last_run", number = 16,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "indexLastRun",
                    value = Session::indexLastRun
                )
            )
            // An int32 like indexLastRun; nothing here bounds it against noOfLifts.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "index_last_lift", number = 17,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "indexLastLift",
                    value = Session::indexLastLift
                )
            )
            // The value type is the nested message MetricFromRun, so what ski_iq_max carries is
            // defined by that type's own descriptor, not here.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "ski_iq_max", number = 18,
                    type = FieldDescriptor.Type.Message(Session.MetricFromRun.Companion),
                    jsonName = "skiIqMax",
                    value = Session::skiIqMax
                )
            )
            // A top-level Coach message at field 21.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "coach", number = 21,
                    type = FieldDescriptor.Type.Message(Coach.Companion),
                    jsonName = "coach",
                    value = Session::coach
                )
            )
            // The Session.Meta companion gives the parser for field 22.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "meta", number = 22,
                    type = FieldDescriptor.Type.Message(Session.Meta.Companion),
                    jsonName = "meta",
                    value = Session::meta
                )
            )
            // Repeated top-level Command messages; each element is length-prefixed under tag 23.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "debug_commands", number = 23,
                    type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Message(Command.Companion)),
                    jsonName = "debugCommands",
                    value = Session::debugCommands
                )
            )
            // Each pair goes on the wire as a FeedbackCountEntry record, with key as field 1 and
            // value as field 2, repeated under tag 24. A key met twice keeps the last value. In
            // JSON the int keys become strings, e.g. {"3": 5}.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "feedback_count", number = 24,
                    type = FieldDescriptor.Type.Map(
                        keyType = FieldDescriptor.Type.Primitive.Int32(),
                        valueType = FieldDescriptor.Type.Primitive.Int32()
                    ),
                    jsonName = "feedbackCount",
                    value = Session::feedbackCount
                )
            )
            // A Weather message at field 25.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "weather", number = 25,
                    type = FieldDescriptor.Type.Message(Weather.Companion),
                    jsonName = "weather",
                    value = Session::weather
                )
            )
            // An Int32 count, so the largest count it can hold is 2147483647.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "no_of_steps", number = 26,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "noOfSteps",
                    value = Session::noOfSteps
                )
            )
            // Same wire form as noOfSteps: a varint under tag 27.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "no_of_turns", number = 27,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "noOfTurns",
                    value = Session::noOfTurns
                )
            )
            // The last int32 count; the JSON key is noOfHops.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "no_of_hops", number = 28,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "noOfHops",
                    value = Session::noOfHops
                )
            )
            // Repeated StateChange messages at 29, the highest number here; the order of the
            // changes survives a round trip.
            add(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "states", number = 29,
                    type = FieldDescriptor.Type.Repeated(
                        valueType = FieldDescriptor.Type.Message(
                            StateChange.Companion
                        )
                    ),
                    jsonName = "states",
                    value = Session::states
                )
            )
        }
    )
}
