/*
 * Builds the NavDirections objects for every navigation action that leaves the recording screen.
 * Actions without arguments come from the companion factories as ActionOnlyNavDirections, which
 * carry only the action id. Actions with arguments are private data classes that keep their values
 * and put them into a Bundle only when the navigation controller calls getArguments. Each
 * ProtoParcel argument is stored as Parcelable or as Serializable, depending on which interface
 * the ProtoParcel class implements, checked at run time.
 */
package com.talmetro.carv.ui.main.ski.record.pages

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.talmetro.carv.ProtoParcel
import com.talmetro.carv.R

import java.io.Serializable

/**
 * The private constructor means this class cannot be created; it only groups the companion
 * factories.
 */
class RecordingFragmentDirections private constructor() {
  /**
   * As a data class it gets equals and hashCode from dateComponents, so two directions with equal
   * arguments compare equal.
   */
  private data class ActionRecordingFragmentToDayActivityFragment(
      val dateComponents: ProtoParcel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_recordingFragment_to_dayActivityFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check is made on the ProtoParcel class, not on the instance, so every call takes the
      // same branch; Parcelable is tried before Serializable.
      if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putParcelable("dateComponents", this.dateComponents as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putSerializable("dateComponents", this.dateComponents as Serializable)
      } else {
        // This is thrown only when ProtoParcel implements neither interface, and it happens when
        // navigating, not when the directions object is built.
        throw UnsupportedOperationException(ProtoParcel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionRecordingFragmentToTipFragment(
      val tip: ProtoParcel,
      val sessionId: String,
      val runIndex: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_recordingFragment_to_tipFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putParcelable("tip", this.tip as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putSerializable("tip", this.tip as Serializable)
      } else {
        throw UnsupportedOperationException(ProtoParcel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The keys "tip", "sessionId" and "runIndex" must match the argument names that the
      // destination reads back.
      result.putString("sessionId", this.sessionId)
      result.putInt("runIndex", this.runIndex)
      return result
    }
  }

  companion object {
    /**
     * ActionOnlyNavDirections returns an empty argument Bundle, so the destination receives
     * nothing but the action.
     */
    fun actionRecordingFragmentToTabbedModesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_recordingFragment_to_tabbedModesFragment)

    fun actionRecordingFragmentToCalibrationGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_recordingFragment_to_calibrationGraph)

    fun actionRecordingFragmentToTodaysActivityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_recordingFragment_to_todaysActivityFragment)

    fun actionRecordingFragmentToDebugFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_recordingFragment_to_debugFragment)

    fun actionRecordingFragmentToDayActivityFragment(dateComponents: ProtoParcel): NavDirections =
        ActionRecordingFragmentToDayActivityFragment(dateComponents)

    /**
     * Callers only ever see NavDirections; the private class that holds the three arguments stays
     * hidden behind this factory.
     */
    fun actionRecordingFragmentToTipFragment(
      tip: ProtoParcel,
      sessionId: String,
      runIndex: Int
    ): NavDirections = ActionRecordingFragmentToTipFragment(tip, sessionId, runIndex)
  }
}
