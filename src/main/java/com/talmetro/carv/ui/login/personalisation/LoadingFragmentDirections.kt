/*
 * Supplies the loading screen's navigation action to the main activity; the private constructor
 * leaves the companion factory as the only way in.
 */
package com.talmetro.carv.ui.login.personalisation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetro.carv.R

class LoadingFragmentDirections private constructor() {
    companion object {
        fun actionLoadingFragmentToMainActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loadingFragment_to_mainActivity)
    }
}
