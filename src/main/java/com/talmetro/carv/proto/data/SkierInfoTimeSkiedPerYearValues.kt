/*
 * Gives the SkierInfo.TimeSkiedPerYear constants in a fixed order, unset first and then ranges
 * from one to seven days up to six-plus months, in a new list on each call.
 */
package com.talmetro.carv.proto.data

import com.talmetro.carv.proto.data.SkierInfo.TimeSkiedPerYear.*

internal object SkierInfoTimeSkiedPerYearValues : () -> List<SkierInfo.TimeSkiedPerYear> {
  override operator fun invoke(): List<SkierInfo.TimeSkiedPerYear> = listOf(UNSET_TIME_SKIED_PER_YEAR, ONE_TO_SEVEN_DAYS, ONE_TO_TWO_WEEKS, TWO_TO_FOUR_WEEKS, ONE_TO_THREE_MONTHS, THREE_TO_SIX_MONTHS, SIX_PLUS_MONTHS)
}
