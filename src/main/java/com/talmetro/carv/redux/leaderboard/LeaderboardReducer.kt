/*
 * Builds the reducer for leaderboard screen state: `leaderboardReducer` returns a lambda that maps
 * each incoming action to a new immutable `LeaderBoardState` and can log which properties changed.
 * Per-request leaderboard entries live in a map keyed by `LeaderboardReq`; private helpers either
 * rewrite one entry, creating it if missing, or rewrite every existing entry. `Leaderboard`
 * objects are mutable and are changed in place (search, favourites view) before their empty state
 * is read, so the order of those calls matters. Country, resort and piste search results are kept
 * as position-sorted sections, filtered so that later sections skip items already kept by earlier
 * ones. The draft filter (`filterModification`) is separate from `appliedFilter` and is only
 * copied across on apply or close.
 */
package com.talmetro.carv.redux.leaderboard

import com.talmetro.carv.R
import com.talmetro.carv.nfr.logging.exclusions
import com.talmetro.carv.nfr.logging.logStateChange
import com.talmetro.carv.proto.net.LeaderboardMetric
import com.talmetro.carv.proto.net.LeaderboardReq
import com.talmetro.carv.redux.leaderboard.types.EmptyState
import com.talmetro.carv.redux.leaderboard.types.ErrorState
import com.talmetro.carv.redux.leaderboard.types.FilterState
import com.talmetro.carv.redux.leaderboard.types.Filterable
import com.talmetro.carv.redux.leaderboard.types.FilteredLeaderboardState
import com.talmetro.carv.redux.leaderboard.types.LeaderBoardState
import com.talmetro.carv.redux.leaderboard.types.LeaderboardEvents
import com.talmetro.carv.redux.leaderboard.types.LeaderboardResults
import com.talmetro.carv.redux.leaderboard.types.RunDetailState
import com.talmetro.carv.redux.leaderboard.types.SearchSection
import com.talmetro.carv.redux.leaderboard.types.WorldResult
import com.talmetro.carv.rust.Leaderboard
import com.zenreria.rxredux.core.Action
import java.util.SortedMap
import kotlin.reflect.full.memberProperties

/**
 * The favourites check comes first, so a favourites-only view with no favourites reports
 * NoFavourites even when the leaderboard has rows. Otherwise a null receiver or zero rows gives
 * NoEntries; for example, (true, false) gives NoFavourites, and (false, any) with 5 rows gives
 * None.
 */
fun Leaderboard?.emptyState(isShowingFavouritesOnly: Boolean, hasFavourites: Boolean) = when {
    isShowingFavouritesOnly && !hasFavourites -> EmptyState.NoFavourites
    hasEntries() -> EmptyState.None
    else -> EmptyState.NoEntries
}

/**
 * Only these three metrics give true; every other metric, including ones added to the enum later,
 * falls to false.
 */
fun LeaderboardMetric.isClickable() = when (this) {
    LeaderboardMetric.SKI_IQ,
    LeaderboardMetric.MAX_SPEED,
    LeaderboardMetric.MAX_G_FORCE,
    -> true

    else -> false
}

/**
 * A null leaderboard counts as zero rows, so it has no entries.
 */
private fun Leaderboard?.hasEntries(): Boolean = (this?.rows() ?: 0L) > 0L

/**
 * Returns a new map and leaves the receiver's map untouched. If `filter` has no entry yet,
 * `mutate` gets a default `FilteredLeaderboardState()`, so this call inserts a new entry for it.
 */
private fun LeaderBoardState.modifyLeaderboardStateFor(
        filter: LeaderboardReq,
        mutate: (FilteredLeaderboardState) -> FilteredLeaderboardState,
) = filteredLeaderboards + (filter to mutate(filteredLeaderboards[filter] ?: FilteredLeaderboardState()))

/**
 * Unlike the single-filter version, this adds no entries: with an empty map, `mutate` never runs
 * and the result is empty.
 */
private fun LeaderBoardState.modifyLeaderboardState(
        mutate: (FilteredLeaderboardState) -> FilteredLeaderboardState,
): Map<LeaderboardReq, FilteredLeaderboardState> = filteredLeaderboards.mapValues { mutate(it.value) }

