/*
 * Shows the detail screen for one training drill. It reads the drill from the navigation arguments
 * and selects that drill and its highest unlocked level in the store. It then rebuilds the level
 * list, the drill description and the scoring text on each training-state update. The
 * ToggleDetailFragment base gets the screen name, the start label and the auto level-up label. The
 * overrides here supply the recording mode, the navigation targets, and a toggle stored in
 * prefs.autoLevel. startEvent reads the training and level selected in onViewCreated, so those
 * dispatches must have reached the store before it is called.
 */
package com.talmetro.carv.ui.main.ski.select_mode.training

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.talmetro.carv.R
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.ui.Drills
import com.talmetro.carv.redux.recording.types.RecordingEvents
import com.talmetro.carv.redux.recording.types.SkiingMode
import com.talmetro.carv.redux.training.types.TrainingEvents
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.toDrills
import com.talmetro.carv.toProtoParcel
import com.talmetro.carv.ui.components.list.decoration.inset
import com.talmetro.carv.ui.components.list.decoration.withDivider
import com.talmetro.carv.ui.components.list.item.TitleAndContentItem
import com.talmetro.carv.ui.components.list.item.setupAsImageHeader
import com.talmetro.carv.ui.components.list.ski.defaultAudioFeedback
import com.talmetro.carv.ui.components.list.ski.defaultReccomendedPistes
import com.talmetro.carv.ui.components.view.ForwardButton
import com.talmetro.carv.ui.main.ski.select_mode.ToggleDetailFragment
import com.talmetro.carv.ui.main.ski.select_mode.training.list.DrillLevelList
import com.talmetro.carv.ui.util.AssetPackImage
import com.talmetro.carv.ui.util.setToolbarTitle
import com.zenreria.rxredux.android.connect
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class DrillDetailFragment : ToggleDetailFragment(Analytics.screenName(Screen.TRAINING_MODE_DETAIL),
                                                 R.string.start_training,
                                                 R.string.auto_level_up) {

    private val args : DrillDetailFragmentArgs by navArgs()

    /**
     * This is parsed lazily on first access, which is in onViewCreated. The !! throws if the
     * drillDetails argument is null.
     */
    private val drillList : Drills by lazy {
        args.drillDetails?.toDrills()!!
    }

    override fun startEvent(): RecordingEvents.SelectMode {
        // Both values are set by the SelectTraining and SelectLevel dispatches in onViewCreated.
        // If either is still null in the store when this runs, !! throws.
        val mode = SkiingMode.Drill(store.trainingState.selectedTraining!!,
                                    store.trainingState.selectedTrainingLevel!!)
        return RecordingEvents.SelectMode(mode)
    }

    override fun sensorSetupDirection(): NavDirections {
        return DrillDetailFragmentDirections.actionDrillDetailFragmentToSelectFragment()
    }

    override fun recordingDirections(): NavDirections {
        return DrillDetailFragmentDirections.actionNavDrillDetailFragmentToNavSki()
    }

    override fun toggleValue(): Boolean {
        // The toggle starts from the persisted autoLevel preference, and onToggleChange writes
        // each change straight back to it.
        return prefs.autoLevel
    }

    override fun onToggleChange(isChecked: Boolean) {
        prefs.autoLevel = isChecked
    }

    /**
     * These are resolved once, on first use while the fragment is attached. They give the top
     * inset and the divider margins of the content list.
     */
    val dp16 : Int by lazy { resources.getDimensionPixelOffset(R.dimen.dp16) }
    val dp24 : Int by lazy { resources.getDimensionPixelOffset(R.dimen.dp24) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(drillList.name)
        // The header shows the drill's asset-pack image, or the challenge placeholder. The boolean
        // tells the header whether the drill has a video. The click handler opens that video full
        // screen with the drill name as title.
        view.findViewById<View>(R.id.header)
            .setupAsImageHeader(AssetPackImage.from(drillList.image,
                                                    R.drawable.img_placeholder_challenge),
                                drillList.video != null,
                                onClick = {
                                    findNavController()
                                        .navigate(DrillDetailFragmentDirections
                                            .actionDrillDetailFragmentToFullScreenVideoFragment(drillList.video!!.toProtoParcel(), drillList.name))
                                })

        // This records the drill as the selected training, which startEvent later reads.
        store.dispatch(TrainingEvents.SelectTraining(drillList))

        // Select the highest level that is not locked
        val firstUnlockedLevel = drillList.grades.last { !it.locked }
        // last throws NoSuchElementException if grades is empty or every grade is locked. For
        // example, locked flags [false, false, true] select the second grade.
        store.dispatch(TrainingEvents.SelectLevel(firstUnlockedLevel))

        val stateChanges = store.updates.map { it.trainingState }

        // AutoDispose ends this subscription with the fragment's view lifecycle; each emission rebuilds
        // the whole list.
        stateChanges.connect(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)) { trainingState ->
            val trainingLevel = trainingState.selectedTrainingLevel

            // Start stays disabled while no level is selected.
            requireView().findViewById<ForwardButton>(R.id.start_button)
                    .isEnabled = trainingLevel != null

            // The list is rebuilt from scratch on each update, in this order: level picker, the
            // selected level's drill name and detail, scoring, then the default piste and audio
            // sections. With no level selected, those titles and contents are null.
            // prefs.unlockEverything is read again on each rebuild.
            contentAdapter.update(listOf(
                DrillLevelList(drillList.grades, prefs.unlockEverything)
                    .inset(top = dp16)
                    .withDivider(dp24, dp24),
                TitleAndContentItem(trainingLevel?.drill?.name,
                                    trainingLevel?.drill?.detail)
                    .withDivider(dp24, dp24),
                TitleAndContentItem("Scoring",
                                    trainingLevel?.scoring,
                                    titleSize = 18F)
                    .withDivider(dp24, dp24),
                defaultReccomendedPistes(),
                defaultAudioFeedback()))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
