/*
 * Returns the fragment's arguments each time it is called, not when it is built, and throws
 * IllegalStateException when they are null.
 */
package com.talmetro.carv.ui.main.sensors.setupscreens

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundle(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        val result = fragment.arguments
        return result ?: throw IllegalStateException("Fragment $fragment has null " +
                "arguments")
    }
}