// Each section only keeps items that no earlier section has already shown.
private fun <T> Map<Int, SearchSection<T>>.updateFiltered(
        filter: (Collection<T>) -> Collection<T>,
): SortedMap<Int, SearchSection<T>> {
    // Holds the items kept by the sections already processed, in the map's iteration order, which
    // is ascending position for the sorted maps kept in state. For example, if section 1 has all =
    // [A, B], section 2 has all = [B, C] and the filter keeps everything, the results are [A, B]
    // and [C]. An item that the filter dropped from an earlier section is never added here, so it
    // can still appear in a later one.
    val intersection = mutableListOf<T>()
    // `mapValues` returns a plain map, so the result is re-sorted by position before it is
    // returned.
    return mapValues { (_, searchSection) ->
        filter(searchSection.data.all - intersection).also { intersection += it }
                .let { filtered -> searchSection.copy(data = searchSection.data.copy(filtered = filtered)) }
    }.toSortedMap()
}

/**
 * A section at the same position replaces the old one; for example, a new position-1 section
 * overwrites the previous suggested list. `plus` yields a plain `Map`, hence the re-sort.
 */
private fun <T> SortedMap<Int, SearchSection<T>>.with(item: SearchSection<T>): SortedMap<Int, SearchSection<T>> =
        plus(item.position to item).toSortedMap()

fun Leaderboard.setSearch(searchQuery: String) {
    // An empty query clears the search instead of searching for "".
    if (searchQuery.isEmpty()) this.clearSearch() else this.search(searchQuery)
}

/**
 * The `stateChangeLogging` flag is captured once when the reducer is built, so changing logging
 * needs a new reducer.
 */
