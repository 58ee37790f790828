/*
 * Navigation directions for leaving the signup screen; there is only one action, and it carries no
 * arguments.
 */
package com.talmetro.carv.ui.login.signup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetro.carv.R

class SignupFragmentDirections private constructor() {
  companion object {
    fun actionSignupFragmentToWelcomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signupFragment_to_welcomeFragment)
  }
}
