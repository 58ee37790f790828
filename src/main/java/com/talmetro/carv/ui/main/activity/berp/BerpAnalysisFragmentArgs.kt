/*
 * Converts the BERP analysis screen's arguments to and from a Bundle. toBundle writes "berp",
 * "skillTypeValue" and "config", and fromBundle reads those same keys back, so the two must change
 * together. Object values are stored through Parcelable or Serializable, whichever interface their
 * declared class implements.
 */
package com.talmetro.carv.ui.main.activity.berp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.talmetro.carv.ProtoParcel
import java.io.Serializable

data class BerpAnalysisFragmentArgs(
  val berp: ProtoParcel,
  val skillTypeValue: Int,
  val config: BerpAnalysisFragment.Config?,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the runtime object, so the branch taken is fixed for
    // each type. Parcelable wins if the class implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
      result.putParcelable("berp", this.berp as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
      result.putSerializable("berp", this.berp as Serializable)
    } else {
      throw UnsupportedOperationException(ProtoParcel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("skillTypeValue", this.skillTypeValue)
    if (Parcelable::class.java.isAssignableFrom(BerpAnalysisFragment.Config::class.java)) {
      // A null config is still stored under its key, and fromBundle requires that key to exist.
      result.putParcelable("config", this.config as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(BerpAnalysisFragment.Config::class.java)) {
      result.putSerializable("config", this.config as Serializable?)
    } else {
      throw UnsupportedOperationException(BerpAnalysisFragment.Config::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BerpAnalysisFragmentArgs {
      // Set before any read so the bundle can unmarshal the app's own Parcelable classes such as
      // ProtoParcel.
      bundle.classLoader = BerpAnalysisFragmentArgs::class.java.classLoader
      val __berp : ProtoParcel?
      if (bundle.containsKey("berp")) {
        if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java) ||
            Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          __berp = bundle.get("berp") as ProtoParcel?
        } else {
          throw UnsupportedOperationException(ProtoParcel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, because berp is non-null in the
        // constructor.
        if (__berp == null) {
          throw IllegalArgumentException("Argument \"berp\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"berp\" is missing and does not have an android:defaultValue")
      }
      val __skillTypeValue : Int
      if (bundle.containsKey("skillTypeValue")) {
        // getInt would return 0 for a missing key, so the containsKey check is what makes this
        // argument required.
        __skillTypeValue = bundle.getInt("skillTypeValue")
      } else {
        throw IllegalArgumentException("Required argument \"skillTypeValue\" is missing and does not have an android:defaultValue")
      }
      val __config : BerpAnalysisFragment.Config?
      if (bundle.containsKey("config")) {
        if (Parcelable::class.java.isAssignableFrom(BerpAnalysisFragment.Config::class.java) ||
            Serializable::class.java.isAssignableFrom(BerpAnalysisFragment.Config::class.java)) {
          __config = bundle.get("config") as BerpAnalysisFragment.Config?
        } else {
          throw UnsupportedOperationException(BerpAnalysisFragment.Config::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
      }
      return BerpAnalysisFragmentArgs(__berp, __skillTypeValue, __config)
    }
  }
}
