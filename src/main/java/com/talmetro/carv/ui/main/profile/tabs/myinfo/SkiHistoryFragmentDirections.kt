/*
 * Wraps three navigation action IDs from the ski history screen into NavDirections that carry no
 * arguments. The constructor is private, so callers reach these actions only through the
 * companion's factory functions.
 */
package com.talmetro.carv.ui.main.profile.tabs.myinfo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetro.carv.R

class SkiHistoryFragmentDirections private constructor() {
  companion object {
    fun actionSkiHistoryFragmentToSkillLevelFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_skiHistoryFragment_to_skillLevelFragment)

    fun actionSkiHistoryFragmentToSkiQualificationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_skiHistoryFragment_to_skiQualificationsFragment)

    fun actionSkiHistoryFragmentToPreferredRunsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_skiHistoryFragment_to_preferredRunsFragment)
  }
}
