/*
 * Search text plus result sections kept in order of their integer key.
 */
package com.talmetro.carv.redux.leaderboard.types

import java.util.SortedMap

data class LeaderboardSearchState<T>(
    val query: CharSequence? = null,
    val sections: SortedMap<Int, SearchSection<T>> = sortedMapOf()
)
