/*
 * Offers the single argument-free action from the warning notice to the sign-up fragment, wrapped
 * as ActionOnlyNavDirections.
 */
package com.talmetro.carv.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetro.carv.R

class WarningNoticeFragmentDirections private constructor() {
  companion object {
    public fun actionWarningNoticeFragmentToSignupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_warningNoticeFragment_to_signupFragment)
  }
}
