/*
 * Builds the pbandk descriptor for Technique.OldRotary, the table that ties each of its four
 * fields to a wire number, JSON name, type and property getter, so that generic encode, decode and
 * JSON code can walk the message. The singleton is a no-argument function, so every invoke
 * assembles a new descriptor, and the caller decides when to run it.
 */
package com.talmetro.carv.proto.carv_v2

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "OVERRIDE_DEPRECATION",
    "PropertyName",
    "SpellCheckingInspection",
)
internal object OldRotaryDescriptorInitializer : kotlin.jvm.functions.Function0<pbandk.MessageDescriptor<Technique.OldRotary>> {
    /**
     * The numbers 1 to 4 are the protobuf tags. For example, score is number 3 with a double type,
     * so its key byte is (3 shl 3) or 1 = 25. The message field yaw_corr_score is number 2, so its
     * key is (2 shl 3) or 2 = 18. Each messageDescriptor is passed as a property reference and not
     * read here, so building this list does not need the finished descriptor.
     */
    public override operator fun invoke(): pbandk.MessageDescriptor<Technique.OldRotary> =
        pbandk.MessageDescriptor(
            messageClass = Technique.OldRotary::class,
            messageCompanion = Technique.OldRotary.Companion,
            fields = listOf(
                pbandk.FieldDescriptor(
                    messageDescriptor = Technique.OldRotary.Companion::descriptor,
                    name = "smoothness_avg",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Message(PerformanceMetric.Companion),
                    jsonName = "smoothnessAvg",
                    value = Technique.OldRotary::smoothnessAvg
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = Technique.OldRotary.Companion::descriptor,
                    name = "yaw_corr_score",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Message(PerformanceMetric.Companion),
                    jsonName = "yawCorrScore",
                    value = Technique.OldRotary::yawCorrScore
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = Technique.OldRotary.Companion::descriptor,
                    name = "score",
                    number = 3,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "score",
                    value = Technique.OldRotary::score
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = Technique.OldRotary.Companion::descriptor,
                    name = "yaw_change_avg",
                    number = 4,
                    type = pbandk.FieldDescriptor.Type.Message(PerformanceMetric.Companion),
                    jsonName = "yawChangeAvg",
                    value = Technique.OldRotary::yawChangeAvg
                )
            )
        )
}
