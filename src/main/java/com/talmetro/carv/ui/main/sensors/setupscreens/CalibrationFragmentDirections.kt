/*
 * Builds navigation requests that leave the calibration screen. One is a plain action to the
 * tracker light screen. The other goes to the full-screen video screen and carries a video, a
 * title and a start offset. Only the video action has arguments, and it packs them into a Bundle
 * when navigation asks for them.
 */
package com.talmetro.carv.ui.main.sensors.setupscreens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetro.carv.ProtoParcel
import com.talmetro.carv.R
import java.io.Serializable

class CalibrationFragmentDirections private constructor() {
    private data class ActionCalibrationFragmentToFullScreenVideoFragment(
            val video: ProtoParcel,
            val title: String,
            val startSeconds: Int = 0
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_calibrationFragment_to_fullScreenVideoFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
                    // The video is stored as Parcelable if ProtoParcel implements it, otherwise as
                    // Serializable, otherwise the call throws UnsupportedOperationException. The
                    // check looks at the class, not the value, so every video gives the same
                    // outcome.
                    if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
                result.putParcelable("video", this.video as Parcelable)
            } else
                if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
                    result.putSerializable("video", this.video as Serializable)
                } else {
                    throw UnsupportedOperationException(ProtoParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.")
                    }
            result.putString("title", this.title)
            // startSeconds is always written, and it is 0 when the caller passes none.
            result.putInt("startSeconds", this.startSeconds)
            return result
                }
            }

    companion object {
        fun actionCalibrationFragmentToTrackerLightFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_calibrationFragment_to_trackerLightFragment)

        fun actionCalibrationFragmentToFullScreenVideoFragment(
            video: ProtoParcel,
            title: String,
            startSeconds: Int = 0
        ): NavDirections = ActionCalibrationFragmentToFullScreenVideoFragment(video, title,
                startSeconds)
    }
}
