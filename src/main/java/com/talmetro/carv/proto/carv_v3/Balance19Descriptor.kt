/*
 * Describes the Balance19 message to pbandk: each of its three fields pairs a protobuf name and
 * field number with a wire type, a JSON name and the Kotlin property that holds its value.
 */
package com.talmetro.carv.proto.carv_v3

import com.talmetro.carv.proto.carv_v3.Technique.Balance19
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object Balance19Descriptor : () -> MessageDescriptor<Balance19> {
    public override operator fun invoke(): MessageDescriptor<Balance19> {
        // Capacity 3 equals the number of fields added below.
        val fields = ArrayList<FieldDescriptor<Balance19, *>>(3)
        // Companion::descriptor is passed as a reference, so it is read only when needed, not
        // while this descriptor is being built.
        fields += FieldDescriptor(
            messageDescriptor = Balance19.Companion::descriptor,
            name = "score",
            number = 1,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "score",
            value = Balance19::score
        )
        // Numbers 4 and 5 are wire tags, and changing them breaks reading data already encoded.
        // The Message type nests a PerformanceMetricScore value.
        fields += FieldDescriptor(
            messageDescriptor = Balance19.Companion::descriptor,
            name = "front_back_all_avg",
            number = 4,
            type = FieldDescriptor.Type.Message(PerformanceMetricScore),
            jsonName = "frontBackAllAvg",
            value = Balance19::frontBackAllAvg
        )
        fields += FieldDescriptor(
            messageDescriptor = Balance19.Companion::descriptor,
            name = "front_back_mid_avg",
            number = 5,
            type = FieldDescriptor.Type.Message(PerformanceMetricScore),
            jsonName = "frontBackMidAvg",
            value = Balance19::frontBackMidAvg
        )
        return MessageDescriptor(
            messageClass = Balance19::class,
            fields = fields,
            messageCompanion = Balance19
        )
    }
}
