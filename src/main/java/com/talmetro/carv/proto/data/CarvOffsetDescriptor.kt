/*
 * Builds the pbandk message descriptor for Session.CarvOffset from a double time field and two
 * repeated int32 lists, left and right. Each field is linked to its protobuf name, number, JSON
 * name and property, and the list is then wrapped with the message class and its companion.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object CarvOffsetDescriptor : () -> MessageDescriptor<Session.CarvOffset> {
  override fun invoke(): MessageDescriptor<Session.CarvOffset> {
    val fields = mutableListOf<FieldDescriptor<Session.CarvOffset, *>>()
    
    fields.add(FieldDescriptor(
      messageDescriptor = Session.CarvOffset.Companion::descriptor,
      name = "time",
      number = 1,
      type = FieldDescriptor.Type.Primitive.Double(),
      jsonName = "time",
      value = Session.CarvOffset::time
    ))
    
    // With packed = true, the whole list is written as one length-delimited block on the wire
    // rather than as one tagged entry per int.
    fields.add(FieldDescriptor(
      messageDescriptor = Session.CarvOffset.Companion::descriptor,
      name = "left",
      number = 2,
      type = FieldDescriptor.Type.Repeated<Int>(valueType = FieldDescriptor.Type.Primitive.Int32(), packed = true),
      jsonName = "left",
      value = Session.CarvOffset::left
    ))
    
    fields.add(FieldDescriptor(
      messageDescriptor = Session.CarvOffset.Companion::descriptor,
      name = "right",
      number = 3,
      type = FieldDescriptor.Type.Repeated<Int>(valueType = FieldDescriptor.Type.Primitive.Int32(), packed = true),
      jsonName = "right",
      value = Session.CarvOffset::right
    ))
    
    return MessageDescriptor(
      messageClass = Session.CarvOffset::class,
      messageCompanion = Session.CarvOffset.Companion,
      fields = fields
    )
  }
}
