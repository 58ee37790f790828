/*
 * Shows the loaded drills as cards in a list that follows the training part of the store's state.
 * Tapping a card body opens that drill's detail screen. Tapping its header dispatches a play
 * request, and the full-screen player opens only when the matching media result comes back. Drills
 * are requested again on every onStart.
 */
package com.talmetro.carv.ui.main.ski.select_mode.training

import androidx.navigation.fragment.findNavController
import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.ui.Drills
import com.talmetro.carv.redux.media.MediaEvents
import com.talmetro.carv.redux.media.MediaResults
import com.talmetro.carv.redux.training.types.TrainingEvents
import com.talmetro.carv.redux.training.types.TrainingState
import com.talmetro.carv.toProtoParcel
import com.talmetro.carv.ui.components.list.ski.SkiModeCardItem
import com.talmetro.carv.ui.main.ski.select_mode.TabbedModesFragmentDirections
import com.talmetro.carv.ui.util.DynamicRecyclerFragment
import com.zenreria.rxredux.android.actions
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class DrillListFragment : DynamicRecyclerFragment<TrainingState>() {

  private val drillsMapper: Mapper<Drills, SkiModeCardItem.Model> by inject(named("DrillsToSkiModeCardItemModelMapper"))

  override fun state(): Observable<TrainingState> {
    return store
        .updates
        .map { it.trainingState }
  }

  /**
   * Builds one card per drill, in state order. Each click lambda captures its own drillInfo, and
   * an empty drill list gives an empty card list.
   */
  override fun items(state: TrainingState): List<SkiModeCardItem> {
    val drills = state.drills
    return drills.map { drillInfo ->
      SkiModeCardItem(
          drillsMapper.map(drillInfo),
          onClickContent = { navigateToDrillDetails(drillInfo) },
          onClickHeader = { playVideo(drillInfo) }
      )
    }
  }

  private fun navigateToDrillDetails(drillInfo: Drills) {
    findNavController()
        .navigate(TabbedModesFragmentDirections.actionSkiModeSelectionToDrillDetailFragment(drillInfo.toProtoParcel()))
  }

  private fun playVideo(drillInfo: Drills) {
    // If a drill has no video, a header tap dispatches nothing.
    drillInfo.video?.let {
      store.dispatch(MediaEvents.PlayVideo(it, drillInfo.name))
    }
  }

  override fun onStart() {
    super.onStart()

    store.dispatch(TrainingEvents.LoadDrills)

    // AutoDispose ends this subscription at the stop event that matches this start, so subscribing
    // on every onStart does not stack listeners. Any other action type falls through the when and
    // is ignored.
    store.actions(AndroidLifecycleScopeProvider.from(this)) { action ->
      when (action) {
        is MediaResults.PlayVideo -> {
          findNavController().navigate(
              TabbedModesFragmentDirections
                  .actionSkiModeSelectionToFullScreenVideoFragment(
                      action.video.toProtoParcel(),
                      action.videoTitle
                  )
          )
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
