/*
 * Describes the protobuf message IssuesDetailed to the pbandk runtime, which uses a descriptor
 * like this to map each field's wire number, proto name and JSON name to a Kotlin property. The
 * object is itself a function, so whatever needs the descriptor calls it to get a
 * MessageDescriptor. That descriptor ties the message class and its companion to seventeen field
 * descriptors. Fields 1 and 2 hold IssueListDetailed messages, and fields 3 through 17 each hold a
 * Timing message. Each field points back to the message's descriptor through the function
 * reference IssuesDetailed.Companion::descriptor rather than a stored value, so no descriptor has
 * to exist yet while this list is being built.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * The descriptor for proto type `IssuesDetailed`.
 */
internal object IssuesDetailedDescriptor : () -> MessageDescriptor<IssuesDetailed> {
    /**
     * Each call builds a new MessageDescriptor and field list, so any caching is up to the caller.
     * Every entry pairs a proto field name with its lowerCamelCase JSON name; for example
     * "left_raw_carv" becomes "leftRawCarv" and "raw_right_carv" becomes "rawRightCarv". Field
     * numbers 7 and 16 ("left_raw_carv" and "raw_left_carv") are separate fields, as are 8 and 17.
     * The number is what goes on the wire, so changing one or reusing it for another field would
     * stop bytes written under the old layout from decoding into the same properties. The value
     * references (IssuesDetailed::left and so on) are how the runtime reads each property when
     * encoding. All seventeen are message types, so each is read as a nested message rather than a
     * scalar.
     */
    override fun invoke(): MessageDescriptor<IssuesDetailed> =
        MessageDescriptor(
            messageClass = IssuesDetailed::class,
            messageCompanion = IssuesDetailed,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = IssuesDetailed.Companion::descriptor,
                    name = "left",
                    number = 1,
                    type = FieldDescriptor.Type.Message(messageCompanion = IssueListDetailed),
                    jsonName = "left",
                    value = IssuesDetailed::left
                ),
                FieldDescriptor(
                    messageDescriptor = IssuesDetailed.Companion::descriptor,
                    name = "right",
                    number = 2,
                    type = FieldDescriptor.Type.Message(messageCompanion = IssueListDetailed),
                    jsonName = "right",
                    value = IssuesDetailed::right
                ),
                FieldDescriptor(
                    messageDescriptor = IssuesDetailed.Companion::descriptor,
                    name = "gps",
                    number = 3,
                    type = FieldDescriptor.Type.Message(messageCompanion = Timing),
                    jsonName = "gps",
                    value = IssuesDetailed::gps
                ),
                FieldDescriptor(
                    messageDescriptor = IssuesDetailed.Companion::descriptor,
                    name = "pressure",
                    number = 4,
                    type = FieldDescriptor.Type.Message(messageCompanion = Timing),
                    jsonName = "pressure",
                    value = IssuesDetailed::pressure
                ),
                FieldDescriptor(
                    messageDescriptor = IssuesDetailed.Companion::descriptor,
                    name = "left_carv",
                    number = 5,
                    type = FieldDescriptor.Type.Message(messageCompanion = Timing),
                    jsonName = "leftCarv",
                    value = IssuesDetailed::leftCarv
                ),
                FieldDescriptor(
                    messageDescriptor = IssuesDetailed.Companion::descriptor,
                    name = "right_carv",
                    number = 6,
                    type = FieldDescriptor.Type.Message(messageCompanion = Timing),
                    jsonName = "rightCarv",
                    value = IssuesDetailed::rightCarv
                ),
                FieldDescriptor(
                    messageDescriptor = IssuesDetailed.Companion::descriptor,
                    name = "left_raw_carv",
                    number = 7,
                    type = FieldDescriptor.Type.Message(messageCompanion = Timing),
                    jsonName = "leftRawCarv",
                    value = IssuesDetailed::leftRawCarv
                ),
                FieldDescriptor(
                    messageDescriptor = IssuesDetailed.Companion::descriptor,
                    name = "right_raw_carv",
                    number = 8,
                    type = FieldDescriptor.Type.Message(messageCompanion = Timing),
                    jsonName = "rightRawCarv",
                    value = IssuesDetailed::rightRawCarv
                ),
                FieldDescriptor(
                    messageDescriptor = IssuesDetailed.Companion::descriptor,
                    name = "left_rssi",
                    number = 9,
                    type = FieldDescriptor.Type.Message(messageCompanion = Timing),
                    jsonName = "leftRssi",
                    value = IssuesDetailed::leftRssi
                ),
                FieldDescriptor(
                    messageDescriptor = IssuesDetailed.Companion::descriptor,
                    name = "right_rssi",
                    number = 10,
                    type = FieldDescriptor.Type.Message(messageCompanion = Timing),
                    jsonName = "rightRssi",
                    value = IssuesDetailed::rightRssi
                ),
                FieldDescriptor(
                    messageDescriptor = IssuesDetailed.Companion::descriptor,
                    name = "accelerometer",
                    number = 11,
                    type = FieldDescriptor.Type.Message(messageCompanion = Timing),
                    jsonName = "accelerometer",
                    value = IssuesDetailed::accelerometer
                ),
                FieldDescriptor(
                    messageDescriptor = IssuesDetailed.Companion::descriptor,
                    name = "orientation",
                    number = 12,
                    type = FieldDescriptor.Type.Message(messageCompanion = Timing),
                    jsonName = "orientation",
                    value = IssuesDetailed::orientation
                ),
                FieldDescriptor(
                    messageDescriptor = IssuesDetailed.Companion::descriptor,
                    name = "battery_level",
                    number = 13,
                    type = FieldDescriptor.Type.Message(messageCompanion = Timing),
                    jsonName = "batteryLevel",
                    value = IssuesDetailed::batteryLevel
                ),
                FieldDescriptor(
                    messageDescriptor = IssuesDetailed.Companion::descriptor,
                    name = "left_temperature",
                    number = 14,
                    type = FieldDescriptor.Type.Message(messageCompanion = Timing),
                    jsonName = "leftTemperature",
                    value = IssuesDetailed::leftTemperature
                ),
                FieldDescriptor(
                    messageDescriptor = IssuesDetailed.Companion::descriptor,
                    name = "right_temperature",
                    number = 15,
                    type = FieldDescriptor.Type.Message(messageCompanion = Timing),
                    jsonName = "rightTemperature",
                    value = IssuesDetailed::rightTemperature
                ),
                FieldDescriptor(
                    messageDescriptor = IssuesDetailed.Companion::descriptor,
                    name = "raw_left_carv",
                    number = 16,
                    type = FieldDescriptor.Type.Message(messageCompanion = Timing),
                    jsonName = "rawLeftCarv",
                    value = IssuesDetailed::rawLeftCarv
                ),
                FieldDescriptor(
                    messageDescriptor = IssuesDetailed.Companion::descriptor,
                    name = "raw_right_carv",
                    number = 17,
                    type = FieldDescriptor.Type.Message(messageCompanion = Timing),
                    jsonName = "rawRightCarv",
                    value = IssuesDetailed::rawRightCarv
                )
            )
        )
}
