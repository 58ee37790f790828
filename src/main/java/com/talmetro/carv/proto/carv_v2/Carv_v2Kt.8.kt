package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.MessageDecoder

/**
 * JsName gives each orDefault overload its own name, since JS cannot tell functions apart by
 * receiver type. A null receiver yields the shared default instance.
 */
@Export
@JsName(name = "orDefaultForHourly")
fun Hourly?.orDefault(): Hourly = this ?: Hourly.defaultInstance

// Hourly has only scalar fields, so the merged message takes them all from plus
private fun Hourly.protoMergeImpl(plus: pbandk.Message?): Hourly = (plus as? Hourly)?.let {
    // The unknown fields of this come before those of plus.
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

private fun Hourly.Companion.decodeWithImpl(u: MessageDecoder): Hourly {
    // Absent fields keep these proto3 defaults, so a zero or empty value cannot be told apart from
    // a missing one.
    var apparentTemperature = 0.0
    var cloudCover = 0.0
    var dewPoint = 0.0
    var humidity = 0.0
    var icon = ""
    var ozone = 0.0
    var precipIntensity = 0.0
    var precipProbability = 0.0
    var precipType = ""
    var precipAccumulation = 0.0
    var pressure = 0.0
    var summary = ""
    var temperature = 0.0
    var time = 0
    var uvIndex = 0.0
    var visibility = 0.0
    var windBearing = 0
    var windGust = 0.0
    var windSpeed = 0.0

    // Field numbers not listed fall through the when and come back as unknown fields. A scalar
    // seen twice keeps the last value.
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> apparentTemperature = _fieldValue as Double
            2 -> cloudCover = _fieldValue as Double
            3 -> dewPoint = _fieldValue as Double
            4 -> humidity = _fieldValue as Double
            5 -> icon = _fieldValue as String
            6 -> ozone = _fieldValue as Double
            7 -> precipIntensity = _fieldValue as Double
            8 -> precipProbability = _fieldValue as Double
            9 -> precipType = _fieldValue as String
            10 -> precipAccumulation = _fieldValue as Double
            11 -> pressure = _fieldValue as Double
            12 -> summary = _fieldValue as String
            13 -> temperature = _fieldValue as Double
            14 -> time = _fieldValue as Int
            15 -> uvIndex = _fieldValue as Double
            16 -> visibility = _fieldValue as Double
            17 -> windBearing = _fieldValue as Int
            18 -> windGust = _fieldValue as Double
            19 -> windSpeed = _fieldValue as Double
        }
    }
    return Hourly(apparentTemperature , cloudCover , dewPoint , humidity , icon , ozone , precipIntensity , precipProbability , precipType , precipAccumulation , pressure , summary , temperature , time , uvIndex , visibility , windBearing , windGust , windSpeed , unknownFields)
}

@Export
@JsName(name = "orDefaultForFlags")
fun Flags?.orDefault(): Flags = this ?: Flags.defaultInstance

/**
 * Sources from this come before those from plus, while nearestStation and units take plus's
 * values. A plus that is null or not a Flags returns this unchanged.
 */
private fun Flags.protoMergeImpl(plus: pbandk.Message?): Flags = (plus as? Flags)?.let {
    it.copy(
        sources = sources + plus.sources,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun Flags.Companion.decodeWithImpl(u: MessageDecoder): Flags {
    var nearestStation = 0.0
    var sources: ListWithSize.Builder<String>? = null
    var units = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> nearestStation = _fieldValue as Double
            // Repeated values may arrive in several chunks, so each chunk is appended to one
            // builder, created at the first occurrence.
            2 -> sources = (sources ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<String> }
            3 -> units = _fieldValue as String
        }
    }
    return Flags(nearestStation , ListWithSize.Builder.fixed(sources) , units , unknownFields)
}

@Export
@JsName(name = "orDefaultForWeather")
fun Weather?.orDefault(): Weather = this ?: Weather.defaultInstance

/**
 * A nested message is merged when both sides have one; otherwise plus's is used. Hourly entries
 * from plus follow those of this.
 */
private fun Weather.protoMergeImpl(plus: pbandk.Message?): Weather = (plus as? Weather)?.let {
    it.copy(
        daily = daily?.plus(plus.daily) ?: plus.daily,
        hourly = hourly + plus.hourly,
        flags = flags?.plus(plus.flags) ?: plus.flags,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun Weather.Companion.decodeWithImpl(u: MessageDecoder): Weather {
    var latitude = 0.0
    var longitude = 0.0
    var timezone = ""
    var daily: Daily? = null
    var hourly: ListWithSize.Builder<Hourly>? = null
    var flags: Flags? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> latitude = _fieldValue as Double
            2 -> longitude = _fieldValue as Double
            3 -> timezone = _fieldValue as String
            // A second occurrence of field 4 replaces the earlier Daily rather than merging with
            // it.
            4 -> daily = _fieldValue as Daily
            5 -> hourly = (hourly ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Hourly> }
            6 -> flags = _fieldValue as Flags
        }
    }
    return Weather(latitude , longitude , timezone , daily , ListWithSize.Builder.fixed(hourly) , flags , unknownFields)
}

@Export
@JsName(name = "orDefaultForBootRoom")
fun BootRoom?.orDefault(): BootRoom = this ?: BootRoom.defaultInstance

private fun BootRoom.protoMergeImpl(plus: pbandk.Message?): BootRoom = (plus as? BootRoom)?.let {
    it.copy(
        skier = skier?.plus(plus.skier) ?: plus.skier,
        boots = boots + plus.boots,
        skis = skis + plus.skis,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun BootRoom.Companion.decodeWithImpl(u: MessageDecoder): BootRoom {
    var skier: SkierInfo? = null
    var boots: ListWithSize.Builder<SkiBoots>? = null
    var selectedBoots = 0
    var skis: ListWithSize.Builder<Skis>? = null
    var selectedSkis = 0

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> skier = _fieldValue as SkierInfo
            2 -> boots = (boots ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<SkiBoots> }
            3 -> selectedBoots = _fieldValue as Int
            4 -> skis = (skis ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Skis> }
            5 -> selectedSkis = _fieldValue as Int
        }
    }
    // selectedBoots and selectedSkis are passed on as read, with no check against the list sizes.
    return BootRoom(skier , ListWithSize.Builder.fixed(boots) , selectedBoots , ListWithSize.Builder.fixed(skis) , selectedSkis , unknownFields)
}

@Export
@JsName(name = "orDefaultForSkierInfo")
fun SkierInfo?.orDefault(): SkierInfo = this ?: SkierInfo.defaultInstance
