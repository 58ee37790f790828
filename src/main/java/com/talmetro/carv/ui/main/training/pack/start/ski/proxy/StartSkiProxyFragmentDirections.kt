/*
 * Offers the two argument-free navigation actions out of the start screen, one to the ski
 * recording graph and one to calibration; the private constructor leaves only these companion
 * functions.
 */
package com.talmetro.carv.ui.main.training.pack.start.ski.proxy

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetro.carv.R

class StartSkiProxyFragmentDirections private constructor() {
  companion object {
    fun actionNavStartSkiProxyFragmentToNavSki(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_startSkiProxyFragment_to_nav_ski)

    fun actionNavStartSkiProxyFragmentToCalibrationGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_startSkiProxyFragment_to_calibrationGraph)
  }
}
