/*
 * Shows the fitting-instructions steps as a bottom sheet that hosts an InstructionsStepsFragment
 * child and reacts to the shared stepped view model. The step list comes from
 * InstructionsViewModel. onStart subscribes to stepped actions, then dispatches Restart, then
 * keeps the title in sync with the instructions state and passes step index changes back to it.
 * Close dismisses the sheet. Skip or Done either goes on to the calibration graph, when the
 * openSetup argument is true, or dismisses.
 */
package com.talmetro.carv.ui.setup.instructions

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.talmetro.carv.R
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.stepped.SteppedBottomSheet
import com.talmetro.carv.ui.stepped.SteppedEvents
import com.talmetro.carv.ui.stepped.SteppedResults
import com.zenreria.rxredux.android.connect
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel

class InstructionsFragment :
    SteppedBottomSheet(Analytics.screenName(Screen.FITTING_INSTRUCTIONS)) {

    /**
     * Resolved from the Koin default scope on first use, with this fragment as owner. steps() and
     * onStart therefore share one instance.
     */
    private val instructionsViewModel: InstructionsViewModel by lazy {
        getDefaultScope().getViewModel(
            owner = { ViewModelOwner.from(this) },
            clazz = InstructionsViewModel::class
        )
    }
    lateinit var instructionsStepsFragment: InstructionsStepsFragment
    private val args: InstructionsFragmentArgs by navArgs()
    /**
     * Read once from the navigation arguments. It is false when the caller passed no value.
     */
    private val openSetup: Boolean by lazy { args.openSetup }
    override fun steps() = instructionsViewModel.steps()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the restored child is reused if the container already holds one.
        // Otherwise a fresh instance is created.
        instructionsStepsFragment =
            childFragmentManager.findFragmentById(R.id.fragment_container) as? InstructionsStepsFragment
                ?: InstructionsStepsFragment()
        // The isAdded check stops a second copy from being committed into the same container.
        if (!instructionsStepsFragment.isAdded) {
            childFragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, instructionsStepsFragment)
                commit()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Subscribing before the Restart dispatch below lets this handler see the events that the
        // restart produces.
        steppedViewModel.actions.connect(this) {
            when (it) {
                SteppedEvents.Close -> {
                    dismiss()
                }
                // Skip and Done share one exit path, so skipping behaves exactly like finishing.
                SteppedEvents.Skip,
                SteppedResults.Done -> {
                    if (openSetup)
                        findNavController().navigate(
                            InstructionsFragmentDirections.actionInstructionsFragmentToCalibrationGraph()
                        )
                    else
                        dismiss()
                }

                is SteppedResults.ScreenStart -> {
                    // screenNameFor can yield null for an index, and in that case no analytics
                    // call is made.
                    instructionsViewModel.screenNameFor(it.index)?.name?.let { screenName ->
                        analytics.screenStart(screenName)
                    }
                }

                is SteppedResults.ScreenStop -> {
                    // Stops are reported with an empty property map.
                    instructionsViewModel.screenNameFor(it.index)?.name?.let { screenName ->
                        analytics.screenStop(screenName, emptyMap())
                    }
                }
            }
        }
        // Restarts the steps each time the fragment starts.
        steppedViewModel.dispatch(SteppedEvents.Restart)

        instructionsViewModel.state.connect(AndroidLifecycleScopeProvider.from(this)) {
            binding.textviewTitle.setText(it.stepTitle)
        }

        steppedViewModel.updates.connect(AndroidLifecycleScopeProvider.from(this)) {
            // Updates without a current step index are ignored.
            it.currentStepIndex?.let(instructionsViewModel::onStepChange)
        }
    }
}
