/*
 * Builds the pbandk message descriptor for Technique.Pressure20: a Double score at field 1 and
 * three PerformanceMetricScore messages at fields 2 to 4, each with its proto and JSON name. Each
 * field's link back to the descriptor is a new property-reference instance bound to the Pressure20
 * companion. Each value accessor is a shared property-reference object defined in the files that
 * follow.
 */
package com.talmetro.carv.proto.data

import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.MessageDescriptor

/**
 * Each call to invoke returns a new descriptor, along with a new descriptor-reference instance for
 * every field.
 */
internal object Pressure20CompanionDescriptor : () -> MessageDescriptor<Technique.Pressure20> {
    /**
     * The reference classes are cast to the KProperty0 and KProperty1 types that FieldDescriptor
     * expects. These casts are unchecked, so if a getter returns a type that differs from the
     * declared value type, the error only shows up when that field is read.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): MessageDescriptor<Technique.Pressure20> = MessageDescriptor(
        messageCompanion = Technique.Pressure20,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = Pressure20ScoreDescriptor(Technique.Pressure20) as KProperty0<MessageDescriptor<Technique.Pressure20>>, name = "score", number = 1, type = Type.Primitive.Double(), jsonName = "score",
                value = Pressure20ScoreProperty as KProperty1<Technique.Pressure20, Double>
            ),
            FieldDescriptor(
                messageDescriptor = Pressure20OutsideSkiPressureDescriptor(Technique.Pressure20) as KProperty0<MessageDescriptor<Technique.Pressure20>>, name = "outside_ski_pressure", number = 2, type = Type.Message(
                    messageCompanion = PerformanceMetricScore
                ), jsonName = "outsideSkiPressure",
                value = Pressure20OutsideSkiPressureProperty as KProperty1<Technique.Pressure20, PerformanceMetricScore?>
            ),
            FieldDescriptor(
                messageDescriptor = Pressure20TurnSymmetryPressureDescriptor(Technique.Pressure20) as KProperty0<MessageDescriptor<Technique.Pressure20>>, name = "turn_symmetry_pressure", number = 3, type = Type.Message(
                    messageCompanion = PerformanceMetricScore
                ), jsonName = "turnSymmetryPressure",
                value = Pressure20TurnSymmetryPressureProperty as KProperty1<Technique.Pressure20, PerformanceMetricScore?>
            ),
            FieldDescriptor(
                messageDescriptor = Pressure20TurnComparisonPressureDescriptor(Technique.Pressure20) as KProperty0<MessageDescriptor<Technique.Pressure20>>, name = "turn_comparison_pressure", number = 4, type = Type.Message(
                    messageCompanion = PerformanceMetricScore
                ), jsonName = "turnComparisonPressure",
                value = Pressure20TurnComparisonPressureProperty as KProperty1<Technique.Pressure20, PerformanceMetricScore?>
            )
        ),
        messageClass = Technique.Pressure20::class
    )
}
