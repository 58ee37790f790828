/*
 * Turns a MetricImprovement into a row model, keeping the metric and its name and rendering the
 * fraction as a signed whole percentage.
 */
package com.talmetro.carv.ui.dialog.session.mapper

import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.redux.profile.entity.MetricImprovement
import com.talmetro.carv.ui.dialog.session.item.FocusAreaImprovementItem

class ImprovementToFocusAreaImprovementItemModelMapper : Mapper<MetricImprovement, FocusAreaImprovementItem.Model> {

    override fun map(input: MetricImprovement): FocusAreaImprovementItem.Model {
        val (metric, name, improvement) = input
        return FocusAreaImprovementItem.Model(
            id = metric,
            metricName = name,
            improvement = "+%.0f%%".format(improvement * 100)
        )
    }
}
