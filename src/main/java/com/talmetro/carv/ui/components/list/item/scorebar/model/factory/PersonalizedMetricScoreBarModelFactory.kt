/*
 * Builds score-bar models from performance metrics using the given user's stored metric targets.
 * build scales the metric value, gets a zone pair from getTargetZones, and zeroes that pair unless
 * target zones or sample data are shown. getTargetZones prefers the metric's sample zone,
 * otherwise maps the user's target kind to bounds and fills gaps with the companion defaults.
 */
package com.talmetro.carv.ui.components.list.item.scorebar.model.factory

import com.talmetro.carv.engine.ktx.percentage
import com.talmetro.carv.engine.ktx.sampleTargetZone
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.proto.data.PerformanceMetric
import com.talmetro.carv.proto.data.TargetMetric
import com.talmetro.carv.rust.User
import com.talmetro.carv.ui.components.list.item.scorebar.model.PersonalizedMetricScoreBarModel
import com.talmetro.carv.utils.defaultZoneOffsetSeconds

class PersonalizedMetricScoreBarModelFactory(
    private val user: User
) : MetricScoreBarModelFactory {

    override fun build(
        performanceMetric: PerformanceMetric,
        config: MetricScoreBarModelFactory.Config
    ): PersonalizedMetricScoreBarModel {

        val (lower, upper) = getTargetZones(
            metric = performanceMetric.metric,
            config = config
        )

        // The score is the metric value over 100, so 75 gives 0.75; hasEmptyTargetZone depends
        // only on whether the user has a stored target, even when sample data is shown.
        return PersonalizedMetricScoreBarModel(
            score = performanceMetric.value.toDouble() / 100.0,
            targetZoneLower = if (config.showTargetZones || config.showSampleData) lower else 0.0,
            targetZoneUpper = if (config.showTargetZones || config.showSampleData) upper else 0.0,
            title = performanceMetric.name,
            scoreText = performanceMetric.display,
            leftLabel = performanceMetric.lower,
            rightLabel = performanceMetric.upper,
            showDivider = performanceMetric.metric.showDivider(),
            showChevron = config.showChevron,
            hasEmptyTargetZone = user.getMetricTarget(performanceMetric.metric, defaultZoneOffsetSeconds) == null
        )
    }

    private fun getTargetZones(
        metric: MetricType,
        config: MetricScoreBarModelFactory.Config
    ): Pair<Double, Double> {
        // When the sample-data flag is set, it takes precedence over any stored target.
        return if(config.showSampleData) metric.sampleTargetZone() else {
            val metricTarget = user.getMetricTarget(metric, defaultZoneOffsetSeconds)
            val target = metricTarget?.target
            // metricTarget is non-null whenever target is, so the !! in each branch cannot throw;
            // a missing target falls to else and gives an empty 0.0 to 0.0 zone.
            when (target) {
                is TargetMetric.Target.SingleTarget -> {
                    // A single target spans from its percentage up to the full bar at 1.0.
                    metricTarget!!.singleTarget.percentage() to DEFAULT_MAX
                }

                is TargetMetric.Target.RangeTarget -> {
                    // Each missing range end falls back on its own, so a valueLow of 0.3 alone
                    // yields 0.3 to 0.55.
                    metricTarget!!.rangeTarget?.valueLow?.value.orRangeDefaultMin() to
                            metricTarget.rangeTarget?.valueHigh?.value.orRangeDefaultMax()
                }

                else -> {
                    DEFAULT_MIN to DEFAULT_MIN
                }
            }
        }
    }

    private fun Double?.orRangeDefaultMin() =
        this ?: DEFAULT_RANGE_MIN

    private fun Double?.orRangeDefaultMax() =
        this ?: DEFAULT_RANGE_MAX

    private fun MetricType.showDivider() =
        this == MetricType.TURN_COMPARISON_EDGING || this == MetricType.TURN_COMPARISON_PRESSURE

    companion object {
        private const val DEFAULT_MIN = 0.0
        private const val DEFAULT_MAX = 1.0
        private const val DEFAULT_RANGE_MIN = 0.45
        private const val DEFAULT_RANGE_MAX = 0.55
    }
}
