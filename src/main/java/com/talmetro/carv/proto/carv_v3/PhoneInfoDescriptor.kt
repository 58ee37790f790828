/*
 * Builds the pbandk message descriptor for SessionConfig.PhoneInfo by listing its four string
 * fields with their proto names, field numbers, JSON names and property getters. Each invoke call
 * creates a new field list and a new MessageDescriptor. Each field entry points back to
 * PhoneInfo's companion descriptor rather than to this object.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object PhoneInfoDescriptor : Function0<MessageDescriptor<SessionConfig.PhoneInfo>> {
  override operator fun invoke(): MessageDescriptor<SessionConfig.PhoneInfo> {
    // The capacity of 4 matches the four fields added below. Field numbers 1 to 4 are the wire
    // tags, so they must stay unchanged for already encoded data to decode.
    val fields = ArrayList<FieldDescriptor<SessionConfig.PhoneInfo, *>>(4)
    fields.add(
      FieldDescriptor(
        messageDescriptor = SessionConfig.PhoneInfo.Companion::descriptor,
        name = "make",
        number = 1,
        type = FieldDescriptor.Type.Primitive.String(),
        jsonName = "make",
        value = SessionConfig.PhoneInfo::make
      )
    )
    fields.add(
      FieldDescriptor(
        messageDescriptor = SessionConfig.PhoneInfo.Companion::descriptor,
        name = "model",
        number = 2,
        type = FieldDescriptor.Type.Primitive.String(),
        jsonName = "model",
        value = SessionConfig.PhoneInfo::model
      )
    )
    // The proto name stays in snake_case while jsonName uses the lowerCamelCase form, so
    // os_version appears as osVersion in JSON.
    fields.add(
      FieldDescriptor(
        messageDescriptor = SessionConfig.PhoneInfo.Companion::descriptor,
        name = "os_version",
        number = 3,
        type = FieldDescriptor.Type.Primitive.String(),
        jsonName = "osVersion",
        value = SessionConfig.PhoneInfo::osVersion
      )
    )
    fields.add(
      FieldDescriptor(
        messageDescriptor = SessionConfig.PhoneInfo.Companion::descriptor,
        name = "supported_abis",
        number = 4,
        type = FieldDescriptor.Type.Primitive.String(),
        jsonName = "supportedAbis",
        value = SessionConfig.PhoneInfo::supportedAbis
      )
    )
    return MessageDescriptor(
      messageClass = SessionConfig.PhoneInfo::class,
      messageCompanion = SessionConfig.PhoneInfo.Companion,
      fields = fields
    )
  }
}
