/*
 * Groups lifecycle results by fragment in a closed hierarchy of AndroidLifecycleResult values, so
 * consumers can match exhaustively on each nested sealed group.
 */
package com.talmetro.carv.redux.android_lifecycle

import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.redux.AndroidLifecycleResult
import org.threeten.bp.LocalDateTime

/**
 * Results emitted for lifecycle events of the app's fragments.
 */
sealed class LifecycleResults : AndroidLifecycleResult {
  sealed class SelectFragment : LifecycleResults() {
    object SelectFragmentPause : SelectFragment()
    object SelectFragmentResume : SelectFragment()
  }

  sealed class CalibrationFragment : LifecycleResults() {
    /**
     * Declared on the group so handlers can read the side of either a resume or a pause without
     * matching the concrete class.
     */
    abstract val side: Side

    data class CalibrationFragmentResume(
        override val side: Side,
        val time : LocalDateTime) : CalibrationFragment()

    data class CalibrationFragmentPause(
        override val side: Side,
        val time : LocalDateTime) : CalibrationFragment()
  }

  sealed class TabbedModesFragment : LifecycleResults() {
    object OnStart : TabbedModesFragment()
  }

  sealed class HomeFragment : LifecycleResults() {
    object OnStart : HomeFragment()
  }

  sealed class RecordingFragment : LifecycleResults() {
    object OnStart : RecordingFragment()
  }
}
