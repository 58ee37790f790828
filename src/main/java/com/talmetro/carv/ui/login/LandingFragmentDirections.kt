/*
 * Builds the navigation directions that leave the landing screen, each companion factory returning
 * a NavDirections that pairs an action id from R with a Bundle of arguments. Actions without
 * arguments use ActionOnlyNavDirections. The two actions that carry arguments are private data
 * classes whose getArguments writes each field under a fixed string key, and the destination must
 * read each value back under that same key.
 */
package com.talmetro.carv.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetro.carv.ProtoParcel
import com.talmetro.carv.R
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to obtain these
 * directions.
 */
class LandingFragmentDirections private constructor() {
  private data class ActionLandingFragmentToInstructionsFragment(
    val hasIntercom: Boolean = false,
    val openSetup: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_landingFragment_to_instructionsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Both flags are written even at their false defaults, so the destination always finds
        // both keys.
        result.putBoolean("hasIntercom", this.hasIntercom)
        result.putBoolean("openSetup", this.openSetup)
        return result
      }
  }

  private data class ActionGetStartedFragmentToFullScreenVideoFragment(
    val video: ProtoParcel,
    val title: String,
    val startSeconds: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_getStartedFragment_to_fullScreenVideoFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is made on the class rather than the instance, so every call takes the same
        // branch; Parcelable is tried first and Serializable second.
        if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          result.putParcelable("video", this.video as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          result.putSerializable("video", this.video as Serializable)
        } else {
          // Reached only if ProtoParcel implements neither interface, in which case building the
          // Bundle fails before title and startSeconds are written.
          throw UnsupportedOperationException(ProtoParcel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        result.putInt("startSeconds", this.startSeconds)
        return result
      }
  }

  companion object {
    public fun actionLandingFragmentToWarningNoticeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_landingFragment_to_warningNoticeFragment)

    public fun actionLandingFragmentToInstructionsFragment(hasIntercom: Boolean = false,
        openSetup: Boolean = false): NavDirections =
        ActionLandingFragmentToInstructionsFragment(hasIntercom, openSetup)

    public fun actionGetStartedFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_getStartedFragment_to_loginFragment)

    public fun actionGetStartedFragmentToFullScreenVideoFragment(video: ProtoParcel, title: String,
        startSeconds: Int = 0): NavDirections = ActionGetStartedFragmentToFullScreenVideoFragment(video, title, startSeconds)
  }
}
