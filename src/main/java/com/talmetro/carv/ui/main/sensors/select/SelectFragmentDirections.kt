/*
 * Builds the navigation action from the select screen to calibration and puts the side into a
 * Bundle as a string argument; callers reach it only through the companion factory.
 */
package com.talmetro.carv.ui.main.sensors.select

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talmetro.carv.R

class SelectFragmentDirections private constructor() {
  private data class ActionSelectFragmentToCalibrationFragment(
    val side: String = "null"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_selectFragment_to_calibrationFragment

    override fun getArguments(): Bundle {
      return Bundle().apply {
        putString("side", this@ActionSelectFragmentToCalibrationFragment.side)
      }
    }
  }

  companion object {
    /**
     * When side is omitted, the argument is the literal text "null", not a missing value.
     */
    fun actionSelectFragmentToCalibrationFragment(side: String = "null"): NavDirections =
        ActionSelectFragmentToCalibrationFragment(side)
  }
}
