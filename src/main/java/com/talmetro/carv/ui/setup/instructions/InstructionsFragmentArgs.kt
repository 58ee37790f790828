/*
 * Converts the single openSetup navigation argument between a Bundle and a typed value. toBundle
 * writes it under the key "openSetup", and fromBundle reads that key back.
 */
package com.talmetro.carv.ui.setup.instructions

import android.os.Bundle
import androidx.navigation.NavArgs

data class InstructionsFragmentArgs(
    val openSetup: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("openSetup", this.openSetup)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstructionsFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.setClassLoader(InstructionsFragmentArgs::class.java.classLoader)
            val __openSetup : Boolean
            // If the key is missing, the value falls back to false, which matches the constructor
            // default.
            if (bundle.containsKey("openSetup")) {
                __openSetup = bundle.getBoolean("openSetup")
            } else {
                __openSetup = false
            }
            return InstructionsFragmentArgs(__openSetup)
        }
    }
}
