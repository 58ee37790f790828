/*
 * Builds the pbandk message descriptor for Technique.Pressure21: a Double score at field 1, then
 * PerformanceMetricScore messages for pressure smoothness, outside ski pressure and turn
 * comparison pressure at fields 2, 3 and 4. The wiring follows Pressure20, with a companion-bound
 * descriptor reference and a shared accessor object for each field. The numbering differs, though:
 * outside_ski_pressure is field 2 in Pressure20 but field 3 here.
 */
package com.talmetro.carv.proto.data

import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.MessageDescriptor

/**
 * Each call to invoke builds a new descriptor instead of reusing one.
 */
internal object Pressure21CompanionDescriptor : () -> MessageDescriptor<Technique.Pressure21> {
    /**
     * Unchecked casts adapt the raw reference types to FieldDescriptor's generic parameters. Each
     * value cast must match what that reference's get returns: Double for score and a nullable
     * PerformanceMetricScore for the other fields.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): MessageDescriptor<Technique.Pressure21> = MessageDescriptor(
        messageCompanion = Technique.Pressure21,
        fields = listOf(
            FieldDescriptor(
                messageDescriptor = Pressure21ScoreDescriptor(Technique.Pressure21) as KProperty0<MessageDescriptor<Technique.Pressure21>>, name = "score", number = 1, type = Type.Primitive.Double(), jsonName = "score",
                value = Pressure21ScoreProperty as KProperty1<Technique.Pressure21, Double>
            ),
            FieldDescriptor(
                messageDescriptor = Pressure21PressureSmoothnessDescriptor(Technique.Pressure21) as KProperty0<MessageDescriptor<Technique.Pressure21>>, name = "pressure_smoothness", number = 2, type = Type.Message(
                    messageCompanion = PerformanceMetricScore
                ), jsonName = "pressureSmoothness",
                value = Pressure21PressureSmoothnessProperty as KProperty1<Technique.Pressure21, PerformanceMetricScore?>
            ),
            FieldDescriptor(
                messageDescriptor = Pressure21OutsideSkiPressureDescriptor(Technique.Pressure21) as KProperty0<MessageDescriptor<Technique.Pressure21>>, name = "outside_ski_pressure", number = 3, type = Type.Message(
                    messageCompanion = PerformanceMetricScore
                ), jsonName = "outsideSkiPressure",
                value = Pressure21OutsideSkiPressureProperty as KProperty1<Technique.Pressure21, PerformanceMetricScore?>
            ),
            FieldDescriptor(
                messageDescriptor = Pressure21TurnComparisonPressureDescriptor(Technique.Pressure21) as KProperty0<MessageDescriptor<Technique.Pressure21>>, name = "turn_comparison_pressure", number = 4, type = Type.Message(
                    messageCompanion = PerformanceMetricScore
                ), jsonName = "turnComparisonPressure",
                value = Pressure21TurnComparisonPressureProperty as KProperty1<Technique.Pressure21, PerformanceMetricScore?>
            )
        ),
        messageClass = Technique.Pressure21::class
    )
}
