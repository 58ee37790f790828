/*
 * Provides the country picker of the leaderboard filter on top of LeaderboardSearchFragment. Each
 * query change filters the injected CountryManager and returns a country query event. The main
 * section builds its rows from that manager. Tapping a row dispatches the new country filter and
 * then pops the screen. A row shows as selected when its country equals filter.selectedCountry.
 */
package com.talmetro.carv.ui.main.leaderboard.filter

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.talmetro.carv.R
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.data.Country
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.leaderboard.types.LeaderboardEvents
import com.talmetro.carv.redux.leaderboard.types.LeaderboardSearchState
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.rust.CountryManager
import com.talmetro.carv.ui.components.list.item.SelectableItemRight
import com.talmetro.carv.ui.components.list.item.data.SelectableItemData
import com.zenreria.rxredux.core.Dispatcher
import com.zenreria.rxredux.core.Event
import com.xwray.groupie.kotlinandroidextensions.Item
import org.koin.android.ext.android.inject

class CountrySearchFragment : LeaderboardSearchFragment<Country>(Analytics.screenName(Screen.LEADERBOARD_COUNTRY_SELECTION)) {

  override val mainSectionHeaderStringId: Int = R.string.leaderboard_search_section_country_all

  private val countryManager: CountryManager by inject()

  override fun queryChangedEvent(query: CharSequence): Event {
    // Filters the manager directly, in addition to returning the query event.
    countryManager.filter(query.toString())
    return LeaderboardEvents.Filter.Search.CountryQueryChanged(query)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs after the base setup and replaces the title with the country-specific string.
    requireView().findViewById<TextView>(R.id.title).text =
        getString(R.string.leaderboard_search_country_title)
  }

  override fun searchState(state: AppState): LeaderboardSearchState<Country> = state.leaderBoardState.searchCountryState

  /**
   * Selection is decided by equality with the current filter's country, so at most the matching
   * country is marked.
   */
  override fun itemFrom(t: Country): Item = SelectableItemRight(SelectableItemData(t.name, t == filter.selectedCountry)).clicks {
    // Dispatches before popping, so the filter change is sent while this screen is still shown.
    Dispatcher.dispatch(LeaderboardEvents.Filter.ChangeCountryFilter(t))
    pop()
  }.withSpacing()

  /**
   * Every row of the main section passes through itemFrom, so each one gets the click and
   * selection behaviour.
   */
  override fun mainSection(): FilterableSectionedGroup<Country> = FilterableSectionedGroup(countryManager.toManager(), ::itemFrom)
}
