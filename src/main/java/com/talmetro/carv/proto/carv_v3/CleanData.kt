/*
 * Enum with five known values, 0 to 4, written as a sealed class so that any other number read
 * from the wire is kept as UNRECOGNIZED with that number. Equality and hashing use only the
 * number, so UNRECOGNIZED(2) equals RIGHT_CARV.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export

@Export
sealed class CleanData(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
    override fun equals(other: kotlin.Any?) = other is CleanData && other.value == value
    override fun hashCode() = value
    override fun toString() = "CleanData.${name ?: "UNRECOGNIZED"}(value=$value)"
    
    object GPS : CleanData(0, "GPS")
    object LEFT_CARV : CleanData(1, "LEFT_CARV")
    object RIGHT_CARV : CleanData(2, "RIGHT_CARV")
    object ACCELERATION : CleanData(3, "ACCELERATION")
    object ORIENTATION : CleanData(4, "ORIENTATION")
    class UNRECOGNIZED(value: Int) : CleanData(value)
    
    companion object : pbandk.Message.Enum.Companion<CleanData> {
        val values: List<CleanData> by lazy { listOf(GPS, LEFT_CARV, RIGHT_CARV, ACCELERATION, ORIENTATION) }
        /**
         * Linear search over the five known values; for example, 7 gives UNRECOGNIZED(7), which
         * prints as CleanData.UNRECOGNIZED(value=7).
         */
        override fun fromValue(value: Int): CleanData = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        /**
         * Unlike fromValue, an unknown name throws instead of falling back; the match is exact and
         * case-sensitive.
         */
        override fun fromName(name: String): CleanData = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No CleanData with name: $name")
    }
}
