/*
 * Base for dialog groups tied to a fragment; activity throws if the fragment is not attached.
 */
package com.talmetro.carv.ui.main.sensors.setupscreens.dialogs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class DialogHolder(val fragment: Fragment) {

    val activity: FragmentActivity
        get() = fragment.requireActivity()
}
