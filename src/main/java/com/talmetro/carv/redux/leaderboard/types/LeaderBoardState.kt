/*
 * Holds the leaderboard screen's state and turns a FilterState into the LeaderboardReq that both
 * describes a query and keys the cached results in filteredLeaderboards. appliedFilter drives
 * lookups in forTimePeriod, while filterModification is a separate copy whose active-filter count
 * is read through modifiedActiveFilters. forTimePeriod and activeFilters both go through
 * filterWithTimeRange, so its location rules (piste over resort, and no location when nothing is
 * selected) decide both which cached board is found and how many filters count as active.
 */
package com.talmetro.carv.redux.leaderboard.types

import com.talmetro.carv.proto.data.Country
import com.talmetro.carv.proto.data.CountryQuery
import com.talmetro.carv.proto.data.Piste
import com.talmetro.carv.proto.data.PisteQuery
import com.talmetro.carv.proto.data.Resort
import com.talmetro.carv.proto.data.ResortQuery
import com.talmetro.carv.proto.net.LeaderboardMetric
import com.talmetro.carv.proto.net.LeaderboardPeriod
import com.talmetro.carv.proto.net.LeaderboardReq
import com.talmetro.carv.ui.main.leaderboard.LeaderboardFragment
import com.zenreria.rxredux.core.State
import timber.log.Timber

data class LeaderBoardState(
        val filteredLeaderboards: Map<LeaderboardReq, FilteredLeaderboardState> = emptyMap(),
        val selectedTimePeriod: LeaderboardPeriod = LeaderboardFragment.periodFromTabNumber(0),
        val selectedMetric : LeaderboardMetric = LeaderboardMetric.SKI_IQ,
        val appliedFilter: FilterState = FilterState(),
        val filterModification: FilterState = FilterState(),
        val searchCountryState: LeaderboardSearchState<Country> = LeaderboardSearchState(),
        val searchResortState: LeaderboardSearchState<Resort> = LeaderboardSearchState(),
        val searchPisteState: LeaderboardSearchState<Piste> = LeaderboardSearchState(),
        val isShowingFavoritesOnly: Boolean = false,
        val favouritesCount: Int = 0,
        val searchQuery: String = "",
        val runDetail: RunDetailState = RunDetailState.Loading,
) : State {

    /**
     * True only for a positive count, so zero or a negative count both give false.
     */
    val hasFavourites = favouritesCount > 0

    fun forTimePeriod(period: LeaderboardPeriod) : FilteredLeaderboardState {
        // The request built from appliedFilter doubles as the map key, so an entry is found only
        // under a request with the same metric, period, age range and location.
        val req = filterWithTimeRange(period, appliedFilter)

        // A missing entry yields a new default state that is not put into the map, and a warning
        // is logged each time.
        return filteredLeaderboards[req]
                        ?: (FilteredLeaderboardState().also {
                            Timber.w("Returning default FilteredLeaderboardState for $period")
                        })
    }

    fun filterWithTimeRange(timeFilter: LeaderboardPeriod?, filter: FilterState): LeaderboardReq {
        // A null period falls back to the first tab's period; activeFilters passes null here
        // because it needs only the location.
        val period = timeFilter ?: LeaderboardFragment.periodFromTabNumber(0)
        val ageRange = filter.selectedAgeRange

        // Location stays null for Global, and also when Country or Resort is chosen but no
        // country, resort or piste is selected.
        val location = when(filter.selectedLocationFilter) {
            LocationFilterSelection.Global -> null
            LocationFilterSelection.Country -> filter.selectedCountry?.let {
                LeaderboardReq.Location.Country(CountryQuery(it.code))
            }
            LocationFilterSelection.Resort -> {
                // A selected piste takes precedence over its resort
                if (filter.selectedPiste != null) {
                    LeaderboardReq.Location.Piste(PisteQuery(filter.selectedPiste.id))
                } else {
                    filter.selectedResort?.let {
                        LeaderboardReq.Location.Resort(ResortQuery(it.id))
                    }
                }
            }
        }

        // The metric always comes from this state's selectedMetric, never from the passed filter.
        return LeaderboardReq(
                metric = selectedMetric,
                period = period,
                age = ageRange,
                location = location
        )
    }

    fun showAppliedActiveFilters() : Boolean {
        return (appliedActiveFilters() > 0)
    }

    fun appliedActiveFilters() : Int {
        return activeFilters(appliedFilter)
    }

    fun modifiedActiveFilters() : Int {
        return activeFilters(filterModification)
    }

    private fun activeFilters(filter: FilterState) : Int {
        var filters = 0
        // The age range counts unless both bounds are null or they are exactly 0 and 100; for
        // example, 0 to null counts as active.
        if (!filter.selectedAgeRange.isEmptyOrDefault()) {
            filters++
        }

        // Only the derived location is checked, so Country with no country picked adds nothing,
        // and the total ranges from 0 to 2.
        val longFilter = filterWithTimeRange(null, filter)
        if (longFilter.location != null) filters++

        return filters
    }
}
