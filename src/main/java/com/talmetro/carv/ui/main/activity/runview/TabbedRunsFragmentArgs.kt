/*
 * Moves the three arguments of the tabbed runs screen between a Kotlin value and an Android
 * Bundle. toBundle writes them under fixed string keys, and fromBundle reads the same keys back
 * and throws when any key is absent or the date is null, so the key strings in both methods must
 * stay identical.
 */
package com.talmetro.carv.ui.main.activity.runview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.talmetro.carv.ProtoParcel
import java.io.Serializable

data class TabbedRunsFragmentArgs(
  val selectedIndex: Int,
  val date: ProtoParcel,
  val isRecording: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("selectedIndex", this.selectedIndex)
    // The check is made on ProtoParcel's class, not on the value, so every call takes the same
    // branch: Parcelable is preferred, Serializable is the fallback, and a type that is neither
    // makes the call throw instead of returning a partial bundle.
    if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
      result.putParcelable("date", this.date as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
      result.putSerializable("date", this.date as Serializable)
    } else {
      throw UnsupportedOperationException(ProtoParcel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isRecording", this.isRecording)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TabbedRunsFragmentArgs {
      // The class loader is set before any read so the bundle can rebuild the stored date object
      // when it is read.
      bundle.setClassLoader(TabbedRunsFragmentArgs::class.java.classLoader)
      val __selectedIndex : Int
      if (bundle.containsKey("selectedIndex")) {
        __selectedIndex = bundle.getInt("selectedIndex")
      } else {
        throw IllegalArgumentException("Required argument \"selectedIndex\" is missing and does not have an android:defaultValue")
      }
      val __date : ProtoParcel?
      if (bundle.containsKey("date")) {
        if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java) ||
            Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          // The cast assumes that whatever sits under "date" is a ProtoParcel, as toBundle writes
          // it.
          __date = bundle.get("date") as ProtoParcel?
        } else {
          throw UnsupportedOperationException(ProtoParcel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, because the date property is
        // non-null.
        if (__date == null) {
          throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
      }
      val __isRecording : Boolean
      if (bundle.containsKey("isRecording")) {
        __isRecording = bundle.getBoolean("isRecording")
      } else {
        throw IllegalArgumentException("Required argument \"isRecording\" is missing and does not have an android:defaultValue")
      }
      return TabbedRunsFragmentArgs(__selectedIndex, __date, __isRecording)
    }
  }
}
