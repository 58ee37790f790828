/*
 * Configures the shared toggle detail screen for free-ski mode. The recording start event wraps
 * the FreeSki settings read from the training state, and two NavDirections say where sensor setup
 * and recording go. The toggle mirrors the audio-coach flag in the recording state and writes
 * changes back only by dispatching events. After the base view exists, onViewCreated sets the
 * header image, shows the toggle only for members and fills the content list.
 */
package com.talmetro.carv.ui.main.ski.select_mode.freeski

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.talmetro.carv.R
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.data.FreeSki
import com.talmetro.carv.redux.recording.types.RecordingEvents
import com.talmetro.carv.redux.recording.types.SkiingMode
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.components.list.item.setupAsImageHeader
import com.talmetro.carv.ui.components.list.item.TitleAndContentItem
import com.talmetro.carv.ui.components.list.ski.defaultAudioFeedback
import com.talmetro.carv.ui.components.list.ski.defaultVoiceControlPhrases
import com.talmetro.carv.ui.main.ski.select_mode.ToggleDetailFragment
import com.talmetro.carv.ui.util.AssetPackImage

class FreeskiDetailFragment : ToggleDetailFragment(
    name = Analytics.screenName(Screen.FREESKI_MODE_DETAIL),
    buttonText = R.string.find_out_my_ski_iq,
    toggleTitle = R.string.audio_coach,
    toggleSubtitle = R.string.audio_coach_description
) {

    /**
     * Lazy, so the training state is read on first use and later changes to it are not seen by
     * this instance.
     */
    private val freeSki: FreeSki by lazy { store.trainingState.free }

    /**
     * Builds the free-ski mode selection from the settings captured above.
     */
    override fun startEvent(): RecordingEvents.SelectMode = RecordingEvents.SelectMode(SkiingMode.Freeski(freeSki))

    /**
     * Supplies the sensor setup route as an action with no arguments.
     */
    override fun sensorSetupDirection(): NavDirections {
        return FreeskiDetailFragmentDirections.actionFreeskiDetailFragmentToSelectFragment()
    }
    /**
     * Supplies the recording route, also an action with no arguments.
     */
    override fun recordingDirections(): NavDirections {
        return FreeskiDetailFragmentDirections.actionNavFreeskiDetailFragmentToNavSki()
    }

    /**
     * The store holds the toggle value; this fragment keeps no copy of its own.
     */
    override fun toggleValue(): Boolean = store.recordingState.audioCoachEnabled

    /**
     * The new value reaches the store only through this event, which updates audioCoachEnabled
     * there.
     */
    override fun onToggleChange(isChecked: Boolean) {
        store.dispatch(RecordingEvents.ToggleAudioCoach(isChecked))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header image comes from a bundled drawable; the first two AssetPackImage arguments
        // are null.
        requireView().findViewById<View>(R.id.header).setupAsImageHeader(
            img = AssetPackImage(null, null, R.drawable.img_freeski_mode)
        )

        // Non-members do not see the audio coach toggle at all.
        showToggleSection(show = store.profileState.isMember())

        // Replaces the list with three items in this order: mode description, audio feedback text,
        // then voice command phrases.
        contentAdapter.update(
            listOf(
                TitleAndContentItem(
                    getString(R.string.freeski_mode),
                    getString(R.string.freeski_mode_description)
                ),
                defaultAudioFeedback(
                    getString(R.string.audio_feedback_freeski)
                ),
                defaultVoiceControlPhrases(
                    getString(R.string.voice_command_freeski_start),
                    getString(R.string.voice_command_repeat_tip)
                ) {
                    // This callback uses plain navigate, not navigateSafely, so a repeated tap
                    // during navigation can throw.
                    findNavController().navigate(
                        FreeskiDetailFragmentDirections.actionNavFreeskiDetailFragmentToNavVoiceControl()
                    )
                }
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
