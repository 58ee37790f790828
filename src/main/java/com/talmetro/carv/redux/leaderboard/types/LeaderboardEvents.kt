/*
 * Declares the closed set of leaderboard events, each a LeaderboardEvent, grouped by the screen
 * part that raises them: the selection sheet, the leaderboard list, and the filter sheet with its
 * search queries. Most events only carry data. Several override log() to set their own level or
 * message, and the age filter turns logging off through shouldLog(). Because the hierarchy is
 * sealed, a when over LeaderboardEvents can be checked for exhaustiveness by the compiler.
 */
package com.talmetro.carv.redux.leaderboard.types

import android.util.Log
import com.talmetro.carv.proto.data.Country
import com.talmetro.carv.proto.data.Piste
import com.talmetro.carv.proto.data.Resort
import com.talmetro.carv.proto.net.AgeRange
import com.talmetro.carv.proto.net.LeaderboardMetric
import com.talmetro.carv.proto.net.LeaderboardPeriod
import com.talmetro.carv.proto.ui.League
import com.talmetro.carv.redux.LeaderboardEvent
import com.talmetro.carv.rust.Leaderboard
import com.talmetro.carv.utils.stringify

sealed class LeaderboardEvents : LeaderboardEvent {
    /* Leaderboard Selection Sheet */
    object OpenLeaderboardPicker : LeaderboardEvents()

    data class ToggleViewFavourites(val showOnlyFavourites: Boolean) : LeaderboardEvents()

    data class ToggleUserInFavourites(val user: League.User, val selectedLocationFilter: LocationFilterSelection) : LeaderboardEvents() {
        override fun log(): Pair<Int, String> {
            // Logs at INFO with only the user's uuid instead of the whole data-class toString,
            // which would include every field of the user and the location filter.
            return Log.INFO to "ToggleUserInFavourites(${user.uuid})"
        }
    }

    /* Leaderboard */
    data class ViewLeaderboardEntryRunDetails(val position: Int, val leaderboard: Leaderboard, val user: League.User) : LeaderboardEvents()

    data class ReloadLeaderboard(val period: LeaderboardPeriod) : LeaderboardEvents()

    data class ScrollToUserPosition(val position: Long) : LeaderboardEvents()

    /* Leaderboard Filters Sheet */
    object OpenLeaderboardFilters : LeaderboardEvents()

    sealed class Filter : LeaderboardEvents() {
        /**
         * Nested in Filter only for grouping: it extends LeaderboardEvents, not Filter, so an is
         * Filter check does not match it. The same holds for ResetFilter, ApplyFilters and the
         * Search events below.
         */
        object CloseFilterSheet : LeaderboardEvents()
        data class ChangeTimeFilter(val timeFilter: LeaderboardPeriod) : Filter()
        data class ChangeMetricFilter(val metric: LeaderboardMetric) : Filter()
        data class ChangeAgeFilter(val ageRange: AgeRange) : Filter() {
            /**
             * Returning false keeps every age-range change out of the log.
             */
            override fun shouldLog(): Boolean {
                return false
            }
        }
        data class ChangeLocationFilter(val locationFilter: LocationFilterSelection) : Filter()
        data class ChangeCountryFilter(val country: Country?) : Filter() {
            override fun log(): Pair<Int, String> {
                // Keeps the level from super.log() and replaces only the message. A null country
                // renders as "country=null", because the safe call yields null inside the string
                // template.
                return super.log().copy(second = "ChangeCountryFilter(country=${country?.stringify()})")
            }
        }

        data class ChangeResortFilter(val resort: Resort?) : Filter() {
            override fun log(): Pair<Int, String> {
                return super.log().copy(second = "ChangeResortFilter(resort=${resort?.stringify()})")
            }
        }
        data class ChangePisteFilter(val piste: Piste?) : Filter() {
            override fun log(): Pair<Int, String> {
                return super.log().copy(second = "ChangePisteFilter(piste=${piste?.stringify()})")
            }
        }

        object ResetFilter : LeaderboardEvents()
        object ApplyFilters : LeaderboardEvents()

        data class OpenCountrySearch(val selectedCountry: Country?) : Filter() {
            override fun log(): Pair<Int, String> {
                return super.log().copy(second = "OpenCountrySearch(selectedCountry=${selectedCountry?.stringify()})")
            }
        }
        data class OpenResortSearch(val selectedResort: Resort?) : Filter() {
            override fun log(): Pair<Int, String> {
                return super.log().copy(second = "OpenResortSearch(selectedResort=${selectedResort?.stringify()})")
            }
        }
        /**
         * Unlike the country and resort searches, the resort is required here and only the piste
         * may be null, so the message never shows a null resort.
         */
        data class OpenPisteSearch(val selectedResort: Resort, val selectedPiste: Piste?) : Filter() {
            override fun log(): Pair<Int, String> {
                return super.log().copy(second = "OpenPisteSearch(selectedResort=${selectedResort.stringify()}, selectedPiste=${selectedPiste?.stringify()})")
            }
        }

        /**
         * Each event carries the raw query text of one search field as a CharSequence, with no
         * trimming or other processing in this class.
         */
        sealed class Search : LeaderboardEvents() {
            data class CountryQueryChanged(val query: CharSequence) : Search()
            data class ResortQueryChanged(val query: CharSequence) : Search()
            data class PisteQueryChanged(val query: CharSequence) : Search()
        }
    }
}
