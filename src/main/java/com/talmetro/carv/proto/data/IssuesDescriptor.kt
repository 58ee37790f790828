/*
 * Describes the Issues protobuf message to the pbandk runtime, so the library can encode and
 * decode it and map it to JSON. The descriptor lists seventeen fields: two repeated string fields,
 * `left` and `right`, then fifteen `Timing` sub-message fields numbered 3 through 17. Each entry
 * ties together four things: the protobuf field name, the field number, the wire type, and the
 * camelCase JSON name. Each entry also holds a property reference that pbandk uses to read the
 * value from an Issues instance. Building a descriptor needs no prior setup, because every call
 * assembles its result from constant data and references.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * The object implements the Kotlin function type `() -> MessageDescriptor<Issues>`, so callers
 * obtain the descriptor by writing `IssuesDescriptor()`. Because `invoke` has an expression body
 * that calls the constructor, each call returns a new MessageDescriptor rather than a shared
 * cached one. Field numbers must stay unique within this list. By the protobuf wire rules, they
 * must also stay unchanged once data has been encoded. For example, field 7 (`left_raw_carv`) and
 * field 16 (`raw_left_carv`) are separate fields, and swapping their numbers would route old bytes
 * into the wrong property.
 */
public object IssuesDescriptor : () -> MessageDescriptor<Issues> {
    /**
     * Each field's `messageDescriptor` is passed as the reference `Issues.Companion::descriptor`
     * rather than as a value, so it is not read while this list is being built. Repeated string
     * fields map to a `List<String>`, and an empty list means no elements were present. Message
     * fields map to a nullable `Timing?`, where null means the sub-message was absent. The wire
     * tag follows the protobuf formula `(number << 3) | wireType`, and both strings and
     * sub-messages use the length-delimited wire type 2. Worked through that formula, `left`
     * (field 1) is written with tag 10, and `left_carv` (field 5) with tag 42. JSON output uses
     * `jsonName`, so the proto name `battery_level` appears in JSON as `batteryLevel`.
     */
    override fun invoke(): MessageDescriptor<Issues> =
        MessageDescriptor<Issues>(
            messageClass = Issues::class,
            messageCompanion = Issues,
            fields =
                listOf(
                    FieldDescriptor<Issues, List<String>>(
                        messageDescriptor = Issues.Companion::descriptor,
                        name = "left",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Primitive.String()),
                        jsonName = "left",
                        value = Issues::left,
                    ),
                    FieldDescriptor<Issues, List<String>>(
                        messageDescriptor = Issues.Companion::descriptor,
                        name = "right",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Primitive.String()),
                        jsonName = "right",
                        value = Issues::right,
                    ),
                    FieldDescriptor<Issues, Timing?>(
                        messageDescriptor = Issues.Companion::descriptor,
                        name = "gps",
                        number = 3,
                        type = FieldDescriptor.Type.Message<Timing>(Timing),
                        jsonName = "gps",
                        value = Issues::gps,
                    ),
                    FieldDescriptor<Issues, Timing?>(
                        messageDescriptor = Issues.Companion::descriptor,
                        name = "pressure",
                        number = 4,
                        type = FieldDescriptor.Type.Message<Timing>(Timing),
                        jsonName = "pressure",
                        value = Issues::pressure,
                    ),
                    FieldDescriptor<Issues, Timing?>(
                        messageDescriptor = Issues.Companion::descriptor,
                        name = "left_carv",
                        number = 5,
                        type = FieldDescriptor.Type.Message<Timing>(Timing),
                        jsonName = "leftCarv",
                        value = Issues::leftCarv,
                    ),
                    FieldDescriptor<Issues, Timing?>(
                        messageDescriptor = Issues.Companion::descriptor,
                        name = "right_carv",
                        number = 6,
                        type = FieldDescriptor.Type.Message<Timing>(Timing),
                        jsonName = "rightCarv",
                        value = Issues::rightCarv,
                    ),
                    FieldDescriptor<Issues, Timing?>(
                        messageDescriptor = Issues.Companion::descriptor,
                        name = "left_raw_carv",
                        number = 7,
                        type = FieldDescriptor.Type.Message<Timing>(Timing),
                        jsonName = "leftRawCarv",
                        value = Issues::leftRawCarv,
                    ),
                    FieldDescriptor<Issues, Timing?>(
                        messageDescriptor = Issues.Companion::descriptor,
                        name = "right_raw_carv",
                        number = 8,
                        type = FieldDescriptor.Type.Message<Timing>(Timing),
                        jsonName = "rightRawCarv",
                        value = Issues::rightRawCarv,
                    ),
                    FieldDescriptor<Issues, Timing?>(
                        messageDescriptor = Issues.Companion::descriptor,
                        name = "left_rssi",
                        number = 9,
                        type = FieldDescriptor.Type.Message<Timing>(Timing),
                        jsonName = "leftRssi",
                        value = Issues::leftRssi,
                    ),
                    FieldDescriptor<Issues, Timing?>(
                        messageDescriptor = Issues.Companion::descriptor,
                        name = "right_rssi",
                        number = 10,
                        type = FieldDescriptor.Type.Message<Timing>(Timing),
                        jsonName = "rightRssi",
                        value = Issues::rightRssi,
                    ),
                    FieldDescriptor<Issues, Timing?>(
                        messageDescriptor = Issues.Companion::descriptor,
                        name = "accelerometer",
                        number = 11,
                        type = FieldDescriptor.Type.Message<Timing>(Timing),
                        jsonName = "accelerometer",
                        value = Issues::accelerometer,
                    ),
                    FieldDescriptor<Issues, Timing?>(
                        messageDescriptor = Issues.Companion::descriptor,
                        name = "orientation",
                        number = 12,
                        type = FieldDescriptor.Type.Message<Timing>(Timing),
                        jsonName = "orientation",
                        value = Issues::orientation,
                    ),
                    FieldDescriptor<Issues, Timing?>(
                        messageDescriptor = Issues.Companion::descriptor,
                        name = "battery_level",
                        number = 13,
                        type = FieldDescriptor.Type.Message<Timing>(Timing),
                        jsonName = "batteryLevel",
                        value = Issues::batteryLevel,
                    ),
                    FieldDescriptor<Issues, Timing?>(
                        messageDescriptor = Issues.Companion::descriptor,
                        name = "left_temperature",
                        number = 14,
                        type = FieldDescriptor.Type.Message<Timing>(Timing),
                        jsonName = "leftTemperature",
                        value = Issues::leftTemperature,
                    ),
                    FieldDescriptor<Issues, Timing?>(
                        messageDescriptor = Issues.Companion::descriptor,
                        name = "right_temperature",
                        number = 15,
                        type = FieldDescriptor.Type.Message<Timing>(Timing),
                        jsonName = "rightTemperature",
                        value = Issues::rightTemperature,
                    ),
                    FieldDescriptor<Issues, Timing?>(
                        messageDescriptor = Issues.Companion::descriptor,
                        name = "raw_left_carv",
                        number = 16,
                        type = FieldDescriptor.Type.Message<Timing>(Timing),
                        jsonName = "rawLeftCarv",
                        value = Issues::rawLeftCarv,
                    ),
                    FieldDescriptor<Issues, Timing?>(
                        messageDescriptor = Issues.Companion::descriptor,
                        name = "raw_right_carv",
                        number = 17,
                        type = FieldDescriptor.Type.Message<Timing>(Timing),
                        jsonName = "rawRightCarv",
                        value = Issues::rawRightCarv,
                    ),
                ),
        )
}
