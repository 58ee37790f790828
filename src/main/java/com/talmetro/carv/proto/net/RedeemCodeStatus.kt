/*
 * Models a protobuf enum of redeem-code outcomes as a sealed class, with one object for each known
 * wire value from 0 to 4. UNRECOGNIZED holds any other number, so decoding an unknown value does
 * not fail. Equality and hashing use only the numeric value, so UNRECOGNIZED(2) equals
 * CODE_NOT_FOUND.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.Message

@Export
@Suppress("NAME_SHADOWING")
sealed class RedeemCodeStatus private constructor(override val value: Int, override val name: String? = null) : Message.Enum {
    object CODE_SUCCESS : RedeemCodeStatus(0, "CODE_SUCCESS")
    object CODE_INVALID : RedeemCodeStatus(1, "CODE_INVALID")
    object CODE_NOT_FOUND : RedeemCodeStatus(2, "CODE_NOT_FOUND")
    object CODE_ALREADY_REDEEMED : RedeemCodeStatus(3, "CODE_ALREADY_REDEEMED")
    object CODE_EXPIRED : RedeemCodeStatus(4, "CODE_EXPIRED")
    class UNRECOGNIZED(value: Int) : RedeemCodeStatus(value)

    override fun equals(other: Any?) = other is RedeemCodeStatus && other.value == value
    override fun hashCode() = value
    /**
     * Example: UNRECOGNIZED(9) prints as RedeemCodeStatus.UNRECOGNIZED(value=9), because its name
     * is null.
     */
    override fun toString() = "RedeemCodeStatus.${name ?: "UNRECOGNIZED"}(value=$value)"

    companion object : Message.Enum.Companion<RedeemCodeStatus> {
        /**
         * UNRECOGNIZED is left out, so the lookups below only match the five named entries.
         */
        val values: List<RedeemCodeStatus> by lazy { listOf(CODE_SUCCESS, CODE_INVALID, CODE_NOT_FOUND, CODE_ALREADY_REDEEMED, CODE_EXPIRED) }
        /**
         * Linear search: fromValue(3) gives CODE_ALREADY_REDEEMED, while fromValue(7) gives a new
         * UNRECOGNIZED(7) instead of throwing.
         */
        override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        /**
         * Unlike fromValue, an unknown name throws, because there is no named fallback entry to
         * return.
         */
        override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No RedeemCodeStatus with name: $name")
    }
}
