/*
 * Shows one fitting-guide step as a video player view with a title, a description and an optional
 * info button. The view model is scoped to the parent fragment. When the view is created, the
 * fragment preloads the videos into that view model and fades the video view in. On start it
 * configures the player controls and subscribes to the view model's state, so each emitted state
 * swaps in the player, texts and info button for that step. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.talmetro.carv.ui.setup.instructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.talmetro.carv.databinding.FragmentInstructionsBinding
import com.talmetro.carv.proto.ui.FittingGuideStep
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.ui.util.show
import com.talmetro.carv.ui.util.gone
import com.zenreria.rxredux.android.connect
import com.zenreria.rxredux.core.Dispatcher
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel

import timber.log.Timber

class InstructionsStepsFragment : Fragment() {
    private var _binding: FragmentInstructionsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: FragmentInstructionsBinding get() = _binding!!

    // Shared with the parent fragment so all steps use the same players
    private val instructionsViewModel: InstructionsViewModel by lazy {
        // requireParentFragment throws if this fragment is not nested inside another fragment.
        getDefaultScope().getViewModel<InstructionsViewModel>(owner = { ViewModelOwner.from(requireParentFragment()) })
    }

    private var animationDuration = 500

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentInstructionsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation; the view model releases any player it replaces for the same
        // video name.
        instructionsViewModel.preloadVideos(requireContext())

        fadeInVideo()
    }

    override fun onStart() {
        super.onStart()
        binding.videoInstructions.apply {
            // A timeout of 0, with auto-show and hide-on-touch off, keeps the controller visible
            // once showController is called instead of hiding it after a delay.
            controllerShowTimeoutMs = 0
            controllerHideOnTouch = false
            controllerAutoShow = false
            showController()
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT

            // The tap is only reported through the dispatcher as an analytics event; nothing here
            // changes playback.
            setOnSingleClickListener {
                Dispatcher.dispatch(InstructionsStepsFragmentEvents.TappedVideo)
            }
        }

        // Subscribed in onStart, so the lifecycle scope disposes it at the matching stop. The
        // BehaviorSubject replays the latest state, which restores the current step after a
        // restart.
        instructionsViewModel.state.connect(AndroidLifecycleScopeProvider.from(this)) {
            setStep(it.step)
        }
    }

    private fun setStep(step: FittingGuideStep) {
        val exoPlayer = instructionsViewModel.playerFor(step)
        // A missing player only logs a warning and leaves the previously attached player on the
        // view.
        if (exoPlayer == null) {
            Timber.w("No player for ${step.video?.name}")
        } else {
            binding.videoInstructions.player = exoPlayer
        }
        binding.textviewTitle.setText(step.title)
        binding.textviewText.setText(step.description)

        // The click listener is replaced on each state so the dialog always shows the current
        // step's alert; steps without an alert hide the button.
        if (step.infoAlert != null) {
            val infoAlert = step.infoAlert!!
            binding.buttonInfo.textviewText.setText(infoAlert.buttonTitle)
            binding.buttonInfo.root.show()
            binding.buttonInfo.root.setOnSingleClickListener {
                showInfoDialog(infoAlert)
            }
        } else {
            binding.buttonInfo.root.gone()
        }
    }

    private fun showInfoDialog(infoAlert: FittingGuideStep.InfoAlert) {
        MaterialDialog(requireContext()).show {
            title(text = infoAlert.alertTitle)
            message(text = infoAlert.alertDescription)
            cancelable(true)
        }
    }

    /**
     * Starts fully transparent so the animation runs from 0 to 1 over animationDuration
     * milliseconds, beginning after a fixed 500 ms delay.
     */
    private fun fadeInVideo() {
        binding.videoInstructions.apply {
            alpha = 0.0f
            show()
            animate().alpha(1.0f)
                .setDuration(animationDuration.toLong())
                .setStartDelay(500L)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // outlives its view.
        _binding = null
    }
}
