/*
 * Holds one metric type's info and progress together with its recent, maximum and target values as
 * a single value.
 */
package com.talmetro.carv.ui.main.home.model

import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.proto.data.MetricInfo
import com.talmetro.carv.proto.data.MetricProgressInfo
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.proto.data.TargetMetric

/**
 * As a data class, equality and copy compare all six properties.
 */
data class MetricSummary(
    val metricType: MetricType,
    val info: MetricInfo,
    val progressInfo: MetricProgressInfo,
    val recentValue: Metric,
    val maxValue: Metric,
    val targetValue: TargetMetric.Target<*>
)
