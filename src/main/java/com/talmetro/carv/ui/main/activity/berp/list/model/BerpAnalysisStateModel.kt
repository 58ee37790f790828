/*
 * Holds the analysis screen state, where each score bar is paired with the navigation target it
 * opens.
 */
package com.talmetro.carv.ui.main.activity.berp.list.model

import androidx.navigation.NavDirections

import com.talmetro.carv.ui.components.list.item.scorebar.model.PersonalizedMetricScoreBarModel

data class BerpAnalysisStateModel(
    val toolbarTitle: String,
    val metricScoresAndAction: List<Pair<PersonalizedMetricScoreBarModel, NavDirections>>,
    val shouldShowTargetZoneLegend: Boolean
)
