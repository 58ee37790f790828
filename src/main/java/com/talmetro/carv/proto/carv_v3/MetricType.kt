/*
 * Models a protobuf enum on pbandk's Message.Enum: each known metric is a singleton carrying its
 * wire integer and name, and any other integer becomes an UNRECOGNIZED instance with no name.
 * Equality and hashing use only the integer, so UNRECOGNIZED(3) equals EDGE_ANGLE. The companion's
 * lazily built values list backs both lookups: fromValue falls back to UNRECOGNIZED, while
 * fromName throws.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.Message

@Export
sealed class MetricType(override val value: Int, override val name: String? = null) : Message.Enum {
    /**
     * Only the integer is compared, so two UNRECOGNIZED instances with the same number are equal.
     */
    override fun equals(other: Any?): Boolean = other is MetricType && other.value == value

    override fun hashCode(): Int = value

    /**
     * A null name prints as "UNRECOGNIZED", e.g. "MetricType.UNRECOGNIZED(value=42)".
     */
    override fun toString(): String = "MetricType.${name ?: "UNRECOGNIZED"}(value=$value)"

    object DYNAMIC_FOOT_ROLL : MetricType(0, "DYNAMIC_FOOT_ROLL")

    object DYNAMIC_BALANCE : MetricType(1, "DYNAMIC_BALANCE")

    object EDGE_SIMILARITY : MetricType(2, "EDGE_SIMILARITY")

    object EDGE_ANGLE : MetricType(3, "EDGE_ANGLE")

    object EDGE_HOLD : MetricType(4, "EDGE_HOLD")

    object EDGE_SMOOTHNESS : MetricType(5, "EDGE_SMOOTHNESS")

    object TURN_SYMMETRY_EDGING : MetricType(6, "TURN_SYMMETRY_EDGING")

    object EARLY_EDGING : MetricType(7, "EARLY_EDGING")

    object PARALLEL_INDEX : MetricType(8, "PARALLEL_INDEX")

    object OUTSIDE_SKI_PRESSURE : MetricType(9, "OUTSIDE_SKI_PRESSURE")

    object TURN_SYMMETRY_PRESSURE : MetricType(10, "TURN_SYMMETRY_PRESSURE")

    object MAX_EDGE_ANGLE : MetricType(11, "MAX_EDGE_ANGLE")

    object TURN_COMPARISON_EDGING : MetricType(12, "TURN_COMPARISON_EDGING")

    object TURN_COMPARISON_PRESSURE : MetricType(13, "TURN_COMPARISON_PRESSURE")

    /**
     * Keeps integers that match no known object, so they are not lost on decode; its name stays
     * null.
     */
    class UNRECOGNIZED(value: Int) : MetricType(value)

    companion object : Message.Enum.Companion<MetricType> {
        /**
         * Any new object must be added here too, or fromValue returns UNRECOGNIZED for its number
         * and fromName throws.
         */
        val values: List<MetricType> by lazy {
            listOf(
                DYNAMIC_FOOT_ROLL,
                DYNAMIC_BALANCE,
                EDGE_SIMILARITY,
                EDGE_ANGLE,
                EDGE_HOLD,
                EDGE_SMOOTHNESS,
                TURN_SYMMETRY_EDGING,
                EARLY_EDGING,
                PARALLEL_INDEX,
                OUTSIDE_SKI_PRESSURE,
                TURN_SYMMETRY_PRESSURE,
                MAX_EDGE_ANGLE,
                TURN_COMPARISON_EDGING,
                TURN_COMPARISON_PRESSURE,
            )
        }

        /**
         * Linear scan: 9 gives OUTSIDE_SKI_PRESSURE, while 20 gives a fresh UNRECOGNIZED(20).
         */
        override fun fromValue(value: Int): MetricType = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)

        /**
         * Match is exact, and "UNRECOGNIZED" is absent from the list, so that name throws.
         */
        override fun fromName(name: String): MetricType = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No MetricType with name: $name")
    }
}
