/*
 * Builds the pbandk message descriptor for Session, listing one FieldDescriptor per field so the
 * library can encode, decode and map Session to JSON. Each entry pairs the protobuf field name,
 * wire number, wire type and JSON name with a property reference that the library uses to read
 * that field from a Session instance. Message-typed fields pass the companions of Metrics,
 * Section, SessionConfig, CoachConfig and the other nested types, so those types' own descriptors
 * handle nested values. Repeated fields are read as lists, and feedback_count is declared as a map
 * from int32 to int32.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * The initializer is a function object returning MessageDescriptor<Session>, and every invoke
 * constructs a new descriptor and a new field list, so a caller that wants one shared descriptor
 * must keep the result itself. Every field's messageDescriptor argument is the property reference
 * Session.Companion::descriptor rather than its value. Because of this, the descriptor is not read
 * while it is still being built here. Two messages that refer to each other can therefore also
 * point at each other's descriptors without forcing them to exist first.
 */
internal object SessionDescriptorInitializer : () -> MessageDescriptor<Session> {
    /**
     * Field numbers are the wire tags and must stay in step with every other encoder and decoder
     * of this message. Changing one makes previously written data land in a different field or be
     * treated as unknown. The numbers appear in ascending order but are not contiguous; for
     * example, 4 is followed by 6, and 18 by 21. The jsonName values drop underscores and
     * capitalise the following letter, so no_of_valid_runs becomes noOfValidRuns. For
     * feedback_count, the Map type with Int32 keys and values means that each pair travels on the
     * wire as a separate key/value entry message.
     */
    override fun invoke(): MessageDescriptor<Session> =
        MessageDescriptor(
            messageClass = Session::class,
            messageCompanion = Session,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "version",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "version",
                    value = Session::version
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "valid",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.Bool(),
                    jsonName = "valid",
                    value = Session::valid
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "metrics",
                    number = 3,
                    type = FieldDescriptor.Type.Message(Metrics),
                    jsonName = "metrics",
                    value = Session::metrics
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "lift_duration",
                    number = 4,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "liftDuration",
                    value = Session::liftDuration
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "distance_on_lift",
                    number = 6,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "distanceOnLift",
                    value = Session::distanceOnLift
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "sections",
                    number = 7,
                    type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Section)),
                    jsonName = "sections",
                    value = Session::sections
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "offsets",
                    number = 8,
                    type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Session.CarvOffset)),
                    jsonName = "offsets",
                    value = Session::offsets
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "no_of_runs",
                    number = 9,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "noOfRuns",
                    value = Session::noOfRuns
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "no_of_valid_runs",
                    number = 10,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "noOfValidRuns",
                    value = Session::noOfValidRuns
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "no_of_lifts",
                    number = 11,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "noOfLifts",
                    value = Session::noOfLifts
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "config",
                    number = 12,
                    type = FieldDescriptor.Type.Message(SessionConfig),
                    jsonName = "config",
                    value = Session::config
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "coach_config",
                    number = 13,
                    type = FieldDescriptor.Type.Message(CoachConfig),
                    jsonName = "coachConfig",
                    value = Session::coachConfig
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "debug_state",
                    number = 14,
                    type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Session.StateDebug)),
                    jsonName = "debugState",
                    value = Session::debugState
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "battery",
                    number = 15,
                    type = FieldDescriptor.Type.Message(Session.Battery),
                    jsonName = "battery",
                    value = Session::battery
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "index_last_run",
                    number = 16,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "indexLastRun",
                    value = Session::indexLastRun
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "index_last_lift",
                    number = 17,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "indexLastLift",
                    value = Session::indexLastLift
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "ski_iq_max",
                    number = 18,
                    type = FieldDescriptor.Type.Message(Session.MetricFromRun),
                    jsonName = "skiIqMax",
                    value = Session::skiIqMax
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "coach",
                    number = 21,
                    type = FieldDescriptor.Type.Message(Coach),
                    jsonName = "coach",
                    value = Session::coach
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "meta",
                    number = 22,
                    type = FieldDescriptor.Type.Message(Session.Meta),
                    jsonName = "meta",
                    value = Session::meta
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "debug_commands",
                    number = 23,
                    type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Command)),
                    jsonName = "debugCommands",
                    value = Session::debugCommands
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "feedback_count",
                    number = 24,
                    type = FieldDescriptor.Type.Map(FieldDescriptor.Type.Primitive.Int32(), FieldDescriptor.Type.Primitive.Int32()),
                    jsonName = "feedbackCount",
                    value = Session::feedbackCount
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "weather",
                    number = 25,
                    type = FieldDescriptor.Type.Message(Weather),
                    jsonName = "weather",
                    value = Session::weather
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "no_of_steps",
                    number = 26,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "noOfSteps",
                    value = Session::noOfSteps
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "no_of_turns",
                    number = 27,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "noOfTurns",
                    value = Session::noOfTurns
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "no_of_hops",
                    number = 28,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "noOfHops",
                    value = Session::noOfHops
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "states",
                    number = 29,
                    type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(StateChange)),
                    jsonName = "states",
                    value = Session::states
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "engine_version",
                    number = 30,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "engineVersion",
                    value = Session::engineVersion
                ),
            )
        )
}
