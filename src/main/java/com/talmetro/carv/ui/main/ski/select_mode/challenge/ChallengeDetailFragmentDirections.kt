/*
 * Builds the NavDirections for the three actions that leave the challenge detail screen. The class
 * cannot be instantiated, so callers use only the companion factories. The two argument-free
 * actions reuse ActionOnlyNavDirections, while the video action packs its video, title and start
 * offset into a Bundle.
 */
package com.talmetro.carv.ui.main.ski.select_mode.challenge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetro.carv.ProtoParcel
import com.talmetro.carv.R
import java.io.Serializable

class ChallengeDetailFragmentDirections private constructor() {
    /**
     * Private, so callers only ever see it as NavDirections; being a data class gives it value
     * equality on its three arguments.
     */
    private data class ActionChallengeDetailFragmentToFullScreenVideoFragment(
        val video: ProtoParcel,
        val title: String,
        val startSeconds: Int = 0
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_challengeDetailFragment_to_fullScreenVideoFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Same Parcelable-before-Serializable order as the argument class, so both sides of
            // the transfer agree on the stored form.
            if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
                result.putParcelable("video", this.video as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
                result.putSerializable("video", this.video as Serializable)
            } else {
                throw UnsupportedOperationException(ProtoParcel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("title", this.title)
            // Always written, so the receiver gets 0 when no offset was given.
            result.putInt("startSeconds", this.startSeconds)
            return result
        }
    }

    companion object {
        fun actionChallengeDetailFragmentToSelectFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_challengeDetailFragment_to_selectFragment)

        /**
         * The default of 0 here matches the data class default, so omitting it starts the video at
         * the beginning.
         */
        fun actionChallengeDetailFragmentToFullScreenVideoFragment(
            video: ProtoParcel,
            title: String,
            startSeconds: Int = 0
        ): NavDirections =
                ActionChallengeDetailFragmentToFullScreenVideoFragment(video, title, startSeconds)

        fun actionNavChallengeDetailFragmentToNavSki(): NavDirections =
                ActionOnlyNavDirections(R.id.action_nav_challengeDetailFragment_to_nav_ski)
    }
}
