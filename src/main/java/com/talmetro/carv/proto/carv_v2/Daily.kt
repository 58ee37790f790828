/*
 * Holds one day of weather readings as an immutable protobuf message with 32 scalar fields, plus
 * the pbandk plumbing for encoding, decoding and merging it. The companion lazily builds a single
 * MessageDescriptor that lists each field's name, wire number, wire type and getter. pbandk's
 * generic code reads that descriptor to find each field, so the constructor properties and the
 * descriptor entries have to stay in step. Decoding enters through the companion's decodeWith, and
 * merging goes through plus. Both hand the actual work to implementation functions.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Protobuf message for one day of weather values. Every scalar field uses implicit presence, so a
 * zero or empty value is not written on encode, and on decode it cannot be told apart from a
 * missing field. unknownFields keeps field numbers this class does not declare, so they survive a
 * decode and re-encode.
 *
 * @property apparentTemperatureHigh Represents the daytime high apparent temperature.
 * @property apparentTemperatureHighTime Represents the hour of day of the daytime maximum temperature.
 * @property apparentTemperatureLow Represents the night-time low apparent temperature.
 * @property apparentTemperatureLowTime Represents the hour of day of the night-time minimum temperature.
 * @property cloudCover Represents cloud coverage (percentage)
 * @property dewPoint Represents the dew point.
 * @property humidity Represents relative humidity as a percentage (%).
 * @property moonPhase Indicates the fractional part of a lunation at midnight on the day of this data point, rounded to the nearest quarter; a value of 0 corresponds to a new moon, 0.25 to a first quarter, 0.5 to a full moon, and 0.75 to a last quarter moon.  Thus, roughly speaking, a moonPhase of 0.125 represents a waxing crescent, 0.375 represents a waxing gibbous, 0.625 represents a waning gibbous, and 0.875 represents a waning crescent.
 * @property ozone Represents Dobson units of ozone.
 * @property uvIndex Represents solar UV index.
 */
