/*
 * Shows the store's test drills and test monitors as tappable cards, each opening its own detail
 * screen with the item passed as a proto parcel. The state method maps each store update to a
 * TestListState holding the two lists. The items method turns that state into cards. onStart
 * dispatches LoadTests so the store fills those lists.
 */
package com.talmetro.carv.ui.main.ski.select_mode.tests

import androidx.navigation.fragment.findNavController
import com.talmetro.carv.proto.data.Monitor
import com.talmetro.carv.proto.data.TestDrill
import com.talmetro.carv.redux.training.types.TrainingEvents
import com.talmetro.carv.toProtoParcel
import com.talmetro.carv.ui.components.list.item.CardItemSimple
import com.talmetro.carv.ui.components.list.item.data.ListItemData
import com.talmetro.carv.ui.main.ski.select_mode.TabbedModesFragmentDirections
import com.talmetro.carv.ui.util.DynamicRecyclerFragment
import com.xwray.groupie.kotlinandroidextensions.Item
import io.reactivex.Observable

class TestListFragment : DynamicRecyclerFragment<TestListFragment.TestListState>() {

    data class TestListState(val drills : List<TestDrill>,
                             val monitors : List<Monitor>)

    override fun state(): Observable<TestListState> {
        /**
         * The map builds a fresh TestListState for each store update, taking both lists from the
         * training state.
         */
        return store.updates.map { TestListState(it.trainingState.testDrills, it.trainingState.testMonitors) }
    }

    override fun onStart() {
        super.onStart()
        // This is dispatched on every start, not only the first, so coming back to this screen
        // requests the tests again.
        store.dispatch(TrainingEvents.LoadTests)
    }

    override fun items(state: TestListState): List<Item> {
        val monitorItems = state.monitors.map { monitor ->
            CardItemSimple(ListItemData(monitor.name, monitor.summary))
                .clicks {
                    findNavController().navigate(TabbedModesFragmentDirections
                        .actionSkiModeSelectionToMonitorDetailFragment(monitor.toProtoParcel()))
                }
        }

        val drillItems = state.drills.map { drill ->
            CardItemSimple(ListItemData(drill.name, drill.summary))
                .clicks{ findNavController()
                    .navigate(TabbedModesFragmentDirections
                        .actionSkiModeSelectionToTestDetailFragment(drill.toProtoParcel()))
                }
        }

        // Drill cards always come before monitor cards. Empty lists simply add no cards.
        return drillItems + monitorItems
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
