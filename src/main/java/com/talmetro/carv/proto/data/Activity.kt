/*
 * Protobuf enum for an activity state, made of five named objects plus UNRECOGNIZED, which holds
 * any number outside them so the number is kept rather than lost. Identity depends on the numeric
 * value alone.
 */
package com.talmetro.carv.proto.data

import pbandk.Export

@Export
sealed class Activity(
    override val value: Int,
    override val name: String? = null
) : pbandk.Message.Enum {
    /**
     * Equality and the hash use only value, so an UNRECOGNIZED(1) built directly would equal
     * SKIING.
     */
    override fun equals(other: Any?): Boolean = other is Activity && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = "Activity.${name ?: "UNRECOGNIZED"}(value=$value)"

    object STOPPED : com.talmetro.carv.proto.data.Activity(0, "STOPPED")
    object SKIING : com.talmetro.carv.proto.data.Activity(1, "SKIING")
    object WAITING : com.talmetro.carv.proto.data.Activity(2, "WAITING")
    object LIFT : com.talmetro.carv.proto.data.Activity(3, "LIFT")
    object LIFT_WAITING : com.talmetro.carv.proto.data.Activity(4, "LIFT_WAITING")
    class UNRECOGNIZED(value: Int) : com.talmetro.carv.proto.data.Activity(value)

    companion object : pbandk.Message.Enum.Companion<com.talmetro.carv.proto.data.Activity> {
        val values: List<com.talmetro.carv.proto.data.Activity> by lazy { listOf(STOPPED, SKIING, WAITING, LIFT, LIFT_WAITING) }
        /**
         * Linear search over the five entries; for example, 7 gives UNRECOGNIZED(7), which prints
         * as Activity.UNRECOGNIZED(value=7).
         */
        override fun fromValue(value: Int): com.talmetro.carv.proto.data.Activity = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        /**
         * Unlike fromValue, this throws on any name that is not one of the five, including
         * "UNRECOGNIZED".
         */
        override fun fromName(name: String): com.talmetro.carv.proto.data.Activity = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Activity with name: $name")
    }
}
