/*
 * Defines the navigation actions available from the More screen, each as a NavDirections that
 * pairs an action id with an argument Bundle. Actions without arguments use
 * ActionOnlyNavDirections. The instructions and webview actions use private data classes, so two
 * directions with equal arguments compare equal. Callers can only get them through the companion
 * factories, because the outer constructor is private.
 */
package com.talmetro.carv.ui.main.more

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetro.carv.R

class MoreFragmentDirections private constructor() {
  private data class ActionMoreScreenToInstructionsFragment(
    val hasIntercom: Boolean = true,
    val openSetup: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_more_screen_to_instructionsFragment

    /**
     * Both keys are always written, even when they hold default values. The destination must read
     * them under these exact names.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("hasIntercom", this.hasIntercom)
      result.putBoolean("openSetup", this.openSetup)
      return result
    }
  }

  private data class ActionNavMoreToWebviewFragment(
    val url: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_more_to_webviewFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // A null url is stored as a null value under the "url" key, not left out.
      result.putString("url", this.url)
      return result
    }
  }

  companion object {
    fun actionMoreScreenToSelectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_more_screen_to_selectFragment)

    fun actionMoreScreenToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_more_screen_to_settingsFragment)

    /**
     * For example, a call with no arguments yields hasIntercom = true and openSetup = false.
     */
    fun actionMoreScreenToInstructionsFragment(hasIntercom: Boolean = true, openSetup: Boolean =
        false): NavDirections = ActionMoreScreenToInstructionsFragment(hasIntercom, openSetup)

    fun actionMoreScreenToLoginActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_more_screen_to_loginActivity)

    fun actionMoreScreenToVoiceControlFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_more_screen_to_voiceControlFragment)

    fun actionNavMoreToWebviewFragment(url: String?): NavDirections =
        ActionNavMoreToWebviewFragment(url)
  }
}
