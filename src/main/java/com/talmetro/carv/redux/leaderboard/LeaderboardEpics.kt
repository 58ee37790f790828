/*
 * Turns leaderboard-related actions into result actions inside one rx-redux epic. Some branches
 * reload leaderboards through the leaderboard manager, one gates run details on app version and
 * membership, two toggle favourites, and three load countries, resorts or pistes for the filter
 * dialogs. Most branches first pair the incoming action with the latest app or leaderboard state,
 * then emit new actions back into the store. The location-based branches call
 * phoneSensors.adHocGps() and branch on GpsSuccess or GpsFailure, so a failed fix becomes a
 * failure result instead of an error. The coords helper at the end converts an Android Location
 * into the proto Coordinate those lookups take.
 */
package com.talmetro.carv.redux.leaderboard

import android.location.Location
import com.talmetro.carv.device.phone.PhoneSensors
import com.talmetro.carv.device.phone.gps.GpsResult
import com.talmetro.carv.engine.getCountriesByResortCountRx
import com.talmetro.carv.engine.getNearbyPistesRx
import com.talmetro.carv.engine.getNearbyResortsRx
import com.talmetro.carv.engine.getSuggestedCountriesRx
import com.talmetro.carv.engine.rxLeaderboard
import com.talmetro.carv.engine.rxLoadRun
import com.talmetro.carv.proto.data.Coordinate
import com.talmetro.carv.proto.net.GetRunReq
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.AppVersionStatus
import com.talmetro.carv.redux.LeaderboardAction
import com.talmetro.carv.redux.dialog.DialogResults
import com.talmetro.carv.redux.dialog.UpdateDialogType
import com.talmetro.carv.redux.leaderboard.types.LeaderboardEvents
import com.talmetro.carv.redux.leaderboard.types.LeaderboardResults
import com.talmetro.carv.redux.leaderboard.types.WorldResult
import com.talmetro.carv.redux.profile.types.ProfileResults
import com.talmetro.carv.rust.LeaderboardManager
import com.talmetro.carv.rust.User
import com.talmetro.carv.rust.World
import com.talmetro.carv.ui.main.leaderboard.LeaderboardFragment
import com.talmetro.carv.utils.justActionObservable
import com.talmetro.carv.utils.justObservable
import com.talmetro.carv.utils.withLatestLeaderboardState
import com.talmetro.carv.utils.withLatestState
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.dsl.buildEpic
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.merge
import io.reactivex.rxkotlin.ofType

/**
 * leaderboardManager serves the reload branches, user serves run loading and favourites, and
 * phoneSensors serves the location lookups.
 */
