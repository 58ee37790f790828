/*
 * Models a protobuf enum as a sealed class in which each known constant is a singleton holding its
 * wire number and name. A number with no listed constant becomes an UNRECOGNIZED instance, so
 * decoding any integer still yields a Value.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
sealed class Value(
    override val value: Int,
    override val name: String? = null
) : pbandk.Message.Enum {
    /**
     * Equality uses only the number, so UNRECOGNIZED(3) equals YAW_SIMILARITY, and two separate
     * UNRECOGNIZED(42) instances are equal.
     */
    override fun equals(other: Any?) = other is Value && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = "Value.${name ?: "UNRECOGNIZED"}(value=$value)"

    object FRONT_BACK : Value(0, "FRONT_BACK")

    object EDGE_ANGLE : Value(1, "EDGE_ANGLE")

    object EDGE_SIMILARITY : Value(2, "EDGE_SIMILARITY")

    object YAW_SIMILARITY : Value(3, "YAW_SIMILARITY")

    object INSIDE_OUTSIDE : Value(4, "INSIDE_OUTSIDE")

    object METRONOME : Value(5, "METRONOME")

    object METRONOME2 : Value(11, "METRONOME2")

    object TURNS : Value(6, "TURNS")

    object EDGE_ANGLE_STREAK : Value(7, "EDGE_ANGLE_STREAK")

    object HOCKEY_STOP : Value(8, "HOCKEY_STOP")

    object SKI_TO_THE_BEAT : Value(9, "SKI_TO_THE_BEAT")

    object ONE_LEG : Value(10, "ONE_LEG")

    class UNRECOGNIZED(value: Int) : Value(value)

    companion object : pbandk.Message.Enum.Companion<Value> {
        val values: List<Value> by lazy { listOf(FRONT_BACK, EDGE_ANGLE, EDGE_SIMILARITY, YAW_SIMILARITY, INSIDE_OUTSIDE, METRONOME, METRONOME2, TURNS, EDGE_ANGLE_STREAK, HOCKEY_STOP, SKI_TO_THE_BEAT, ONE_LEG) }
        /**
         * Scans values in list order, so fromValue(11) returns METRONOME2, while fromValue(42)
         * builds a fresh UNRECOGNIZED(42) on each call.
         */
        override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        /**
         * UNRECOGNIZED has a null name, so only the listed constants can match.
         */
        override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Value with name: $name")
    }
}
