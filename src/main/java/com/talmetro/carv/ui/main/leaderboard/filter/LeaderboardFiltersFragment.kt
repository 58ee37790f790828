/*
 * Shows the leaderboard filter sheet: an age slider, a location-scope selector, and a recycler of
 * wide filter buttons whose contents depend on that scope. The first render uses the FilterState
 * given to the constructor. In onStart the fragment subscribes to store updates and to country,
 * resort and piste change actions, and each of these redraws the controls from the store's current
 * filterModification. Button taps dispatch open-search, clear or close events through Dispatcher,
 * while selector clicks go to the store as events. Every subscription is bound to the fragment
 * lifecycle through AutoDispose.
 */
package com.talmetro.carv.ui.main.leaderboard.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talmetro.carv.R
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.proto.data.Country
import com.talmetro.carv.proto.data.Piste
import com.talmetro.carv.proto.data.Resort
import com.talmetro.carv.redux.leaderboard.types.FilterState
import com.talmetro.carv.redux.leaderboard.types.LeaderboardEvents
import com.talmetro.carv.redux.leaderboard.types.LocationFilterSelection
import com.talmetro.carv.ui.main.leaderboard.filter.item.FilterButtonWideItem
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.zenreria.rxredux.android.connect
import com.zenreria.rxredux.android.events
import com.zenreria.rxredux.core.Dispatcher
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_leaderboard_filters.*
import timber.log.Timber

/**
 * The constructor state is used only in onViewCreated; after that the widgets follow the store.
 */
class LeaderboardFiltersFragment(private val state: FilterState) : BaseFragment() {

  private val adapter = GroupAdapter<GroupieViewHolder>()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_leaderboard_filters, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    Timber.v("LeaderboardFiltersFragment onViewCreated")

    closeButton.setOnSingleClickListener {
      Dispatcher.dispatch(LeaderboardEvents.Filter.CloseFilterSheet)
    }

    filterRecycler.adapter = adapter

    ageSlider.setRange(state.selectedAgeRange)

    locationFilters.setSelected(state.selectedLocationFilter)

    adapter.update(variableLocationFiltersFrom(state))
  }

  /**
   * The adapter is a field that lives as long as the fragment, so the recycler's reference to it
   * is dropped when the view is destroyed.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    filterRecycler.adapter = null
  }

  override fun onStart() {
    super.onStart()

    // updates from store

    store.updates.map { it.leaderBoardState.filterModification.selectedAgeRange }
        .connect(AndroidLifecycleScopeProvider.from(this)) { range ->
          ageSlider.setRange(range)
        }

    // When the location scope changes, the recycler rows are rebuilt from the store's full
    // filterModification snapshot rather than from the mapped value, because the rows also need
    // the selected country, resort and piste. The false argument skips move detection in Groupie's
    // diff.
    store.updates.map { it.leaderBoardState.filterModification.selectedLocationFilter }
        .connect(AndroidLifecycleScopeProvider.from(this)) { filter ->
          locationFilters.setSelected(filter)

          adapter.update(variableLocationFiltersFrom(store.leaderboardState.filterModification), false)
        }

    // These three actions change the country, resort or piste that the buttons show and capture,
    // so the list is rebuilt each time without waiting for a scope change.
    Observable.merge(
        listOf(
            store.actions.filter { it is LeaderboardEvents.Filter.ChangeCountryFilter }
                .cast(LeaderboardEvents.Filter.ChangeCountryFilter::class.java),
            store.actions.filter { it is LeaderboardEvents.Filter.ChangeResortFilter }
                .cast(LeaderboardEvents.Filter.ChangeResortFilter::class.java),
            store.actions.filter { it is LeaderboardEvents.Filter.ChangePisteFilter }
                .cast(LeaderboardEvents.Filter.ChangePisteFilter::class.java)
        )
    ).connect(AndroidLifecycleScopeProvider.from(this)) {
      // all these update the variable filters in the recycler list above
      adapter.update(variableLocationFiltersFrom(store.leaderboardState.filterModification), false)
    }

    // user interaction to store

    store.events(
        AndroidLifecycleScopeProvider.from(this),
        Observable.merge(
            listOf(
                locationFilters.clicks()
            )
        )
    )
  }

  /**
   * Maps the scope to buttons. Global gives none, Country gives one, and Resort gives one or two.
   * For example, Resort with a resort set and no piste gives a selected mountain button and an
   * unselected run button.
   */
  private fun variableLocationFiltersFrom(state: FilterState): List<Group> {
    Timber.v("Building variable filters for ${state.selectedLocationFilter}")
    return when (state.selectedLocationFilter) {
      LocationFilterSelection.Global -> emptyList()
      LocationFilterSelection.Country -> listOf(countryFilter(state.selectedCountry))
      LocationFilterSelection.Resort ->
        resortFilter(state.selectedResort, state.selectedPiste)
    }
  }

  /**
   * The click lambdas capture the selections at build time, so the list must be rebuilt after each
   * change for clicks to carry current values. A null resort falls back to the default text and
   * shows unselected.
   */
  private fun resortFilter(
      selectedResort: Resort?,
      selectedPiste: Piste?
  ): List<Group> = mutableListOf(FilterButtonWideItem(
      label = requireContext().getString(R.string.leaderboard_filter_title_mountain),
      text = selectedResort?.name
          ?: requireContext().getString(R.string.leaderboard_filter_default_mountain),
      selected = selectedResort != null,
      onClick = {
        Dispatcher.dispatch(LeaderboardEvents.Filter.OpenResortSearch(selectedResort))
      }
  )).apply {
    // The run button exists only once a resort is chosen. Its onClear resets just the piste and
    // leaves the resort in place.
    selectedResort?.let {
      add(
          FilterButtonWideItem(
              label = requireContext().getString(R.string.leaderboard_filter_title_run),
              text = selectedPiste?.name
                  ?: requireContext().getString(R.string.leaderboard_filter_default_run),
              selected = selectedPiste != null,
              onClear = {
                Dispatcher.dispatch(LeaderboardEvents.Filter.ChangePisteFilter(null))
              },
              onClick = {
                Dispatcher.dispatch(LeaderboardEvents.Filter.OpenPisteSearch(selectedResort, selectedPiste))
              }
          )
      )
    }
  }

  /**
   * Builds a single country button. It is marked selected only when a country is set, and shows
   * the default country text otherwise.
   */
  private fun countryFilter(selectedCountry: Country?): FilterButtonWideItem {
    return FilterButtonWideItem(
        label = requireContext().getString(R.string.leaderboard_filter_title_country),
        text = selectedCountry?.name
            ?: requireContext().getString(R.string.leaderboard_filter_default_country),
        selected = selectedCountry != null,
        onClick = {
          Dispatcher.dispatch(LeaderboardEvents.Filter.OpenCountrySearch(selectedCountry))
        }
    )
  }
}
