/*
 * Builds the navigation actions that leave the training screen, each carrying one proto argument
 * in a Bundle. The constructor and action classes are private, so callers use the companion
 * factories. These return plain NavDirections holding the action id and its arguments.
 */
package com.talmetro.carv.ui.main.training

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talmetro.carv.ProtoParcel
import com.talmetro.carv.R
import java.io.Serializable

class TrainingFragmentDirections private constructor() {
  private data class ActionNavTrainingToNavTrainingFullScreenVideoFragment(
    val video: ProtoParcel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_training_to_nav_trainingFullScreenVideoFragment

    @Suppress("CHECKRESULT")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check is on the declared type ProtoParcel, not the runtime value, so every call takes
      // the same branch. If ProtoParcel were neither Parcelable nor Serializable, getArguments
      // would throw when navigation builds the arguments.
      if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        // The key "video" must match the argument name the destination reads.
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

  private data class ActionNavTrainingToNavTrainingPackFragment(
    val trainingEntry: ProtoParcel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_training_to_nav_trainingPackFragment

    @Suppress("CHECKRESULT")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        // Follows the same rule as the video action, under the key "trainingEntry" that the pack
        // destination reads.
        result.putParcelable("trainingEntry", this.trainingEntry as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putSerializable("trainingEntry", this.trainingEntry as Serializable)
      } else {
        throw UnsupportedOperationException(ProtoParcel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionNavTrainingToNavTrainingFullScreenVideoFragment(video: ProtoParcel): NavDirections =
        ActionNavTrainingToNavTrainingFullScreenVideoFragment(video)

    fun actionNavTrainingToNavTrainingPackFragment(trainingEntry: ProtoParcel):
        NavDirections = ActionNavTrainingToNavTrainingPackFragment(trainingEntry)
  }
}
