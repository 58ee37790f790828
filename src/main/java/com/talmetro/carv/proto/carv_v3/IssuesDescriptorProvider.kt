/*
 * Builds the pbandk message descriptor for Issues, giving each of its seventeen fields a protobuf
 * name, wire number, type, JSON name and property getter. Fields 1 and 2 are repeated strings, and
 * fields 3 through 17 each hold a single Timing message. pbandk reads each field of an Issues
 * instance through the property reference given here when mapping it to and from protobuf binary
 * and JSON. The provider is a function object, so the descriptor is built only when something
 * invokes it.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Implements a no-argument function type so it can be passed wherever a descriptor factory is
 * expected, and it holds no state between calls.
 */
internal object IssuesDescriptorProvider : () -> MessageDescriptor<Issues> {
	/**
	 * Each call allocates a new field list and a new MessageDescriptor, and nothing is cached
	 * here, so callers that need one shared instance must keep the result themselves.
	 */
	override operator fun invoke(): MessageDescriptor<Issues> {
		// Each field's messageDescriptor is a function reference, not a value, so the Issues
		// descriptor is not read while this list is being built. Field numbers are the protobuf
		// wire tags, so they must stay unique, and renumbering one makes data encoded earlier
		// decode into the wrong field. The repeated string fields are unpacked because protobuf
		// packs only scalar numeric types. jsonName holds the lowerCamelCase form used in JSON, so
		// left_raw_carv becomes leftRawCarv.
		val fields = mutableListOf<FieldDescriptor<Issues, *>>(
			FieldDescriptor(
				messageDescriptor = Issues.Companion::descriptor,
				name = "left",
				number = 1,
				type = FieldDescriptor.Type.Repeated(
					valueType = FieldDescriptor.Type.Primitive.String(
						hasPresence = false
					),
					packed = false
				),
				jsonName = "left",
				value = Issues::left
			),
			FieldDescriptor(
				messageDescriptor = Issues.Companion::descriptor,
				name = "right",
				number = 2,
				type = FieldDescriptor.Type.Repeated(
					valueType = FieldDescriptor.Type.Primitive.String(
						hasPresence = false
					),
					packed = false
				),
				jsonName = "right",
				value = Issues::right
			),
			FieldDescriptor(
				messageDescriptor = Issues.Companion::descriptor,
				name = "gps",
				number = 3,
				type = FieldDescriptor.Type.Message(
					messageCompanion = Timing.Companion
				),
				jsonName = "gps",
				value = Issues::gps
			),
			FieldDescriptor(
				messageDescriptor = Issues.Companion::descriptor,
				name = "pressure",
				number = 4,
				type = FieldDescriptor.Type.Message(
					messageCompanion = Timing.Companion
				),
				jsonName = "pressure",
				value = Issues::pressure
			),
			FieldDescriptor(
				messageDescriptor = Issues.Companion::descriptor,
				name = "left_carv",
				number = 5,
				type = FieldDescriptor.Type.Message(
					messageCompanion = Timing.Companion
				),
				jsonName = "leftCarv",
				value = Issues::leftCarv
			),
			FieldDescriptor(
				messageDescriptor = Issues.Companion::descriptor,
				name = "right_carv",
				number = 6,
				type = FieldDescriptor.Type.Message(
					messageCompanion = Timing.Companion
				),
				jsonName = "rightCarv",
				value = Issues::rightCarv
			),
			FieldDescriptor(
				messageDescriptor = Issues.Companion::descriptor,
				name = "left_raw_carv",
				number = 7,
				type = FieldDescriptor.Type.Message(
					messageCompanion = Timing.Companion
				),
				jsonName = "leftRawCarv",
				value = Issues::leftRawCarv
			),
			FieldDescriptor(
				messageDescriptor = Issues.Companion::descriptor,
				name = "right_raw_carv",
				number = 8,
				type = FieldDescriptor.Type.Message(
					messageCompanion = Timing.Companion
				),
				jsonName = "rightRawCarv",
				value = Issues::rightRawCarv
			),
			FieldDescriptor(
				messageDescriptor = Issues.Companion::descriptor,
				name = "left_rssi",
				number = 9,
				type = FieldDescriptor.Type.Message(
					messageCompanion = Timing.Companion
				),
				jsonName = "leftRssi",
				value = Issues::leftRssi
			),
			FieldDescriptor(
				messageDescriptor = Issues.Companion::descriptor,
				name = "right_rssi",
				number = 10,
				type = FieldDescriptor.Type.Message(
					messageCompanion = Timing.Companion
				),
				jsonName = "rightRssi",
				value = Issues::rightRssi
			),
			FieldDescriptor(
				messageDescriptor = Issues.Companion::descriptor,
				name = "accelerometer",
				number = 11,
				type = FieldDescriptor.Type.Message(
					messageCompanion = Timing.Companion
				),
				jsonName = "accelerometer",
				value = Issues::accelerometer
			),
			FieldDescriptor(
				messageDescriptor = Issues.Companion::descriptor,
				name = "orientation",
				number = 12,
				type = FieldDescriptor.Type.Message(
					messageCompanion = Timing.Companion
				),
				jsonName = "orientation",
				value = Issues::orientation
			),
			FieldDescriptor(
				messageDescriptor = Issues.Companion::descriptor,
				name = "battery_level",
				number = 13,
				type = FieldDescriptor.Type.Message(
					messageCompanion = Timing.Companion
				),
				jsonName = "batteryLevel",
				value = Issues::batteryLevel
			),
			FieldDescriptor(
				messageDescriptor = Issues.Companion::descriptor,
				name = "left_temperature",
				number = 14,
				type = FieldDescriptor.Type.Message(
					messageCompanion = Timing.Companion
				),
				jsonName = "leftTemperature",
				value = Issues::leftTemperature
			),
			FieldDescriptor(
				messageDescriptor = Issues.Companion::descriptor,
				name = "right_temperature",
				number = 15,
				type = FieldDescriptor.Type.Message(
					messageCompanion = Timing.Companion
				),
				jsonName = "rightTemperature",
				value = Issues::rightTemperature
			),
			FieldDescriptor(
				messageDescriptor = Issues.Companion::descriptor,
				name = "raw_left_carv",
				number = 16,
				type = FieldDescriptor.Type.Message(
					messageCompanion = Timing.Companion
				),
				jsonName = "rawLeftCarv",
				value = Issues::rawLeftCarv
			),
			FieldDescriptor(
				messageDescriptor = Issues.Companion::descriptor,
				name = "raw_right_carv",
				number = 17,
				type = FieldDescriptor.Type.Message(
					messageCompanion = Timing.Companion
				),
				jsonName = "rawRightCarv",
				value = Issues::rawRightCarv
			)
		)
		// Ties the finished field list to the Issues class and its companion object, pairing the
		// runtime type with the field metadata above.
		return MessageDescriptor(
			messageClass = Issues::class,
			messageCompanion = Issues.Companion,
			fields = fields
		)
	}
}
