/*
 * Specializes the generic leaderboard search screen for the runs of the selected resort. Each
 * query change is handed to the PisteManager for filtering and then turned into a
 * PisteQueryChanged event. Search state is read from searchPisteState. Rows come from the manager,
 * and tapping one dispatches a piste filter change and pops back.
 */
package com.talmetro.carv.ui.main.leaderboard.filter

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.talmetro.carv.R
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.leaderboard.types.LeaderboardEvents
import com.talmetro.carv.redux.leaderboard.types.LeaderboardSearchState
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.rust.PisteManager
import com.talmetro.carv.ui.components.list.item.SelectableItemRight
import com.talmetro.carv.ui.components.list.item.data.SelectableItemData
import com.zenreria.rxredux.core.Dispatcher
import com.zenreria.rxredux.core.Event
import com.xwray.groupie.kotlinandroidextensions.Item
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class PisteSearchFragment :
    LeaderboardSearchFragment<com.talmetro.carv.proto.data.Piste>(
        Analytics.screenName(Screen.LEADERBOARD_RUN_SELECTION)
    ) {

    /**
     * Read once at construction from the pending filter modification, so rows built later are
     * compared against this snapshot and not against later store changes.
     */
    private val selectedPiste = store.leaderboardState.filterModification.selectedPiste

    /**
     * Injected lazily with the selected resort as its parameter. A resort must already be set in
     * filter when pisteManager is first used, or the !! throws.
     */
    val pisteManager: PisteManager by inject { parametersOf(filter.selectedResort!!) }

    override val mainSectionHeaderStringId: Int = R.string.leaderboard_search_section_run_all

    /**
     * Filters the manager as a side effect before returning the event, so the list source and the
     * search state change together.
     */
    override fun queryChangedEvent(query: CharSequence): Event {
        pisteManager.filter(query.toString())
        return LeaderboardEvents.Filter.Search.PisteQueryChanged(query)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.title).text =
            getString(R.string.leaderboard_search_run_title)
    }

    override fun searchState(state: AppState): LeaderboardSearchState<com.talmetro.carv.proto.data.Piste> {
        return state.leaderBoardState.searchPisteState
    }

    /**
     * Checks the row whose piste equals the selectedPiste snapshot; a tap records that piste as
     * the new filter before popping.
     */
    override fun itemFrom(t: com.talmetro.carv.proto.data.Piste): Item {
        return SelectableItemRight(
            SelectableItemData(t.name, t == selectedPiste)
            ).clicks {
                Dispatcher.dispatch(LeaderboardEvents.Filter.ChangePisteFilter(t))
                pop()
            }.withSpacing()
    }

    override fun mainSection(): FilterableSectionedGroup<com.talmetro.carv.proto.data.Piste> {
        return FilterableSectionedGroup(pisteManager.toManager()) { itemFrom(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
