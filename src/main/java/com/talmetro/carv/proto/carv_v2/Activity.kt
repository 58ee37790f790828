/*
 * Maps the integer activity codes 0 to 4 onto named objects through pbandk's enum interface, so
 * protobuf fields can be decoded into them.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.Message

@Export
sealed class Activity(override val value: Int, override val name: String? = null) : Message.Enum {
	object STOPPED : Activity(0, "STOPPED")
	object SKIING : Activity(1, "SKIING")
	object WAITING : Activity(2, "WAITING")
	object LIFT : Activity(3, "LIFT")
	object LIFT_WAITING : Activity(4, "LIFT_WAITING")

	/**
	 * Holds any code outside 0 to 4 so that decoding never fails; its name stays null.
	 */
	class UNRECOGNIZED(value: Int) : Activity(value)

	/**
	 * Equality compares only the number, so UNRECOGNIZED(1) equals SKIING.
	 */
	override fun equals(other: Any?) = other is Activity && other.value == value
	override fun hashCode() = value
	override fun toString() = "Activity.${name ?: "UNRECOGNIZED"}(value=$value)"

	companion object : Message.Enum.Companion<Activity> {
		val values: List<Activity> by lazy { listOf(STOPPED, SKIING, WAITING, LIFT, LIFT_WAITING) }
		override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
		override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Activity with name: $name")
	}
}
