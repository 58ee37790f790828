/*
 * Writes the "side" navigation argument into a Bundle and reads it back. When the key is absent,
 * reading uses the default. When the key is present but holds null, reading throws
 * IllegalArgumentException.
 */
package com.talmetro.carv.ui.main.sensors.setupscreens

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The default is the four-letter text "null", not a Kotlin null.
 */
data class CalibrationFragmentArgs(
        val side: String = "null"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("side", this.side)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalibrationFragmentArgs {
            bundle.classLoader = CalibrationFragmentArgs::class.java.classLoader
            val __side : String?
            if (bundle.containsKey("side")) {
                __side = bundle.getString("side")
                if (__side == null) {
                    throw IllegalArgumentException("Argument \"side\" is marked as non-null but was passed a null value.")
                }
            } else {
                __side = "null"
            }
            return CalibrationFragmentArgs(__side)
        }
    }
}
