/*
 * Builds the pbandk message descriptor for Session.Battery from four double fields. Each field is
 * tied to its protobuf name, field number, JSON name and property getter, and the list is then
 * wrapped together with the message class and its companion.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object BatteryDescriptor : () -> MessageDescriptor<Session.Battery> {
  override fun invoke(): MessageDescriptor<Session.Battery> {
    // Collects one FieldDescriptor per Battery property, each typed with the Battery receiver so
    // its getter reads from that message.
    val fields = mutableListOf<FieldDescriptor<Session.Battery, *>>()
    
    // Field numbers are the protobuf wire tags and jsonName is the key used in JSON form, so
    // changing either breaks reading data written with the old values.
    fields.add(FieldDescriptor(
      messageDescriptor = Session.Battery.Companion::descriptor,
      name = "max_time_per_percent",
      number = 1,
      type = FieldDescriptor.Type.Primitive.Double(),
      jsonName = "maxTimePerPercent",
      value = Session.Battery::maxTimePerPercent
    ))
    
    fields.add(FieldDescriptor(
      messageDescriptor = Session.Battery.Companion::descriptor,
      name = "min_time_per_percent",
      number = 2,
      type = FieldDescriptor.Type.Primitive.Double(),
      jsonName = "minTimePerPercent",
      value = Session.Battery::minTimePerPercent
    ))
    
    fields.add(FieldDescriptor(
      messageDescriptor = Session.Battery.Companion::descriptor,
      name = "average_time_per_percent",
      number = 3,
      type = FieldDescriptor.Type.Primitive.Double(),
      jsonName = "averageTimePerPercent",
      value = Session.Battery::averageTimePerPercent
    ))
    
    fields.add(FieldDescriptor(
      messageDescriptor = Session.Battery.Companion::descriptor,
      name = "median_time_per_percent",
      number = 4,
      type = FieldDescriptor.Type.Primitive.Double(),
      jsonName = "medianTimePerPercent",
      value = Session.Battery::medianTimePerPercent
    ))
    
    return MessageDescriptor(
      messageClass = Session.Battery::class,
      messageCompanion = Session.Battery.Companion,
      fields = fields
    )
  }
}
