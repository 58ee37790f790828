/*
 * Carries the single required video argument for the landscape player and converts it to and from
 * a Bundle under the key "video". Both directions pick Parcelable storage first and Serializable
 * second by checking ProtoParcel's class at run time. If the class is neither, they throw
 * UnsupportedOperationException.
 */
package com.talmetro.carv.ui.main.video_player

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.talmetro.carv.ProtoParcel
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class LandscapeFullScreenVideoFragmentArgs(
    val video: ProtoParcel,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both is written as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
      result.putParcelable("video", this.video as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
      result.putSerializable("video", this.video as Serializable)
    } else {
      throw UnsupportedOperationException(ProtoParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LandscapeFullScreenVideoFragmentArgs {
      // The class loader is set so that a Parcelable value can be unmarshalled into this app's
      // classes.
      bundle.setClassLoader(LandscapeFullScreenVideoFragmentArgs::class.java.classLoader)
      val __video : ProtoParcel?
      if (bundle.containsKey("video")) {
        if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java) ||
            Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          __video = bundle.get("video") as ProtoParcel?
        } else {
          throw UnsupportedOperationException(ProtoParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present but null entry is rejected with IllegalArgumentException, and so is a missing
        // key below.
        if (__video == null) {
          throw IllegalArgumentException("Argument \"video\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue")
      }
      return LandscapeFullScreenVideoFragmentArgs(__video)
    }
  }
}
