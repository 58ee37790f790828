/*
 * Builds the navigation targets for leaving the drill detail screen. Two actions carry no
 * arguments, while the full-screen video action packs a video, a title and a start offset into a
 * Bundle by key. Callers only ever see NavDirections, because the data class is private and the
 * outer class cannot be constructed.
 */
package com.talmetro.carv.ui.main.ski.select_mode.training

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetro.carv.ProtoParcel
import com.talmetro.carv.R
import java.io.Serializable

class DrillDetailFragmentDirections private constructor() {
  private data class ActionDrillDetailFragmentToFullScreenVideoFragment(
    val video: ProtoParcel,
    val title: String,
    val startSeconds: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_drillDetailFragment_to_fullScreenVideoFragment

    @SuppressLint("RestrictedApi")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type that is both is stored with
        // putParcelable. Because video is non-null, a value is always stored under "video".
        if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          result.putParcelable("video", this.video as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          result.putSerializable("video", this.video as Serializable)
        } else {
          throw UnsupportedOperationException(ProtoParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        // startSeconds defaults to 0 in both signatures, so the video starts at its beginning
        // unless a caller passes an offset such as 30.
        result.putInt("startSeconds", this.startSeconds)
        return result
      }
  }

  companion object {
    fun actionDrillDetailFragmentToSelectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_drillDetailFragment_to_selectFragment)

    fun actionDrillDetailFragmentToFullScreenVideoFragment(
      video: ProtoParcel,
      title: String,
      startSeconds: Int = 0
    ): NavDirections =
        ActionDrillDetailFragmentToFullScreenVideoFragment(video, title, startSeconds)

    fun actionNavDrillDetailFragmentToNavSki(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_drillDetailFragment_to_nav_ski)
  }
}
