/*
 * Describes the Technique.Balance18 message to the pbandk protobuf library so it can be encoded
 * and decoded as binary or JSON. One MessageDescriptor ties the message class and its companion to
 * three FieldDescriptors. Each FieldDescriptor carries the proto name, wire number, JSON name and
 * value type, plus a getter that reads that field from an instance. Score is a double, and the two
 * front-back averages are nested PerformanceMetricScore messages.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Lazy delegation defers building until the first read and then hands back the same descriptor on
 * every later read.
 */
internal val Balance18Descriptor by lazy {
    MessageDescriptor(
            messageClass = Technique.Balance18::class,
            messageCompanion = Technique.Balance18,
            fields = ArrayList<FieldDescriptor<Technique.Balance18, *>>(3).apply {
                // Encoded data identifies fields by wire number, not by their order in this list,
                // so 1, 4 and 5 must stay fixed or older data decodes wrongly.
                add(
                    FieldDescriptor(
                        messageDescriptor = Technique.Balance18.Companion::descriptor,
                        name = "score",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "score",
                        value = Technique.Balance18::score
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = Technique.Balance18.Companion::descriptor,
                        name = "front_back_all_avg",
                        number = 4,
                        type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore),
                        jsonName = "frontBackAllAvg",
                        value = Technique.Balance18::frontBackAllAvg
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = Technique.Balance18.Companion::descriptor,
                        name = "front_back_mid_avg",
                        number = 5,
                        type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore),
                        jsonName = "frontBackMidAvg",
                        value = Technique.Balance18::frontBackMidAvg
                    )
                )
            }
    )
}
