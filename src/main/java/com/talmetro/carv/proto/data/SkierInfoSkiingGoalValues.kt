/*
 * Gives the SkierInfo.SkiingGoal constants in a fixed order, starting with the unset constant, in
 * a new list on each call.
 */
package com.talmetro.carv.proto.data

import com.talmetro.carv.proto.data.SkierInfo.SkiingGoal.*

internal object SkierInfoSkiingGoalValues : () -> List<SkierInfo.SkiingGoal> {
  override operator fun invoke(): List<SkierInfo.SkiingGoal> = listOf(UNSET_SKIINGGOAL, KEEP_UP_WITH_FRIENDS, CONFIDENCE, CHALLENGE_TERRAIN, PUSH_LIMITS, SPEED_CONTROL)
}
