/*
 * Registers the layout of Technique.Balance20 with pbandk: its class, its companion and three
 * fields numbered 1 to 3. Field 1 is a double score. Fields 2 and 3 are nested
 * PerformanceMetricScore messages, named dynamic_balance and dynamic_foot_roll. pbandk reads each
 * field through the getter stored in its FieldDescriptor when writing, and uses the number and
 * type to route decoded values. Construction waits until the descriptor is first requested.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Kotlin's lazy caches the result after the first evaluation, so every caller shares one
 * MessageDescriptor.
 */
internal val Balance20Descriptor by lazy {
    MessageDescriptor(
            messageClass = Technique.Balance20::class,
            messageCompanion = Technique.Balance20,
            fields = ArrayList<FieldDescriptor<Technique.Balance20, *>>(3).apply {
                add(
                    FieldDescriptor(
                        messageDescriptor = Technique.Balance20.Companion::descriptor,
                        name = "score",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "score",
                        value = Technique.Balance20::score
                    )
                )
                // The Message type with the PerformanceMetricScore companion tells pbandk to
                // encode this field as an embedded message rather than a primitive.
                add(
                    FieldDescriptor(
                        messageDescriptor = Technique.Balance20.Companion::descriptor,
                        name = "dynamic_balance",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore),
                        jsonName = "dynamicBalance",
                        value = Technique.Balance20::dynamicBalance
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = Technique.Balance20.Companion::descriptor,
                        name = "dynamic_foot_roll",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = PerformanceMetricScore),
                        jsonName = "dynamicFootRoll",
                        value = Technique.Balance20::dynamicFootRoll
                    )
                )
            }
    )
}