@Export
data class Daily(
	val apparentTemperatureHigh: Double = 0.0,
	val apparentTemperatureHighTime: Double = 0.0,
	val apparentTemperatureLow: Double = 0.0,
	val apparentTemperatureLowTime: Double = 0.0,
	val cloudCover: Double = 0.0,
	val dewPoint: Double = 0.0,
	val humidity: Double = 0.0,
	val icon: String = "",
	val moonPhase: Double = 0.0,
	val ozone: Double = 0.0,
	val precipIntensity: Double = 0.0,
	val precipIntensityMax: Double = 0.0,
	val precipIntensityMaxTime: Int = 0,
	val precipProbability: Double = 0.0,
	val precipType: String = "",
	val precipAccumulation: Double = 0.0,
	val pressure: Double = 0.0,
	val summary: String = "",
	val sunriseTime: Int = 0,
	val sunsetTime: Int = 0,
	val temperatureHigh: Double = 0.0,
	val temperatureHighTime: Int = 0,
	val temperatureLow: Double = 0.0,
	val temperatureLowTime: Int = 0,
	val time: Int = 0,
	val uvIndex: Int = 0,
	val uvIndexTime: Int = 0,
	val visibility: Double = 0.0,
	val windBearing: Int = 0,
	val windGust: Double = 0.0,
	val windGustTime: Int = 0,
	val windSpeed: Double = 0.0,
	override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
	/**
	 * Merging hands the work to protoMergeImpl and gives back a Daily. Since every property is a
	 * val, neither operand can be changed in place. The signature also accepts a null other.
	 */
	override operator fun plus(other: Message?): Daily = protoMergeImpl(other)
	/**
	 * Every instance returns the one descriptor held by the companion, so field metadata is built
	 * once per type rather than once per message.
	 */
	override val descriptor: MessageDescriptor<Daily> get() = Companion.descriptor
	/**
	 * On first read, the encoded size is computed by the interface's default code and then cached
	 * for this instance. The cache stays correct because every property is a val and cannot change
	 * after construction. copy() makes a new instance with its own, not yet computed, cache.
	 */
	override val protoSize: Int by lazy { super.protoSize }

	/**
	 * The companion is the type-level handle through which the library creates Daily values from a
	 * decoder and looks up the message schema.
	 */
	companion object : Message.Companion<Daily> {
		/**
		 * Built on first use and then shared. It equals Daily() with every field at its zero or
		 * empty default and no unknown fields, so under implicit presence it encodes to an empty
		 * byte sequence.
		 */
		val defaultInstance: Daily by lazy { Daily() }
		/**
		 * Reading from the decoder is delegated to decodeWithImpl, which is called on the
		 * companion and returns a new Daily.
		 */
		override fun decodeWith(u: MessageDecoder): Daily = Daily.decodeWithImpl(u)
		/**
		 * Lazy, so the field list is built only on first access. Each field descriptor points back
		 * here through a property reference, which does not read the value, so building the list
		 * never re-enters this initializer.
		 */
		override val descriptor: MessageDescriptor<Daily> by lazy {
			// The capacity of 32 matches the 32 add calls below, one for each constructor property
			// except unknownFields. When a property is added, an entry must be added here as well,
			// and the capacity hint should follow.
			val fieldsList = buildList(32) {
				// Field numbers run from 1 to 32 in constructor order. The number, not the name,
				// identifies a field on the wire, so renumbering would make existing encoded
				// messages decode into the wrong property or fall into unknownFields.
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "apparentTemperatureHigh",
						number = 1,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "apparentTemperatureHigh",
						value = Daily::apparentTemperatureHigh
					)
				)
				// Fields 2 and 4 are declared Double, while the other time fields (13, 19, 20, 22,
				// 24, 25, 27 and 31) are UInt32. Each wire type must agree with its Kotlin
				// property type and with the schema, or values will not round-trip.
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "apparentTemperatureHighTime",
						number = 2,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "apparentTemperatureHighTime",
						value = Daily::apparentTemperatureHighTime
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "apparentTemperatureLow",
						number = 3,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "apparentTemperatureLow",
						value = Daily::apparentTemperatureLow
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "apparentTemperatureLowTime",
						number = 4,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "apparentTemperatureLowTime",
						value = Daily::apparentTemperatureLowTime
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "cloudCover",
						number = 5,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "cloudCover",
						value = Daily::cloudCover
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "dewPoint",
						number = 6,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "dewPoint",
						value = Daily::dewPoint
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "humidity",
						number = 7,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "humidity",
						value = Daily::humidity
					)
				)
				// Field 8 is the first of three String fields; the others are 15 and 18. Protobuf
				// carries string fields as UTF-8 text on the wire.
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "icon",
						number = 8,
						type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
						jsonName = "icon",
						value = Daily::icon
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "moonPhase",
						number = 9,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "moonPhase",
						value = Daily::moonPhase
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "ozone",
						number = 10,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "ozone",
						value = Daily::ozone
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "precipIntensity",
						number = 11,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "precipIntensity",
						value = Daily::precipIntensity
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "precipIntensityMax",
						number = 12,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "precipIntensityMax",
						value = Daily::precipIntensityMax
					)
				)
				// UInt32 values are held in a Kotlin Int, which is signed. Values from 0 to
				// 2147483647 pass through as written, but the property cannot show anything above
				// 2147483647 as a positive number.
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "precipIntensityMaxTime",
						number = 13,
						type = FieldDescriptor.Type.Primitive.UInt32(hasPresence = false),
						jsonName = "precipIntensityMaxTime",
						value = Daily::precipIntensityMaxTime
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "precipProbability",
						number = 14,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "precipProbability",
						value = Daily::precipProbability
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "precipType",
						number = 15,
						type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
						jsonName = "precipType",
						value = Daily::precipType
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "precipAccumulation",
						number = 16,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "precipAccumulation",
						value = Daily::precipAccumulation
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "pressure",
						number = 17,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "pressure",
						value = Daily::pressure
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "summary",
						number = 18,
						type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
						jsonName = "summary",
						value = Daily::summary
					)
				)
				// sunriseTime uses the same UInt32-in-Int mapping as field 13, so the positive
				// range limit described there applies here too.
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "sunriseTime",
						number = 19,
						type = FieldDescriptor.Type.Primitive.UInt32(hasPresence = false),
						jsonName = "sunriseTime",
						value = Daily::sunriseTime
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "sunsetTime",
						number = 20,
						type = FieldDescriptor.Type.Primitive.UInt32(hasPresence = false),
						jsonName = "sunsetTime",
						value = Daily::sunsetTime
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "temperatureHigh",
						number = 21,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "temperatureHigh",
						value = Daily::temperatureHigh
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "temperatureHighTime",
						number = 22,
						type = FieldDescriptor.Type.Primitive.UInt32(hasPresence = false),
						jsonName = "temperatureHighTime",
						value = Daily::temperatureHighTime
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "temperatureLow",
						number = 23,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "temperatureLow",
						value = Daily::temperatureLow
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "temperatureLowTime",
						number = 24,
						type = FieldDescriptor.Type.Primitive.UInt32(hasPresence = false),
						jsonName = "temperatureLowTime",
						value = Daily::temperatureLowTime
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "time",
						number = 25,
						type = FieldDescriptor.Type.Primitive.UInt32(hasPresence = false),
						jsonName = "time",
						value = Daily::time
					)
				)
				// The UV index is a whole-number type here, so a fractional index has no way to be
				// carried in this field.
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "uvIndex",
						number = 26,
						type = FieldDescriptor.Type.Primitive.UInt32(hasPresence = false),
						jsonName = "uvIndex",
						value = Daily::uvIndex
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "uvIndexTime",
						number = 27,
						type = FieldDescriptor.Type.Primitive.UInt32(hasPresence = false),
						jsonName = "uvIndexTime",
						value = Daily::uvIndexTime
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "visibility",
						number = 28,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "visibility",
						value = Daily::visibility
					)
				)
				// The wind bearing is also stored as a whole number. Any fraction of a degree is
				// outside what this field can hold.
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "windBearing",
						number = 29,
						type = FieldDescriptor.Type.Primitive.UInt32(hasPresence = false),
						jsonName = "windBearing",
						value = Daily::windBearing
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "windGust",
						number = 30,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "windGust",
						value = Daily::windGust
					)
				)
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "windGustTime",
						number = 31,
						type = FieldDescriptor.Type.Primitive.UInt32(hasPresence = false),
						jsonName = "windGustTime",
						value = Daily::windGustTime
					)
				)
				// This is the last entry. The descriptor therefore lists exactly these 32 numbers,
				// and a decoded field with any other number goes to unknownFields instead of a
				// property.
				add(
					FieldDescriptor(
						messageDescriptor = this@Companion::descriptor,
						name = "windSpeed",
						number = 32,
						type = FieldDescriptor.Type.Primitive.Double(hasPresence = false),
						jsonName = "windSpeed",
						value = Daily::windSpeed
					)
				)
			}
			// fullName names this message type in the protobuf schema, so it has to match that
			// schema.
			MessageDescriptor(
				fullName = "com.talmetro.carv.proto.carv_v2.Daily",
				messageCompanion = this,
				messageClass = Daily::class,
				fields = fieldsList
			)
		}
	}
}
