/*
 * Contract for turning a PerformanceMetric into a score-bar model; Config carries the per-call
 * display choices, and showSampleData defaults to false so callers may omit it.
 */
package com.talmetro.carv.ui.components.list.item.scorebar.model.factory

import com.talmetro.carv.proto.data.PerformanceMetric
import com.talmetro.carv.ui.components.list.item.scorebar.model.PersonalizedMetricScoreBarModel

interface MetricScoreBarModelFactory {

    fun build(
        performanceMetric: PerformanceMetric,
        config: Config
    ): PersonalizedMetricScoreBarModel

    data class Config(
        val showChevron: Boolean,
        val showTargetZones: Boolean,
        val showSampleData: Boolean = false
    )
}