fun leaderboardReducer(stateChangeLogging: Boolean): (LeaderBoardState, Action) -> LeaderBoardState {
    val reducer = { state: LeaderBoardState, event: Action ->
        var newState = state
        when (event) {
            is LeaderboardEvents.ToggleViewFavourites -> newState = newState.copy(filteredLeaderboards = newState.modifyLeaderboardState {
                // `hasFavourites` is read from the state before the toggle. The new
                // `showOnlyFavourites` value is passed in directly because
                // `isShowingFavoritesOnly` is only updated in the same copy.
                it.copy(emptyState = it.leaderboard.emptyState(event.showOnlyFavourites, newState.hasFavourites))
            }, isShowingFavoritesOnly = event.showOnlyFavourites)

            is LeaderboardResults.FavouriteToggled -> newState = newState.copy(favouritesCount = event.numberOfFavourites)

            is LeaderboardResults.LeaderboardsUpdated -> newState = newState.copy(filteredLeaderboards = event.leaderboards.toMutableMap().mapValues {
                // The incoming map replaces all entries, including any for requests missing from
                // the event. Each entry's empty state is recomputed against the current favourites
                // view.
                it.value.copy(emptyState = it.value.leaderboard.emptyState(newState.isShowingFavoritesOnly, newState.hasFavourites))
            })

            is LeaderboardResults.LeaderboardSearchChanged -> event.query?.let { query ->
                newState = newState.copy(
                filteredLeaderboards = newState.modifyLeaderboardState {
                    // The search is set on the shared leaderboard object in place, before
                    // `emptyState` reads its rows, so the empty state reflects the filtered rows.
                    // A null query leaves the whole state unchanged, and a null leaderboard skips
                    // the search.
                    it.leaderboard?.setSearch(query)
                    // `newState` here is still the pre-event state, so the favourites flags are
                    // the current ones.
                    it.copy(emptyState = it.leaderboard.emptyState(newState.isShowingFavoritesOnly, newState.hasFavourites))
                },
                searchQuery = query
            ) }

            is LeaderboardResults.LoadLeaderboard.Loading -> newState = newState.copy(filteredLeaderboards = newState.modifyLeaderboardStateFor(event.filter) {
                // Marks the request as loading and clears any earlier error, creating the entry if
                // this is the first load for that request.
                it.copy(loading = true, errorState = ErrorState.None)
            })

            is LeaderboardResults.LoadLeaderboard.Success -> newState = newState.copy(filteredLeaderboards = newState.modifyLeaderboardStateFor(event.filter) {
                // The current search and favourites view are applied to the new leaderboard before
                // emptyState is computed from it. hasFavourites is taken from event.favouritesCount
                // so the empty state matches the count reported by this load.
                it.copy(
                    loading = false,
                    leaderboard = event.leaderboard.apply {
                        // `apply` returns the same object, so the stored leaderboard is
                        // `event.leaderboard` itself, already mutated by these three calls.
                        setSearch(newState.searchQuery)
                        showFavourites(newState.isShowingFavoritesOnly)
                        reloadFavourites()
                    },
                    emptyState = event.leaderboard.emptyState(newState.isShowingFavoritesOnly, newState.copy(favouritesCount = event.favouritesCount).hasFavourites),
                    errorState = ErrorState.None,
                    clickable = (event as LeaderboardResults.LoadLeaderboard.Success).filter.metric.isClickable()
                )
            }, favouritesCount = event.favouritesCount)

            is LeaderboardResults.LoadLeaderboard.Failure -> newState = newState.copy(filteredLeaderboards = newState.modifyLeaderboardStateFor(event.request) {
                // A failed load still carries a leaderboard. If it has rows, a warning bar is
                // shown over that data; otherwise it is a full error. For example, 12 rows gives
                // WarningBar and 0 gives Error. Unlike Success, only the search is reapplied here
                // and the favourites count is not updated.
                val foundData = (event as LeaderboardResults.LoadLeaderboard.Failure).leaderboard.rows() > 0
                val errorState = if (foundData) ErrorState.WarningBar else ErrorState.Error
                it.copy(
                    loading = false,
                    leaderboard = (event as LeaderboardResults.LoadLeaderboard.Failure).leaderboard.apply { setSearch(newState.searchQuery) },
                    emptyState = (event as LeaderboardResults.LoadLeaderboard.Failure).leaderboard.emptyState(newState.isShowingFavoritesOnly, newState.hasFavourites),
                    errorState = errorState,
                    clickable = (event as LeaderboardResults.LoadLeaderboard.Failure).request.metric.isClickable()
                )
            })

            is LeaderboardResults.LoadLeaderboard.Error -> newState = newState.copy(filteredLeaderboards = newState.modifyLeaderboardStateFor(event.filter) {
                // Only the loading flag is cleared; the leaderboard, empty state and error state
                // keep whatever the entry held before.
                it.copy(loading = false)
            })

            is LeaderboardResults.LoadRunDetail -> when (event) {
                // Loading is an object and is matched by equality. Both Error and Failure collapse
                // into the same `RunDetailState.Error`.
                LeaderboardResults.LoadRunDetail.Loading -> newState = newState.copy(runDetail = RunDetailState.Loading)
                is LeaderboardResults.LoadRunDetail.Success -> newState = newState.copy(runDetail = RunDetailState.Loaded(event.run))
                is LeaderboardResults.LoadRunDetail.Error -> newState = newState.copy(runDetail = RunDetailState.Error)
                is LeaderboardResults.LoadRunDetail.Failure -> newState = newState.copy(runDetail = RunDetailState.Error)
            }

            is WorldResult.LoadedSuggestedCountries -> newState =
                    newState.copy(searchCountryState = newState.searchCountryState.copy(
                        sections = newState.searchCountryState.sections.with(item = SearchSection(
                            position = 1,
                            titleStringId = R.string.leaderboard_search_section_country_suggested,
                            data = Filterable(all = (event as WorldResult.LoadedSuggestedCountries).countries.all, filtered = Filtering.filteredCountries(event.countries.all, null))
                        ))))

            is WorldResult.LoadedTopCountries -> newState =
                    newState.copy(searchCountryState = newState.searchCountryState.copy(
                        sections = newState.searchCountryState.sections.with(item = SearchSection(
                            position = 2,
                            titleStringId = R.string.leaderboard_search_section_country_top,
                            data = Filterable(all = (event as WorldResult.LoadedTopCountries).countries.all, filtered = Filtering.filteredCountries(event.countries.all, null))
                            ))))

            is WorldResult.LoadedNearbyResorts -> newState =
                    newState.copy(searchResortState = newState.searchResortState.copy(
                        sections = newState.searchResortState.sections.with(item = SearchSection(
                            position = 1,
                            titleStringId = R.string.leaderboard_search_section_mountain_top,
                            data = Filterable(all = (event as WorldResult.LoadedNearbyResorts).resorts.all, filtered = Filtering.filteredResorts(event.resorts.all, null))
                    ))))

            is WorldResult.LoadedNearbyPistes -> newState =
                    newState.copy(searchPisteState = newState.searchPisteState.copy(
                            sections = newState.searchPisteState.sections.with(item = SearchSection(
                                    position = 1,
                                    titleStringId = R.string.leaderboard_search_section_run_top,
                                    data = Filterable(all = (event as WorldResult.LoadedNearbyPistes).pistes.all, filtered = Filtering.filteredPistes(event.pistes.all, state.filterModification.selectedResort, null))
                            ))))

            is LeaderboardEvents.Filter.ChangeTimeFilter -> newState = newState.copy(selectedTimePeriod = (event as LeaderboardEvents.Filter.ChangeTimeFilter).timeFilter)

            is LeaderboardEvents.Filter.ChangeMetricFilter -> newState = newState.copy(selectedMetric = (event as LeaderboardEvents.Filter.ChangeMetricFilter).metric)

            is LeaderboardEvents.Filter.ChangeAgeFilter -> newState = newState.copy(filterModification = newState.filterModification.copy(selectedAgeRange = (event as LeaderboardEvents.Filter.ChangeAgeFilter).ageRange))

            is LeaderboardEvents.Filter.ChangeLocationFilter -> newState = newState.copy(filterModification = newState.filterModification.copy(selectedLocationFilter = (event as LeaderboardEvents.Filter.ChangeLocationFilter).locationFilter))

            is LeaderboardEvents.Filter.ChangeCountryFilter -> newState = newState.copy(filterModification = newState.filterModification.copy(selectedCountry = (event as LeaderboardEvents.Filter.ChangeCountryFilter).country))

            is LeaderboardEvents.Filter.ChangeResortFilter -> if ((event as LeaderboardEvents.Filter.ChangeResortFilter).resort != newState.filterModification.selectedResort) {
                // The piste is cleared only when the resort actually changes, because piste
                // results are filtered by the selected resort. Re-selecting the same resort keeps
                // the chosen piste.
                newState =
                        newState.copy(filterModification = newState.filterModification.copy(selectedResort = (event as LeaderboardEvents.Filter.ChangeResortFilter).resort, selectedPiste = null))
            }

            is LeaderboardEvents.Filter.ChangePisteFilter -> newState = newState.copy(filterModification = newState.filterModification.copy(selectedPiste = (event as LeaderboardEvents.Filter.ChangePisteFilter).piste))

            is LeaderboardEvents.Filter.ResetFilter -> newState = newState.copy(filterModification = FilterState())

            is LeaderboardEvents.Filter.ApplyFilters -> newState = newState.copy(appliedFilter = newState.filterModification)

            is LeaderboardEvents.Filter.Search.CountryQueryChanged -> newState =
                    newState.copy(searchCountryState = newState.searchCountryState.copy(query = (event as LeaderboardEvents.Filter.Search.CountryQueryChanged).query,
                            sections = newState.searchCountryState.sections.updateFiltered {
                                // Each country section is refiltered from its full list with the
                                // new query, keeping the cross-section de-duplication.
                                Filtering.filteredCountries(it, event.query)
                            }))

            is LeaderboardEvents.Filter.Search.ResortQueryChanged -> newState =
                    newState.copy(searchResortState = newState.searchResortState.copy(query = (event as LeaderboardEvents.Filter.Search.ResortQueryChanged).query,
                            sections = newState.searchResortState.sections.updateFiltered {
                                // Same refiltering for resort sections using the resort query.
                                Filtering.filteredResorts(it, event.query)
                }))

            is LeaderboardEvents.Filter.Search.PisteQueryChanged -> newState =
                    newState.copy(searchPisteState = newState.searchPisteState.copy(query = (event as LeaderboardEvents.Filter.Search.PisteQueryChanged).query,
                            sections = newState.searchPisteState.sections.updateFiltered {
                                // Pistes are also narrowed by the draft resort in
                                // `filterModification`, not by `appliedFilter`.
                                Filtering.filteredPistes(it, newState.filterModification.selectedResort, event.query)
                            }))

            is LeaderboardEvents.Filter.CloseFilterSheet -> newState = newState.copy(filterModification = newState.appliedFilter)
        }

        if (stateChangeLogging) {
            // Reflection compares every member property of the old and new state with `==`,
            // skipping names in `exclusions`. For example, `favouritesCount` going from 2 to 3
            // yields "favouritesCount: 2 -> 3".
            val filteredChanges = LeaderBoardState::class.memberProperties.map {
                val newValue = it.get(newState)
                val oldValue = it.get(state)
                when {
                    it.name in exclusions -> null
                    newValue == oldValue -> null
                    else -> Triple(it.name, oldValue, newValue)
                }
            }.filterNotNull()
                .joinToString(postfix = "\n") { (name, oldValue, newValue) -> "$name: $oldValue -> $newValue" }
            // With no changes, `joinToString` still returns just the "\n" postfix. That string is
            // blank, so nothing is logged.
            if (filteredChanges.isNotBlank())
                logStateChange("", event, LeaderBoardState::class.simpleName, filteredChanges)
        }

        newState
    }

    return reducer
}
