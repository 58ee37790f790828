/*
 * Builds the pbandk MessageDescriptor for SkierInfo, the metadata that tells the protobuf runtime
 * how to read and write each field. Each call to invoke creates a fresh list of fourteen field
 * descriptors, one per field. Each descriptor pairs a proto field name and tag number with its
 * wire type, its JSON name and a getter on SkierInfo. The list is then wrapped with SkierInfo's
 * class and companion. Enum and nested message fields point at companions, so the runtime can map
 * wire values to Kotlin constants and nested objects.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Implementing a no-argument function type lets this object be passed wherever a descriptor
 * factory is expected; nothing is cached, so every invoke rebuilds the whole descriptor.
 */
internal object SkierInfoDescriptor : () -> MessageDescriptor<SkierInfo> {
  override operator fun invoke(): MessageDescriptor<SkierInfo> {
    // The initial capacity of 14 matches the fourteen fields added below; adding a field still
    // works because the list grows past it.
    val fields = ArrayList<FieldDescriptor<SkierInfo, *>>(14)
    // The number is the protobuf tag used on the wire and must stay stable. The name is the proto
    // field name, and jsonName is its camelCase form for JSON. The messageDescriptor is passed as
    // a reference rather than a value, so building this field does not read the descriptor it
    // belongs to.
    fields += FieldDescriptor(
      messageDescriptor = SkierInfo.Companion::descriptor,
      name = "year_of_birth",
      number = 1,
      type = FieldDescriptor.Type.Primitive.Int32(),
      jsonName = "yearOfBirth",
      value = SkierInfo::yearOfBirth
    )
    // Weight and height both use Metric as a nested message type, so they are encoded with
    // Metric's own descriptor rather than as primitives.
    fields += FieldDescriptor(
      messageDescriptor = SkierInfo.Companion::descriptor,
      name = "weight",
      number = 2,
      type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.data.Metric.Companion),
      jsonName = "weight",
      value = SkierInfo::weight
    )
    fields += FieldDescriptor(
      messageDescriptor = SkierInfo.Companion::descriptor,
      name = "height",
      number = 3,
      type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.data.Metric.Companion),
      jsonName = "height",
      value = SkierInfo::height
    )
    // Enum fields carry the enum's companion, which the runtime uses to convert between the
    // numeric wire value and a Sex constant.
    fields += FieldDescriptor(
      messageDescriptor = SkierInfo.Companion::descriptor,
      name = "sex",
      number = 4,
      type = FieldDescriptor.Type.Enum(enumCompanion = SkierInfo.Sex.Companion),
      jsonName = "sex",
      value = SkierInfo::sex
    )
    fields += FieldDescriptor(
      messageDescriptor = SkierInfo.Companion::descriptor,
      name = "phone_location",
      number = 5,
      type = FieldDescriptor.Type.Primitive.String(),
      jsonName = "phoneLocation",
      value = SkierInfo::phoneLocation
    )
    // With packed set to true, the repeated enum values are written as one length-delimited block
    // of varints under tag 6, instead of one tagged entry per goal.
    fields += FieldDescriptor(
      messageDescriptor = SkierInfo.Companion::descriptor,
      name = "skiing_goals",
      number = 6,
      type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Enum(enumCompanion = SkierInfo.SkiingGoal.Companion), packed = true),
      jsonName = "skiingGoals",
      value = SkierInfo::skiingGoals
    )
    fields += FieldDescriptor(
      messageDescriptor = SkierInfo.Companion::descriptor,
      name = "preferred_runs",
      number = 7,
      type = FieldDescriptor.Type.Enum(enumCompanion = SkierInfo.PreferredRuns.Companion),
      jsonName = "preferredRuns",
      value = SkierInfo::preferredRuns
    )
    fields += FieldDescriptor(
      messageDescriptor = SkierInfo.Companion::descriptor,
      name = "preferred_terrain",
      number = 8,
      type = FieldDescriptor.Type.Enum(enumCompanion = SkierInfo.PreferredTerrain.Companion),
      jsonName = "preferredTerrain",
      value = SkierInfo::preferredTerrain
    )
    fields += FieldDescriptor(
      messageDescriptor = SkierInfo.Companion::descriptor,
      name = "skill_level",
      number = 9,
      type = FieldDescriptor.Type.Enum(enumCompanion = SkierInfo.SkillLevel.Companion),
      jsonName = "skillLevel",
      value = SkierInfo::skillLevel
    )
    fields += FieldDescriptor(
      messageDescriptor = SkierInfo.Companion::descriptor,
      name = "skier_type",
      number = 10,
      type = FieldDescriptor.Type.Enum(enumCompanion = SkierInfo.SkierType.Companion),
      jsonName = "skierType",
      value = SkierInfo::skierType
    )
    fields += FieldDescriptor(
      messageDescriptor = SkierInfo.Companion::descriptor,
      name = "skier_qualifications",
      number = 11,
      type = FieldDescriptor.Type.Repeated(valueType = FieldDescriptor.Type.Enum(enumCompanion = SkierInfo.SkiQualification.Companion), packed = true),
      jsonName = "skierQualifications",
      value = SkierInfo::skierQualifications
    )
    // Tags 1 and 12 are both plain Int32 fields, unlike the message and enum fields in between.
    fields += FieldDescriptor(
      messageDescriptor = SkierInfo.Companion::descriptor,
      name = "skiing_since",
      number = 12,
      type = FieldDescriptor.Type.Primitive.Int32(),
      jsonName = "skiingSince",
      value = SkierInfo::skiingSince
    )
    fields += FieldDescriptor(
      messageDescriptor = SkierInfo.Companion::descriptor,
      name = "time_skied_per_year",
      number = 13,
      type = FieldDescriptor.Type.Enum(enumCompanion = SkierInfo.TimeSkiedPerYear.Companion),
      jsonName = "timeSkiedPerYear",
      value = SkierInfo::timeSkiedPerYear
    )
    fields += FieldDescriptor(
      messageDescriptor = SkierInfo.Companion::descriptor,
      name = "fit",
      number = 14,
      type = FieldDescriptor.Type.Enum(enumCompanion = SkierInfo.CarvFit.Companion),
      jsonName = "fit",
      value = SkierInfo::fit
    )
    // Fields are kept in the order they were added, tags 1 through 14.
    return MessageDescriptor(
      messageClass = SkierInfo::class,
      messageCompanion = SkierInfo.Companion,
      fields = fields
    )
  }
}
