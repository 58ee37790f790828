/*
 * Builds the pbandk protobuf descriptor for the Daily message, which maps each of its 32 fields to
 * a wire number, a scalar type, a JSON key and a property getter. The singleton is a function
 * value: calling it assembles the field list and wraps it in a MessageDescriptor tied to Daily's
 * class and companion. Each field entry refers back to Daily.Companion::descriptor rather than to
 * a built descriptor, so building the list never needs a finished descriptor.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Silences deprecation warnings for everything inside this object.
 */
@Suppress("DEPRECATION")
internal object DailyDescriptor : () -> MessageDescriptor<Daily> {
	override fun invoke(): MessageDescriptor<Daily> {
		// The capacity of 32 matches the 32 fields added below, so the list never has to regrow.
		// Adding or removing a field should keep the two in step.
		val fields = ArrayList<FieldDescriptor<Daily, *>>(32).apply {
			// Every entry passes a function reference to the companion's descriptor instead of its
			// value, so no descriptor has to exist yet while this list is still being built. The
			// number is the protobuf wire tag and must never be reused or changed once data has
			// been written. A Double field uses the 64-bit wire type, so field 1's key is (1 << 3)
			// | 1 = 9, a single byte.
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "apparentTemperatureHigh",
				number = 1,
				type = FieldDescriptor.Type.Primitive.Double(),
				jsonName = "apparentTemperatureHigh",
				value = Daily::apparentTemperatureHigh
			))
			// jsonName repeats the name for every field here, so JSON keys come out exactly as
			// these camelCase names.
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "apparentTemperatureHighTime",
				number = 2,
				type = FieldDescriptor.Type.Primitive.Double(),
				jsonName = "apparentTemperatureHighTime",
				value = Daily::apparentTemperatureHighTime
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "apparentTemperatureLow",
				number = 3,
				type = FieldDescriptor.Type.Primitive.Double(),
				jsonName = "apparentTemperatureLow",
				value = Daily::apparentTemperatureLow
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "apparentTemperatureLowTime",
				number = 4,
				type = FieldDescriptor.Type.Primitive.Double(),
				jsonName = "apparentTemperatureLowTime",
				value = Daily::apparentTemperatureLowTime
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "cloudCover",
				number = 5,
				type = FieldDescriptor.Type.Primitive.Double(),
				jsonName = "cloudCover",
				value = Daily::cloudCover
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "dewPoint",
				number = 6,
				type = FieldDescriptor.Type.Primitive.Double(),
				jsonName = "dewPoint",
				value = Daily::dewPoint
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "humidity",
				number = 7,
				type = FieldDescriptor.Type.Primitive.Double(),
				jsonName = "humidity",
				value = Daily::humidity
			))
			// String fields are length-delimited (wire type 2), so field 8's key is (8 << 3) | 2 =
			// 66, followed by the byte length and the UTF-8 bytes.
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "icon",
				number = 8,
				type = FieldDescriptor.Type.Primitive.String(),
				jsonName = "icon",
				value = Daily::icon
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "moonPhase",
				number = 9,
				type = FieldDescriptor.Type.Primitive.Double(),
				jsonName = "moonPhase",
				value = Daily::moonPhase
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "ozone",
				number = 10,
				type = FieldDescriptor.Type.Primitive.Double(),
				jsonName = "ozone",
				value = Daily::ozone
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "precipIntensity",
				number = 11,
				type = FieldDescriptor.Type.Primitive.Double(),
				jsonName = "precipIntensity",
				value = Daily::precipIntensity
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "precipIntensityMax",
				number = 12,
				type = FieldDescriptor.Type.Primitive.Double(),
				jsonName = "precipIntensityMax",
				value = Daily::precipIntensityMax
			))
			// Int32 values go out as varints (wire type 0), so field 13's key is (13 << 3) | 0 =
			// 104. Under protobuf's varint rules a negative int32 takes ten bytes, while small
			// positive values need as little as one.
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "precipIntensityMaxTime",
				number = 13,
				type = FieldDescriptor.Type.Primitive.Int32(),
				jsonName = "precipIntensityMaxTime",
				value = Daily::precipIntensityMaxTime
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "precipProbability",
				number = 14,
				type = FieldDescriptor.Type.Primitive.Double(),
				jsonName = "precipProbability",
				value = Daily::precipProbability
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "precipType",
				number = 15,
				type = FieldDescriptor.Type.Primitive.String(),
				jsonName = "precipType",
				value = Daily::precipType
			))
			// From number 16 on, keys no longer fit in one byte: (16 << 3) | 1 = 129 needs two
			// varint bytes, while field 15's key, (15 << 3) | 2 = 122, still needed only one.
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "precipAccumulation",
				number = 16,
				type = FieldDescriptor.Type.Primitive.Double(),
				jsonName = "precipAccumulation",
				value = Daily::precipAccumulation
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "pressure",
				number = 17,
				type = FieldDescriptor.Type.Primitive.Double(),
				jsonName = "pressure",
				value = Daily::pressure
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "summary",
				number = 18,
				type = FieldDescriptor.Type.Primitive.String(),
				jsonName = "summary",
				value = Daily::summary
			))
			// The value references are property getters on Daily. The encoder reads each field
			// through them, so a renamed or retyped property must be changed here too, or this
			// list will no longer compile.
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "sunriseTime",
				number = 19,
				type = FieldDescriptor.Type.Primitive.Int32(),
				jsonName = "sunriseTime",
				value = Daily::sunriseTime
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "sunsetTime",
				number = 20,
				type = FieldDescriptor.Type.Primitive.Int32(),
				jsonName = "sunsetTime",
				value = Daily::sunsetTime
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "temperatureHigh",
				number = 21,
				type = FieldDescriptor.Type.Primitive.Double(),
				jsonName = "temperatureHigh",
				value = Daily::temperatureHigh
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "temperatureHighTime",
				number = 22,
				type = FieldDescriptor.Type.Primitive.Int32(),
				jsonName = "temperatureHighTime",
				value = Daily::temperatureHighTime
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "temperatureLow",
				number = 23,
				type = FieldDescriptor.Type.Primitive.Double(),
				jsonName = "temperatureLow",
				value = Daily::temperatureLow
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "temperatureLowTime",
				number = 24,
				type = FieldDescriptor.Type.Primitive.Int32(),
				jsonName = "temperatureLowTime",
				value = Daily::temperatureLowTime
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "time",
				number = 25,
				type = FieldDescriptor.Type.Primitive.Int32(),
				jsonName = "time",
				value = Daily::time
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "uvIndex",
				number = 26,
				type = FieldDescriptor.Type.Primitive.Int32(),
				jsonName = "uvIndex",
				value = Daily::uvIndex
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "uvIndexTime",
				number = 27,
				type = FieldDescriptor.Type.Primitive.Int32(),
				jsonName = "uvIndexTime",
				value = Daily::uvIndexTime
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "visibility",
				number = 28,
				type = FieldDescriptor.Type.Primitive.Double(),
				jsonName = "visibility",
				value = Daily::visibility
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "windBearing",
				number = 29,
				type = FieldDescriptor.Type.Primitive.Int32(),
				jsonName = "windBearing",
				value = Daily::windBearing
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "windGust",
				number = 30,
				type = FieldDescriptor.Type.Primitive.Double(),
				jsonName = "windGust",
				value = Daily::windGust
			))
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "windGustTime",
				number = 31,
				type = FieldDescriptor.Type.Primitive.Int32(),
				jsonName = "windGustTime",
				value = Daily::windGustTime
			))
			// The last and highest number: (32 << 3) | 1 = 257 is encoded as the two key bytes
			// 0x81 0x02. The 32 numbers run from 1 to 32 with no gaps or repeats.
			add(FieldDescriptor(
				messageDescriptor = Daily.Companion::descriptor,
				name = "windSpeed",
				number = 32,
				type = FieldDescriptor.Type.Primitive.Double(),
				jsonName = "windSpeed",
				value = Daily::windSpeed
			))
		}
		// Pairs the field list with Daily's class and companion, which gives the descriptor what
		// it needs to recognise Daily instances and to reach the companion.
		return MessageDescriptor(
			messageClass = Daily::class,
			messageCompanion = Daily.Companion,
			fields = fields
		)
	}
}
