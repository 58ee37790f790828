/*
 * Describes how pbandk encodes and decodes Session.StateDebug, both on the wire and in JSON. It
 * lists thirteen fields numbered 1 through 13. Twelve are doubles, and state (number 2) is an enum
 * read through Activity's companion. Each entry links a protobuf field number and snake_case name
 * to a property getter and a camelCase JSON name. Encoding reads values through those getters, and
 * decoding matches incoming numbers or JSON keys back to them. The numbers don't follow name
 * order: lat is 4 while lon is 7. Swapping or renumbering either one changes the encoded bytes.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * As a function object of type () -> MessageDescriptor, it can be passed wherever a descriptor
 * factory is expected and is only evaluated when called. Each entry's messageDescriptor is a
 * callable reference to the companion's descriptor, so building the list does not read that
 * property at this point.
 */
object StateDebugDescriptor : () -> MessageDescriptor<Session.StateDebug> {
  /**
   * Each call builds a fresh descriptor and field list, and nothing is cached here. A new field
   * needs an unused number, a getter on StateDebug, and a jsonName in the same camelCase form as
   * the others, for example altitude_diff_mean becomes altitudeDiffMean.
   */
  override fun invoke(): MessageDescriptor<Session.StateDebug> = MessageDescriptor(
    messageClass = Session.StateDebug::class,
    messageCompanion = Session.StateDebug,
    fields = listOf(
      FieldDescriptor(
        messageDescriptor = Session.StateDebug.Companion::descriptor,
        name = "time",
        number = 1,
        type = FieldDescriptor.Type.Primitive.Double(),
        value = Session.StateDebug::time,
        jsonName = "time"
      ),
      FieldDescriptor(
        messageDescriptor = Session.StateDebug.Companion::descriptor,
        name = "state",
        number = 2,
        type = FieldDescriptor.Type.Enum(enumCompanion = Activity.Companion),
        value = Session.StateDebug::state,
        jsonName = "state"
      ),
      FieldDescriptor(
        messageDescriptor = Session.StateDebug.Companion::descriptor,
        name = "altitude",
        number = 3,
        type = FieldDescriptor.Type.Primitive.Double(),
        value = Session.StateDebug::altitude,
        jsonName = "altitude"
      ),
      FieldDescriptor(
        messageDescriptor = Session.StateDebug.Companion::descriptor,
        name = "lat",
        number = 4,
        type = FieldDescriptor.Type.Primitive.Double(),
        value = Session.StateDebug::lat,
        jsonName = "lat"
      ),
      FieldDescriptor(
        messageDescriptor = Session.StateDebug.Companion::descriptor,
        name = "speed",
        number = 5,
        type = FieldDescriptor.Type.Primitive.Double(),
        value = Session.StateDebug::speed,
        jsonName = "speed"
      ),
      FieldDescriptor(
        messageDescriptor = Session.StateDebug.Companion::descriptor,
        name = "bearing",
        number = 6,
        type = FieldDescriptor.Type.Primitive.Double(),
        value = Session.StateDebug::bearing,
        jsonName = "bearing"
      ),
      FieldDescriptor(
        messageDescriptor = Session.StateDebug.Companion::descriptor,
        name = "lon",
        number = 7,
        type = FieldDescriptor.Type.Primitive.Double(),
        value = Session.StateDebug::lon,
        jsonName = "lon"
      ),
      FieldDescriptor(
        messageDescriptor = Session.StateDebug.Companion::descriptor,
        name = "altitude_diff_mean",
        number = 8,
        type = FieldDescriptor.Type.Primitive.Double(),
        value = Session.StateDebug::altitudeDiffMean,
        jsonName = "altitudeDiffMean"
      ),
      FieldDescriptor(
        messageDescriptor = Session.StateDebug.Companion::descriptor,
        name = "bearing_diff",
        number = 9,
        type = FieldDescriptor.Type.Primitive.Double(),
        value = Session.StateDebug::bearingDiff,
        jsonName = "bearingDiff"
      ),
      FieldDescriptor(
        messageDescriptor = Session.StateDebug.Companion::descriptor,
        name = "bearing_diff_std",
        number = 10,
        type = FieldDescriptor.Type.Primitive.Double(),
        value = Session.StateDebug::bearingDiffStd,
        jsonName = "bearingDiffStd"
      ),
      FieldDescriptor(
        messageDescriptor = Session.StateDebug.Companion::descriptor,
        name = "bearing_std",
        number = 11,
        type = FieldDescriptor.Type.Primitive.Double(),
        value = Session.StateDebug::bearingStd,
        jsonName = "bearingStd"
      ),
      FieldDescriptor(
        messageDescriptor = Session.StateDebug.Companion::descriptor,
        name = "speed_mean",
        number = 12,
        type = FieldDescriptor.Type.Primitive.Double(),
        value = Session.StateDebug::speedMean,
        jsonName = "speedMean"
      ),
      FieldDescriptor(
        messageDescriptor = Session.StateDebug.Companion::descriptor,
        name = "speed_std",
        number = 13,
        type = FieldDescriptor.Type.Primitive.Double(),
        value = Session.StateDebug::speedStd,
        jsonName = "speedStd"
      )
    )
  )
}
