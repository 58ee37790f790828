/*
 * Builds the navigation directions for five actions that leave the training pack screen. Each
 * companion factory wraps its arguments in a private data class. That class reports its action
 * resource id through getActionId and packs the arguments into a Bundle in getArguments. The
 * navigation framework calls both methods when the directions are passed to a navigate call. The
 * destination screens must read the same Bundle keys that are written here.
 */
package com.talmetro.carv.ui.main.training.pack

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talmetro.carv.ProtoParcel
import com.talmetro.carv.R
import java.io.Serializable

/**
 * The constructor is private, so callers never create this class and only use the companion
 * factory functions.
 */
class TrainingPackFragmentDirections private constructor() {
  /**
   * Being a data class gives equality and hashCode based on the argument values, so two directions
   * built with the same arguments compare equal.
   */
  private data class ActionNavTrainingPackFragmentToNavFullScreenVideoFragment(
    val video: ProtoParcel,
    val title: String,
    val startSeconds: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_trainingPackFragment_to_nav_fullScreenVideoFragment

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is made on the ProtoParcel class itself, not on the value, so every call takes
        // the same branch. Parcelable is tried first, so it wins if ProtoParcel implements both
        // interfaces. If it implements neither, every call throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          result.putParcelable("video", this.video as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          result.putSerializable("video", this.video as Serializable)
        } else {
          throw UnsupportedOperationException(ProtoParcel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys "title" and "startSeconds" are plain strings, so renaming one here without
        // changing the destination leaves that argument missing there.
        result.putString("title", this.title)
        result.putInt("startSeconds", this.startSeconds)
        return result
      }
  }

  /**
   * This action carries only the video, with no title or start position.
   */
  private data class ActionNavTrainingPackFragmentToStartSkiProxyFragment(
    val video: ProtoParcel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_trainingPackFragment_to_startSkiProxyFragment

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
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
   * This is the only action whose argument may be null.
   */
  private data class ActionNavTrainingPackFragmentToNavDrillDetailFragment(
    val drillDetails: ProtoParcel?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_trainingPackFragment_to_nav_drillDetailFragment

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          // The nullable cast lets a null drillDetails be stored as a null value under its key; a
          // non-null cast of null would throw instead.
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

  private data class ActionNavTrainingPackFragmentToNavChallengeDetailFragment(
    val challengeDetails: ProtoParcel
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_nav_trainingPackFragment_to_nav_challengeDetailFragment

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          // The cast is non-null because challengeDetails can never be null.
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

  private data class ActionNavTrainingPackFragmentToNavMonitorDetailFragment(
    val monitorProto: ProtoParcel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_trainingPackFragment_to_nav_monitorDetailFragment

    @Suppress("UNCHECKED_CAST")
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
     * When startSeconds is omitted it falls back to 0 here and in the data class, so the Bundle
     * always holds an int under that key.
     */
    fun actionNavTrainingPackFragmentToNavFullScreenVideoFragment(
      video: ProtoParcel,
      title: String,
      startSeconds: Int = 0
    ): NavDirections = ActionNavTrainingPackFragmentToNavFullScreenVideoFragment(video, title,
        startSeconds)

    fun actionNavTrainingPackFragmentToStartSkiProxyFragment(video: ProtoParcel): NavDirections =
        ActionNavTrainingPackFragmentToStartSkiProxyFragment(video)

    /**
     * This factory accepts null and passes it straight through, unlike the other four factories,
     * which require a non-null ProtoParcel.
     */
    fun actionNavTrainingPackFragmentToNavDrillDetailFragment(drillDetails: ProtoParcel?):
        NavDirections = ActionNavTrainingPackFragmentToNavDrillDetailFragment(drillDetails)

    fun actionNavTrainingPackFragmentToNavChallengeDetailFragment(challengeDetails: ProtoParcel):
        NavDirections = ActionNavTrainingPackFragmentToNavChallengeDetailFragment(challengeDetails)

    fun actionNavTrainingPackFragmentToNavMonitorDetailFragment(monitorProto: ProtoParcel):
        NavDirections = ActionNavTrainingPackFragmentToNavMonitorDetailFragment(monitorProto)
  }
}
