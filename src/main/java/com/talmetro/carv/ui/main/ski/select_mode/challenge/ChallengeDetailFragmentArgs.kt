/*
 * Holds the one required argument of the challenge detail screen and moves it into and out of a
 * Bundle under the key "challengeDetails". Both directions check at runtime whether ProtoParcel is
 * Parcelable or Serializable, and throw if it is neither.
 */
package com.talmetro.carv.ui.main.ski.select_mode.challenge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.talmetro.carv.ProtoParcel
import java.io.Serializable

data class ChallengeDetailFragmentArgs(
    val challengeDetails: ProtoParcel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
            result.putParcelable("challengeDetails", this.challengeDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
            result.putSerializable("challengeDetails", this.challengeDetails as Serializable)
        } else {
            throw UnsupportedOperationException(ProtoParcel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChallengeDetailFragmentArgs {
            // Lets the Bundle unmarshal the parcelled value with the app's class loader.
            bundle.setClassLoader(ChallengeDetailFragmentArgs::class.java.classLoader)
            val __challengeDetails : ProtoParcel?
            if (bundle.containsKey("challengeDetails")) {
                if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
                    // The nullable cast lets a stored null reach the explicit check below instead
                    // of failing here.
                    __challengeDetails = bundle.get("challengeDetails") as ProtoParcel?
                } else {
                    throw UnsupportedOperationException(ProtoParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null and an absent key both end in
                // IllegalArgumentException, with different messages.
                if (__challengeDetails == null) {
                    throw IllegalArgumentException(
                            "Argument \"challengeDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"challengeDetails\" is missing and does not have an android:defaultValue")
            }
            return ChallengeDetailFragmentArgs(__challengeDetails)
        }
    }
}
