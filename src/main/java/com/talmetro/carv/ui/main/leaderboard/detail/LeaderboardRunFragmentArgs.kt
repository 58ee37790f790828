/*
 * Carries the one required "user" argument of a navigation destination as a ProtoParcel and
 * converts it to and from a Bundle. toBundle stores the value as Parcelable or Serializable,
 * depending on which of the two ProtoParcel implements. fromBundle reads the value back under the
 * same "user" key and throws instead of returning when the value is absent or null.
 */
package com.talmetro.carv.ui.main.leaderboard.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.talmetro.carv.ProtoParcel
import java.io.Serializable

data class LeaderboardRunFragmentArgs(
  val user: ProtoParcel
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the class, not the instance, so every call takes the same branch; a class
    // implementing neither interface makes toBundle throw.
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LeaderboardRunFragmentArgs {
      // Sets the class loader before reading, so the stored ProtoParcel can be unmarshalled with
      // this app's classes.
      bundle.classLoader = LeaderboardRunFragmentArgs::class.java.classLoader
      val __user : ProtoParcel?
      if (bundle.containsKey("user")) {
        if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java) || Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
          __user = bundle.get("user") as ProtoParcel?
        } else {
          throw UnsupportedOperationException(ProtoParcel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present with a null value and a missing key both end in IllegalArgumentException.
        if (__user == null) {
          throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
      }
      return LeaderboardRunFragmentArgs(__user)
    }
  }
}
