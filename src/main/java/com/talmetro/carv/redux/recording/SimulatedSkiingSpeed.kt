/*
 * Reads the simulated skiing speed preference as a Double.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.AppPreferences

internal class SimulatedSkiingSpeed(private val prefs: AppPreferences) : (() -> Double) {

    override fun invoke(): Double {
        // Text that does not parse as a number, such as "fast", yields 1.0.
        return prefs.simulatedSkiingSpeed.toDoubleOrNull() ?: 1.0
    }

}
