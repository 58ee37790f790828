/*
 * Builds the pbandk MessageDescriptor for Session.CarvOffset, which has one double time field and
 * two packed repeated int32 lists, left and right. Invoking the object fills a three-entry field
 * list and then wraps it with the message class and its companion.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.MessageDescriptor

internal object CarvOffsetDescriptor : () -> MessageDescriptor<Session.CarvOffset> {
    override fun invoke(): MessageDescriptor<Session.CarvOffset> {
        val fields = ArrayList<FieldDescriptor<Session.CarvOffset, *>>(3)
        fields += FieldDescriptor(
            messageDescriptor = Session.CarvOffset.Companion::descriptor,
            name = "time",
            number = 1,
            type = Type.Primitive.Double(),
            jsonName = "time",
            value = Session.CarvOffset::time
        )
        // packed = true writes the whole list as one length-delimited record with tag (2 << 3) | 2
        // = 18, rather than one tag per value.
        fields += FieldDescriptor(
            messageDescriptor = Session.CarvOffset.Companion::descriptor,
            name = "left",
            number = 2,
            type = Type.Repeated(Type.Primitive.Int32(), packed = true),
            jsonName = "left",
            value = Session.CarvOffset::left
        )
        // Right is written with tag (3 << 3) | 2 = 26.
        fields += FieldDescriptor(
            messageDescriptor = Session.CarvOffset.Companion::descriptor,
            name = "right",
            number = 3,
            type = Type.Repeated(Type.Primitive.Int32(), packed = true),
            jsonName = "right",
            value = Session.CarvOffset::right
        )
        return MessageDescriptor(
            messageClass = Session.CarvOffset::class,
            messageCompanion = Session.CarvOffset.Companion,
            fields = fields
        )
    }
}
