/*
 * Describes the Live protobuf message to the pbandk runtime so that it can encode Live, decode it
 * and map it to JSON. The object is itself a function: calling invoke fills a list with one
 * FieldDescriptor per field, then wraps that list with the Live class and its companion. Each
 * FieldDescriptor pairs the proto name, field number, wire type and JSON name with a getter on
 * Live. Each field reaches its owner through the callable reference Live.Companion::descriptor,
 * not a finished descriptor, so no field needs the result of invoke while invoke is still running.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

// Builds the pbandk message descriptor for Live.
object LiveDescriptor : () -> MessageDescriptor<Live> {
    /**
     * Nothing here caches the result, so each call allocates a new list and a new descriptor. Any
     * sharing depends on how the caller stores the returned value.
     */
    override fun invoke(): MessageDescriptor<Live> {
        // The capacity of 22 matches the descriptors appended below: 18 scalar or enum fields
        // numbered 1 to 18, plus 4 message fields numbered 30 to 33. Adding a field still works
        // past this size because ArrayList grows, but keeping the number in step avoids a resize.
        val fields = ArrayList<FieldDescriptor<Live, *>>(22)
        // Fields 1 to 13 are all doubles. Each jsonName is the lower camel case form of the proto
        // name, so start_time becomes startTime. In binary form the number, not the name,
        // identifies the field, so it must not change once data has been written with it.
        fields += FieldDescriptor(
            messageDescriptor = Live.Companion::descriptor,
            name = "start_time",
            number = 1,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "startTime",
            value = Live::startTime
        )
        fields += FieldDescriptor(
            messageDescriptor = Live.Companion::descriptor,
            name = "duration",
            number = 2,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "duration",
            value = Live::duration
        )
        fields += FieldDescriptor(
            messageDescriptor = Live.Companion::descriptor,
            name = "skiing_duration",
            number = 3,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "skiingDuration",
            value = Live::skiingDuration
        )
        fields += FieldDescriptor(
            messageDescriptor = Live.Companion::descriptor,
            name = "lift_duration",
            number = 4,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "liftDuration",
            value = Live::liftDuration
        )
        fields += FieldDescriptor(
            messageDescriptor = Live.Companion::descriptor,
            name = "waiting_duration",
            number = 5,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "waitingDuration",
            value = Live::waitingDuration
        )
        fields += FieldDescriptor(
            messageDescriptor = Live.Companion::descriptor,
            name = "distance_travelled",
            number = 6,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "distanceTravelled",
            value = Live::distanceTravelled
        )
        fields += FieldDescriptor(
            messageDescriptor = Live.Companion::descriptor,
            name = "distance_skied",
            number = 7,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "distanceSkied",
            value = Live::distanceSkied
        )
        fields += FieldDescriptor(
            messageDescriptor = Live.Companion::descriptor,
            name = "distance_on_lift",
            number = 8,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "distanceOnLift",
            value = Live::distanceOnLift
        )
        fields += FieldDescriptor(
            messageDescriptor = Live.Companion::descriptor,
            name = "max_speed",
            number = 9,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "maxSpeed",
            value = Live::maxSpeed
        )
        fields += FieldDescriptor(
            messageDescriptor = Live.Companion::descriptor,
            name = "average_speed",
            number = 10,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "averageSpeed",
            value = Live::averageSpeed
        )
        fields += FieldDescriptor(
            messageDescriptor = Live.Companion::descriptor,
            name = "vertical_drop",
            number = 11,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "verticalDrop",
            value = Live::verticalDrop
        )
        fields += FieldDescriptor(
            messageDescriptor = Live.Companion::descriptor,
            name = "carving_time",
            number = 12,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "carvingTime",
            value = Live::carvingTime
        )
        fields += FieldDescriptor(
            messageDescriptor = Live.Companion::descriptor,
            name = "airtime",
            number = 13,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "airtime",
            value = Live::airtime
        )
        // Fields 14 to 17 switch to Int32, so these counts are encoded as 32-bit varint integers
        // rather than as doubles.
        fields += FieldDescriptor(
            messageDescriptor = Live.Companion::descriptor,
            name = "no_of_runs",
            number = 14,
            type = FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "noOfRuns",
            value = Live::noOfRuns
        )
        fields += FieldDescriptor(
            messageDescriptor = Live.Companion::descriptor,
            name = "no_of_turns",
            number = 15,
            type = FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "noOfTurns",
            value = Live::noOfTurns
        )
        fields += FieldDescriptor(
            messageDescriptor = Live.Companion::descriptor,
            name = "no_of_jumps",
            number = 16,
            type = FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "noOfJumps",
            value = Live::noOfJumps
        )
        fields += FieldDescriptor(
            messageDescriptor = Live.Companion::descriptor,
            name = "no_of_tricks",
            number = 17,
            type = FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "noOfTricks",
            value = Live::noOfTricks
        )
        // The enum type takes Activity.Companion so that the runtime can turn the stored number
        // back into an Activity value when decoding, and turn the value into its number or name
        // when encoding.
        fields += FieldDescriptor(
            messageDescriptor = Live.Companion::descriptor,
            name = "state",
            number = 18,
            type = FieldDescriptor.Type.Enum(enumCompanion = Activity.Companion),
            jsonName = "state",
            value = Live::state
        )
        // Numbering jumps from 18 to 30 here, and 19 to 29 are not declared in this descriptor.
        // Fields 30 to 33 each hold a nested message. Each names its own companion so the runtime
        // can decode the embedded bytes into that type.
        fields += FieldDescriptor(
            messageDescriptor = Live.Companion::descriptor,
            name = "freeski",
            number = 30,
            type = FieldDescriptor.Type.Message(messageCompanion = FreeskiLive.Companion),
            jsonName = "freeski",
            value = Live::freeski
        )
        fields += FieldDescriptor(
            messageDescriptor = Live.Companion::descriptor,
            name = "drill",
            number = 31,
            type = FieldDescriptor.Type.Message(messageCompanion = DrillLive.Companion),
            jsonName = "drill",
            value = Live::drill
        )
        fields += FieldDescriptor(
            messageDescriptor = Live.Companion::descriptor,
            name = "monitor",
            number = 32,
            type = FieldDescriptor.Type.Message(messageCompanion = MonitorLive.Companion),
            jsonName = "monitor",
            value = Live::monitor
        )
        fields += FieldDescriptor(
            messageDescriptor = Live.Companion::descriptor,
            name = "challenge",
            number = 33,
            type = FieldDescriptor.Type.Message(messageCompanion = ChallengeLive.Companion),
            jsonName = "challenge",
            value = Live::challenge
        )

        // The list reaches the descriptor in number order, 1 through 18 and then 30 through 33. It
        // is combined with Live::class and Live.Companion, which the runtime uses to identify Live
        // and to create instances of it.
        return MessageDescriptor(
            messageClass = Live::class,
            messageCompanion = Live.Companion,
            fields = fields
        )
    }
}
