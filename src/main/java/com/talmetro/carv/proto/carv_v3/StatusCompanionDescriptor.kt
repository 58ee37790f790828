package com.talmetro.carv.proto.carv_v3

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

// Lazily evaluated descriptor listing the 13 double-valued frequency fields of Status
internal val statusCompanionDescriptor: () -> MessageDescriptor<Status> = {
    MessageDescriptor(
        messageClass = Status::class,
        messageCompanion = Status.Companion,
        fields = arrayListOf<FieldDescriptor<Status, *>>(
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
    )
}
