/*
 * Builds the pbandk message descriptor for Daily. One call creates thirty-two FieldDescriptor
 * entries, numbered 1 to 32 in ascending order, and wraps them in a MessageDescriptor together
 * with the type name, class and companion. Each entry ties a protobuf field number and wire type
 * to a Daily property getter, so encoding and decoding Daily go through this list. Every entry
 * points back to Daily's companion descriptor by reference, which lets the list be built before
 * that descriptor exists.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Implements a no-argument function type, so the object can be passed wherever a descriptor
 * supplier is expected. Each call builds a fresh list and descriptor, and nothing is cached here.
 */
internal object DailyDescriptorFactory : () -> MessageDescriptor<Daily> {
    /**
     * Returns the assembled descriptor, whose fields keep the order in which they are appended
     * below.
     */
    override fun invoke(): MessageDescriptor<Daily> {
        // The capacity of 32 equals the number of entries appended below, so the list never grows.
        // Change it along with the entries when fields are added or removed.
        val fieldsList = ArrayList<FieldDescriptor<Daily, *>>(32)
        // Daily.Companion::descriptor is a property reference, not a call, so the descriptor is
        // not read here; this avoids recursion while the factory is producing that same
        // descriptor. The number is the wire tag and must stay fixed for data already encoded. A
        // Double field is written as tag (1 << 3) | 1 = 9, followed by eight bytes.
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 1,
            type = FieldDescriptor.Type.Primitive.Double(),
            name = "apparentTemperatureHigh",
            jsonName = "apparentTemperatureHigh",
            value = Daily::apparentTemperatureHigh,
        )
        // This Time field is typed Double, while fields such as 19 and 25 are Int32. The
        // descriptor type and the Kotlin type of the referenced property must agree, so change
        // both together.
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 2,
            type = FieldDescriptor.Type.Primitive.Double(),
            name = "apparentTemperatureHighTime",
            jsonName = "apparentTemperatureHighTime",
            value = Daily::apparentTemperatureHighTime,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 3,
            type = FieldDescriptor.Type.Primitive.Double(),
            name = "apparentTemperatureLow",
            jsonName = "apparentTemperatureLow",
            value = Daily::apparentTemperatureLow,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 4,
            type = FieldDescriptor.Type.Primitive.Double(),
            name = "apparentTemperatureLowTime",
            jsonName = "apparentTemperatureLowTime",
            value = Daily::apparentTemperatureLowTime,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 5,
            type = FieldDescriptor.Type.Primitive.Double(),
            name = "cloudCover",
            jsonName = "cloudCover",
            value = Daily::cloudCover,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 6,
            type = FieldDescriptor.Type.Primitive.Double(),
            name = "dewPoint",
            jsonName = "dewPoint",
            value = Daily::dewPoint,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 7,
            type = FieldDescriptor.Type.Primitive.Double(),
            name = "humidity",
            jsonName = "humidity",
            value = Daily::humidity,
        )
        // String fields use the length-delimited wire type 2. Field 8 gets tag (8 << 3) | 2 = 66,
        // followed by the UTF-8 byte length and then the bytes.
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 8,
            type = FieldDescriptor.Type.Primitive.String(),
            name = "icon",
            jsonName = "icon",
            value = Daily::icon,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 9,
            type = FieldDescriptor.Type.Primitive.Double(),
            name = "moonPhase",
            jsonName = "moonPhase",
            value = Daily::moonPhase,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 10,
            type = FieldDescriptor.Type.Primitive.Double(),
            name = "ozone",
            jsonName = "ozone",
            value = Daily::ozone,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 11,
            type = FieldDescriptor.Type.Primitive.Double(),
            name = "precipIntensity",
            jsonName = "precipIntensity",
            value = Daily::precipIntensity,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 12,
            type = FieldDescriptor.Type.Primitive.Double(),
            name = "precipIntensityMax",
            jsonName = "precipIntensityMax",
            value = Daily::precipIntensityMax,
        )
        // Int32 is encoded as a varint with wire type 0. Field 13's tag is (13 << 3) | 0 = 104,
        // which still fits in one byte, but a negative value always takes ten bytes.
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 13,
            type = FieldDescriptor.Type.Primitive.Int32(),
            name = "precipIntensityMaxTime",
            jsonName = "precipIntensityMaxTime",
            value = Daily::precipIntensityMaxTime,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 14,
            type = FieldDescriptor.Type.Primitive.Double(),
            name = "precipProbability",
            jsonName = "precipProbability",
            value = Daily::precipProbability,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 15,
            type = FieldDescriptor.Type.Primitive.String(),
            name = "precipType",
            jsonName = "precipType",
            value = Daily::precipType,
        )
        // From field 16 on, tags no longer fit in one varint byte. Field 16 as a Double gives (16
        // << 3) | 1 = 129, encoded as the two bytes 0x81 0x01.
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 16,
            type = FieldDescriptor.Type.Primitive.Double(),
            name = "precipAccumulation",
            jsonName = "precipAccumulation",
            value = Daily::precipAccumulation,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 17,
            type = FieldDescriptor.Type.Primitive.Double(),
            name = "pressure",
            jsonName = "pressure",
            value = Daily::pressure,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 18,
            type = FieldDescriptor.Type.Primitive.String(),
            name = "summary",
            jsonName = "summary",
            value = Daily::summary,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 19,
            type = FieldDescriptor.Type.Primitive.Int32(),
            name = "sunriseTime",
            jsonName = "sunriseTime",
            value = Daily::sunriseTime,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 20,
            type = FieldDescriptor.Type.Primitive.Int32(),
            name = "sunsetTime",
            jsonName = "sunsetTime",
            value = Daily::sunsetTime,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 21,
            type = FieldDescriptor.Type.Primitive.Double(),
            name = "temperatureHigh",
            jsonName = "temperatureHigh",
            value = Daily::temperatureHigh,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 22,
            type = FieldDescriptor.Type.Primitive.Int32(),
            name = "temperatureHighTime",
            jsonName = "temperatureHighTime",
            value = Daily::temperatureHighTime,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 23,
            type = FieldDescriptor.Type.Primitive.Double(),
            name = "temperatureLow",
            jsonName = "temperatureLow",
            value = Daily::temperatureLow,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 24,
            type = FieldDescriptor.Type.Primitive.Int32(),
            name = "temperatureLowTime",
            jsonName = "temperatureLowTime",
            value = Daily::temperatureLowTime,
        )
        // Field 25 as Int32 gives tag (25 << 3) | 0 = 200, encoded as the two bytes 0xC8 0x01.
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 25,
            type = FieldDescriptor.Type.Primitive.Int32(),
            name = "time",
            jsonName = "time",
            value = Daily::time,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 26,
            type = FieldDescriptor.Type.Primitive.Int32(),
            name = "uvIndex",
            jsonName = "uvIndex",
            value = Daily::uvIndex,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 27,
            type = FieldDescriptor.Type.Primitive.Int32(),
            name = "uvIndexTime",
            jsonName = "uvIndexTime",
            value = Daily::uvIndexTime,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 28,
            type = FieldDescriptor.Type.Primitive.Double(),
            name = "visibility",
            jsonName = "visibility",
            value = Daily::visibility,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 29,
            type = FieldDescriptor.Type.Primitive.Int32(),
            name = "windBearing",
            jsonName = "windBearing",
            value = Daily::windBearing,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 30,
            type = FieldDescriptor.Type.Primitive.Double(),
            name = "windGust",
            jsonName = "windGust",
            value = Daily::windGust,
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 31,
            type = FieldDescriptor.Type.Primitive.Int32(),
            name = "windGustTime",
            jsonName = "windGustTime",
            value = Daily::windGustTime,
        )
        // This is the last entry, so a new field would take number 33 and be appended after it. In
        // every entry name and jsonName are identical, so JSON keys match the proto field names.
        fieldsList += FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            number = 32,
            type = FieldDescriptor.Type.Primitive.Double(),
            name = "windSpeed",
            jsonName = "windSpeed",
            value = Daily::windSpeed,
        )


        // fullName is the proto package followed by the message name, and it identifies the type
        // independently of the Kotlin class. The field list is handed over as built, in
        // field-number order.
        return MessageDescriptor(
            fullName = "com.talmetro.carv.proto.carv_v2.Daily",
            messageClass = Daily::class,
            messageCompanion = Daily,
            fields = fieldsList
        )
    }
}
