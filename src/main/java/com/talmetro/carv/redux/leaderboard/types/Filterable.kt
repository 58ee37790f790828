/*
 * Pairs a full collection with a filtered collection of the same element type.
 */
package com.talmetro.carv.redux.leaderboard.types

data class Filterable<T>(
    val all: Collection<T>,
    val filtered: Collection<T>
)
