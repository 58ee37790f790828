/*
 * Models the Side protobuf enum as a sealed class with LEFT as 0 and RIGHT as 1, plus UNRECOGNIZED
 * for any other wire value. Lookup by number never fails, while lookup by name accepts only the
 * two known constants.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.Message

@Export
sealed class Side(override val value: Int, override val name: String? = null) : Message.Enum {
    object LEFT : Side(0, "LEFT")
    object RIGHT : Side(1, "RIGHT")
    /**
     * Keeps unknown wire values so they survive decoding; its name is null.
     */
    class UNRECOGNIZED(value: Int) : Side(value)

    /**
     * Equality uses only value, so UNRECOGNIZED(1) equals RIGHT.
     */
    override fun equals(other: Any?): Boolean = other is Side && other.value == value
    override fun hashCode(): Int = value
    override fun toString(): String = "Side.${name ?: "UNRECOGNIZED"}(value=$value)"

    companion object : Message.Enum.Companion<Side> {
        val values: List<Side> by lazy { listOf(LEFT, RIGHT) }
        /**
         * fromValue(1) returns RIGHT, while fromValue(7) returns UNRECOGNIZED(7) instead of
         * throwing.
         */
        override fun fromValue(value: Int): Side = values.find { it.value == value } ?: UNRECOGNIZED(value)
        /**
         * Searches only LEFT and RIGHT, so any other name throws IllegalArgumentException.
         */
        override fun fromName(name: String): Side = values.find { it.name == name } ?: throw IllegalArgumentException("No Side with name: $name")
    }
}
