/*
 * Describes the protobuf message Live for the pbandk runtime, so that pbandk can encode, decode
 * and JSON-map it. LiveCompanionDescriptor is a function object that builds a MessageDescriptor
 * from the Live companion, the Live class and a list of field descriptors. Each field entry pairs
 * a proto field name and number with a wire type, a camelCase JSON name and a property reference
 * used to read the value from a Live instance. The entries cover field numbers 1 to 19: thirteen
 * doubles, four int32 counters, one Activity enum and one repeated LiveCard message.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Implementing () -> MessageDescriptor<Live> lets this object be passed wherever a descriptor
 * factory function is expected.
 */
internal object LiveCompanionDescriptor : () -> MessageDescriptor<Live> {
    /**
     * The expression body builds a new descriptor and field list on every call; nothing here
     * caches the result.
     */
    override fun invoke(): MessageDescriptor<Live> =
        MessageDescriptor(
            messageCompanion = Live,
            messageClass = Live::class,
            fields = mutableListOf<FieldDescriptor<Live, *>>().apply {
                // Each entry passes Live.Companion::descriptor as a reference rather than a value.
                // The list can therefore be built before the descriptor it belongs to exists. On
                // the wire a double field uses the 64-bit fixed wire type, so field 1 gets tag (1
                // << 3) | 1 = 9.
                add(FieldDescriptor(
                    messageDescriptor = Live.Companion::descriptor,
                    name = "start_time",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "startTime",
                    value = Live::startTime
                ))
                // Field numbers, not names or list order, identify values in encoded data.
                // Renumbering an existing entry would make data that is already stored decode into
                // the wrong property.
                add(FieldDescriptor(
                    messageDescriptor = Live.Companion::descriptor,
                    name = "duration",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "duration",
                    value = Live::duration
                ))
                add(FieldDescriptor(
                    messageDescriptor = Live.Companion::descriptor,
                    name = "skiing_duration",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "skiingDuration",
                    value = Live::skiingDuration
                ))
                add(FieldDescriptor(
                    messageDescriptor = Live.Companion::descriptor,
                    name = "lift_duration",
                    number = 4,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "liftDuration",
                    value = Live::liftDuration
                ))
                add(FieldDescriptor(
                    messageDescriptor = Live.Companion::descriptor,
                    name = "waiting_duration",
                    number = 5,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "waitingDuration",
                    value = Live::waitingDuration
                ))
                add(FieldDescriptor(
                    messageDescriptor = Live.Companion::descriptor,
                    name = "distance_travelled",
                    number = 6,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "distanceTravelled",
                    value = Live::distanceTravelled
                ))
                add(FieldDescriptor(
                    messageDescriptor = Live.Companion::descriptor,
                    name = "distance_skied",
                    number = 7,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "distanceSkied",
                    value = Live::distanceSkied
                ))
                // The value argument is a property reference on Live, so every field's Kotlin type
                // must match the declared proto type: Double for the Primitive.Double entries.
                add(FieldDescriptor(
                    messageDescriptor = Live.Companion::descriptor,
                    name = "distance_on_lift",
                    number = 8,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "distanceOnLift",
                    value = Live::distanceOnLift
                ))
                add(FieldDescriptor(
                    messageDescriptor = Live.Companion::descriptor,
                    name = "max_speed",
                    number = 9,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "maxSpeed",
                    value = Live::maxSpeed
                ))
                add(FieldDescriptor(
                    messageDescriptor = Live.Companion::descriptor,
                    name = "average_speed",
                    number = 10,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "averageSpeed",
                    value = Live::averageSpeed
                ))
                add(FieldDescriptor(
                    messageDescriptor = Live.Companion::descriptor,
                    name = "vertical_drop",
                    number = 11,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "verticalDrop",
                    value = Live::verticalDrop
                ))
                add(FieldDescriptor(
                    messageDescriptor = Live.Companion::descriptor,
                    name = "carving_time",
                    number = 12,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "carvingTime",
                    value = Live::carvingTime
                ))
                add(FieldDescriptor(
                    messageDescriptor = Live.Companion::descriptor,
                    name = "airtime",
                    number = 13,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "airtime",
                    value = Live::airtime
                ))
                // Int32 fields are varint-encoded. The tag for field 14 is (14 << 3) | 0 = 112,
                // which fits in one byte. A negative int32 is sign-extended and always takes ten
                // bytes.
                add(FieldDescriptor(
                    messageDescriptor = Live.Companion::descriptor,
                    name = "no_of_runs",
                    number = 14,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "noOfRuns",
                    value = Live::noOfRuns
                ))
                add(FieldDescriptor(
                    messageDescriptor = Live.Companion::descriptor,
                    name = "no_of_turns",
                    number = 15,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "noOfTurns",
                    value = Live::noOfTurns
                ))
                // From field 16 on, the tag passes 127 and needs two varint bytes: (16 << 3) | 0 =
                // 128.
                add(FieldDescriptor(
                    messageDescriptor = Live.Companion::descriptor,
                    name = "no_of_jumps",
                    number = 16,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "noOfJumps",
                    value = Live::noOfJumps
                ))
                add(FieldDescriptor(
                    messageDescriptor = Live.Companion::descriptor,
                    name = "no_of_tricks",
                    number = 17,
                    type = FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "noOfTricks",
                    value = Live::noOfTricks
                ))
                // The enum value is read and written through the Activity companion, and it
                // travels on the wire as a varint number.
                add(FieldDescriptor(
                    messageDescriptor = Live.Companion::descriptor,
                    name = "state",
                    number = 18,
                    type = FieldDescriptor.Type.Enum(
                        enumCompanion = Activity
                    ),
                    jsonName = "state",
                    value = Live::state
                ))
                // Each element of cards is written as its own length-delimited record under field
                // 19, with tag (19 << 3) | 2 = 154, which takes two bytes. An empty list writes
                // nothing. The nested LiveCard companion supplies the element descriptor.
                add(FieldDescriptor(
                    messageDescriptor = Live.Companion::descriptor,
                    name = "cards",
                    number = 19,
                    type = FieldDescriptor.Type.Repeated(
                        valueType = FieldDescriptor.Type.Message(messageCompanion = LiveCard)
                    ),
                    jsonName = "cards",
                    value = Live::cards
                ))
            }
        )
}
