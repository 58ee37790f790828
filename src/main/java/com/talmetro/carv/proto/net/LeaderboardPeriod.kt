/*
 * Models a protobuf enum of leaderboard time periods as a sealed class. Any number without a named
 * object is kept as UNRECOGNIZED rather than rejected. The eight named objects take values 0
 * through 7. Equality and hashing depend on the number alone, and the companion converts numbers
 * or names to objects by scanning values in order.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.Message

@Export
sealed class LeaderboardPeriod(override val value: Int, override val name: String? = null) :
    Message.Enum {
    /**
     * Instances with the same number are equal whatever their class, so UNRECOGNIZED(7) equals
     * THIS_SEASON.
     */
    override fun equals(other: Any?) = other is LeaderboardPeriod && other.value == value
    override fun hashCode() = value
    /**
     * A null name prints as UNRECOGNIZED, for example LeaderboardPeriod.UNRECOGNIZED(value=12).
     */
    override fun toString() = "LeaderboardPeriod.${name ?: "UNRECOGNIZED"}(value=$value)"

    object ALL_TIME : LeaderboardPeriod(0, "ALL_TIME")
    object PAST_DAY : LeaderboardPeriod(1, "PAST_DAY")
    object PAST_WEEK : LeaderboardPeriod(2, "PAST_WEEK")
    object PAST_MONTH : LeaderboardPeriod(3, "PAST_MONTH")
    object PAST_YEAR : LeaderboardPeriod(4, "PAST_YEAR")
    object THIS_MONTH : LeaderboardPeriod(5, "THIS_MONTH")
    object THIS_WEEK : LeaderboardPeriod(6, "THIS_WEEK")
    object THIS_SEASON : LeaderboardPeriod(7, "THIS_SEASON")
    /**
     * Carries only the raw number; its name is null.
     */
    class UNRECOGNIZED(value: Int) : LeaderboardPeriod(value)

    companion object : Message.Enum.Companion<LeaderboardPeriod> {
        /**
         * Lists just the eight named periods, from ALL_TIME at 0 to THIS_SEASON at 7.
         */
        val values: List<LeaderboardPeriod> by lazy {
            listOf(
                ALL_TIME,
                PAST_DAY,
                PAST_WEEK,
                PAST_MONTH,
                PAST_YEAR,
                THIS_MONTH,
                THIS_WEEK,
                THIS_SEASON
            )
        }

        /**
         * Unknown numbers never fail: 2 returns PAST_WEEK, while 20 returns a new
         * UNRECOGNIZED(20).
         */
        override fun fromValue(value: Int): LeaderboardPeriod =
            values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)

        /**
         * Names must match exactly. A name not in values, including any differently cased one,
         * throws IllegalArgumentException.
         */
        override fun fromName(name: String): LeaderboardPeriod =
            values.firstOrNull { it.name == name }
                ?: throw IllegalArgumentException("No LeaderboardPeriod with name: $name")
    }
}
