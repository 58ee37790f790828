/*
 * One titled group of search results, with its position and filterable data.
 */
package com.talmetro.carv.redux.leaderboard.types

data class SearchSection<T>(
    val position: Int,
    val titleStringId: Int,
    val data: Filterable<T>
)
