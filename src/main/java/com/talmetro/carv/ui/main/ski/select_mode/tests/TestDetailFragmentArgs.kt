/*
 * Carries the test drill parcel to the test detail screen and converts it to and from a Bundle
 * under the key "testProto". toBundle stores the value as a Parcelable or as a Serializable,
 * depending on which interface ProtoParcel implements. fromBundle reads it back under the same
 * key, so both methods must use the same key string. Reading throws IllegalArgumentException when
 * the key is absent or holds null, so no args object exists without the drill.
 */
package com.talmetro.carv.ui.main.ski.select_mode.tests

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.talmetro.carv.ProtoParcel
import java.io.Serializable

data class TestDetailFragmentArgs(
    val testProto: ProtoParcel
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class, not the instance, and Parcelable is tried first, so a type
        // that implements both interfaces is stored as a parcel.
        if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
            result.putParcelable("testProto", this.testProto as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
            result.putSerializable("testProto", this.testProto as Serializable)
        } else {
            throw UnsupportedOperationException(ProtoParcel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TestDetailFragmentArgs {
            // Setting the app's class loader lets the bundle unmarshal the app's own parcel class.
            bundle.classLoader = TestDetailFragmentArgs::class.java.classLoader
            val __testProto : ProtoParcel?
            if (bundle.containsKey("testProto")) {
                if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
                    // bundle.get returns whichever form was stored, and the single cast accepts
                    // either form.
                    __testProto = bundle.get("testProto") as ProtoParcel?
                } else {
                    throw UnsupportedOperationException(ProtoParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__testProto == null) {
                    throw IllegalArgumentException("Argument \"testProto\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"testProto\" is missing and does not have an android:defaultValue")
            }
            return TestDetailFragmentArgs(__testProto)
        }
    }
}
