/*
 * Packs a nullable ProtoParcel into a Bundle under the "drillDetails" key and reads it back.
 * toBundle and fromBundle must agree on that key and on the Parcelable-or-Serializable choice.
 */
package com.talmetro.carv.ui.main.ski.select_mode.training

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.talmetro.carv.ProtoParcel
import java.io.Serializable

data class DrillDetailFragmentArgs(
  val drillDetails: ProtoParcel?
) : NavArgs {
  @SuppressLint("RestrictedApi")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check looks at the class, not the value, so every call takes the same branch, and a null
    // drillDetails is still stored under the key.
    if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
      result.putParcelable("drillDetails", this.drillDetails as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
      result.putSerializable("drillDetails", this.drillDetails as Serializable?)
    } else {
      throw UnsupportedOperationException(ProtoParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DrillDetailFragmentArgs {
      // The class loader is set before reading so that the stored ProtoParcel can be rebuilt.
      bundle.classLoader = DrillDetailFragmentArgs::class.java.classLoader
      val __drillDetails : ProtoParcel?
      if (bundle.containsKey("drillDetails")) {
        if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java) ||
            Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          __drillDetails = bundle.get("drillDetails") as ProtoParcel?
        } else {
          throw UnsupportedOperationException(ProtoParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A present key holding null gives null drillDetails; only an absent key throws.
        throw IllegalArgumentException("Required argument \"drillDetails\" is missing and does not have an android:defaultValue")
      }
      return DrillDetailFragmentArgs(__drillDetails)
    }
  }
}
