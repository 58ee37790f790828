/*
 * Produces the pbandk descriptor for the Daily message on demand: invoke collects one field
 * descriptor per property into a fixed list, then wraps that list with Daily's class and
 * companion. Each entry ties a protobuf field number and wire type to a property getter and a JSON
 * key, so encoding, decoding and JSON mapping of Daily all read from this table. Entries refer
 * back to Daily's companion descriptor through a function reference, so building the table never
 * reads that descriptor while it is still being initialized.
 */
package com.talmetro.carv.proto.carv_v3

// Builds the message descriptor of [Daily]; serves as the lazy initializer of Daily's companion descriptor.
internal object DailyDescriptor : () -> pbandk.MessageDescriptor<Daily> {
    /**
     * Each call builds a new list and a new descriptor, and nothing is cached here, so whether the
     * table is built once depends on how the caller stores the result.
     */
    override fun invoke(): pbandk.MessageDescriptor<Daily> {
        // The capacity of 32 equals the number of entries appended below, so the backing array
        // never has to grow; adding a field without raising it costs only one resize.
        val fieldsList = ArrayList<pbandk.FieldDescriptor<Daily, *>>(32)
        // Field numbers are the protobuf wire tags and run 1 through 32 in the order appended.
        // Renumbering an entry makes previously encoded Daily bytes decode into the wrong
        // property, and a duplicate number would make two properties claim the same tag.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "apparentTemperatureHigh",
            number = 1,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
            jsonName = "apparentTemperatureHigh",
            value = Daily::apparentTemperatureHigh
        )
        // A Primitive.Double field is written as an 8-byte fixed64 value (wire type 1), so a value
        // such as 1.5 always costs one tag byte, (2 << 3) | 1 = 17, plus 8 data bytes, whatever
        // its magnitude.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "apparentTemperatureHighTime",
            number = 2,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
            jsonName = "apparentTemperatureHighTime",
            value = Daily::apparentTemperatureHighTime
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "apparentTemperatureLow",
            number = 3,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
            jsonName = "apparentTemperatureLow",
            value = Daily::apparentTemperatureLow
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "apparentTemperatureLowTime",
            number = 4,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
            jsonName = "apparentTemperatureLowTime",
            value = Daily::apparentTemperatureLowTime
        )
        // jsonName is the key used when Daily is printed or parsed as JSON; it equals name in
        // every entry here, so the protobuf and JSON spellings stay identical.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "cloudCover",
            number = 5,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
            jsonName = "cloudCover",
            value = Daily::cloudCover
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "dewPoint",
            number = 6,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
            jsonName = "dewPoint",
            value = Daily::dewPoint
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "humidity",
            number = 7,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
            jsonName = "humidity",
            value = Daily::humidity
        )
        // A String field is length-delimited (wire type 2), written as a tag, then a varint count
        // of the UTF-8 bytes, then the bytes; for field 8 the tag byte is (8 << 3) | 2 = 66.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "icon",
            number = 8,
            type = pbandk.FieldDescriptor.Type.Primitive.String(),
            jsonName = "icon",
            value = Daily::icon
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "moonPhase",
            number = 9,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
            jsonName = "moonPhase",
            value = Daily::moonPhase
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "ozone",
            number = 10,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
            jsonName = "ozone",
            value = Daily::ozone
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "precipIntensity",
            number = 11,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
            jsonName = "precipIntensity",
            value = Daily::precipIntensity
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "precipIntensityMax",
            number = 12,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
            jsonName = "precipIntensityMax",
            value = Daily::precipIntensityMax
        )
        // An Int32 field is a varint, so 300 takes two bytes (0xAC 0x02). A negative int32 is
        // sign-extended and always takes ten bytes, because protobuf int32 does not use zigzag
        // encoding.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "precipIntensityMaxTime",
            number = 13,
            type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "precipIntensityMaxTime",
            value = Daily::precipIntensityMaxTime
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "precipProbability",
            number = 14,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
            jsonName = "precipProbability",
            value = Daily::precipProbability
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "precipType",
            number = 15,
            type = pbandk.FieldDescriptor.Type.Primitive.String(),
            jsonName = "precipType",
            value = Daily::precipType
        )
        // From field 16 onward the tag no longer fits in one varint byte, since (16 << 3) | 1 =
        // 129 exceeds 127; each of fields 16 to 32 therefore carries a two-byte tag.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "precipAccumulation",
            number = 16,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
            jsonName = "precipAccumulation",
            value = Daily::precipAccumulation
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "pressure",
            number = 17,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
            jsonName = "pressure",
            value = Daily::pressure
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "summary",
            number = 18,
            type = pbandk.FieldDescriptor.Type.Primitive.String(),
            jsonName = "summary",
            value = Daily::summary
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "sunriseTime",
            number = 19,
            type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "sunriseTime",
            value = Daily::sunriseTime
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "sunsetTime",
            number = 20,
            type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "sunsetTime",
            value = Daily::sunsetTime
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "temperatureHigh",
            number = 21,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
            jsonName = "temperatureHigh",
            value = Daily::temperatureHigh
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "temperatureHighTime",
            number = 22,
            type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "temperatureHighTime",
            value = Daily::temperatureHighTime
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "temperatureLow",
            number = 23,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
            jsonName = "temperatureLow",
            value = Daily::temperatureLow
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "temperatureLowTime",
            number = 24,
            type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "temperatureLowTime",
            value = Daily::temperatureLowTime
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "time",
            number = 25,
            type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "time",
            value = Daily::time
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "uvIndex",
            number = 26,
            type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "uvIndex",
            value = Daily::uvIndex
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "uvIndexTime",
            number = 27,
            type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "uvIndexTime",
            value = Daily::uvIndexTime
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "visibility",
            number = 28,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
            jsonName = "visibility",
            value = Daily::visibility
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "windBearing",
            number = 29,
            type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "windBearing",
            value = Daily::windBearing
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "windGust",
            number = 30,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
            jsonName = "windGust",
            value = Daily::windGust
        )
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "windGustTime",
            number = 31,
            type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
            jsonName = "windGustTime",
            value = Daily::windGustTime
        )
        // Field 32 is the highest tag in the table; appending a field means picking an unused
        // number and raising the list capacity above to keep it exact.
        fieldsList += pbandk.FieldDescriptor(
            messageDescriptor = Daily.Companion::descriptor,
            name = "windSpeed",
            number = 32,
            type = pbandk.FieldDescriptor.Type.Primitive.Double(),
            jsonName = "windSpeed",
            value = Daily::windSpeed
        )
        // messageCompanion is Daily's companion object, which supplies decodeWith for turning
        // bytes back into Daily. fields keeps the append order, which is ascending by field
        // number.
        return pbandk.MessageDescriptor(
            messageClass = Daily::class,
            messageCompanion = Daily,
            fields = fieldsList
        )
    }
}
