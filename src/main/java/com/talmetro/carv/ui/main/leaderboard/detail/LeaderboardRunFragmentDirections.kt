/*
 * Builds the navigation action from the leaderboard run screen to the berp analysis screen. The
 * private action class can only be created through the companion factory, which returns it as
 * NavDirections. Its action id selects the graph action, and its Bundle carries berp,
 * skillTypeValue and config under keys the destination must read with the same names.
 */
package com.talmetro.carv.ui.main.leaderboard.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talmetro.carv.ProtoParcel
import com.talmetro.carv.R
import com.talmetro.carv.ui.main.activity.berp.BerpAnalysisFragment
import java.io.Serializable

class LeaderboardRunFragmentDirections private constructor() {
  private data class ActionLeaderboardDetailFragmentToBerpAnalysisFragment(
    val berp: ProtoParcel,
    val skillTypeValue: Int,
    val config: BerpAnalysisFragment.Config?
  ) : NavDirections {
    /**
     * Resource id of the navigation graph action this direction triggers.
     */
    override fun getActionId(): Int = R.id.action_leaderboardDetailFragment_to_berpAnalysisFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Chosen by ProtoParcel's class, so berp, which is non-null, is always stored the same way
      // or the call throws.
      if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putParcelable("berp", this.berp as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putSerializable("berp", this.berp as Serializable)
      } else {
        throw UnsupportedOperationException(ProtoParcel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Stored as a plain int; the caller decides what each value stands for.
      result.putInt("skillTypeValue", this.skillTypeValue)
      if (Parcelable::class.java.isAssignableFrom(BerpAnalysisFragment.Config::class.java)) {
        // The nullable cast lets a null config be stored as null instead of failing the cast.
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
     * Only public entry point; the arguments are kept as given and turned into a Bundle when
     * getArguments is called.
     */
    fun actionLeaderboardDetailFragmentToBerpAnalysisFragment(
      berp: ProtoParcel,
      skillTypeValue: Int,
      config: BerpAnalysisFragment.Config?
    ): NavDirections = ActionLeaderboardDetailFragmentToBerpAnalysisFragment(berp, skillTypeValue,
        config)
  }
}
