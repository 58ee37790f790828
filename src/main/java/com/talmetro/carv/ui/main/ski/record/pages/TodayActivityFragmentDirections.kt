/*
 * Builds the one navigation action from the today activity screen to the tabbed runs screen. It
 * carries the selected run index, the day as a ProtoParcel and the recording flag, and puts them
 * into a Bundle only when getArguments is called.
 */
package com.talmetro.carv.ui.main.ski.record.pages

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.talmetro.carv.ProtoParcel
import com.talmetro.carv.R

import java.io.Serializable

class TodayActivityFragmentDirections private constructor() {
  private data class ActionTodayActivityFragmentToTabbedRunsFragment(
      val selectedIndex: Int,
      val date: ProtoParcel,
      val isRecording: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_todayActivityFragment_to_tabbedRunsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("selectedIndex", this.selectedIndex)
      // The date goes in as Parcelable or Serializable, depending on which interface the
      // ProtoParcel class implements; if it implements neither, an exception is thrown when
      // navigating.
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
    fun actionTodayActivityFragmentToTabbedRunsFragment(
      selectedIndex: Int,
      date: ProtoParcel,
      isRecording: Boolean
    ): NavDirections = ActionTodayActivityFragmentToTabbedRunsFragment(selectedIndex, date,
        isRecording)
  }
}
