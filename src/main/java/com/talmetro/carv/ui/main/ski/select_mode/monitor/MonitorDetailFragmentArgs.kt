/*
 * Carries the single required monitor proto between navigation destinations, stored in a Bundle
 * under the key monitorProto. toBundle stores it through whichever of Parcelable or Serializable
 * ProtoParcel implements. fromBundle reads it back and rejects a missing key or a null value with
 * IllegalArgumentException.
 */
package com.talmetro.carv.ui.main.ski.select_mode.monitor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.talmetro.carv.ProtoParcel
import java.io.Serializable

data class MonitorDetailFragmentArgs(
    val monitorProto: ProtoParcel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made by reflection at run time. Parcelable is tested first, so a type
        // implementing both interfaces is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
            result.putParcelable("monitorProto", this.monitorProto as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
            result.putSerializable("monitorProto", this.monitorProto as Serializable)
        } else {
            throw UnsupportedOperationException(ProtoParcel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MonitorDetailFragmentArgs {
            // Setting the app's class loader lets the Bundle create app classes when it unparcels
            // the stored value.
            bundle.classLoader = MonitorDetailFragmentArgs::class.java.classLoader
            val __monitorProto : ProtoParcel?
            if (bundle.containsKey("monitorProto")) {
                if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
                    __monitorProto = bundle.get("monitorProto") as ProtoParcel?
                } else {
                    throw UnsupportedOperationException(ProtoParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here rather than producing args with
                // a null field.
                if (__monitorProto == null) {
                    throw IllegalArgumentException("Argument \"monitorProto\" is marked as non-null "
                            + "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"monitorProto\" is missing and "
                        + "does not have an android:defaultValue")
            }
            return MonitorDetailFragmentArgs(__monitorProto)
        }
    }
}
