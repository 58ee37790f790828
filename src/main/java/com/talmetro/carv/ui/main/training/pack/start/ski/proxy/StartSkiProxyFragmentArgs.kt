/*
 * Carries the screen's single required argument `video` and converts it to and from a Bundle. Both
 * directions choose the storage format by checking the ProtoParcel class itself, not the instance.
 */
package com.talmetro.carv.ui.main.training.pack.start.ski.proxy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.talmetro.carv.ProtoParcel
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class StartSkiProxyFragmentArgs(
    val video: ProtoParcel
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
            result.putParcelable("video", this.video as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
            result.putSerializable("video", this.video as Serializable)
        } else {
            throw UnsupportedOperationException(ProtoParcel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartSkiProxyFragmentArgs {
            // Setting the class loader lets the bundle unparcel ProtoParcel with the app's
            // classes.
            bundle.classLoader = StartSkiProxyFragmentArgs::class.java.classLoader
            val __video : ProtoParcel?
            if (bundle.containsKey("video")) {
                if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
                    __video = bundle.get("video") as ProtoParcel?
                } else {
                    throw UnsupportedOperationException(ProtoParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because `video` is non-null.
                if (__video == null) {
                    throw IllegalArgumentException("Argument \"video\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue")
            }
            return StartSkiProxyFragmentArgs(__video)
        }
    }
}
