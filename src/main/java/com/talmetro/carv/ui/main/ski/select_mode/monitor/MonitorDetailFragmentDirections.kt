/*
 * Builds the two navigation actions that leave the monitor detail screen, each carrying only an
 * action id and no arguments. The private constructor leaves the companion functions as the only
 * way in.
 */
package com.talmetro.carv.ui.main.ski.select_mode.monitor

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetro.carv.R

class MonitorDetailFragmentDirections private constructor() {
    companion object {
        fun actionMonitorDetailFragmentToSelectFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_monitorDetailFragment_to_selectFragment)

        fun actionNavMonitorDetailFragmentToNavSki(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_monitorDetailFragment_to_nav_ski)
    }
}
