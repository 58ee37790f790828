/*
 * Holds the arguments for the metric detail screen and converts them to and from a Bundle under
 * the keys "metricTypeId" and "config". toBundle writes both keys, and fromBundle requires both to
 * be present. Config is stored as Parcelable or Serializable, depending on which interface its
 * class implements.
 */
package com.talmetro.carv.ui.main.activity.metric_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MetricDetailFragmentArgs(
    val metricTypeId: Int,
    val config: MetricDetailFragment.Config?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("metricTypeId", this.metricTypeId)
        // The check is made on the Config class, not on the instance, so a null config is still
        // written under the key.
        if (Parcelable::class.java.isAssignableFrom(MetricDetailFragment.Config::class.java)) {
            result.putParcelable("config", this.config as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MetricDetailFragment.Config::class.java)) {
            result.putSerializable("config", this.config as Serializable?)
        } else {
            // If Config implements neither interface, no bundle can be built.
            throw UnsupportedOperationException(MetricDetailFragment.Config::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MetricDetailFragmentArgs {
            // The class loader is set before any read, so that a Parcelable config can be rebuilt
            // from this app's classes.
            bundle.classLoader = MetricDetailFragmentArgs::class.java.classLoader
            val __metricTypeId : Int
            if (bundle.containsKey("metricTypeId")) {
                __metricTypeId = bundle.getInt("metricTypeId")
            } else {
                throw IllegalArgumentException("Required argument \"metricTypeId\" is missing and does not have an android:defaultValue")
            }
            val __config : MetricDetailFragment.Config?
            if (bundle.containsKey("config")) {
                if (Parcelable::class.java.isAssignableFrom(MetricDetailFragment.Config::class.java) || Serializable::class.java.isAssignableFrom(MetricDetailFragment.Config::class.java)) {
                    // A key that was stored with a null value reads back as null, and the nullable
                    // cast accepts it.
                    __config = bundle.get("config") as MetricDetailFragment.Config?
                } else {
                    throw UnsupportedOperationException(MetricDetailFragment.Config::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The key must exist even though config may be null, and bundles built by toBundle
                // always contain it.
                throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
            }
            return MetricDetailFragmentArgs(__metricTypeId, __config)
        }
    }
}
