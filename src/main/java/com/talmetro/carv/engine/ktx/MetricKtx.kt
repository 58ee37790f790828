package com.talmetro.carv.engine.ktx

import com.talmetro.carv.proto.data.Metric
import kotlin.math.PI

/**
 * Null or any other quantity gives 0.0; e.g. 45° (π/4 rad) gives 0.5.
 */
fun Metric?.percentage(): Double {
    if (this == null) return 0.0
    return when (quantity) {
        // radians converted to degrees, as a fraction of 90 degrees
        Metric.Quantity.ANGLE -> value * 180 / PI / 90
        Metric.Quantity.PERCENTAGE -> value
        else -> 0.0
    }
}
