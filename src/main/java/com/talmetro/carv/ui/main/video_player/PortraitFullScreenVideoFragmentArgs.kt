/*
 * Holds the portrait video screen's three navigation arguments and converts them to and from a
 * Bundle under the keys "video", "title" and "startSeconds". toBundle picks Parcelable or
 * Serializable storage for the video by checking the ProtoParcel class at runtime. fromBundle
 * reads the same keys back: it throws IllegalArgumentException when video or title is missing or
 * null, and it defaults startSeconds to 0. Both methods must keep the same key names.
 */
package com.talmetro.carv.ui.main.video_player

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.talmetro.carv.ProtoParcel

import java.io.Serializable

data class PortraitFullScreenVideoFragmentArgs(
  val video: ProtoParcel,
  val title: String,
  val startSeconds: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
      result.putParcelable("video", this.video as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
      result.putSerializable("video", this.video as Serializable)
    } else {
      // The check is made on the ProtoParcel class, not on the value, so this throws on every call
      // if the class implements neither interface.
      throw UnsupportedOperationException(ProtoParcel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("title", this.title)
    result.putInt("startSeconds", this.startSeconds)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PortraitFullScreenVideoFragmentArgs {
      // The class loader is set before reading so that the stored ProtoParcel can be rebuilt with
      // this app's classes.
      bundle.setClassLoader(PortraitFullScreenVideoFragmentArgs::class.java.classLoader)
      val __video : ProtoParcel?
      if (bundle.containsKey("video")) {
        if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java) ||
            Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          // bundle.get returns the value whichever way it was stored, so one cast covers both the
          // Parcelable and Serializable forms.
          __video = bundle.get("video") as ProtoParcel?
        } else {
          throw UnsupportedOperationException(ProtoParcel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__video == null) {
          throw IllegalArgumentException("Argument \"video\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __startSeconds : Int
      // A missing key and a stored 0 both end up as 0, matching the constructor default.
      if (bundle.containsKey("startSeconds")) {
        __startSeconds = bundle.getInt("startSeconds")
      } else {
        __startSeconds = 0
      }
      return PortraitFullScreenVideoFragmentArgs(__video, __title, __startSeconds)
    }
  }
}
