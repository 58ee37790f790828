/*
 * Builds the pbandk descriptor for Technique.Rotary, listing three fields with their wire numbers,
 * JSON names, types and getters for the library's generic binary and JSON code. Each invoke
 * returns a new descriptor.
 */
package com.talmetro.carv.proto.carv_v2

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "OVERRIDE_DEPRECATION",
    "PropertyName",
    "SpellCheckingInspection",
)
internal object RotaryDescriptorInitializer : kotlin.jvm.functions.Function0<pbandk.MessageDescriptor<Technique.Rotary>> {
    /**
     * Numbering starts at 2. Tags 2, 3 and 4 carry the same names and types as in the OldRotary
     * descriptor, so the score double is keyed (3 shl 3) or 1 = 25 in both. Each jsonName is the
     * lowerCamel form of its snake_case name, for example yaw_change_avg becomes yawChangeAvg.
     */
    public override operator fun invoke(): pbandk.MessageDescriptor<Technique.Rotary> =
        pbandk.MessageDescriptor(
            messageClass = Technique.Rotary::class,
            messageCompanion = Technique.Rotary.Companion,
            fields = listOf(
                pbandk.FieldDescriptor(
                    messageDescriptor = Technique.Rotary.Companion::descriptor,
                    name = "yaw_corr_score",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Message(PerformanceMetric.Companion),
                    jsonName = "yawCorrScore",
                    value = Technique.Rotary::yawCorrScore
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = Technique.Rotary.Companion::descriptor,
                    name = "score",
                    number = 3,
                    type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                    jsonName = "score",
                    value = Technique.Rotary::score
                ),
                pbandk.FieldDescriptor(
                    messageDescriptor = Technique.Rotary.Companion::descriptor,
                    name = "yaw_change_avg",
                    number = 4,
                    type = pbandk.FieldDescriptor.Type.Message(PerformanceMetric.Companion),
                    jsonName = "yawChangeAvg",
                    value = Technique.Rotary::yawChangeAvg
                )
            )
        )
}
