/*
 * Shows an instructional video with a start button and sends the skier on to recording or hardware
 * setup. The video is hosted in a nested VideoFragment that receives the navigation argument
 * `video` through its own arguments bundle. Tapping start only dispatches an event to the store.
 * The screen navigates later, when matching results come back through `store.actions`. This flow
 * works whether or not a recording is already running.
 */
package com.talmetro.carv.ui.main.training.pack.start.ski.proxy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.talmetro.carv.ProtoParcel
import com.talmetro.carv.R
import com.talmetro.carv.databinding.FragmentStartSkiProxyBinding
import com.talmetro.carv.engine.ktx.contentUriWithFallback
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.proto.data.FreeSki
import com.talmetro.carv.redux.recording.types.RecordingEvents
import com.talmetro.carv.redux.recording.types.RecordingResults
import com.talmetro.carv.redux.recording.types.SkiingMode
import com.talmetro.carv.redux.training.types.TrainingEvents
import com.talmetro.carv.toAsset
import com.talmetro.carv.ui.main.sensors.setupscreens.dialogs.SideAgnosticTrackerDialogs
import com.talmetro.carv.ui.main.video_player.BaseVideoPlayerFragment
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.utils.navigateSafely
import com.zenreria.rxredux.android.connect

class StartSkiProxyFragment : BaseFragment() {
    private var _binding: FragmentStartSkiProxyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because `_binding` is null outside that
     * window and the `!!` would throw.
     */
    private val binding: FragmentStartSkiProxyBinding get() = _binding!!

    /**
     * Parsed by StartSkiProxyFragmentArgs.fromBundle, which throws if the `video` argument is
     * absent or null.
     */
    private val args: StartSkiProxyFragmentArgs by navArgs()

    /**
     * Created on first use, so the dialog helper exists only once the no-trackers result actually
     * arrives.
     */
    private val sideAgnosticTrackerDialogs: SideAgnosticTrackerDialogs by lazy {
        SideAgnosticTrackerDialogs(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStartSkiProxyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Drop any video fragment left over from a previous view before adding a fresh one
        (childFragmentManager.findFragmentById(binding.fragmentVideo.id) as VideoFragment?)?.also {
            childFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }

        // The tag "video" and the VideoFragment's own bundle key are separate; the video reaches
        // the child only through newInstance.
        childFragmentManager.beginTransaction()
            .add(binding.fragmentVideo.id, VideoFragment.newInstance(args.video), "video")
            .commit()

        binding.buttonStart.setOnSingleClickListener {
            // A stopped recorder starts a fresh app-initiated freeski recording; otherwise only
            // the skiing mode is switched to Freeski with a default-constructed FreeSki.
            if (store.recordingState.isStopped) {
                store.dispatch(RecordingEvents.StartRecordingFreeski.StartFreeskiViaApp)
            } else {
                store.dispatch(RecordingEvents.SelectMode(SkiingMode.Freeski(FreeSki())))
            }
        }

        // Bound to viewLifecycleOwner so the subscription ends with the view; actions not matched
        // below are ignored.
        store.actions.connect(viewLifecycleOwner) { action ->
            when (action) {
                is RecordingResults.ShowNoTrackersDialog -> {
                    // The action decides whether no-tracker recording is allowed and which mode
                    // was attempted; dev mode comes from prefs.
                    sideAgnosticTrackerDialogs.notReadyToRecord(
                        action.noTrackersAllowed,
                        prefs.devMode,
                        action.attemptedMode
                    )
                }

                is TrainingEvents.GoToHardwareSetup -> {
                    val direction =
                        StartSkiProxyFragmentDirections.actionNavStartSkiProxyFragmentToCalibrationGraph()
                    // The call passes this screen's destination id along with the direction.
                    findNavController().navigateSafely(R.id.nav_startSkiProxyFragment, direction)
                }

                is RecordingResults.FlowSwitched,
                is RecordingResults.StartRecording -> {
                    navigateToRecordingScreen()
                }
            }
        }
    }

    private fun navigateToRecordingScreen() {
        val direction =
            StartSkiProxyFragmentDirections.actionNavStartSkiProxyFragmentToNavSki()
        findNavController().navigateSafely(R.id.nav_startSkiProxyFragment, direction)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding the destroyed view hierarchy
        // while it stays on the back stack.
        _binding = null
    }

    /**
     * Plays the video passed in through newInstance, relying on the base player class to read
     * `videoUri`.
     */
    class VideoFragment : BaseVideoPlayerFragment() {
        /**
         * Recomputed on every read: the parcel is turned into an asset, which then resolves to a
         * content URI with a fallback. requireContext throws if the fragment is not attached.
         */
        override val videoUri: String get() {
            return arguments
                ?.getParcelable<ProtoParcel>(ARGS_VIDEO)?.toAsset()?.contentUriWithFallback(
                    requireContext()
                ) ?: ""
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }

        companion object {
            private const val ARGS_VIDEO = "video"
            /**
             * Use this instead of the constructor, because videoUri finds the video only under
             * ARGS_VIDEO.
             */
            fun newInstance(video: ProtoParcel): VideoFragment {
                return VideoFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(ARGS_VIDEO, video)
                    }
                }
            }
        }
    }
}
