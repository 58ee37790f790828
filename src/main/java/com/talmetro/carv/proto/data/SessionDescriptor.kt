/*
 * Describes the Session message to pbandk by mapping each protobuf field number to its wire type,
 * its JSON name and the Session property that holds its value, so the runtime can encode and
 * decode Session in binary and JSON forms. Each field refers back to its owning descriptor through
 * the function reference Session.Companion::descriptor, which is not evaluated while the list is
 * being built. The fields are listed in ascending number order, and numbers 5, 19 and 20 are not
 * listed. Changing a number or a type here changes the wire format, so data encoded under the old
 * layout would no longer decode the same way.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/** Builds the pbandk message descriptor listing every field of [Session]. */
internal object SessionDescriptor : () -> MessageDescriptor<Session> {
    /**
     * Each call builds a new descriptor and field list. Under the standard protobuf encoding, a
     * field's tag is its number shifted left by three, combined with the wire type implied by its
     * type. For example, lift_duration is field 4 and a Double, which uses wire type 1, so its tag
     * is 4 << 3 | 1 = 33. The map feedback_count is field 24 and length-delimited, wire type 2, so
     * its tag is 194 and needs a two-byte varint. Each jsonName is the lowerCamelCase form of its
     * field name, so no_of_valid_runs becomes noOfValidRuns.
     */
    override fun invoke(): MessageDescriptor<Session> =
        MessageDescriptor(
            messageClass = Session::class,
            messageCompanion = Session.Companion,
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
                    type = FieldDescriptor.Type.Message(Metrics.Companion),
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
                    type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Section.Companion)),
                    jsonName = "sections",
                    value = Session::sections
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "offsets",
                    number = 8,
                    type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Session.CarvOffset.Companion)),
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
                    type = FieldDescriptor.Type.Message(SessionConfig.Companion),
                    jsonName = "config",
                    value = Session::config
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "coach_config",
                    number = 13,
                    type = FieldDescriptor.Type.Message(CoachConfig.Companion),
                    jsonName = "coachConfig",
                    value = Session::coachConfig
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "debug_state",
                    number = 14,
                    type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Session.StateDebug.Companion)),
                    jsonName = "debugState",
                    value = Session::debugState
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "battery",
                    number = 15,
                    type = FieldDescriptor.Type.Message(Session.Battery.Companion),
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
                    type = FieldDescriptor.Type.Message(Session.MetricFromRun.Companion),
                    jsonName = "skiIqMax",
                    value = Session::skiIqMax
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "coach",
                    number = 21,
                    type = FieldDescriptor.Type.Message(Coach.Companion),
                    jsonName = "coach",
                    value = Session::coach
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "meta",
                    number = 22,
                    type = FieldDescriptor.Type.Message(Meta.Companion),
                    jsonName = "meta",
                    value = Session::meta
                ),
                FieldDescriptor(
                    messageDescriptor = Session.Companion::descriptor,
                    name = "debug_commands",
                    number = 23,
                    type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Command.Companion)),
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
                    type = FieldDescriptor.Type.Message(Weather.Companion),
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
                    type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(StateChange.Companion)),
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
                )
            )
        )
}
