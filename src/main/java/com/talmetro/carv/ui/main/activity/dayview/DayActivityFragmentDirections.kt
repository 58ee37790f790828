/*
 * Builds the navigation action from the day screen to the tabbed runs screen. The companion
 * factory is the only way to create it, and getArguments packs the index, the date and the
 * recording flag into a Bundle under fixed keys.
 */
package com.talmetro.carv.ui.main.activity.dayview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talmetro.carv.ProtoParcel
import com.talmetro.carv.R
import java.io.Serializable

class DayActivityFragmentDirections private constructor() {
    private data class ActionDayFragmentToTabbedRunsFragment(val selectedIndex: Int, val date: ProtoParcel, val isRecording: Boolean) : NavDirections {
        /**
         * This action id from the navigation resources identifies which transition to take.
         */
        override fun getActionId(): Int = R.id.action_dayFragment_to_tabbedRunsFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("selectedIndex", this.selectedIndex)
            // The date is stored as Parcelable when ProtoParcel supports it, otherwise as
            // Serializable. With neither, the method throws.
            if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
                result.putParcelable("date", this.date as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
                result.putSerializable("date", this.date as Serializable)
            } else {
                throw UnsupportedOperationException(ProtoParcel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isRecording", this.isRecording)
            return result
        }
    }

    companion object {
        fun actionDayFragmentToTabbedRunsFragment(
            selectedIndex: Int,
            date: ProtoParcel,
            isRecording: Boolean
        ): NavDirections = ActionDayFragmentToTabbedRunsFragment(
            selectedIndex,
            date,
            isRecording
        )
    }
}
