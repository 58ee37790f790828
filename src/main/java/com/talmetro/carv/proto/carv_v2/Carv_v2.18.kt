package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder

/**
 * An empty message used for requests that don't need any additional inforrmation.
 */
public data class NoOp(
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message<NoOp> {
    override operator fun plus(other: pbandk.Message<NoOp>?): NoOp = protoMergeImpl(other)
    /**
     * The size is computed on first access and then reused for this instance.
     */
    override val protoSize: Int by lazy { protoSizeImpl() }
    override fun protoMarshal(m: pbandk.Marshaller) = protoMarshalImpl(m)
    companion object : pbandk.Message.Companion<NoOp> {
        override fun decodeWith(u: pbandk.MessageDecoder): NoOp = decodeWithImpl(u)
        
    }
}

/**
 * This holds a repeated list of Resort messages, read from field 1.
 */
public data class ResortsVec(
    public val all: List<com.talmetro.carv.proto.carv_v2.Resort> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message<ResortsVec> {
    override operator fun plus(other: pbandk.Message<ResortsVec>?): ResortsVec = protoMergeImpl(other)
    override val protoSize: Int by lazy { protoSizeImpl() }
    override fun protoMarshal(m: pbandk.Marshaller) = protoMarshalImpl(m)
    companion object : pbandk.Message.Companion<ResortsVec> {
        // This default instance is created once on first use and shared; orDefault hands out this
        // same object.
        public val defaultInstance: ResortsVec by lazy { ResortsVec() }
        override fun decodeWith(u: pbandk.MessageDecoder): ResortsVec = decodeWithImpl(u)
        
    }
}

/**
 * Information about a specific ski resort
 *
 * @property id the id of the resort
 * @property latitude the latitude of the resort
 * @property longitude the longitude of the resort
 * @property name the name of the resort
 * @property details the description text for the resort
 * @property countryCode the two letter country code where the resort is located
 * @property pistesId a list of pistes that can be used to look up piste information
 * @property liftsId a list of lifts that can be used to look up lift information
 * @property queriedLatitude the latitude that was used to query for this resort
 * @property queriedLongitude the longitude that was used to query for this resort
 */
public data class Resort(
    public val id: Long = 0L,
    public val latitude: Double = 0.0,
    public val longitude: Double = 0.0,
    public val name: String = "",
    public val details: String = "",
    public val countryCode: String = "",
    public val pistesId: List<Long> = emptyList(),
    public val liftsId: List<Long> = emptyList(),
    public val queriedLatitude: Double = 0.0,
    public val queriedLongitude: Double = 0.0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message<Resort> {
    override operator fun plus(other: pbandk.Message<Resort>?): Resort = protoMergeImpl(other)
    override val protoSize: Int by lazy { protoSizeImpl() }
    override fun protoMarshal(m: pbandk.Marshaller) = protoMarshalImpl(m)
    companion object : pbandk.Message.Companion<Resort> {
        public val defaultInstance: Resort by lazy { Resort() }
        override fun decodeWith(u: pbandk.MessageDecoder): Resort = decodeWithImpl(u)
        
    }
}

/**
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
public data class Daily(
    public val apparentTemperatureHigh: Double = 0.0,
    public val apparentTemperatureHighTime: Double = 0.0,
    public val apparentTemperatureLow: Double = 0.0,
    public val apparentTemperatureLowTime: Double = 0.0,
    public val cloudCover: Double = 0.0,
    public val dewPoint: Double = 0.0,
    public val humidity: Double = 0.0,
    public val icon: String = "",
    public val moonPhase: Double = 0.0,
    public val ozone: Double = 0.0,
    public val precipIntensity: Double = 0.0,
    public val precipIntensityMax: Double = 0.0,
    public val precipIntensityMaxTime: Int = 0,
    public val precipProbability: Double = 0.0,
    public val precipType: String = "",
    public val precipAccumulation: Double = 0.0,
    public val pressure: Double = 0.0,
    public val summary: String = "",
    public val sunriseTime: Int = 0,
    public val sunsetTime: Int = 0,
    public val temperatureHigh: Double = 0.0,
    public val temperatureHighTime: Int = 0,
    public val temperatureLow: Double = 0.0,
    public val temperatureLowTime: Int = 0,
    public val time: Int = 0,
    public val uvIndex: Int = 0,
    public val uvIndexTime: Int = 0,
    public val visibility: Double = 0.0,
    public val windBearing: Int = 0,
    public val windGust: Double = 0.0,
    public val windGustTime: Int = 0,
    public val windSpeed: Double = 0.0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message<Daily> {
    override operator fun plus(other: pbandk.Message<Daily>?): Daily = protoMergeImpl(other)
    override val protoSize: Int by lazy { protoSizeImpl() }
    override fun protoMarshal(m: pbandk.Marshaller) = protoMarshalImpl(m)
    companion object : pbandk.Message.Companion<Daily> {
        public val defaultInstance: Daily by lazy { Daily() }
        override fun decodeWith(u: pbandk.MessageDecoder): Daily = decodeWithImpl(u)
        
    }
}

/**
 * A null receiver yields the shared default instance, never a fresh one.
 */
@Export
@JsName(name = "orDefaultForResortsVec")
public fun ResortsVec?.orDefault(): ResortsVec = this ?: ResortsVec.defaultInstance

// Repeated fields are concatenated; everything else is taken from the other message.
private fun ResortsVec.protoMergeImpl(plus: Message<ResortsVec>?): ResortsVec = (plus as? ResortsVec)?.let {
    // The copy starts from the other message, so its values win; in the concatenation this
    // message's resorts come first. A null argument or a message of another type returns this
    // unchanged. On a field number present in both unknown maps, the other's entry replaces this
    // one's.
    it.copy(
        all = all + plus.all,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * The cast to Sequence<Resort> cannot be checked at runtime because of generic type erasure, so
 * the warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
private fun ResortsVec.Companion.decodeWithImpl(u: MessageDecoder): ResortsVec {
    var all: ListWithSize.Builder<com.talmetro.carv.proto.carv_v2.Resort>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // A repeated field can occur several times on the wire. Each chunk is appended to one
            // lazily created builder, so entries keep wire order.
            1 -> all = (all ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<com.talmetro.carv.proto.carv_v2.Resort> }
        }
    }
    return ResortsVec(ListWithSize.Builder.fixed(all), unknownFields)
}

@Export
@JsName(name = "orDefaultForResort")
public fun Resort?.orDefault(): Resort = this ?: Resort.defaultInstance

// Repeated fields are concatenated; everything else is taken from the other message.
private fun Resort.protoMergeImpl(plus: Message<Resort>?): Resort = (plus as? Resort)?.let {
    // The copy starts from the other message, so its id, coordinates and strings replace these. In
    // pistesId and liftsId this message's entries come before the other's. A null argument returns
    // this unchanged.
    it.copy(
        pistesId = pistesId + plus.pistesId,
        liftsId = liftsId + plus.liftsId,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
private fun Resort.Companion.decodeWithImpl(u: MessageDecoder): Resort {
    // These starting values match the constructor defaults, so an empty input decodes to a message
    // equal to Resort().
    var id = 0L
    var latitude = 0.0
    var longitude = 0.0
    var name = ""
    var details = ""
    var countryCode = ""
    var pistesId: ListWithSize.Builder<Long>? = null
    var liftsId: ListWithSize.Builder<Long>? = null
    var queriedLatitude = 0.0
    var queriedLongitude = 0.0

    // Field numbers not listed in this when are not assigned to any variable. The map returned by
    // readMessage is kept as unknownFields.
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // A scalar field that occurs more than once keeps its last value, because each
            // occurrence overwrites the variable.
            1 -> id = _fieldValue as Long
            2 -> latitude = _fieldValue as Double
            3 -> longitude = _fieldValue as Double
            4 -> name = _fieldValue as String
            5 -> details = _fieldValue as String
            6 -> countryCode = _fieldValue as String
            // Chunks are appended rather than replaced, so two occurrences of field 7 with 2 and 3
            // ids give 5 ids.
            7 -> pistesId = (pistesId ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Long> }
            8 -> liftsId = (liftsId ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Long> }
            9 -> queriedLatitude = _fieldValue as Double
            10 -> queriedLongitude = _fieldValue as Double
        }
    }
    // The arguments are positional and must follow the constructor's order. Adding a field means
    // updating the constructor, this call and the when above together.
    return Resort(
        id, latitude, longitude, name,
        details, countryCode, ListWithSize.Builder.fixed(pistesId), ListWithSize.Builder.fixed(liftsId),
        queriedLatitude, queriedLongitude, unknownFields
    )
}

@Export
@JsName(name = "orDefaultForDaily")
public fun Daily?.orDefault(): Daily = this ?: Daily.defaultInstance

// Only the unknown fields are merged; every known field is taken from the other message.
private fun Daily.protoMergeImpl(plus: Message<Daily>?): Daily = (plus as? Daily)?.let {
    // A field the other message left at 0 or "" still overwrites a set value here, because the
    // copy starts from the other message.
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun Daily.Companion.decodeWithImpl(u: MessageDecoder): Daily {
    var apparentTemperatureHigh = 0.0
    var apparentTemperatureHighTime = 0.0
    var apparentTemperatureLow = 0.0
    var apparentTemperatureLowTime = 0.0
    var cloudCover = 0.0
    var dewPoint = 0.0
    var humidity = 0.0
    var icon = ""
    var moonPhase = 0.0
    var ozone = 0.0
    var precipIntensity = 0.0
    var precipIntensityMax = 0.0
    var precipIntensityMaxTime = 0
    var precipProbability = 0.0
    var precipType = ""
    var precipAccumulation = 0.0
    var pressure = 0.0
    var summary = ""
    var sunriseTime = 0
    var sunsetTime = 0
    var temperatureHigh = 0.0
    var temperatureHighTime = 0
    var temperatureLow = 0.0
    var temperatureLowTime = 0
    var time = 0
    var uvIndex = 0
    var uvIndexTime = 0
    var visibility = 0.0
    var windBearing = 0
    var windGust = 0.0
    var windGustTime = 0
    var windSpeed = 0.0

    // Unlisted field numbers fall through this when and end up only in the returned unknownFields
    // map.
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> apparentTemperatureHigh = _fieldValue as Double
            // Each cast must match the declared property type, which is Double here, not Int as
            // for most *Time fields. A mismatched cast throws ClassCastException during decoding.
            2 -> apparentTemperatureHighTime = _fieldValue as Double
            3 -> apparentTemperatureLow = _fieldValue as Double
            4 -> apparentTemperatureLowTime = _fieldValue as Double
            5 -> cloudCover = _fieldValue as Double
            6 -> dewPoint = _fieldValue as Double
            7 -> humidity = _fieldValue as Double
            8 -> icon = _fieldValue as String
            9 -> moonPhase = _fieldValue as Double
            10 -> ozone = _fieldValue as Double
            11 -> precipIntensity = _fieldValue as Double
            12 -> precipIntensityMax = _fieldValue as Double
            13 -> precipIntensityMaxTime = _fieldValue as Int
            14 -> precipProbability = _fieldValue as Double
            15 -> precipType = _fieldValue as String
            16 -> precipAccumulation = _fieldValue as Double
            17 -> pressure = _fieldValue as Double
            18 -> summary = _fieldValue as String
            19 -> sunriseTime = _fieldValue as Int
            20 -> sunsetTime = _fieldValue as Int
            21 -> temperatureHigh = _fieldValue as Double
            22 -> temperatureHighTime = _fieldValue as Int
            23 -> temperatureLow = _fieldValue as Double
            24 -> temperatureLowTime = _fieldValue as Int
            25 -> time = _fieldValue as Int
            26 -> uvIndex = _fieldValue as Int
            27 -> uvIndexTime = _fieldValue as Int
            28 -> visibility = _fieldValue as Double
            29 -> windBearing = _fieldValue as Int
            30 -> windGust = _fieldValue as Double
            31 -> windGustTime = _fieldValue as Int
            32 -> windSpeed = _fieldValue as Double
        }
    }
    // There are 32 positional values in constructor order, then unknownFields. A swapped pair of
    // same-typed Doubles would compile but decode into the wrong property.
    return Daily(
        apparentTemperatureHigh, apparentTemperatureHighTime, apparentTemperatureLow, apparentTemperatureLowTime,
        cloudCover, dewPoint, humidity, icon,
        moonPhase, ozone, precipIntensity, precipIntensityMax,
        precipIntensityMaxTime, precipProbability, precipType, precipAccumulation,
        pressure, summary, sunriseTime, sunsetTime,
        temperatureHigh, temperatureHighTime, temperatureLow, temperatureLowTime,
        time, uvIndex, uvIndexTime, visibility,
        windBearing, windGust, windGustTime, windSpeed, unknownFields
    )
}
