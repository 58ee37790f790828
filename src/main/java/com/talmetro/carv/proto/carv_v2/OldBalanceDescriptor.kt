/*
 * Builds the pbandk descriptor for Technique.OldBalance: a double score under number 1 and two
 * PerformanceMetric messages under numbers 4 and 5. Each has its own JSON key and property getter,
 * and the list is returned with the OldBalance class and companion.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object OldBalanceDescriptor : () -> MessageDescriptor<Technique.OldBalance> {
    override fun invoke(): MessageDescriptor<Technique.OldBalance> {
        // Capacity 3 matches the three fields added below.
        val fieldsList = ArrayList<FieldDescriptor<Technique.OldBalance, *>>(3)
        fieldsList.apply {
            add(
                FieldDescriptor(
                    messageDescriptor = Technique.OldBalance.Companion::descriptor,
                    name = "score",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "score",
                    value = Technique.OldBalance::score
                )
            )
            // This field and the next decode through PerformanceMetric.Companion, so their values
            // arrive as nested messages rather than numbers.
            add(
                FieldDescriptor(
                    messageDescriptor = Technique.OldBalance.Companion::descriptor,
                    name = "front_back_all_avg",
                    number = 4,
                    type = FieldDescriptor.Type.Message(PerformanceMetric.Companion),
                    jsonName = "frontBackAllAvg",
                    value = Technique.OldBalance::frontBackAllAvg
                )
            )
            add(
                FieldDescriptor(
                    messageDescriptor = Technique.OldBalance.Companion::descriptor,
                    name = "front_back_mid_avg",
                    number = 5,
                    type = FieldDescriptor.Type.Message(PerformanceMetric.Companion),
                    jsonName = "frontBackMidAvg",
                    value = Technique.OldBalance::frontBackMidAvg
                )
            )
        }
        // Each invoke call assembles a new list and descriptor, and nothing is cached here.
        return MessageDescriptor(
            Technique.OldBalance::class,
            Technique.OldBalance.Companion,
            fieldsList
        )
    }
}
