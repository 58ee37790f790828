/*
 * Builds the pbandk message descriptor for Live, which the library uses to encode, decode and
 * JSON-map that message. The object is itself a function `() -> MessageDescriptor<Live>`, so a
 * caller obtains the descriptor by invoking it. Each field entry ties a protobuf wire name and
 * field number to a pbandk type and to the Live property that reads the value. Every entry points
 * back to its owner through the callable reference `Live.Companion::descriptor`. Because a
 * reference is not read when it is passed, the fields can name a descriptor that is still being
 * built.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.MessageDescriptor

// Builds the protobuf message descriptor for Live, one field descriptor per proto field.
internal object LiveDescriptorFactory : () -> MessageDescriptor<Live> {
    /**
     * Each call constructs a new MessageDescriptor holding 25 field entries, numbered 1 to 25 in
     * ascending order. The numbers are the protobuf wire tags, so changing one makes
     * already-encoded Live data decode into the wrong field. As a worked example, `no_of_runs` is
     * Int32, which uses varint wire type 0, so its tag byte is (13 << 3) | 0 = 104. `start_time`
     * is Double, which uses 64-bit wire type 1, so its tag is (1 << 3) | 1 = 9. Each `jsonName` is
     * the lowerCamelCase form of the snake_case `name`, and these are the names used for JSON. The
     * Enum and Message entries pass the companion objects of Activity, DrillTemplate, Concept,
     * Score and NamedMetric, so pbandk can build or decode those nested values.
     */
    override fun invoke(): MessageDescriptor<Live> = MessageDescriptor(
        messageClass = Live::class,
        messageCompanion = Live,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "start_time",
                number = 1,
                type = Type.Primitive.Double(),
                jsonName = "startTime",
                value = Live::startTime
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "skiing_duration",
                number = 2,
                type = Type.Primitive.Double(),
                jsonName = "skiingDuration",
                value = Live::skiingDuration
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "lift_duration",
                number = 3,
                type = Type.Primitive.Double(),
                jsonName = "liftDuration",
                value = Live::liftDuration
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "waiting_duration",
                number = 4,
                type = Type.Primitive.Double(),
                jsonName = "waitingDuration",
                value = Live::waitingDuration
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "distance_travelled",
                number = 5,
                type = Type.Primitive.Double(),
                jsonName = "distanceTravelled",
                value = Live::distanceTravelled
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "distance_skied",
                number = 6,
                type = Type.Primitive.Double(),
                jsonName = "distanceSkied",
                value = Live::distanceSkied
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "distance_on_lift",
                number = 7,
                type = Type.Primitive.Double(),
                jsonName = "distanceOnLift",
                value = Live::distanceOnLift
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "max_speed",
                number = 8,
                type = Type.Primitive.Double(),
                jsonName = "maxSpeed",
                value = Live::maxSpeed
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "average_speed",
                number = 9,
                type = Type.Primitive.Double(),
                jsonName = "averageSpeed",
                value = Live::averageSpeed
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "vertical_drop",
                number = 10,
                type = Type.Primitive.Double(),
                jsonName = "verticalDrop",
                value = Live::verticalDrop
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "carving_time",
                number = 11,
                type = Type.Primitive.Double(),
                jsonName = "carvingTime",
                value = Live::carvingTime
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "airtime",
                number = 12,
                type = Type.Primitive.Double(),
                jsonName = "airtime",
                value = Live::airtime
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "no_of_runs",
                number = 13,
                type = Type.Primitive.Int32(),
                jsonName = "noOfRuns",
                value = Live::noOfRuns
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "no_of_turns",
                number = 14,
                type = Type.Primitive.Int32(),
                jsonName = "noOfTurns",
                value = Live::noOfTurns
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "no_of_jumps",
                number = 15,
                type = Type.Primitive.Int32(),
                jsonName = "noOfJumps",
                value = Live::noOfJumps
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "no_of_tricks",
                number = 16,
                type = Type.Primitive.Int32(),
                jsonName = "noOfTricks",
                value = Live::noOfTricks
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "state",
                number = 17,
                type = Type.Enum(Activity),
                jsonName = "state",
                value = Live::state
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "mode",
                number = 18,
                type = Type.Message(DrillTemplate),
                jsonName = "mode",
                value = Live::mode
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "complete",
                number = 19,
                type = Type.Primitive.Bool(),
                jsonName = "complete",
                value = Live::complete
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "score",
                number = 20,
                type = Type.Primitive.Int32(),
                jsonName = "score",
                value = Live::score
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "concept",
                number = 21,
                type = Type.Message(Concept),
                jsonName = "concept",
                value = Live::concept
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "tip",
                number = 22,
                type = Type.Primitive.String(),
                jsonName = "tip",
                value = Live::tip
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "drill_info",
                number = 23,
                type = Type.Message(Score),
                jsonName = "drillInfo",
                value = Live::drillInfo
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "challenge_info",
                number = 24,
                type = Type.Message(NamedMetric),
                jsonName = "challengeInfo",
                value = Live::challengeInfo
            ),
            FieldDescriptor(
                messageDescriptor = Live.Companion::descriptor,
                name = "duration",
                number = 25,
                type = Type.Primitive.Double(),
                jsonName = "duration",
                value = Live::duration
            )
        )
    )
}
