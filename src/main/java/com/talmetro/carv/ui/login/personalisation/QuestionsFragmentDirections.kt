/*
 * Supplies the argument-free navigation action that moves from the questions screen to the loading
 * screen.
 */
package com.talmetro.carv.ui.login.personalisation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetro.carv.R

class QuestionsFragmentDirections private constructor() {
  companion object {
    fun actionQuestionsFragmentToLoadingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_questionsFragment_to_loadingFragment)
  }
}
