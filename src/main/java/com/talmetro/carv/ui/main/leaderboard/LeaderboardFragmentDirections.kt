/*
 * Builds the navigation action from the leaderboard screen to its detail screen, carrying a
 * ProtoParcel user as the only argument. The companion factory returns a NavDirections whose
 * action id and argument Bundle a NavController consumes.
 */
package com.talmetro.carv.ui.main.leaderboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talmetro.carv.ProtoParcel
import com.talmetro.carv.R
import java.io.Serializable

class LeaderboardFragmentDirections private constructor() {
  private data class ActionLeaderboardToLeaderboardDetail(
    val user: ProtoParcel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_leaderboard_to_leaderboardDetail

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The argument type is checked at runtime, preferring Parcelable over Serializable; if
      // neither applies, building the arguments throws. The destination must read the value under
      // the key "user".
      if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putParcelable("user", this.user as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putSerializable("user", this.user as Serializable)
      } else {
        throw UnsupportedOperationException(ProtoParcel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionLeaderboardToLeaderboardDetail(user: ProtoParcel): NavDirections =
        ActionLeaderboardToLeaderboardDetail(user)
  }
}
