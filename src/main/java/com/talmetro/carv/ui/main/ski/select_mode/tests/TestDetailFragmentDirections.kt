/*
 * Provides the two argument-free navigation actions out of the test detail screen, one to the
 * select screen and one into skiing, each identified only by its action id.
 */
package com.talmetro.carv.ui.main.ski.select_mode.tests

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetro.carv.R

class TestDetailFragmentDirections private constructor() {
  companion object {
    fun actionTestDetailFragmentToSelectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_testDetailFragment_to_selectFragment)

    fun actionNavTestDetailFragmentToNavSki(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_testDetailFragment_to_nav_ski)
  }
}
