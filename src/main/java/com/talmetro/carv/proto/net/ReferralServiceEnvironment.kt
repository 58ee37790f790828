/*
 * Models a protobuf enum with two known values, PRODUCTION (0) and STAGING (1); any other number
 * is kept as an UNRECOGNIZED instance rather than failing, so unknown values survive decoding.
 */
package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.Message

@Export
public sealed class ReferralServiceEnvironment(override val value: Int, override val name: String? = null) :
    Message.Enum {
    /**
     * Equality compares only the number, so UNRECOGNIZED(1) equals STAGING.
     */
    override fun equals(other: Any?): Boolean = other is ReferralServiceEnvironment && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = "ReferralServiceEnvironment.${name ?: "UNRECOGNIZED"}(value=$value)"

    public object PRODUCTION : ReferralServiceEnvironment(0, "PRODUCTION")
    public object STAGING : ReferralServiceEnvironment(1, "STAGING")
    public class UNRECOGNIZED(value: Int) : ReferralServiceEnvironment(value)

    public companion object : Message.Enum.Companion<ReferralServiceEnvironment> {
        public val values: List<ReferralServiceEnvironment> by lazy { listOf(PRODUCTION, STAGING) }
        /**
         * Unknown numbers never throw: for example, 7 yields UNRECOGNIZED(7), whereas a name must
         * match a known entry.
         */
        override fun fromValue(value: Int): ReferralServiceEnvironment = values.firstOrNull { it.value == value }
            ?: UNRECOGNIZED(value)
        override fun fromName(name: String): ReferralServiceEnvironment = values.firstOrNull { it.name == name }
            ?: throw IllegalArgumentException("No ReferralServiceEnvironment with name: $name")
    }
}
