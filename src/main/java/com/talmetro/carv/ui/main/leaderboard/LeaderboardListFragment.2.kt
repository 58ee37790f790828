package com.talmetro.carv.ui.main.leaderboard

import com.talmetro.carv.proto.net.LeaderboardMetric
import com.talmetro.carv.proto.net.LeaderboardPeriod
import com.talmetro.carv.redux.leaderboard.types.FilterState

/**
 * Checks run from narrowest to broadest filter, so a piste selection reports "Piste" even when a
 * resort or country is also set; only no filter at all gives "Global".
 */
fun FilterState.typeForAnalytics(): String =
    when {
        selectedPiste != null -> "Piste"
        selectedResort != null -> "Mountain"
        selectedCountry != null -> "Country"
        else -> "Global"
    }

/**
 * The when has no else branch, so any new metric must get a name here before this compiles;
 * unrecognized values map to "ERROR".
 */
private fun LeaderboardMetric.analyticsName(): String = when (this) {
    LeaderboardMetric.SKI_IQ -> "Ski iq"
    LeaderboardMetric.TIME_SKIING -> "Time skiing"
    LeaderboardMetric.NUMBER_OF_TURNS -> "Number of turns"
    LeaderboardMetric.DISTANCE_SKIED -> "Distance skied"
    LeaderboardMetric.VERTICAL_SKIED -> "Vertical skied"
    LeaderboardMetric.MAX_SPEED -> "Maximum speed"
    LeaderboardMetric.MAX_G_FORCE -> "Maximum g-force"
    is LeaderboardMetric.UNRECOGNIZED -> "ERROR"
}

/**
 * Exhaustive like the metric names, so every period needs a label; unrecognized values map to
 * "ERROR".
 */
private fun LeaderboardPeriod.analyticsName(): String = when (this) {
    LeaderboardPeriod.ALL_TIME -> "All Time"
    LeaderboardPeriod.PAST_DAY -> "Past Day"
    LeaderboardPeriod.PAST_WEEK -> "Past Week"
    LeaderboardPeriod.PAST_MONTH -> "Past Month"
    LeaderboardPeriod.PAST_YEAR -> "Past Year"
    LeaderboardPeriod.THIS_MONTH -> "This Month"
    LeaderboardPeriod.THIS_WEEK -> "This Week"
    LeaderboardPeriod.THIS_SEASON -> "This Season"
    is LeaderboardPeriod.UNRECOGNIZED -> "ERROR"
}
