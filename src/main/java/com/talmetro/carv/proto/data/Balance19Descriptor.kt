/*
 * Gives pbandk the metadata it needs to serialize and parse Technique.Balance19 in protobuf binary
 * and JSON form. The list holds three field entries: a double score at number 1, and
 * PerformanceMetricScore messages at numbers 4 and 5. Each entry pairs its snake_case proto name
 * with a camelCase JSON name and reads its value through a property reference. The whole
 * descriptor is created on first access and cached.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal val Balance19Descriptor by lazy {
    MessageDescriptor(
            messageClass = Technique.Balance19::class,
            messageCompanion = Technique.Balance19,
            fields = ArrayList<FieldDescriptor<Technique.Balance19, *>>(3).apply {
                // Companion::descriptor is passed as a reference, not a value, so each field can
                // point back to this descriptor without evaluating it while the descriptor is
                // still being built.
                add(
                    FieldDescriptor(
                        messageDescriptor = Technique.Balance19.Companion::descriptor,
                        name = "score",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "score",
                        value = Technique.Balance19::score
                    )
                )
                // The JSON name frontBackAllAvg is the key used in JSON output, while
                // front_back_all_avg is the proto field name.
                add(
                    FieldDescriptor(
                        messageDescriptor = Technique.Balance19.Companion::descriptor,
                        name = "front_back_all_avg",
                        number = 4,
                        type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore),
                        jsonName = "frontBackAllAvg",
                        value = Technique.Balance19::frontBackAllAvg
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = Technique.Balance19.Companion::descriptor,
                        name = "front_back_mid_avg",
                        number = 5,
                        type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore),
                        jsonName = "frontBackMidAvg",
                        value = Technique.Balance19::frontBackMidAvg
                    )
                )
            }
    )
}
