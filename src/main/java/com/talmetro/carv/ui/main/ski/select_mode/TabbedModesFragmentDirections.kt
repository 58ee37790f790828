/*
 * Builds the navigation requests that leave the ski mode selection screen, each pairing an action
 * id with the arguments that destination gets. The companion's seven factory functions are the
 * only way in, since the outer class cannot be instantiated. Two of them return argument-free
 * ActionOnlyNavDirections. The other five wrap their values in private data classes whose
 * getArguments packs them into a fresh Bundle on each call. Each ProtoParcel value is written as a
 * Parcelable or a Serializable, depending on which interface ProtoParcel implements.
 */
package com.talmetro.carv.ui.main.ski.select_mode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetro.carv.ProtoParcel
import com.talmetro.carv.R
import java.io.Serializable

/**
 * The private constructor leaves the companion's factories as the only entry points.
 */
class TabbedModesFragmentDirections private constructor() {
  public companion object {
    public fun actionSkiModeSelectionToSelectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ski_mode_selection_to_selectFragment)

    public fun actionSkiModeSelectionToFreeskiDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ski_mode_selection_to_freeskiDetailFragment)

    /**
     * This is the only factory that accepts a null ProtoParcel, which is passed through to the
     * Bundle as a null value.
     */
    public fun actionSkiModeSelectionToDrillDetailFragment(
      drillDetails: ProtoParcel?
    ): NavDirections = ActionSkiModeSelectionToDrillDetailFragment(drillDetails)

    public fun actionSkiModeSelectionToChallengeDetailFragment(challengeDetails: ProtoParcel):
        NavDirections = ActionSkiModeSelectionToChallengeDetailFragment(challengeDetails)

    public fun actionSkiModeSelectionToMonitorDetailFragment(monitorProto: ProtoParcel):
        NavDirections = ActionSkiModeSelectionToMonitorDetailFragment(monitorProto)

    public fun actionSkiModeSelectionToTestDetailFragment(testProto: ProtoParcel): NavDirections =
        ActionSkiModeSelectionToTestDetailFragment(testProto)

    /**
     * If startSeconds is omitted it is 0, and that 0 is still written into the Bundle rather than
     * left out.
     */
    public fun actionSkiModeSelectionToFullScreenVideoFragment(
      video: ProtoParcel,
      title: String,
      startSeconds: Int = 0,
    ): NavDirections = ActionSkiModeSelectionToFullScreenVideoFragment(video, title, startSeconds)
  }

  /**
   * Being a data class, two instances with equal drillDetails compare equal, so repeated requests
   * with the same payload are indistinguishable.
   */
  private data class ActionSkiModeSelectionToDrillDetailFragment(
    public val drillDetails: ProtoParcel?,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_ski_mode_selection_to_drillDetailFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on ProtoParcel's class on every call, not on the instance. If ProtoParcel
        // implements both interfaces, the Parcelable branch wins because it is tested first.
        if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          // The nullable cast lets a null drillDetails be stored under the key instead of failing
          // the cast.
          result.putParcelable("drillDetails", this.drillDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          result.putSerializable("drillDetails", this.drillDetails as Serializable?)
        } else {
          // This is reached only when getArguments runs, not when the direction is built. So a
          // ProtoParcel implementing neither interface fails at navigation time.
          throw UnsupportedOperationException(ProtoParcel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionSkiModeSelectionToChallengeDetailFragment(
    public val challengeDetails: ProtoParcel,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_ski_mode_selection_to_challengeDetailFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          // The cast is non-null here because challengeDetails cannot be null, unlike
          // drillDetails.
          result.putParcelable("challengeDetails", this.challengeDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          result.putSerializable("challengeDetails", this.challengeDetails as Serializable)
        } else {
          throw UnsupportedOperationException(ProtoParcel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionSkiModeSelectionToMonitorDetailFragment(
    public val monitorProto: ProtoParcel,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_ski_mode_selection_to_monitorDetailFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          result.putParcelable("monitorProto", this.monitorProto as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          result.putSerializable("monitorProto", this.monitorProto as Serializable)
        } else {
          throw UnsupportedOperationException(ProtoParcel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionSkiModeSelectionToTestDetailFragment(
    public val testProto: ProtoParcel,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_ski_mode_selection_to_testDetailFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          result.putParcelable("testProto", this.testProto as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          result.putSerializable("testProto", this.testProto as Serializable)
        } else {
          throw UnsupportedOperationException(ProtoParcel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionSkiModeSelectionToFullScreenVideoFragment(
    public val video: ProtoParcel,
    public val title: String,
    public val startSeconds: Int = 0,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_ski_mode_selection_to_fullScreenVideoFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The video goes through the same Parcelable-then-Serializable choice as the other actions
        // before the plain values are added.
        if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          result.putParcelable("video", this.video as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          result.putSerializable("video", this.video as Serializable)
        } else {
          throw UnsupportedOperationException(ProtoParcel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike the video branch, title and startSeconds are written unconditionally with their
        // typed put methods.
        result.putString("title", this.title)
        result.putInt("startSeconds", this.startSeconds)
        return result
      }
  }
}
