/*
 * Filters and sorts countries, resorts and pistes by a case-insensitive substring query, logging
 * how long each pass took. Each function drops null entries, keeps those whose name passes
 * matchesQuery, sorts by name and returns a new list. Resorts and pistes with empty names are
 * excluded, and pistes are further limited to the selected resort.
 */
package com.talmetro.carv.redux.leaderboard

import com.talmetro.carv.proto.data.Country
import com.talmetro.carv.proto.data.Piste
import com.talmetro.carv.proto.data.Resort
import timber.log.Timber
import java.util.Locale

object Filtering {
    fun filteredCountries(countries: Collection<Country?>, query: CharSequence?): List<Country> {
        val startTime = System.nanoTime()
        val filteredCountries = countries.asSequence()
            .filterNotNull()
            .filter { matchesQuery(it.name, query) }
            .sortedBy { it.name }
            .toList()
        val endTime = System.nanoTime()
        // Nanoseconds divided by 1_000_000.0 give fractional milliseconds, e.g. 2_500_000 ns logs
        // as 2.5 ms.
        val durationMs = (endTime - startTime) / 1_000_000.0
        Timber.v("Took $durationMs ms to filter countries on thread ${Thread.currentThread().name}")

        return filteredCountries
    }

    fun filteredResorts(resorts: Collection<Resort?>, query: CharSequence?): List<Resort> {
        val startTime = System.nanoTime()
        val filteredResorts = resorts.asSequence()
            .filterNotNull()
            .filter { it.name.isNotEmpty() && matchesQuery(it.name, query) }
            .sortedBy { it.name }
            .toList()
        val endTime = System.nanoTime()
        val durationMs = (endTime - startTime) / 1_000_000.0
        Timber.v("Took $durationMs ms to filter resorts on thread ${Thread.currentThread().name}")

        return filteredResorts
    }

    fun filteredPistes(pistes: Collection<Piste?>, selectedResort: Resort?, query: CharSequence?): List<Piste> {
        val startTime = System.nanoTime()
        // A null resort is only logged, not rejected; the filter below then compares each resortId
        // against null.
        if (selectedResort == null) {
            Timber.e("Filtering pistes with no selected resort. This is a bug.")
        }
        val filteredPistes = pistes.asSequence()
            .filterNotNull()
            .filter { it.name.isNotEmpty() && it.resortId == selectedResort?.id && matchesQuery(it.name, query) }
            .sortedBy { it.name }
            .toList()
        val endTime = System.nanoTime()
        val durationMs = (endTime - startTime) / 1_000_000.0
        Timber.v("Took $durationMs ms to filter pistes on thread ${Thread.currentThread().name}")

        return filteredPistes
    }

    /**
     * A null query matches everything, and so does an empty one, since contains("") is true;
     * otherwise both sides are lowercased with the default locale, so "alp" matches "Alpbach".
     */
    fun matchesQuery(it: String, query: CharSequence?): Boolean = query?.let { c ->
        it.lowercase(Locale.getDefault())
            .contains(c.toString().lowercase(Locale.getDefault()))
    } ?: true
}
