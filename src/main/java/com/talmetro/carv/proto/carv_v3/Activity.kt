/*
 * Models the protobuf Activity enum as a sealed class: five singletons for the known numbers, plus
 * UNRECOGNIZED for any other number. The companion maps numbers and names back to instances.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.Export
import pbandk.Message

@Export
sealed class Activity(
    override val value: Int,
    override val name: String?
) : Message.Enum {
    object STOPPED : Activity(0, "STOPPED")
    object SKIING : Activity(1, "SKIING")
    object WAITING : Activity(2, "WAITING")
    object LIFT : Activity(3, "LIFT")
    object LIFT_WAITING : Activity(4, "LIFT_WAITING")

    /**
     * Keeps the raw number, so a value outside 0..4 can still be represented and re-encoded
     * unchanged.
     */
    class UNRECOGNIZED(value: Int) : Activity(value, null)

    companion object : Message.Enum.Companion<Activity> {
        val values: List<Activity> by lazy { listOf(STOPPED, SKIING, WAITING, LIFT, LIFT_WAITING) }

        /**
         * Lookup never fails: fromValue(7) returns UNRECOGNIZED(7). fromName, by contrast, throws
         * for an unknown name.
         */
        override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        override fun fromName(name: String) = values.firstOrNull { it.name == name }
            ?: throw IllegalArgumentException("No Activity with name: $name")
    }

    /**
     * Equality and hashing use only the number, so UNRECOGNIZED(1) equals SKIING.
     */
    override fun equals(other: Any?) = other is Activity && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = "Activity.${name ?: "UNRECOGNIZED"}(value=$value)"
}
