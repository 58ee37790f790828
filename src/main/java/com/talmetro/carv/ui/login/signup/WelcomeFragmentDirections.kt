/*
 * Navigation directions out of the welcome screen, one for the questions screen and one for the
 * main activity. Neither action carries arguments, and the class cannot be instantiated.
 */
package com.talmetro.carv.ui.login.signup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetro.carv.R

class WelcomeFragmentDirections private constructor() {
  companion object {
    fun actionWelcomeFragmentToQuestionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcomeFragment_to_questionsFragment)

    fun actionWelcomeFragmentToMainActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcomeFragment_to_MainActivity)
  }
}
