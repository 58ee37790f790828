/*
 * Supplies navigation directions from the profile tab to the goals, history, skis and boots
 * screens. The private constructor leaves the companion functions as the only way to use the
 * class.
 */
package com.talmetro.carv.ui.main.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetro.carv.R

class ProfileFragmentDirections private constructor() {

    companion object{

        /**
         * Each factory wraps one navigation action id and carries no arguments.
         */
        fun actionProfileTabToSkiGoalsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_profile_tab_to_skiGoalsFragment)
        }

        fun actionProfileTabToSkiHistoryFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_profile_tab_to_skiHistoryFragment)
        }

        fun actionProfileTabToSkisFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_profile_tab_to_skisFragment)
        }

        fun actionProfileTabToBootsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_profile_tab_to_bootsFragment)
        }

    }
}
