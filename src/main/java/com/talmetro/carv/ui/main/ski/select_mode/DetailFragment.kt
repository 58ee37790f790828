/*
 * Serves as a base for mode detail screens. A subclass supplies the start event and the two
 * navigation targets, and onClickedStart dispatches that event. Store actions observed from
 * onStart then decide the next step: they either raise tracker dialogs or navigate to recording,
 * and a hardware-setup training event navigates to sensor setup.
 */
package com.talmetro.carv.ui.main.ski.select_mode

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.redux.recording.types.RecordingEvents
import com.talmetro.carv.redux.recording.types.RecordingResults
import com.talmetro.carv.redux.training.types.TrainingEvents
import com.talmetro.carv.ui.main.sensors.setupscreens.dialogs.SideAgnosticTrackerDialogs
import com.zenreria.rxredux.android.connectEvery
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.Dispatcher
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

abstract class DetailFragment(name: String? = null) : BaseFragment(name) {

    abstract fun sensorSetupDirection(): NavDirections
    abstract fun recordingDirections(): NavDirections
    abstract fun startEvent(): RecordingEvents.SelectMode

    val contentAdapter by lazy { GroupAdapter<GroupieViewHolder>() }

    private val sideAgnosticTrackerDialogs by lazy {
        SideAgnosticTrackerDialogs(this)
    }

    override fun onStart() {
        super.onStart()

        // AutoDispose ties this subscription to the lifecycle, so it is disposed at the matching
        // stop and made again on every start; actions not listed below are ignored.
        store.actions.connectEvery(AndroidLifecycleScopeProvider.from(this)) { it: Action ->
            when (it) {
                is RecordingResults.ShowNoTrackersDialog -> {
                    sideAgnosticTrackerDialogs.notReadyToRecord(it.noTrackersAllowed, prefs.devMode, it.attemptedMode)
                }
                is RecordingResults.ShowPurchaseTrackersDialog -> {
                    sideAgnosticTrackerDialogs.purchaseTrackers(prefs.devMode, it.attemptedMode)
                }
                // Matched by equality, not by a type check like the other branches.
                TrainingEvents.GoToHardwareSetup -> {
                    findNavController().navigate(sensorSetupDirection())
                }
                is RecordingResults.StartRecording, is RecordingResults.SwitchFlow -> {
                    findNavController().navigate(recordingDirections())
                }
            }
        }
    }

    /**
     * This call only dispatches the event. Navigation follows later, when the store emits
     * StartRecording or SwitchFlow, which needs the onStart subscription to be active.
     */
    fun onClickedStart() {
        Dispatcher.dispatch(startEvent())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
