/*
 * Which kind of location narrows the leaderboard, with Global meaning none.
 */
package com.talmetro.carv.redux.leaderboard.types

enum class LocationFilterSelection {
    Global,
    Country,
    Resort
}
