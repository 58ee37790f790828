package com.talmetro.carv.engine.ktx

import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.proto.data.ProfileMetric
import com.talmetro.carv.proto.data.TargetMetric

/**
 * Fake target values used in the demo profile
 */
fun MetricType.sampleTargetZone(): Pair<Double, Double> = when (this) {
    // Pairs are (lower, upper) fractions; sampleTargetMetric uses only the first as its single
    // target.
    MetricType.EDGE_ANGLE -> 0.65 to 1.0
    MetricType.EARLY_EDGING -> 0.61 to 1.0
    MetricType.EDGE_SIMILARITY -> 0.59 to 1.0
    MetricType.EDGE_SMOOTHNESS -> 0.57 to 1.0
    MetricType.END_OF_TURN -> 0.57 to 1.0
    MetricType.OUTSIDE_SKI_PRESSURE -> 0.58 to 1.0
    MetricType.PARALLEL_SKIS -> 0.61 to 1.0
    MetricType.PRESSURE_SMOOTHNESS -> 0.61 to 1.0
    MetricType.TURN_SHAPE -> 0.53 to 1.0
    MetricType.START_OF_TURN -> 0.55 to 1.0
    MetricType.TOPPLE -> 0.48 to 1.0
    // Turn comparison zones are a band around 0.5 rather than a floor up to 1.0.
    MetricType.TURN_COMPARISON_EDGING -> 0.45 to 0.55
    MetricType.TURN_COMPARISON_PRESSURE -> 0.45 to 0.55
    else -> 0.0 to 0.0
}

/**
 * Fake target values used in the demo profile
 */
fun MetricType.sampleTargetMetric(): TargetMetric? = resolveQuantity()
    ?.let { q ->
        TargetMetric(
            kind = this,
            target = TargetMetric.Target.SingleTarget(Metric(value = sampleTargetZone().first, quantity = q)),
        )
    }

/**
 * Fake recent values used in the demo profile
 */
fun MetricType.sampleRecentMetric(): ProfileMetric? = resolveQuantity()
    ?.let { q ->
        // TODO: This whole thing is a bit bleh... Would love to see these dummy values grouped somehow :/
        val value = 40.0 / 100f // it's hilariously weird that we are always writing these in percentage 0 - 100, then dividing by 100
        // Every type gets the same sample of 0.4; 40.0 / 100f is a Double.
        ProfileMetric(
            kind = this,
            value = Metric(value, q),
        )
    }

@Suppress("SpellCheckingInspection")
private fun MetricType.resolveQuantity(): Metric.Quantity? = when {
    // Only these types and EDGE_ANGLE have a quantity; all others, including the turn comparison
    // types, give null, so both sample functions return null for them.
    this == MetricType.EARLY_EDGING ||
            this == MetricType.EDGE_SIMILARITY ||
            this == MetricType.EDGE_SMOOTHNESS ||
            this == MetricType.END_OF_TURN ||
            this == MetricType.OUTSIDE_SKI_PRESSURE ||
            this == MetricType.PARALLEL_SKIS ||
            this == MetricType.PRESSURE_SMOOTHNESS ||
            this == MetricType.TURN_SHAPE ||
            this == MetricType.START_OF_TURN ||
            this == MetricType.TOPPLE ->
        Metric.Quantity.PERCENTAGE

    // With ANGLE, percentage() reads 0.65 as radians, giving about 0.41.
    this == MetricType.EDGE_ANGLE -> Metric.Quantity.ANGLE
    else -> null
}
