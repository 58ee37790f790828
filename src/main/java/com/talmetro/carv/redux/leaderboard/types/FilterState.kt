/*
 * Holds the chosen leaderboard filters as an immutable value; defaults give a default AgeRange,
 * the Global location, and no country, resort or piste.
 */
package com.talmetro.carv.redux.leaderboard.types

import com.talmetro.carv.proto.data.Country
import com.talmetro.carv.proto.data.Piste
import com.talmetro.carv.proto.data.Resort
import com.talmetro.carv.proto.net.AgeRange

data class FilterState(
    val selectedAgeRange: AgeRange = AgeRange(),
    val selectedLocationFilter: LocationFilterSelection = LocationFilterSelection.Global,
    val selectedCountry: Country? = null,
    val selectedResort: Resort? = null,
    val selectedPiste: Piste? = null
)
