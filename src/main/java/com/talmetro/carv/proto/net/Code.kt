/*
 * Enum-like sealed class of status codes for pbandk messages. Each known code is a singleton
 * object with a fixed number and name. UNRECOGNIZED wraps any other number, so decoding an
 * unlisted value keeps that value instead of failing. The companion's values list backs both
 * lookups, and equality and hashing look only at the number.
 */
package com.talmetro.carv.proto.net

import pbandk.Export

@Export
public sealed class Code(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
    /**
     * Because only value is compared, UNRECOGNIZED(3) equals INVALID_ARGUMENT, and two
     * UNRECOGNIZED instances with the same number are equal.
     */
    public override fun equals(other: Any?): Boolean = other is Code && other.value == value
    public override fun hashCode(): Int = value
    /**
     * An UNRECOGNIZED has no name, so UNRECOGNIZED(42) prints as Code.UNRECOGNIZED(value=42).
     */
    public override fun toString(): String = "Code.${name ?: "UNRECOGNIZED"}(value=$value)"

    public object OK : Code(0, "OK")
    public object CANCELLED : Code(1, "CANCELLED")
    public object UNKNOWN : Code(2, "UNKNOWN")
    public object INVALID_ARGUMENT : Code(3, "INVALID_ARGUMENT")
    public object DEADLINE_EXCEEDED : Code(4, "DEADLINE_EXCEEDED")
    public object NOT_FOUND : Code(5, "NOT_FOUND")
    public object ALREADY_EXISTS : Code(6, "ALREADY_EXISTS")
    public object PERMISSION_DENIED : Code(7, "PERMISSION_DENIED")
    public object RESOURCE_EXHAUSTED : Code(8, "RESOURCE_EXHAUSTED")
    public object FAILED_PRECONDITION : Code(9, "FAILED_PRECONDITION")
    public object ABORTED : Code(10, "ABORTED")
    public object OUT_OF_RANGE : Code(11, "OUT_OF_RANGE")
    public object UNIMPLEMENTED : Code(12, "UNIMPLEMENTED")
    public object INTERNAL : Code(13, "INTERNAL")
    public object UNAVAILABLE : Code(14, "UNAVAILABLE")
    public object DATA_LOSS : Code(15, "DATA_LOSS")
    public object UNAUTHENTICATED : Code(16, "UNAUTHENTICATED")
    /**
     * Numbers jump from 16 to 99, so fromValue turns any value from 17 to 98 into UNRECOGNIZED.
     */
    public object UNSUPPORTED : Code(99, "UNSUPPORTED")

    /** Un-recognized code */
    public class UNRECOGNIZED(value: Int) : Code(value)

    public companion object : pbandk.Message.Enum.Companion<Code> {
        /**
         * UNRECOGNIZED is left out because it has no fixed value. Any new code object must also be
         * added here, or neither lookup will find it.
         */
        public val values: List<Code> by lazy {
            listOf(
                OK,
                CANCELLED,
                UNKNOWN,
                INVALID_ARGUMENT,
                DEADLINE_EXCEEDED,
                NOT_FOUND,
                ALREADY_EXISTS,
                PERMISSION_DENIED,
                RESOURCE_EXHAUSTED,
                FAILED_PRECONDITION,
                ABORTED,
                OUT_OF_RANGE,
                UNIMPLEMENTED,
                INTERNAL,
                UNAVAILABLE,
                DATA_LOSS,
                UNAUTHENTICATED,
                UNSUPPORTED
            )
        }

        /**
         * Linear scan that never throws: fromValue(5) gives NOT_FOUND, and fromValue(42) gives
         * UNRECOGNIZED(42).
         */
        public override fun fromValue(value: Int): Code = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        /**
         * Exact, case-sensitive match. "UNRECOGNIZED" throws, since no listed entry has that name.
         */
        public override fun fromName(name: String): Code = values.firstOrNull { it.name == name }
            ?: throw IllegalArgumentException("No Code with name: $name")
    }
}
