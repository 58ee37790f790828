/*
 * Holds this screen's single required navigation argument, a ProtoParcel stored under the key
 * "trainingEntry". toBundle writes it as Parcelable or Serializable, choosing by a runtime check
 * on the ProtoParcel class. fromBundle reverses that and fails fast with an exception when the key
 * is missing, holds null, or the type supports neither form.
 */
package com.talmetro.carv.ui.main.training.pack

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.talmetro.carv.ProtoParcel
import java.io.Serializable

data class TrainingPackFragmentArgs(
  val trainingEntry: com.talmetro.carv.ProtoParcel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the instance; when ProtoParcel is both Parcelable
    // and Serializable, the Parcelable path wins.
    if (Parcelable::class.java.isAssignableFrom(com.talmetro.carv.ProtoParcel::class.java)) {
      result.putParcelable("trainingEntry", this.trainingEntry as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(com.talmetro.carv.ProtoParcel::class.java)) {
      result.putSerializable("trainingEntry", this.trainingEntry as Serializable)
    } else {
      throw UnsupportedOperationException(com.talmetro.carv.ProtoParcel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TrainingPackFragmentArgs {
      // Sets this class's loader so the bundle can unmarshal the stored ProtoParcel class.
      bundle.setClassLoader(TrainingPackFragmentArgs::class.java.classLoader)
      val __trainingEntry : com.talmetro.carv.ProtoParcel?
      if (bundle.containsKey("trainingEntry")) {
        if (Parcelable::class.java.isAssignableFrom(com.talmetro.carv.ProtoParcel::class.java) ||
            Serializable::class.java.isAssignableFrom(com.talmetro.carv.ProtoParcel::class.java)) {
          // Bundle.get returns either stored form, so one nullable cast covers both.
          __trainingEntry = bundle.get("trainingEntry") as com.talmetro.carv.ProtoParcel?
        } else {
          throw UnsupportedOperationException(com.talmetro.carv.ProtoParcel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key may exist but hold null; that is rejected because the argument is non-null.
        if (__trainingEntry == null) {
          throw IllegalArgumentException("Argument \"trainingEntry\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a missing key is an error rather than a null argument.
        throw IllegalArgumentException("Required argument \"trainingEntry\" is missing and does not have an android:defaultValue")
      }
      return TrainingPackFragmentArgs(__trainingEntry)
    }
  }
}
