/*
 * Builds NavDirections for each navigation action out of the home screen, pairing a fixed action
 * id with a Bundle of that action's arguments. The companion factory functions are the only way to
 * get these objects, because the class constructor and the argument-carrying classes are private.
 * Actions without arguments reuse ActionOnlyNavDirections, whose arguments are an empty Bundle.
 * The others build a new Bundle on each getArguments call, so any error in packing the arguments
 * shows up only when navigation reads them.
 */
package com.talmetro.carv.ui.main.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetro.carv.ProtoParcel
import com.talmetro.carv.R
import com.talmetro.carv.ui.main.activity.metric_detail.MetricDetailFragment
import java.io.Serializable

public class HomeFragmentDirections private constructor() {
  private data class ActionNavHomeFragmentToNavDayActivityFragment(
    public val dateComponents: ProtoParcel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_homeFragment_to_nav_dayActivityFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The branch is chosen at run time from the types that ProtoParcel implements, so the
      // Parcelable path wins if it implements both. If it implements neither, the exception is
      // thrown here, when the arguments are read, and not when the directions are created.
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
  }

  private data class ActionNavHomeToNavMetricDetailFragment(
    public val metricTypeId: Int,
    public val config: MetricDetailFragment.Config?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_home_to_nav_metricDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("metricTypeId", this.metricTypeId)
      if (Parcelable::class.java.isAssignableFrom(MetricDetailFragment.Config::class.java)) {
        // The nullable cast lets a null config be stored under the key as a null value instead of
        // failing the cast.
        result.putParcelable("config", this.config as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MetricDetailFragment.Config::class.java)) {
        result.putSerializable("config", this.config as Serializable?)
      } else {
        throw UnsupportedOperationException(MetricDetailFragment.Config::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionNavHomeToNavInstructionsFragment(
    public val openSetup: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_home_to_nav_instructionsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The flag is always written, so a receiver sees false when the factory's default was used.
      result.putBoolean("openSetup", this.openSetup)
      return result
    }
  }

  public companion object {
    public fun actionNavHomeFragmentToNavActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_homeFragment_to_nav_activity)

    public fun actionNavHomeFragmentToNavDayActivityFragment(dateComponents: ProtoParcel): NavDirections =
        ActionNavHomeFragmentToNavDayActivityFragment(dateComponents)

    public fun actionNavHomeFragmentToNavProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_homeFragment_to_nav_profile)

    public fun actionNavHomeToNavMetricDetailFragment(metricTypeId: Int,
        config: MetricDetailFragment.Config?): NavDirections = ActionNavHomeToNavMetricDetailFragment(metricTypeId, config)

    public fun actionNavHomeToNavInstructionsFragment(openSetup: Boolean = false): NavDirections =
        ActionNavHomeToNavInstructionsFragment(openSetup)
  }
}
