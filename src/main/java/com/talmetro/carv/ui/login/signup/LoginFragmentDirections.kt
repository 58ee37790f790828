/*
 * Provides the argument-free navigation action from the login fragment to the main activity, which
 * is used after a successful login.
 */
package com.talmetro.carv.ui.login.signup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetro.carv.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginFragmentToMainActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_mainActivity)
  }
}
