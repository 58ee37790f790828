/*
 * Holds one factory per navigation action from the settings screen. Each returns an
 * ActionOnlyNavDirections that carries only the action id, with no arguments. The private
 * constructor leaves the companion functions as the only way to use it.
 */
package com.talmetro.carv.ui.main.more.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.talmetro.carv.R

class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsFragmentToLeaderboardSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_leaderboardSettingFragment)

    fun actionSettingsFragmentToDataSyncFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_dataSyncFragment)

    fun actionSettingsFragmentToCarvAudioFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_carvAudioFragment)
  }
}