fun leaderboardEpics(
    leaderboardManager: LeaderboardManager,
    user: User,
    phoneSensors: PhoneSensors
) = buildEpic<LeaderboardAction, AppState>("leaderboard") {
    // Reloads only the period named in the action, combined with the currently applied filter;
    // flatMap lets overlapping reloads run side by side and emits every response.
    withEpic { (actions, state) ->
        actions.ofType<LeaderboardEvents.ReloadLeaderboard>()
            .withLatestLeaderboardState(state)
            .flatMap { (action, leaderboardState) ->
                leaderboardManager.rxLeaderboard(
                    leaderboardState.filterWithTimeRange(
                        action.period,
                        leaderboardState.appliedFilter
                    )
                )
            }
    }

    withEpic { (actions, state) ->
        // When the metric or the applied filters change, reload every period tab
        Observable.merge(
            actions.ofType<LeaderboardEvents.Filter.ChangeMetricFilter>(),
            actions.ofType<LeaderboardEvents.Filter.ApplyFilters>()
        ).withLatestLeaderboardState(state).flatMap { (_, leaderBoardState) ->
            (0 until LeaderboardFragment.LEADERBOARD_TIME_PERIODS).map {
                // Builds one request per tab index from 0 until LEADERBOARD_TIME_PERIODS; with
                // three periods, tabs 0, 1 and 2 each pass through periodFromTabNumber, and the
                // merged responses arrive in whatever order they complete.
                leaderboardManager.rxLeaderboard(
                    leaderBoardState.filterWithTimeRange(
                        LeaderboardFragment.periodFromTabNumber(it),
                        leaderBoardState.appliedFilter
                    )
                )
            }.merge()
        }
    }

    // switchMap drops the previous inner stream when a newer request arrives, so only the most
    // recently tapped entry's run keeps loading.
    withEpic { (actions, state) ->
        actions.ofType<LeaderboardEvents.ViewLeaderboardEntryRunDetails>()
            .withLatestState(state)
            .switchMap { (action, appState) ->
                when (appState.appVersionStatus) {
                    AppVersionStatus.SUPPORTED -> if (appState.profileState.isMember()) {
                        // concat emits the navigation result before subscribing to the run load,
                        // so the details view is requested first; the run is fetched by the id in
                        // action.user.run.
                        Observable.concat(
                            Observable.just(
                                LeaderboardResults.ViewLeaderboardEntryRunDetails(
                                    action.user
                                )
                            ),
                            user.rxLoadRun(GetRunReq(action.user.run))
                        )
                    } else {
                        // Non-members get only the membership dialog and no run is loaded.
                        justObservable(ProfileResults.ShowMembershipRequiredDialog())
                    }

                    // On an unsupported app version membership is not checked; the small update
                    // dialog is the only result.
                    AppVersionStatus.UNSUPPORTED -> {
                        justObservable(
                            DialogResults.AppUpdateDialog.ShowAppUpdateDialog(
                                UpdateDialogType.SMALL
                            )
                        )
                    }
                }
            }
    }

    // Every search change scrolls the list back to position 0.
    withEpic { (actions, _) ->
        actions.ofType<LeaderboardResults.LeaderboardSearchChanged>()
            .map { LeaderboardEvents.ScrollToUserPosition(0) }
    }

    withEpic { (actions, state) ->
        actions.ofType<LeaderboardEvents.ToggleViewFavourites>().withLatestLeaderboardState(state)
            .map { (action, leaderboardState) ->
                LeaderboardResults.LeaderboardsUpdated(leaderboardState.filteredLeaderboards.mapValues { (_, filterState) ->
                    filterState.apply {
                        // apply changes each filter state's leaderboard in place and returns the
                        // same object, so the emitted map carries the same instances; a null
                        // leaderboard is skipped by the safe calls.
                        leaderboard?.showFavourites(action.showOnlyFavourites)
                        leaderboard?.reloadFavourites()
                    }
                })
            }
    }

    withEpic { (actions, state) ->
        actions.ofType<LeaderboardEvents.ToggleUserInFavourites>().withLatestLeaderboardState(state)
            .flatMap { (action, leaderboardState) ->
                val manager = user.leaderboard()
                // The toggle runs before the count is read, so favouritesCount reflects the state
                // after this toggle.
                manager.toggleFavourite(action.user)
                val favouritesCount = manager.favouritesCount()
                // Emits two actions: the branch reads action.user.favourite, where true emits
                // UnFavourited and false emits Favourited, and the second action refreshes
                // favourite marks in every filtered leaderboard.
                Observable.merge(
                    if (action.user.favourite) {
                        LeaderboardResults.FavouriteToggled.UnFavourited(
                                favouritesCount,
                                action.user.uuid,
                                action.selectedLocationFilter
                            ).justActionObservable()
                    } else {
                        LeaderboardResults.FavouriteToggled.Favourited(
                                favouritesCount,
                                action.user.uuid,
                                action.selectedLocationFilter
                            ).justActionObservable()
                    },
                    LeaderboardResults.LeaderboardsUpdated(
                            leaderboardState.filteredLeaderboards.mapValues { (_, filterState) ->
                                filterState.apply {
                                    // Refreshes favourites in place on each leaderboard so the
                                    // marks match the toggle just made.
                                    leaderboard?.reloadFavourites()
                                }
                            }
                        ).justActionObservable()
                )
            }
    }

    withEpic { (actions) ->
        val openCountryDialog =
            actions.ofType<LeaderboardEvents.Filter.OpenCountrySearch>().share()
        // share() lets one upstream subscription feed both branches, so each OpenCountrySearch
        // yields two results: the resort-count list requested with 5, and GPS-based suggestions.
        openCountryDialog.flatMapSingle<WorldResult> { World.getCountriesByResortCountRx(5) }
            .mergeWith(
                openCountryDialog.flatMapSingle { phoneSensors.adHocGps() }.flatMapSingle<WorldResult> {
                    // A GPS failure becomes LoadSuggestedCountriesFailed carrying its reason and
                    // error, so the merged stream keeps running.
                    when (it) {
                        is GpsResult.GpsSuccess -> World.getSuggestedCountriesRx(
                            it.location.coords()
                        )
                        is GpsResult.GpsFailure -> Single.just(
                            WorldResult.LoadSuggestedCountriesFailed(
                                it.reason,
                                it.err
                            )
                        )
                    }
                }
            )
    }

    // Each resort search takes a location first, then asks for nearby resorts with 5 and the
    // resulting coordinate.
    withEpic { (actions) ->
        actions.ofType<LeaderboardEvents.Filter.OpenResortSearch>().flatMapSingle {
            phoneSensors.adHocGps()
        }.flatMapSingle {
            when (it) {
                is GpsResult.GpsSuccess -> {
                    World.getNearbyResortsRx(
                        5,
                        it.location.coords()
                    )
                }
                is GpsResult.GpsFailure -> {
                    // A GPS failure maps to LoadNearbyResortsFailed with the sensor's reason and
                    // error.
                    Single.just(
                        WorldResult.LoadNearbyResortsFailed(
                            it.reason,
                            it.err
                        )
                    )
                }
            }
        }.cast(WorldResult::class.java)
            .onErrorReturn {
                // Any error from the chain above is replaced by LoadNearbyResortsFailed built from
                // the throwable's message; onErrorReturn then completes the stream after emitting
                // it.
                WorldResult.LoadNearbyResortsFailed(it.message, it)
            }
            .cast(Action::class.java)
    }

    withEpic { (actions) ->
        val openPisteDialog = actions.ofType<LeaderboardEvents.Filter.OpenPisteSearch>()
        // zipWith pairs the n-th OpenPisteSearch with the n-th GPS result, so each request keeps
        // its own selectedResort; openPisteDialog is not shared, so actions is subscribed to twice
        // here.
        openPisteDialog.zipWith(
            openPisteDialog.flatMapSingle { phoneSensors.adHocGps() }
        ) { action, gpsResult -> Pair(gpsResult, action.selectedResort) }
            .flatMapSingle { (gpsResult, selectedResort) ->
                when (gpsResult) {
                    is GpsResult.GpsSuccess -> World.getNearbyPistesRx(
                        5,
                        gpsResult.location.coords(),
                        selectedResort
                    )
                    is GpsResult.GpsFailure -> Single.just(
                        WorldResult.LoadNearbyPistesFailed(
                            gpsResult.reason,
                            gpsResult.err
                        )
                    )
                }
            }
            .cast(Action::class.java)
    }
}

/**
 * Copies latitude then longitude into Coordinate, in that argument order.
 */
private fun Location.coords() = Coordinate(latitude, longitude)
