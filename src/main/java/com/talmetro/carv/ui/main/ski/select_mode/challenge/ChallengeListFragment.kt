/*
 * Shows the challenges from the training state as cards and routes taps either to a challenge
 * detail screen or, through the store, to a full-screen video. Every new TrainingState from
 * store.updates is turned into one SkiModeCardItem per challenge. A content tap navigates at once,
 * passing the ChallengeInfo as a ProtoParcel. A header tap only dispatches MediaEvents.PlayVideo,
 * and navigation happens later when the action stream handled in onStart emits
 * MediaResults.PlayVideo, so that subscription must be live for video taps to do anything.
 */
package com.talmetro.carv.ui.main.ski.select_mode.challenge

import androidx.navigation.fragment.findNavController
import com.talmetro.carv.ProtoParcel
import com.talmetro.carv.R
import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.ui.ChallengeInfo
import com.talmetro.carv.redux.media.MediaEvents
import com.talmetro.carv.redux.media.MediaResults
import com.talmetro.carv.redux.training.types.TrainingEvents
import com.talmetro.carv.redux.training.types.TrainingState
import com.talmetro.carv.ui.components.list.ski.SkiModeCardItem
import com.talmetro.carv.ui.main.ski.select_mode.TabbedModesFragmentDirections
import com.talmetro.carv.ui.util.DynamicRecyclerFragment
import com.talmetro.carv.utils.navigateSafely
import com.talmetro.carv.toProtoParcel
import com.zenreria.rxredux.android.actions
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class ChallengeListFragment : DynamicRecyclerFragment<TrainingState>() {

    /**
     * Resolved from Koin by its named qualifier, so the name must match the module binding or
     * injection fails on first use.
     */
    private val challengeMapper: Mapper<ChallengeInfo, SkiModeCardItem.Model> by inject(
        named("ChallengeInfoToSkiModeCardItemModel")
    )

    /**
     * Narrows each store update to its training slice, which the base class passes to items.
     */
    override fun state(): Observable<TrainingState> = store.updates.map { it.trainingState }

    override fun items(state: TrainingState): List<SkiModeCardItem> {
        // Cards follow the order of state.challenges, and an empty list yields no cards.
        return state.challenges.map { challengeInfo ->
            SkiModeCardItem(
                model = challengeMapper.map(challengeInfo),
                onClickContent = { challengeInfo.navToDetail() },
                onClickHeader = {
                    challengeInfo.challenge?.video?.let { videoAsset ->
                        store.dispatch(
                            MediaEvents.PlayVideo(
                                video = videoAsset,
                                videoTitle = challengeInfo.challenge.name
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * Called on a ChallengeInfo, whose own proto form becomes the challengeDetails argument.
     */
    private fun ChallengeInfo.navToDetail() = findNavController().navigateSafely(
        from = R.id.nav_ski_mode_selection,
        to = TabbedModesFragmentDirections
            .actionSkiModeSelectionToChallengeDetailFragment(challengeDetails = toProtoParcel())
    )

    /**
     * Reached only from the action handler in onStart, with the video already converted to a
     * ProtoParcel.
     */
    private fun navToVideo(video: ProtoParcel, title: String) = findNavController().navigateSafely(
        from = R.id.nav_ski_mode_selection,
        to = TabbedModesFragmentDirections.actionSkiModeSelectionToFullScreenVideoFragment(
            video = video,
            title = title
        )
    )

    override fun onStart() {
        super.onStart()
        // Dispatched on every start, so challenges are requested again each time the screen
        // becomes visible.
        store.dispatch(TrainingEvents.LoadChallenges)

        // AutoDispose ends this subscription at the lifecycle event matching onStart, which is
        // onStop; actions other than MediaResults.PlayVideo are ignored.
        store.actions(AndroidLifecycleScopeProvider.from(this)) {
            if (it is MediaResults.PlayVideo) navToVideo(it.video.toProtoParcel(), it.videoTitle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
