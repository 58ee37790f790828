/*
 * Lists the SkierInfo.PreferredRuns constants in a fixed order, with the unset one first, as a new
 * list each call.
 */
package com.talmetro.carv.proto.data

import com.talmetro.carv.proto.data.SkierInfo.PreferredRuns.*

internal object SkierInfoPreferredRunsValues : () -> List<SkierInfo.PreferredRuns> {
  override operator fun invoke(): List<SkierInfo.PreferredRuns> = listOf(UNSET_PREFERRED_RUNS, BEGINNER, INTERMEDIATE, ADVANCED)
}
