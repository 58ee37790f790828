/*
 * Builds a list item that draws a bar chart comparing the user's metric value with a single
 * target, scaled against the metric's skill-level thresholds. The factory `from` turns the profile
 * metric, target and progress info into x-axis bars and y-axis labels using the given formatter.
 * `bind` then passes both axes to the chart view inside the item's layout.
 */
package com.talmetro.carv.ui.main.activity.metric_detail.list

import com.talmetro.carv.R
import com.talmetro.carv.proto.data.Metric
import com.talmetro.carv.proto.data.MetricProgressInfo
import com.talmetro.carv.proto.data.MetricProgressInfoThreshold
import com.talmetro.carv.proto.data.ProfileMetric
import com.talmetro.carv.proto.data.TargetMetric
import com.talmetro.carv.proto.data.TipInfo
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.utils.snakeCapsToTitleCase
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class TargetBarChartItem(
    val xaxis: TargetBarChart.XAxis,
    val yaxis: TargetBarChart.YAxis
) : Item() {

    companion object {
        private const val LABEL_YOU = "YOU"
        private const val LABEL_TARGET = "TARGET"

        fun from(
            metric: ProfileMetric?,
            target: TargetMetric?,
            metricProgressInfo: MetricProgressInfo,
            formatter: Formatter
        ): TargetBarChartItem {
            // A missing metric or value counts as 0.0, but only for sizing the y axis; no bar is
            // added for it below.
            val metricValue = metric?.value?.value ?: 0.0
            val targetValue = target?.singleTarget?.value ?: 0.0
            // Takes the highest threshold target, or 0.0 when no threshold has one.
            val initialScoreValue = metricProgressInfo.thresholds.mapNotNull { it.target?.value }
                .maxOrNull() ?: 0.0
            // The list always has four elements, so `!!` cannot fail. For example, metric 12,
            // target 15, top threshold 20 and max 18 give maxY 20.
            val maxY =
                listOf(metricValue, targetValue, initialScoreValue, metricProgressInfo.max?.value ?: 0.0)
                    .maxOrNull()!!

            val entries = arrayListOf<TargetBarChart.XAxisEntry>()

            // A bar is added only when its value is present, so entries hold zero, one or two
            // bars, with YOU before TARGET.
            metric?.value?.let {
                entries.add(
                    TargetBarChart.XAxisEntry(
                        formatter.format(it).displayStr,
                        it.value.toFloat(),
                        LABEL_YOU,
                        R.color.grey09
                    )
                )
            }

            target?.singleTarget?.let {
                entries.add(
                    TargetBarChart.XAxisEntry(
                        formatter.format(it).displayStr,
                        it.value.toFloat(),
                        LABEL_TARGET,
                        R.color.green05
                    )
                )
            }

            val xaxis = TargetBarChart.XAxis(
                entries
            )

            val yaxis = TargetBarChart.YAxis(
                maxY.toFloat(),
                // In-between skill levels get no label on the y axis
                metricProgressInfo.thresholds.filterNot {
                    it.level == TipInfo.SkillLevel.BEGINNER_INTERMEDIATE ||
                            it.level == TipInfo.SkillLevel.INTERMEDIATE_ADVANCED ||
                            it.level == TipInfo.SkillLevel.EXPERT_ADVANCED
                }.map {
                    // Thresholds without a target map to null and are dropped by `filterNotNull`.
                    // The label is the formatted value followed by the level name converted to
                    // title case.
                    it.target?.let { entry ->
                        TargetBarChart.YAxisLabel(
                            "${formatter.format(entry).displayStr} " +
                                    "${it.level.name?.snakeCapsToTitleCase()}",
                            entry.value.toFloat()
                        )
                    }
                }.filterNotNull()

            )
            return TargetBarChartItem(xaxis, yaxis)
        }
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The chart view is looked up again on each bind.
        viewHolder.itemView.findViewById<TargetBarChart>(R.id.target_bar_chart).setData(xaxis, yaxis)
    }

    override fun getLayout(): Int {
        return R.layout.item_target_bar_chart
    }
}
