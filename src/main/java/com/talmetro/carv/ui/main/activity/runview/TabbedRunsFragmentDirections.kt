/*
 * Builds the two navigation actions that leave the tabbed runs screen, one to the tip screen and
 * one to the berp analysis screen. Each companion factory wraps its arguments in a private data
 * class that implements NavDirections. In that class, getActionId returns the action's resource id
 * and getArguments packs the fields into a new Bundle under fixed keys on each call. Callers only
 * ever see the NavDirections interface, and the private constructor keeps the outer class itself
 * from being instantiated.
 */
package com.talmetro.carv.ui.main.activity.runview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talmetro.carv.ProtoParcel
import com.talmetro.carv.R
import com.talmetro.carv.ui.main.activity.berp.BerpAnalysisFragment
import java.io.Serializable

class TabbedRunsFragmentDirections private constructor() {
  private data class ActionTabbedRunsFragmentToTipFragment(
    val tip: ProtoParcel,
    val sessionId: String,
    val runIndex: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_tabbedRunsFragment_to_tipFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // As with every ProtoParcel argument, the branch is chosen from the class, with Parcelable
      // tried before Serializable, and a type that is neither makes getArguments throw.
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
  }

  /**
   * berp is required, but config may be null, so only config's cast below targets a nullable type.
   */
  private data class ActionTabbedRunsFragmentToBerpAnalysisFragment(
    val berp: ProtoParcel,
    val skillTypeValue: Int,
    val config: BerpAnalysisFragment.Config?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_tabbedRunsFragment_to_berpAnalysisFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putParcelable("berp", this.berp as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putSerializable("berp", this.berp as Serializable)
      } else {
        throw UnsupportedOperationException(ProtoParcel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("skillTypeValue", this.skillTypeValue)
      // Because the cast is to a nullable type, a null config does not fail. It is written as a
      // null entry, so the "config" key is present in every bundle this method returns.
      if (Parcelable::class.java.isAssignableFrom(BerpAnalysisFragment.Config::class.java)) {
        result.putParcelable("config", this.config as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(BerpAnalysisFragment.Config::class.java)) {
        result.putSerializable("config", this.config as Serializable?)
      } else {
        throw UnsupportedOperationException(BerpAnalysisFragment.Config::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * The factory's return type is the NavDirections interface, which keeps the data class
     * private. Being a data class, two actions with equal tip, sessionId and runIndex compare
     * equal.
     */
    fun actionTabbedRunsFragmentToTipFragment(
      tip: ProtoParcel,
      sessionId: String,
      runIndex: Int
    ): NavDirections = ActionTabbedRunsFragmentToTipFragment(tip, sessionId, runIndex)

    fun actionTabbedRunsFragmentToBerpAnalysisFragment(
      berp: ProtoParcel,
      skillTypeValue: Int,
      config: BerpAnalysisFragment.Config?
    ): NavDirections = ActionTabbedRunsFragmentToBerpAnalysisFragment(berp, skillTypeValue, config)
  }
}
