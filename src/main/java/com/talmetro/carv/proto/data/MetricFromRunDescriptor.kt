/*
 * Builds the pbandk descriptor for Session.MetricFromRun. The object is itself a zero-argument
 * function, so each invoke assembles value as a Double under number 1 and run_index as an Int32
 * under number 2.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Describes MetricFromRun: the metric value and the index of the run it came from.
 */
internal object MetricFromRunDescriptor : () -> MessageDescriptor<Session.MetricFromRun> {
  override fun invoke(): MessageDescriptor<Session.MetricFromRun> {
    val fields = mutableListOf<FieldDescriptor<Session.MetricFromRun, *>>()

    // messageDescriptor is passed as a property reference rather than a value, so each field can
    // point back at a descriptor that does not exist yet.
    fields.add(FieldDescriptor(
      messageDescriptor = Session.MetricFromRun.Companion::descriptor,
      name = "value",
      number = 1,
      type = FieldDescriptor.Type.Primitive.Double(),
      jsonName = "value",
      value = Session.MetricFromRun::value
    ))

    // The number identifies the field on the wire, so changing 2 would misread previously encoded
    // data. The JSON name is the camelCase runIndex.
    fields.add(FieldDescriptor(
      messageDescriptor = Session.MetricFromRun.Companion::descriptor,
      name = "run_index",
      number = 2,
      type = FieldDescriptor.Type.Primitive.Int32(),
      jsonName = "runIndex",
      value = Session.MetricFromRun::runIndex
    ))

    return MessageDescriptor(
      messageClass = Session.MetricFromRun::class,
      messageCompanion = Session.MetricFromRun.Companion,
      fields = fields
    )
  }
}
