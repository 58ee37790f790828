/*
 * Shows a searchable list of resorts for choosing the leaderboard's mountain filter, plugged into
 * the shared LeaderboardSearchFragment base. Each query change narrows ResortManager's list and
 * also returns a ResortQueryChanged event. The main section wraps ResortManager's data in a
 * FilterableSectionedGroup and builds one selectable row per resort. Tapping a row dispatches
 * ChangeResortFilter for that resort and then pops this screen.
 */
package com.talmetro.carv.ui.main.leaderboard.filter

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.talmetro.carv.R
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.data.Resort
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.leaderboard.types.LeaderboardEvents
import com.talmetro.carv.redux.leaderboard.types.LeaderboardSearchState
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.rust.ResortManager
import com.talmetro.carv.ui.components.list.item.SelectableItemRight
import com.talmetro.carv.ui.components.list.item.data.SelectableItemData
import com.zenreria.rxredux.core.Dispatcher
import com.zenreria.rxredux.core.Event
import com.xwray.groupie.kotlinandroidextensions.Item
import org.koin.android.ext.android.inject

class ResortSearchFragment : LeaderboardSearchFragment<Resort>(Analytics.screenName(Screen.LEADERBOARD_MOUNTAIN_SELECTION)) {
    /**
     * Read once when the fragment is built, so row checkmarks compare against this snapshot rather
     * than any later store value.
     */
    private val selectedResort = store.leaderboardState.filterModification.selectedResort
    val resortManager by inject<ResortManager>()

    override val mainSectionHeaderStringId = R.string.leaderboard_search_section_mountain_all

    override fun queryChangedEvent(query: CharSequence): Event {
        // The manager is filtered as a side effect before the event is returned, so the list
        // narrows even though only the event goes back to the caller.
        resortManager.filter(query.toString())
        return LeaderboardEvents.Filter.Search.ResortQueryChanged(query)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the inflated layout exists when the shared title view is relabelled
        // for mountains.
        requireView().findViewById<TextView>(R.id.title).text = getString(R.string.leaderboard_search_mountain_title)
    }

    override fun searchState(state: AppState): LeaderboardSearchState<Resort> = state.leaderBoardState.searchResortState

    /**
     * A row is marked selected only when its resort equals the snapshot from construction.
     */
    override fun itemFrom(t: Resort): Item = SelectableItemRight(
            SelectableItemData(
                t.name,
                t == selectedResort))
        .clicks {
            // The filter change is dispatched before pop, so it is queued before this screen
            // closes.
            Dispatcher.dispatch(LeaderboardEvents.Filter.ChangeResortFilter(t))
            pop()
        }.withSpacing()

    override fun mainSection(): FilterableSectionedGroup<Resort> =
        FilterableSectionedGroup(resortManager.toManager()) { itemFrom(it) }
}
