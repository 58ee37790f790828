/*
 * Models a protobuf enum of leaderboard metrics as a sealed class. Numbers outside the known set
 * become UNRECOGNIZED rather than failing. Equality and hashing use only the numeric value. The
 * seven named objects cover 0 through 6, and the companion maps numbers and names back to them by
 * a linear scan of values.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.Message

@Export
sealed class LeaderboardMetric(override val value: Int, override val name: String? = null) :
    Message.Enum {
    /**
     * Because only value is compared, UNRECOGNIZED(3) equals DISTANCE_SKIED.
     */
    override fun equals(other: Any?) = other is LeaderboardMetric && other.value == value
    override fun hashCode() = value
    /**
     * Unknown values have a null name, so UNRECOGNIZED(9) prints as
     * LeaderboardMetric.UNRECOGNIZED(value=9).
     */
    override fun toString() = "LeaderboardMetric.${name ?: "UNRECOGNIZED"}(value=$value)"

    object SKI_IQ : LeaderboardMetric(0, "SKI_IQ")
    object TIME_SKIING : LeaderboardMetric(1, "TIME_SKIING")
    object NUMBER_OF_TURNS : LeaderboardMetric(2, "NUMBER_OF_TURNS")
    object DISTANCE_SKIED : LeaderboardMetric(3, "DISTANCE_SKIED")
    object VERTICAL_SKIED : LeaderboardMetric(4, "VERTICAL_SKIED")
    object MAX_SPEED : LeaderboardMetric(5, "MAX_SPEED")
    object MAX_G_FORCE : LeaderboardMetric(6, "MAX_G_FORCE")
    /**
     * Passes no name, so name stays null.
     */
    class UNRECOGNIZED(value: Int) : LeaderboardMetric(value)

    companion object : Message.Enum.Companion<LeaderboardMetric> {
        /**
         * Holds only the named constants, in value order; UNRECOGNIZED is never in this list.
         */
        val values: List<LeaderboardMetric> by lazy {
            listOf(
                SKI_IQ,
                TIME_SKIING,
                NUMBER_OF_TURNS,
                DISTANCE_SKIED,
                VERTICAL_SKIED,
                MAX_SPEED,
                MAX_G_FORCE
            )
        }

        /**
         * Never throws: 5 gives MAX_SPEED, while 42 gives a new UNRECOGNIZED(42) on each call.
         */
        override fun fromValue(value: Int): LeaderboardMetric =
            values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)

        /**
         * Matching is exact and case-sensitive, so "max_speed" throws where "MAX_SPEED" succeeds.
         */
        override fun fromName(name: String): LeaderboardMetric =
            values.firstOrNull { it.name == name }
                ?: throw IllegalArgumentException("No LeaderboardMetric with name: $name")
    }
}
