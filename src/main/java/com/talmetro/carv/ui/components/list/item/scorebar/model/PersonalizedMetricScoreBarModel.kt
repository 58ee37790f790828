/*
 * Holds what one score-bar row displays: a score, a target zone's lower and upper bounds, its text
 * labels and display flags.
 */
package com.talmetro.carv.ui.components.list.item.scorebar.model

data class PersonalizedMetricScoreBarModel(
    val score: Double,
    val targetZoneLower: Double,
    val targetZoneUpper: Double,
    val title: String,
    val scoreText: String,
    val leftLabel: String,
    val rightLabel: String,
    val showDivider: Boolean,
    val showChevron: Boolean = false,
    val hasEmptyTargetZone: Boolean = false
)
