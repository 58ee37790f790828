/*
 * Holds the single required TargetExplainerArgs navigation argument and converts it to and from a
 * Bundle under the key "args". toBundle stores it as a Parcelable if the type implements
 * Parcelable, and otherwise as a Serializable. fromBundle reads it back and rejects a missing or
 * null value. Both methods throw UnsupportedOperationException when the type is neither Parcelable
 * nor Serializable.
 */
package com.talmetro.carv.ui.main.activity.targetexplainer

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.talmetro.carv.ui.main.activity.targetexplainer.model.TargetExplainerArgs

import java.io.Serializable

data class TargetExplainerFragmentArgs(
    val args: TargetExplainerArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TargetExplainerArgs::class.java)) {
            result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TargetExplainerArgs::class.java)) {
            result.putSerializable("args", this.args as Serializable)
        } else {
            throw UnsupportedOperationException(TargetExplainerArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TargetExplainerFragmentArgs {
            // Lets the bundle unmarshal TargetExplainerArgs with this app's class loader rather
            // than a framework one.
            bundle.classLoader = TargetExplainerFragmentArgs::class.java.classLoader
            val __args : TargetExplainerArgs?
            if (bundle.containsKey("args")) {
                if (Parcelable::class.java.isAssignableFrom(TargetExplainerArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(TargetExplainerArgs::class.java)) {
                    // bundle.get reads either storage form; the nullable cast lets a stored null
                    // through to the check below.
                    __args = bundle.get("args") as TargetExplainerArgs?
                } else {
                    throw UnsupportedOperationException(TargetExplainerArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__args == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so its absence is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return TargetExplainerFragmentArgs(__args)
        }
    }
}
