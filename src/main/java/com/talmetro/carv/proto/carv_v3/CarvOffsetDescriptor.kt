/*
 * Builds the pbandk descriptor for Session.CarvOffset. It has a double time at field 1 and two
 * repeated int32 lists, left and right, at fields 2 and 3.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object CarvOffsetDescriptor : () -> MessageDescriptor<Session.CarvOffset> {
    override fun invoke(): MessageDescriptor<Session.CarvOffset> {
        // The capacity of 3 equals the number of fields added below.
        val fieldsList = ArrayList<FieldDescriptor<Session.CarvOffset, *>>(3)
        fieldsList += FieldDescriptor(
            messageDescriptor = Session.CarvOffset.Companion::descriptor,
            name = "time",
            number = 1,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "time",
            value = Session.CarvOffset::time
        )
        // With packed = true, the whole list is written as one length-delimited run of varints
        // rather than one tag per element. An empty list writes nothing, and field 3 below is
        // encoded the same way.
        fieldsList += FieldDescriptor(
            messageDescriptor = Session.CarvOffset.Companion::descriptor,
            name = "left",
            number = 2,
            type = FieldDescriptor.Type.Repeated<Int>(valueType = FieldDescriptor.Type.Primitive.Int32(), packed = true),
            jsonName = "left",
            value = Session.CarvOffset::left
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Session.CarvOffset.Companion::descriptor,
            name = "right",
            number = 3,
            type = FieldDescriptor.Type.Repeated<Int>(valueType = FieldDescriptor.Type.Primitive.Int32(), packed = true),
            jsonName = "right",
            value = Session.CarvOffset::right
        )
        return MessageDescriptor(
            messageClass = Session.CarvOffset::class,
            messageCompanion = Session.CarvOffset.Companion,
            fields = fieldsList
        )
    }
}
