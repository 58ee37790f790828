/*
 * Models log severity as a sealed class with one object per known numeric value, plus an
 * UNRECOGNIZED wrapper that keeps any other number. Equality and hashing use only that number.
 */
package com.talmetro.carv.proto.log

import pbandk.Export

@Export
public sealed class LogLevel(override val value: Int, override val name: String? = null) : pbandk.Message.Enum {
    /**
     * Comparing only value makes UNRECOGNIZED(2) equal to INFO.
     */
    override fun equals(other: kotlin.Any?): Boolean = other is com.talmetro.carv.proto.log.LogLevel && other.value == value
    override fun hashCode(): Int = value
    override fun toString(): String = "LogLevel.${name ?: "UNRECOGNIZED"}(value=$value)"

    public object VERBOSE : com.talmetro.carv.proto.log.LogLevel(0, "VERBOSE")

    public object DEBUG : com.talmetro.carv.proto.log.LogLevel(1, "DEBUG")

    public object INFO : com.talmetro.carv.proto.log.LogLevel(2, "INFO")

    public object WARNING : com.talmetro.carv.proto.log.LogLevel(3, "WARNING")

    public object ERROR : com.talmetro.carv.proto.log.LogLevel(4, "ERROR")

    /**
     * UNRECOGNIZED passes no name, so toString prints, for example,
     * "LogLevel.UNRECOGNIZED(value=9)".
     */
    public class UNRECOGNIZED(value: Int) : com.talmetro.carv.proto.log.LogLevel(value)

    public companion object : pbandk.Message.Enum.Companion<com.talmetro.carv.proto.log.LogLevel> {
        public val values: List<com.talmetro.carv.proto.log.LogLevel> by lazy { listOf(VERBOSE, DEBUG, INFO, WARNING, ERROR) }
        /**
         * The lookup scans the five known levels, so 3 gives WARNING and 9 gives UNRECOGNIZED(9).
         * It never throws.
         */
        override fun fromValue(value: Int): com.talmetro.carv.proto.log.LogLevel = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        /**
         * Only the five named objects are searched, so "UNRECOGNIZED" or any unknown name throws.
         */
        override fun fromName(name: String): com.talmetro.carv.proto.log.LogLevel = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No LogLevel with name: $name")
    }
}
