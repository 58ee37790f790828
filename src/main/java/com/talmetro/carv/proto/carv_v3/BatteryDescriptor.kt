/*
 * Builds the pbandk message descriptor for Session.Battery, made of four double fields. Each field
 * ties a protobuf field number and a JSON name to the Kotlin property read when encoding. The list
 * is filled in field-number order and then passed to MessageDescriptor along with the message
 * class and its companion.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object BatteryDescriptor : () -> MessageDescriptor<Session.Battery> {
    override fun invoke(): MessageDescriptor<Session.Battery> {
        // The capacity of 4 matches the four fields added below, and adding a field only grows the
        // list past it.
        val fieldsList = ArrayList<FieldDescriptor<Session.Battery, *>>(4)
        // Field numbers 1 to 4 identify these values in encoded data, so changing a number breaks
        // decoding of data already written. Renaming the Kotlin property does not have that
        // effect.
        fieldsList += FieldDescriptor(
            messageDescriptor = Session.Battery.Companion::descriptor,
            name = "max_time_per_percent",
            number = 1,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "maxTimePerPercent",
            value = Session.Battery::maxTimePerPercent
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Session.Battery.Companion::descriptor,
            name = "min_time_per_percent",
            number = 2,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "minTimePerPercent",
            value = Session.Battery::minTimePerPercent
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Session.Battery.Companion::descriptor,
            name = "average_time_per_percent",
            number = 3,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "averageTimePerPercent",
            value = Session.Battery::averageTimePerPercent
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Session.Battery.Companion::descriptor,
            name = "median_time_per_percent",
            number = 4,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "medianTimePerPercent",
            value = Session.Battery::medianTimePerPercent
        )
        return MessageDescriptor(
            messageClass = Session.Battery::class,
            messageCompanion = Session.Battery.Companion,
            fields = fieldsList
        )
    }
}
