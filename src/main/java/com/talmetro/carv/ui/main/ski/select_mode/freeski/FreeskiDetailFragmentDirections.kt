/*
 * Builds the navigation actions that leave the free-ski detail screen. Three actions carry no
 * arguments and need only an action id. The full-screen video action packs its video, title and
 * start offset into a Bundle under fixed keys.
 */
package com.talmetro.carv.ui.main.ski.select_mode.freeski

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetro.carv.ProtoParcel
import com.talmetro.carv.R
import java.io.Serializable

/**
 * The private constructor blocks instances; callers use only the companion functions.
 */
class FreeskiDetailFragmentDirections private constructor() {
  /**
   * Kept private so that callers build it through the companion function with the same name.
   */
  private data class ActionFreeskiDetailFragmentToFullScreenVideoFragment(
    val video: ProtoParcel,
    val title: String,
    val startSeconds: Int = 0
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type that implements both is stored as
      // Parcelable; a type that implements neither throws when the arguments are built, not when
      // the action is created.
      if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putParcelable("video", video as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putSerializable("video", video as Serializable)
      } else {
        throw UnsupportedOperationException(ProtoParcel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // These keys must match the destination's argument names; startSeconds is 0 when the caller
      // leaves it out.
      result.putString("title", this.title)
      result.putInt("startSeconds", this.startSeconds)
      return result
    }

    /**
     * Must name an action defined from the free-ski detail destination, or navigation fails.
     */
    override fun getActionId(): Int = R.id.action_freeskiDetailFragment_to_fullScreenVideoFragment
  }

  companion object {
    /**
     * Opens sensor setup from free-ski detail, passing no arguments.
     */
    fun actionFreeskiDetailFragmentToSelectFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_freeskiDetailFragment_to_selectFragment)

    fun actionFreeskiDetailFragmentToFullScreenVideoFragment(
      video: ProtoParcel,
      title: String,
      startSeconds: Int = 0
    ): NavDirections = ActionFreeskiDetailFragmentToFullScreenVideoFragment(video, title, startSeconds)

    /**
     * Starts recording by going from free-ski detail to the ski destination.
     */
    fun actionNavFreeskiDetailFragmentToNavSki(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_freeskiDetailFragment_to_nav_ski)

    /**
     * Opens the voice control screen from free-ski detail.
     */
    fun actionNavFreeskiDetailFragmentToNavVoiceControl(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_freeskiDetailFragment_to_nav_voiceControl)
  }
}
