/*
 * Builds the pbandk descriptor for Run's nested DebugSlope message. It lists four double fields
 * numbered 1 to 4, each with its proto name, JSON name and getter, and wraps them with
 * DebugSlope's class and companion.
 */
package com.talmetro.carv.proto.carv_v2

import com.talmetro.carv.proto.carv_v2.Run.DebugSlope
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Each invoke builds a new list and a new descriptor; the capacity of 4 matches the four entries
 * added.
 */
internal object RunDebugSlopeCompanionDescriptor2 : () -> MessageDescriptor<DebugSlope> {
    override operator fun invoke(): MessageDescriptor<DebugSlope> {
        val fields = ArrayList<FieldDescriptor<DebugSlope, *>>(4)
        // All four fields are proto doubles, so time, latitude, longitude and slope each encode as
        // 64-bit fixed values and decode to 0.0 when absent.
        fields += FieldDescriptor(
            messageDescriptor = DebugSlope.Companion::descriptor,
            name = "time",
            number = 1,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "time",
            value = DebugSlope::time
        )
        fields += FieldDescriptor(
            messageDescriptor = DebugSlope.Companion::descriptor,
            name = "latitude",
            number = 2,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "latitude",
            value = DebugSlope::latitude
        )
        fields += FieldDescriptor(
            messageDescriptor = DebugSlope.Companion::descriptor,
            name = "longitude",
            number = 3,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "longitude",
            value = DebugSlope::longitude
        )
        fields += FieldDescriptor(
            messageDescriptor = DebugSlope.Companion::descriptor,
            name = "slope",
            number = 4,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "slope",
            value = DebugSlope::slope
        )
        return MessageDescriptor(
            messageClass = DebugSlope::class,
            messageCompanion = DebugSlope,
            fields = fields
        )
    }
}
