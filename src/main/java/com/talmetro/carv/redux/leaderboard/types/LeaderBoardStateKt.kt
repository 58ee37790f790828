/*
 * Treats an age range with no bounds, or exactly 0 to 100, as unfiltered.
 */
package com.talmetro.carv.redux.leaderboard.types

import com.talmetro.carv.proto.net.AgeRange

internal fun AgeRange.isEmptyOrDefault() : Boolean = if (lower == null && upper == null) true else lower == 0 && upper == 100
