/*
 * Exposes the action from this screen to the calibration graph as NavDirections that carry no
 * arguments. The private constructor leaves the companion as the only entry point.
 */
package com.talmetro.carv.ui.setup.instructions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetro.carv.R

class InstructionsFragmentDirections private constructor() {
    companion object {
        fun actionInstructionsFragmentToCalibrationGraph(): NavDirections =
                ActionOnlyNavDirections(R.id.action_instructionsFragment_to_calibrationGraph)
    }
}
