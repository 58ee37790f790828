/*
 * Supplies the two argument-free actions leaving the splash screen, one to the get-started
 * fragment and one to the main activity, each as ActionOnlyNavDirections.
 */
package com.talmetro.carv.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetro.carv.R

class SplashFragmentDirections private constructor() {
  companion object {
    public fun actionSplashFragmentToGetStartedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_getStartedFragment)

    public fun actionSplashFragmentToMainActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_mainActivity)
  }
}
