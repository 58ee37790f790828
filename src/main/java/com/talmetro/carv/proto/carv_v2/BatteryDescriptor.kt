/*
 * Builds the pbandk MessageDescriptor for Session.Battery, describing its four double fields by
 * proto name, field number, JSON name and getter. Invoking the object fills the field list and
 * then wraps it together with the message class and its companion.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.MessageDescriptor

internal object BatteryDescriptor : () -> MessageDescriptor<Session.Battery> {
    override fun invoke(): MessageDescriptor<Session.Battery> {
        // Capacity 4 matches the number of fields appended below.
        val fields = ArrayList<FieldDescriptor<Session.Battery, *>>(4)
        // Field numbers are the wire tags, and a double uses wire type 1, so field 1 is written
        // with tag (1 << 3) | 1 = 9.
        fields += FieldDescriptor(
            messageDescriptor = Session.Battery.Companion::descriptor,
            name = "max_time_per_percent",
            number = 1,
            type = Type.Primitive.Double(),
            jsonName = "maxTimePerPercent",
            value = Session.Battery::maxTimePerPercent
        )
        fields += FieldDescriptor(
            messageDescriptor = Session.Battery.Companion::descriptor,
            name = "min_time_per_percent",
            number = 2,
            type = Type.Primitive.Double(),
            jsonName = "minTimePerPercent",
            value = Session.Battery::minTimePerPercent
        )
        fields += FieldDescriptor(
            messageDescriptor = Session.Battery.Companion::descriptor,
            name = "average_time_per_percent",
            number = 3,
            type = Type.Primitive.Double(),
            jsonName = "averageTimePerPercent",
            value = Session.Battery::averageTimePerPercent
        )
        // Field 4 is written with tag (4 << 3) | 1 = 33.
        fields += FieldDescriptor(
            messageDescriptor = Session.Battery.Companion::descriptor,
            name = "median_time_per_percent",
            number = 4,
            type = Type.Primitive.Double(),
            jsonName = "medianTimePerPercent",
            value = Session.Battery::medianTimePerPercent
        )
        return MessageDescriptor(
            messageClass = Session.Battery::class,
            messageCompanion = Session.Battery.Companion,
            fields = fields
        )
    }
}
