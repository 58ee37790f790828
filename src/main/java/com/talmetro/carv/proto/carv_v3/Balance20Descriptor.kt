/*
 * Describes the Balance20 message to pbandk: each of its three fields pairs a protobuf name and
 * field number with a wire type, a JSON name and the Kotlin property that holds its value.
 */
package com.talmetro.carv.proto.carv_v3

import com.talmetro.carv.proto.carv_v3.Technique.Balance20
import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object Balance20Descriptor : () -> MessageDescriptor<Balance20> {
    public override operator fun invoke(): MessageDescriptor<Balance20> {
        // Capacity 3 equals the number of fields added below.
        val fields = ArrayList<FieldDescriptor<Balance20, *>>(3)
        // Companion::descriptor is passed as a reference, so it is read only when needed, not
        // while this descriptor is being built.
        fields += FieldDescriptor(
            messageDescriptor = Balance20.Companion::descriptor,
            name = "score",
            number = 1,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "score",
            value = Balance20::score
        )
        // Numbers 2 and 3 are wire tags, and changing them breaks reading data already encoded.
        // Each JSON name is the lowerCamelCase form of the snake_case proto name.
        fields += FieldDescriptor(
            messageDescriptor = Balance20.Companion::descriptor,
            name = "dynamic_balance",
            number = 2,
            type = FieldDescriptor.Type.Message(PerformanceMetricScore),
            jsonName = "dynamicBalance",
            value = Balance20::dynamicBalance
        )
        fields += FieldDescriptor(
            messageDescriptor = Balance20.Companion::descriptor,
            name = "dynamic_foot_roll",
            number = 3,
            type = FieldDescriptor.Type.Message(PerformanceMetricScore),
            jsonName = "dynamicFootRoll",
            value = Balance20::dynamicFootRoll
        )
        return MessageDescriptor(
            messageClass = Balance20::class,
            fields = fields,
            messageCompanion = Balance20
        )
    }
}
