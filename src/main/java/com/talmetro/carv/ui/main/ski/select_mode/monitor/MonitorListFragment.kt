/*
 * Shows the monitors held in the shared store as clickable cards, and opens a monitor's detail
 * screen when one is tapped. The base recycler fragment subscribes to state() and passes each
 * emitted list through items() to build the rows. Each row's display model comes from the injected
 * mapper. Starting the fragment dispatches a load event, so the list fills in once the training
 * state in the store holds monitors.
 */
package com.talmetro.carv.ui.main.ski.select_mode.monitor

import androidx.navigation.fragment.findNavController
import com.talmetro.carv.toProtoParcel
import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.data.Monitor
import com.talmetro.carv.redux.training.types.TrainingEvents
import com.talmetro.carv.ui.components.list.item.CardItemSimple
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.talmetro.carv.ui.components.list.ski.MonitorModeCardModel
import com.talmetro.carv.ui.main.ski.select_mode.TabbedModesFragmentDirections
import com.talmetro.carv.ui.util.DynamicRecyclerFragment
import io.reactivex.Observable
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class MonitorListFragment : DynamicRecyclerFragment<List<Monitor>>() {

    /**
     * Koin resolves this by its qualifier name, so a mapper must be registered under exactly this
     * name.
     */
    private val monitorMapper: Mapper<Monitor, MonitorModeCardModel> by inject(
        named("MonitorToMonitorModeCardModelMapper")
    )

    /**
     * Because this is a plain map, it emits on every store update, including updates where only
     * other parts of the state changed.
     */
    override fun state(): Observable<List<Monitor>> =
        store.updates.map { it.trainingState.monitors }

    override fun items(state: List<Monitor>): List<ClickableItem> {
        // Each click handler captures its own monitor, so a tap opens the detail of the card that
        // was tapped.
        return state.map { monitorModel ->
            CardItemSimple
                .from(monitorMapper.map(monitorModel))
                .clicks { navigateToMonitorDetail(monitorModel) }
        }
    }

    private fun navigateToMonitorDetail(monitor: Monitor) {
        // The action belongs to the tabbed modes screen that hosts this list, and the monitor is
        // sent to the detail screen as a proto parcel.
        findNavController().navigate(
            TabbedModesFragmentDirections.actionSkiModeSelectionToMonitorDetailFragment(
                monitor.toProtoParcel()
            )
        )
    }

    override fun onStart() {
        super.onStart()
        store.dispatch(TrainingEvents.LoadMonitors)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
