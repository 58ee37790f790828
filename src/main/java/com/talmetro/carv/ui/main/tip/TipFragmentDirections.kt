/*
 * Builds the navigation actions that leave the tip screen for four destinations: a landscape
 * full-screen video, a drill detail, a challenge detail and a monitor detail. Callers use only the
 * companion factory functions, each of which wraps its payload in a private NavDirections class.
 * The navigation component then asks that object for its action id and argument Bundle. Each
 * Bundle holds one ProtoParcel under a key that the receiving screen must read back by the same
 * name.
 */
package com.talmetro.carv.ui.main.tip

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talmetro.carv.ProtoParcel
import com.talmetro.carv.R
import java.io.Serializable

/**
 * The private constructor means the class cannot be created from outside; it serves only as a
 * holder for the companion factories.
 */
class TipFragmentDirections private constructor() {
  private data class ActionTipFragmentToLandscapeFullScreenVideoFragment(
    val video: ProtoParcel
  ) : NavDirections {
    /**
     * The id refers to an action declared in the navigation graph resources, so navigating with it
     * needs that action to be reachable from the current destination.
     */
    override fun getActionId(): Int = R.id.action_tipFragment_to_landscapeFullScreenVideoFragment

    /**
     * The annotation silences the warning on casting ProtoParcel to Parcelable or Serializable,
     * since at run time only the branch matching the class is taken.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The branch is chosen from the ProtoParcel class, not from the value, so every call stores
      // the video the same way. A class implementing neither interface makes getArguments throw
      // UnsupportedOperationException when navigation asks for the Bundle.
      if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putParcelable("video", this.video as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putSerializable("video", this.video as Serializable)
      } else {
        throw UnsupportedOperationException(ProtoParcel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Unlike the other three actions, drillDetails may be null, so the destination can receive a
   * Bundle whose drillDetails entry is null.
   */
  private data class ActionTipFragmentToDrillDetailFragment(
    val drillDetails: ProtoParcel?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_tipFragment_to_drillDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        // The nullable casts let a null value pass through. The Bundle then still contains the
        // drillDetails key, but with a null value.
        result.putParcelable("drillDetails", this.drillDetails as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putSerializable("drillDetails", this.drillDetails as Serializable?)
      } else {
        throw UnsupportedOperationException(ProtoParcel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionTipFragmentToChallengeDetailFragment(
    val challengeDetails: ProtoParcel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_tipFragment_to_challengeDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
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

  private data class ActionTipFragmentToMonitorDetailFragment(
    val monitorProto: ProtoParcel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_tipFragment_to_monitorDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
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

  companion object {
    /**
     * Each factory returns the action typed as plain NavDirections, so callers pass it straight to
     * navigate without seeing the private class. Because the actions are data classes, two actions
     * with equal payloads compare equal.
     */
    fun actionTipFragmentToLandscapeFullScreenVideoFragment(video: ProtoParcel): NavDirections =
        ActionTipFragmentToLandscapeFullScreenVideoFragment(video)

    fun actionTipFragmentToDrillDetailFragment(drillDetails: ProtoParcel?): NavDirections =
        ActionTipFragmentToDrillDetailFragment(drillDetails)

    fun actionTipFragmentToChallengeDetailFragment(challengeDetails: ProtoParcel): NavDirections =
        ActionTipFragmentToChallengeDetailFragment(challengeDetails)

    fun actionTipFragmentToMonitorDetailFragment(monitorProto: ProtoParcel): NavDirections =
        ActionTipFragmentToMonitorDetailFragment(monitorProto)
  }
}
