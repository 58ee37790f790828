/*
 * Protobuf enum naming five kinds of data, numbered 0 to 4. Any other number is kept as an
 * UNRECOGNIZED instance rather than rejected, and equality, hashing and name lookups all work on
 * the numeric value or the name.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
public sealed class CleanData(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {

    public companion object : pbandk.Message.Enum.Companion<CleanData> {
        public val values: List<CleanData> by lazy { listOf(GPS, LEFT_CARV, RIGHT_CARV, ACCELERATION, ORIENTATION) }
        /**
         * Unknown numbers never throw: fromValue(7) returns UNRECOGNIZED(7).
         */
        override fun fromValue(value: Int): CleanData = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        /**
         * UNRECOGNIZED has a null name, so no name string can match it and unmatched names throw.
         */
        override fun fromName(name: String): CleanData = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No CleanData with name: $name")
    }

    public object GPS : CleanData(0, "GPS")

    public object LEFT_CARV : CleanData(1, "LEFT_CARV")

    public object RIGHT_CARV : CleanData(2, "RIGHT_CARV")

    public object ACCELERATION : CleanData(3, "ACCELERATION")

    public object ORIENTATION : CleanData(4, "ORIENTATION")

    public class UNRECOGNIZED(value: Int) : CleanData(value)

    /**
     * Only the number is compared, so UNRECOGNIZED(2) equals RIGHT_CARV.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean =
        other is CleanData && other.value == value

    override fun hashCode(): kotlin.Int = value.hashCode()

    /**
     * For example, UNRECOGNIZED(9) prints "CleanData.UNRECOGNIZED(value=9)".
     */
    override fun toString(): kotlin.String =
        "CleanData.${name ?: "UNRECOGNIZED"}(value=$value)"
}
