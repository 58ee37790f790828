/*
 * Describes Technique.Pressure to pbandk through five fields. Each field is tied to a wire number,
 * a JSON name, a type and the property that reads it, and the library's generic serializers walk
 * this table in place of hand-written code. Calling the object returns a newly built descriptor.
 */
package com.talmetro.carv.proto.carv_v2

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "OVERRIDE_DEPRECATION",
    "PropertyName",
    "SpellCheckingInspection",
)
internal object PressureDescriptorInitializer : kotlin.jvm.functions.Function0<pbandk.MessageDescriptor<Technique.Pressure>> {
    /**
     * The numbers are 1, 2, 4, 12 and 13, not a contiguous run. A field's wire key depends only on
     * its own number and type, so score, a double at 4, is keyed (4 shl 3) or 1 = 33, and
     * force_symmetry, a message at 12, is keyed (12 shl 3) or 2 = 98. Every Message type hands
     * nested bytes to PerformanceMetric.Companion. Changing a number changes the bytes that other
     * peers expect.
     */
    public override operator fun invoke(): pbandk.MessageDescriptor<Technique.Pressure> =
        pbandk.MessageDescriptor(
            messageClass = Technique.Pressure::class,
            messageCompanion = Technique.Pressure.Companion,
            fields = listOf(
                pbandk.FieldDescriptor(
                    messageDescriptor = Technique.Pressure.Companion::descriptor,
                    name = "force_out_in_score",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Message(PerformanceMetric.Companion),
                    jsonName = "forceOutInScore",
                    value = Technique.Pressure::forceOutInScore
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = Technique.Pressure.Companion::descriptor,
                    name = "force_smoothness_score",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Message(PerformanceMetric.Companion),
                    jsonName = "forceSmoothnessScore",
                    value = Technique.Pressure::forceSmoothnessScore
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = Technique.Pressure.Companion::descriptor,
                    name = "score",
                    number = 4,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "score",
                    value = Technique.Pressure::score
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = Technique.Pressure.Companion::descriptor,
                    name = "force_symmetry",
                    number = 12,
                    type = pbandk.FieldDescriptor.Type.Message(PerformanceMetric.Companion),
                    jsonName = "forceSymmetry",
                    value = Technique.Pressure::forceSymmetry
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = Technique.Pressure.Companion::descriptor,
                    name = "turn_comparison",
                    number = 13,
                    type = pbandk.FieldDescriptor.Type.Message(PerformanceMetric.Companion),
                    jsonName = "turnComparison",
                    value = Technique.Pressure::turnComparison
                )
            )
        )
}
