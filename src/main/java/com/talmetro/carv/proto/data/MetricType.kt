/*
 * Defines a protobuf enum as a sealed class of singleton objects keyed by their integer wire
 * value, plus an UNRECOGNIZED subclass that carries any other number. The companion maps integers
 * and names back to instances by a linear search over a lazily built list.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
sealed class MetricType(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
    /**
     * Equality and hash use only value, so UNRECOGNIZED(16) equals TOPPLE because both hold 16.
     */
    override fun equals(other: kotlin.Any?) = other is MetricType && other.value == value
    override fun hashCode() = value.hashCode()
    /**
     * name is null only for UNRECOGNIZED, which prints as e.g.
     * "MetricType.UNRECOGNIZED(value=42)".
     */
    override fun toString() = "MetricType.${name ?: "UNRECOGNIZED"}(value=$value)"

    object UNSET_DEFAULT_ERR : MetricType(0, "UNSET_DEFAULT_ERR")
    object START_OF_TURN : MetricType(14, "START_OF_TURN")
    object END_OF_TURN : MetricType(15, "END_OF_TURN")
    object TOPPLE : MetricType(16, "TOPPLE")
    object EDGE_SIMILARITY : MetricType(2, "EDGE_SIMILARITY")
    object EDGE_ANGLE : MetricType(3, "EDGE_ANGLE")
    object EDGE_SMOOTHNESS : MetricType(5, "EDGE_SMOOTHNESS")
    object EARLY_EDGING : MetricType(7, "EARLY_EDGING")
    object TURN_SHAPE : MetricType(17, "TURN_SHAPE")
    object PARALLEL_SKIS : MetricType(8, "PARALLEL_SKIS")
    object PRESSURE_SMOOTHNESS : MetricType(18, "PRESSURE_SMOOTHNESS")
    object OUTSIDE_SKI_PRESSURE : MetricType(9, "OUTSIDE_SKI_PRESSURE")
    object MAX_EDGE_ANGLE : MetricType(11, "MAX_EDGE_ANGLE")
    object TURN_COMPARISON_EDGING : MetricType(12, "TURN_COMPARISON_EDGING")
    object TURN_COMPARISON_PRESSURE : MetricType(13, "TURN_COMPARISON_PRESSURE")
    /**
     * Keeps a number outside the known set, so unknown values can be kept rather than rejected.
     */
    class UNRECOGNIZED(value: Int) : MetricType(value)

    companion object : pbandk.Message.Enum.Companion<MetricType> {
        val values: List<MetricType> by lazy { listOf(UNSET_DEFAULT_ERR, START_OF_TURN, END_OF_TURN, TOPPLE, EDGE_SIMILARITY, EDGE_ANGLE, EDGE_SMOOTHNESS, EARLY_EDGING, TURN_SHAPE, PARALLEL_SKIS, PRESSURE_SMOOTHNESS, OUTSIDE_SKI_PRESSURE, MAX_EDGE_ANGLE, TURN_COMPARISON_EDGING, TURN_COMPARISON_PRESSURE) }
        /**
         * Numbers with no match, such as 1 or 4, give a new UNRECOGNIZED instance instead of an
         * error.
         */
        override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        /**
         * Unlike fromValue, a name with no match throws IllegalArgumentException.
         */
        override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No MetricType with name: $name")
    }
}
