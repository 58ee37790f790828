/*
 * Implements a zero-argument function that assembles the pbandk MessageDescriptor for the Status
 * message. It maps thirteen protobuf fields, numbered 1 to 13 and all typed as doubles, to the
 * matching Status property getters. Each field entry points back at Status.Companion::descriptor
 * through a callable reference. Because a reference is not invoked when it is created, building
 * the list does not read the descriptor that this function is still producing.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

// Builds the lazily created message descriptor of Status.Companion.
internal object StatusDescriptor : Function0<MessageDescriptor<Status>> {
    /**
     * Each call builds a new field list and a new descriptor, and nothing here stores the result.
     * Whether the descriptor is built only once depends on how the caller holds this function.
     */
    override fun invoke(): MessageDescriptor<Status> {
        // This KClass becomes the descriptor's message class, so it must be the same Status type
        // that the property getters below read from.
        val messageClass = Status::class
        // In each entry, name is the snake_case protobuf field name, jsonName is the camelCase key
        // used for JSON, and number is the wire tag, which must be unique within the message.
        // Primitive.Double uses protobuf's 64-bit fixed encoding, wire type 1. For example,
        // gps_freq with number 1 gets the tag byte (1 << 3) | 1 = 9, followed by eight value
        // bytes. The list is declared mutable but is not changed after it is built here.
        val fieldsList = mutableListOf<FieldDescriptor<Status, *>>(
            FieldDescriptor(
                messageDescriptor = Status.Companion::descriptor,
                name = "gps_freq",
                number = 1,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "gpsFreq",
                value = Status::gpsFreq
            ),
            FieldDescriptor(
                messageDescriptor = Status.Companion::descriptor,
                name = "pressure_freq",
                number = 2,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "pressureFreq",
                value = Status::pressureFreq
            ),
            FieldDescriptor(
                messageDescriptor = Status.Companion::descriptor,
                name = "accelerometer_freq",
                number = 3,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "accelerometerFreq",
                value = Status::accelerometerFreq
            ),
            FieldDescriptor(
                messageDescriptor = Status.Companion::descriptor,
                name = "orientation_freq",
                number = 4,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "orientationFreq",
                value = Status::orientationFreq
            ),
            FieldDescriptor(
                messageDescriptor = Status.Companion::descriptor,
                name = "left_carv_freq",
                number = 5,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "leftCarvFreq",
                value = Status::leftCarvFreq
            ),
            FieldDescriptor(
                messageDescriptor = Status.Companion::descriptor,
                name = "right_carv_freq",
                number = 6,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "rightCarvFreq",
                value = Status::rightCarvFreq
            ),
            FieldDescriptor(
                messageDescriptor = Status.Companion::descriptor,
                name = "raw_left_carv_freq",
                number = 7,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "rawLeftCarvFreq",
                value = Status::rawLeftCarvFreq
            ),
            FieldDescriptor(
                messageDescriptor = Status.Companion::descriptor,
                name = "raw_right_carv_freq",
                number = 8,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "rawRightCarvFreq",
                value = Status::rawRightCarvFreq
            ),
            FieldDescriptor(
                messageDescriptor = Status.Companion::descriptor,
                name = "left_temperature_freq",
                number = 9,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "leftTemperatureFreq",
                value = Status::leftTemperatureFreq
            ),
            FieldDescriptor(
                messageDescriptor = Status.Companion::descriptor,
                name = "right_temperature_freq",
                number = 10,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "rightTemperatureFreq",
                value = Status::rightTemperatureFreq
            ),
            FieldDescriptor(
                messageDescriptor = Status.Companion::descriptor,
                name = "battery_freq",
                number = 11,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "batteryFreq",
                value = Status::batteryFreq
            ),
            FieldDescriptor(
                messageDescriptor = Status.Companion::descriptor,
                name = "left_carv_rssi_freq",
                number = 12,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "leftCarvRssiFreq",
                value = Status::leftCarvRssiFreq
            ),
            FieldDescriptor(
                messageDescriptor = Status.Companion::descriptor,
                name = "right_carv_rssi_freq",
                number = 13,
                type = FieldDescriptor.Type.Primitive.Double(),
                jsonName = "rightCarvRssiFreq",
                value = Status::rightCarvRssiFreq
            )
        )
        // Passing Status.Companion pairs the field list with the companion object that the fields'
        // messageDescriptor references resolve through.
        return MessageDescriptor(messageClass, Status.Companion, fieldsList)
    }
}
