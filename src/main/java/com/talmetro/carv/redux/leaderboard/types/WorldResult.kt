/*
 * Defines the results produced when loading country, resort and piste lists: each load has one
 * variant carrying the loaded list and one carrying a failure reason and error. Every variant
 * overrides log() to return a number with a message, using 4 for loads and 6 for failures. Failure
 * variants also implement EventForAnalytics, each mapping to its own fixed event name.
 */
package com.talmetro.carv.redux.leaderboard.types

import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.data.CountryList
import com.talmetro.carv.proto.data.PisteList
import com.talmetro.carv.proto.data.ResortList
import com.zenreria.rxredux.core.Result

/**
 * Being sealed, a when over WorldResult can cover every variant exhaustively.
 */
sealed class WorldResult : Result {

    // countries
    data class LoadedTopCountries(val countries: CountryList) : WorldResult() {
        override fun log(): Pair<Int, String> =
            4 to "Loaded ${countries.all.size} TopCountries"
    }

    data class LoadedSuggestedCountries(val countries: CountryList) : WorldResult() {
        override fun log(): Pair<Int, String> =
            4 to "Loaded ${countries.all.size} (${countries.all.joinToString { it.name }}) as suggested nearby countries"
    }

    data class LoadSuggestedCountriesFailed(val reason: String?, val err: Throwable?) : WorldResult(),
        EventForAnalytics {
        /**
         * The qualified super selects WorldResult's inherited log(); only its message text is
         * kept, and the number becomes 6.
         */
        override fun log(): Pair<Int, String> = 6 to super<WorldResult>.log().second
        override fun analyticsEvent(): AnalyticsEvent = AnalyticsEvents.from("error_load_suggested_countries")
    }

    // resorts
    data class LoadedNearbyResorts(val resorts: ResortList) : WorldResult() {
        override fun log(): Pair<Int, String> =
            4 to "Loaded ${resorts.all.size} NearbyResorts - ${resorts.all.joinToString { it.name }}"

    }

    data class LoadNearbyResortsFailed(val reason: String?, val err: Throwable?) : WorldResult(),
        EventForAnalytics {
        override fun log(): Pair<Int, String> = 6 to super<WorldResult>.log().second
        override fun analyticsEvent(): AnalyticsEvent = AnalyticsEvents.from("error_load_nearby_resorts")
    }


    // pistes
    data class LoadedNearbyPistes(val pistes: PisteList) : WorldResult() {
            override fun log(): Pair<Int, String> =
                4 to "Loaded ${pistes.all.size} NearbyPistes - ${pistes.all.joinToString { it.name }}"
    }

    data class LoadNearbyPistesFailed(val reason: String?, val err: Throwable?) : WorldResult(),
        EventForAnalytics {
        override fun log(): Pair<Int, String> = 6 to super<WorldResult>.log().second
        override fun analyticsEvent(): AnalyticsEvent = AnalyticsEvents.from("error_load_nearby_pistes")
    }
}
