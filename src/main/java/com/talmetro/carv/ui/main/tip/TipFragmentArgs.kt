/*
 * Carries the tip screen's three arguments between a Bundle and a typed object: a tip payload, a
 * session id and a run index. toBundle writes each value under its property name, and fromBundle
 * reads them back under the same keys. The two sides must stay in step, because renaming a key on
 * one side only makes fromBundle throw for a missing argument.
 */
package com.talmetro.carv.ui.main.tip

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.talmetro.carv.ProtoParcel
import java.io.Serializable

data class TipFragmentArgs(
  val tip: ProtoParcel,
  val sessionId: String,
  val runIndex: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The tip is stored as Parcelable when the ProtoParcel class implements it, otherwise as
    // Serializable. The check is on the class, not the value, so every call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
      result.putParcelable("tip", this.tip as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
      result.putSerializable("tip", this.tip as Serializable)
    } else {
      throw UnsupportedOperationException(ProtoParcel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("sessionId", this.sessionId)
    result.putInt("runIndex", this.runIndex)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TipFragmentArgs {
      // Setting the class loader before any read lets the Bundle unmarshal the ProtoParcel entry
      // with this package's classes.
      bundle.classLoader = TipFragmentArgs::class.java.classLoader
      val __tip : ProtoParcel?
      if (bundle.containsKey("tip")) {
        if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java) ||
            Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          __tip = bundle.get("tip") as ProtoParcel?
        } else {
          throw UnsupportedOperationException(ProtoParcel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Every argument is required, so a missing key or a null tip or sessionId throws
        // IllegalArgumentException instead of producing a partly filled object.
        if (__tip == null) {
          throw IllegalArgumentException("Argument \"tip\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tip\" is missing and does not have an android:defaultValue")
      }
      val __sessionId : String?
      if (bundle.containsKey("sessionId")) {
        __sessionId = bundle.getString("sessionId")
        if (__sessionId == null) {
          throw IllegalArgumentException("Argument \"sessionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
      }
      val __runIndex : Int
      if (bundle.containsKey("runIndex")) {
        // The containsKey check is needed because getInt returns 0 for an absent key, which could
        // not be told apart from a real run index of 0.
        __runIndex = bundle.getInt("runIndex")
      } else {
        throw IllegalArgumentException("Required argument \"runIndex\" is missing and does not have an android:defaultValue")
      }
      return TipFragmentArgs(__tip, __sessionId, __runIndex)
    }
  }
}
