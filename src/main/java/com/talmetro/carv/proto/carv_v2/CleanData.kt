/*
 * Enumerates five known CleanData codes, 0 through 4, as singletons, with UNRECOGNIZED carrying
 * any other integer.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
sealed class CleanData(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
    /**
     * Equality uses only value, so UNRECOGNIZED(2) equals RIGHT_CARV and both hash alike.
     */
    override fun equals(other: kotlin.Any?) = other is CleanData && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = "CleanData.${name ?: "UNRECOGNIZED"}(value=$value)"

    object GPS : CleanData(0, "GPS")
    object LEFT_CARV : CleanData(1, "LEFT_CARV")
    object RIGHT_CARV : CleanData(2, "RIGHT_CARV")
    object ACCELERATION : CleanData(3, "ACCELERATION")
    object ORIENTATION : CleanData(4, "ORIENTATION")
    class UNRECOGNIZED(value: Int) : CleanData(value)

    companion object : pbandk.Message.Enum.Companion<CleanData> {
        val values: List<CleanData> by lazy {
            listOf(
                GPS,
                LEFT_CARV,
                RIGHT_CARV,
                ACCELERATION,
                ORIENTATION
            )
        }
        /**
         * Searches values in order; an unknown code such as 7 yields a new UNRECOGNIZED(7) instead
         * of failing.
         */
        override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        /**
         * Unlike fromValue, an unmatched name throws, and UNRECOGNIZED is not in values so it is
         * never returned.
         */
        override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No CleanData with name: $name")
    }
}
