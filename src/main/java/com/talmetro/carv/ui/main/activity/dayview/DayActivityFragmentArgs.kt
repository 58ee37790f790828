/*
 * Reads and writes this fragment's single required navigation argument, a date wrapped in
 * ProtoParcel, to and from a Bundle. toBundle and fromBundle use the same key. Each method picks
 * Parcelable or Serializable storage by checking the ProtoParcel class and throws if it supports
 * neither.
 */
package com.talmetro.carv.ui.main.activity.dayview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.talmetro.carv.ProtoParcel
import java.io.Serializable

data class DayActivityFragmentArgs(val dateComponents: ProtoParcel) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The class check, not the runtime value, decides whether the date is stored as Parcelable
        // or Serializable.
        if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
            result.putParcelable("dateComponents", this.dateComponents as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
            result.putSerializable("dateComponents", this.dateComponents as Serializable)
        } else {
            throw UnsupportedOperationException(ProtoParcel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DayActivityFragmentArgs {
            // Sets the class loader before reading so the stored ProtoParcel can be rebuilt from
            // the bundle.
            bundle.classLoader = DayActivityFragmentArgs::class.java.classLoader
            val __dateComponents : ProtoParcel?
            if (bundle.containsKey("dateComponents")) {
                if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
                    __dateComponents = bundle.get("dateComponents") as ProtoParcel?
                } else {
                    throw UnsupportedOperationException(ProtoParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, as is a missing key below.
                // Either case throws IllegalArgumentException.
                if (__dateComponents == null) {
                    throw IllegalArgumentException("Argument \"dateComponents\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dateComponents\" is missing and does not have an android:defaultValue")
            }
            return DayActivityFragmentArgs(__dateComponents)
        }
    }
}
