/*
 * Turns a metric summary into a focus-area card model: it picks the low and high target bounds by
 * target kind, clamps them into 0.0..1.0, and copies name, photo, explanation and edge labels from
 * the metric info.
 */
package com.talmetro.carv.ui.main.home.mapper

import com.talmetro.carv.engine.ktx.percentage
import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.data.TargetMetric
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.ui.main.home.item.FocusAreaCardItem
import com.talmetro.carv.ui.main.home.model.MetricSummary
import com.talmetro.carv.ui.util.AssetPackImage
import kotlin.math.max
import kotlin.math.min

class MetricSummaryToFocusAreaCardItemModelMapper(
    private val formatter: Formatter
) : Mapper<MetricSummary, FocusAreaCardItem.Model> {

    override fun map(input: MetricSummary): FocusAreaCardItem.Model {
        // A single target has only one value, so the upper bound comes from the progress maximum;
        // a range target supplies both bounds itself.
        val (low, high) = when (val target = input.targetValue) {
            is TargetMetric.Target.SingleTarget -> target.value.percentage() to input.progressInfo.max.percentage()
            is TargetMetric.Target.RangeTarget -> target.value.valueLow.percentage() to target.value.valueHigh.percentage()
        }

        return FocusAreaCardItem.Model(
            id = input.metricType,
            photo = AssetPackImage.from(input.info.photo),
            metricName = input.info.name,
            explanation = input.info.shortWhy,
            actualTargetValue = input.recentValue.percentage(),
            targetValueStr = formatter.format(input.recentValue).displayStr,
            targetLow = max(low, 0.0),
            targetHigh = min(high, 1.0),
            labelLeft = input.info.lower,
            labelRight = input.info.upper
        )
    }
}
