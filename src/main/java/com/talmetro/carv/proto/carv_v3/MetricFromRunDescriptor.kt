package com.talmetro.carv.proto.carv_v3

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Describes MetricFromRun: a metric value and the index of the run it came from.
 */
internal object MetricFromRunDescriptor : () -> MessageDescriptor<Session.MetricFromRun> {
    override fun invoke(): MessageDescriptor<Session.MetricFromRun> {
        val fieldsList = ArrayList<FieldDescriptor<Session.MetricFromRun, *>>(2)
        fieldsList += FieldDescriptor(
            messageDescriptor = Session.MetricFromRun.Companion::descriptor,
            name = "value",
            number = 1,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "value",
            value = Session.MetricFromRun::value
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Session.MetricFromRun.Companion::descriptor,
            name = "run_index",
            number = 2,
            type = FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "runIndex",
            value = Session.MetricFromRun::runIndex
        )
        return MessageDescriptor(
            messageClass = Session.MetricFromRun::class,
            messageCompanion = Session.MetricFromRun.Companion,
            fields = fieldsList
        )
    }
}
