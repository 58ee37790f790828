package com.talmetro.carv.utils

import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.proto.data.NamedMetric
import com.talmetro.carv.proto.ui.Activity

/**
 * Returns a copy with metadata replaced by a distance metric. The receiver is unchanged.
 */
fun Activity.withDistance(distance: Double): Activity {
    return this.copy(
        metadata = NamedMetric(
            "Distance",
            Metric(distance, Metric.Quantity.DISTANCE)
        )
    )
}
