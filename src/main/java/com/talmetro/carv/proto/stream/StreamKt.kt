/*
 * Converts stream Events to and from the protobuf wire format with pbandk, and merges two Events.
 * Each Event holds one Event.Data case in its data slot, or none. The decoder fills that slot as
 * fields arrive and wraps it, with the unknown fields, in a new Event. The merge combines two such
 * Events by comparing their cases: a matching case merges the two inner messages, and otherwise
 * the incoming case wins.
 */
package com.talmetro.carv.proto.stream

import pbandk.Export
import pbandk.JsName
import pbandk.Message
import pbandk.MessageDecoder

/**
 * Returns the shared default instance when the receiver is null, so callers never have to handle a
 * missing Event; the JsName gives this overload its own name in the JavaScript export.
 */
@Export
@JsName("orDefaultForEvent")
fun Event?.orDefault(): Event = this ?: Event.defaultInstance

/**
 * If plus is null or not an Event, the receiver comes back unchanged. Otherwise the result is a
 * copy of plus, with data and unknown fields combined with the receiver's as below.
 */
internal fun Event.protoMergeImpl(plus: Message?): Event = (plus as? Event)?.let {
    // Unknown fields are joined with Kotlin's Map plus, so an entry from plus replaces a receiver
    // entry with the same field number.
    it.copy(
        data = when {
            // Each branch fires only when both Events hold the same case, and then merges the two
            // inner messages with their plus operator, for example Gps(a) and Gps(b) give Gps(a +
            // b). The else branch handles mismatches: the receiver's Battery with plus's Weather
            // yields Weather, and the receiver's Battery with plus's null data keeps Battery.
            data is Event.Data.Session && it.data is Event.Data.Session -> Event.Data.Session((data as Event.Data.Session).value + (it.data as Event.Data.Session).value)
            data is Event.Data.Config && it.data is Event.Data.Config -> Event.Data.Config((data as Event.Data.Config).value + (it.data as Event.Data.Config).value)
            data is Event.Data.Gps && it.data is Event.Data.Gps -> Event.Data.Gps((data as Event.Data.Gps).value + (it.data as Event.Data.Gps).value)
            data is Event.Data.Barometer && it.data is Event.Data.Barometer -> Event.Data.Barometer((data as Event.Data.Barometer).value + (it.data as Event.Data.Barometer).value)
            data is Event.Data.PhoneAcceleration && it.data is Event.Data.PhoneAcceleration -> Event.Data.PhoneAcceleration((data as Event.Data.PhoneAcceleration).value + (it.data as Event.Data.PhoneAcceleration).value)
            data is Event.Data.PhoneOrientation && it.data is Event.Data.PhoneOrientation -> Event.Data.PhoneOrientation((data as Event.Data.PhoneOrientation).value + (it.data as Event.Data.PhoneOrientation).value)
            // LeftCarv and RightCarv wrap the same message type, so the case class alone decides
            // whether they merge; a LeftCarv never merges with a RightCarv.
            data is Event.Data.LeftCarv && it.data is Event.Data.LeftCarv -> Event.Data.LeftCarv((data as Event.Data.LeftCarv).value + (it.data as Event.Data.LeftCarv).value)
            data is Event.Data.RightCarv && it.data is Event.Data.RightCarv -> Event.Data.RightCarv((data as Event.Data.RightCarv).value + (it.data as Event.Data.RightCarv).value)
            data is Event.Data.Run && it.data is Event.Data.Run -> Event.Data.Run((data as Event.Data.Run).value + (it.data as Event.Data.Run).value)
            data is Event.Data.Turn && it.data is Event.Data.Turn -> Event.Data.Turn((data as Event.Data.Turn).value + (it.data as Event.Data.Turn).value)
            data is Event.Data.RawLeftCarv && it.data is Event.Data.RawLeftCarv -> Event.Data.RawLeftCarv((data as Event.Data.RawLeftCarv).value + (it.data as Event.Data.RawLeftCarv).value)
            data is Event.Data.RawRightCarv && it.data is Event.Data.RawRightCarv -> Event.Data.RawRightCarv((data as Event.Data.RawRightCarv).value + (it.data as Event.Data.RawRightCarv).value)
            data is Event.Data.Battery && it.data is Event.Data.Battery -> Event.Data.Battery((data as Event.Data.Battery).value + (it.data as Event.Data.Battery).value)
            data is Event.Data.LeftTemperature && it.data is Event.Data.LeftTemperature -> Event.Data.LeftTemperature((data as Event.Data.LeftTemperature).value + (it.data as Event.Data.LeftTemperature).value)
            data is Event.Data.RightTemperature && it.data is Event.Data.RightTemperature -> Event.Data.RightTemperature((data as Event.Data.RightTemperature).value + (it.data as Event.Data.RightTemperature).value)
            data is Event.Data.Debug && it.data is Event.Data.Debug -> Event.Data.Debug((data as Event.Data.Debug).value + (it.data as Event.Data.Debug).value)
            data is Event.Data.SessionConfig && it.data is Event.Data.SessionConfig -> Event.Data.SessionConfig((data as Event.Data.SessionConfig).value + (it.data as Event.Data.SessionConfig).value)
            data is Event.Data.Weather && it.data is Event.Data.Weather -> Event.Data.Weather((data as Event.Data.Weather).value + (it.data as Event.Data.Weather).value)
            data is Event.Data.LeftRssi && it.data is Event.Data.LeftRssi -> Event.Data.LeftRssi((data as Event.Data.LeftRssi).value + (it.data as Event.Data.LeftRssi).value)
            data is Event.Data.RightRssi && it.data is Event.Data.RightRssi -> Event.Data.RightRssi((data as Event.Data.RightRssi).value + (it.data as Event.Data.RightRssi).value)
            // The left and right headphone cases pair up only with their own side, like the Carv
            // cases.
            data is Event.Data.LeftHeadphoneAcceleration && it.data is Event.Data.LeftHeadphoneAcceleration -> Event.Data.LeftHeadphoneAcceleration((data as Event.Data.LeftHeadphoneAcceleration).value + (it.data as Event.Data.LeftHeadphoneAcceleration).value)
            data is Event.Data.RightHeadphoneAcceleration && it.data is Event.Data.RightHeadphoneAcceleration -> Event.Data.RightHeadphoneAcceleration((data as Event.Data.RightHeadphoneAcceleration).value + (it.data as Event.Data.RightHeadphoneAcceleration).value)
            data is Event.Data.LeftHeadphoneOrientation && it.data is Event.Data.LeftHeadphoneOrientation -> Event.Data.LeftHeadphoneOrientation((data as Event.Data.LeftHeadphoneOrientation).value + (it.data as Event.Data.LeftHeadphoneOrientation).value)
            data is Event.Data.RightHeadphoneOrientation && it.data is Event.Data.RightHeadphoneOrientation -> Event.Data.RightHeadphoneOrientation((data as Event.Data.RightHeadphoneOrientation).value + (it.data as Event.Data.RightHeadphoneOrientation).value)
            else -> it.data ?: data
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Builds an Event from the decoder by collecting the single oneof value during readMessage.
 */
internal fun Event.Companion.decodeWithImpl(decoder: MessageDecoder): Event {
    // Stays null when the input carries none of the handled field numbers, which yields an Event
    // with no data.
    var data: Event.Data<*>? = null
    // readMessage calls the lambda for each decoded field and returns the unknown fields that
    // become part of the result.
    val unknownFields = decoder.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // Every branch overwrites data, so when several of these fields occur the last one
            // read wins; for example, field 3 followed by field 13 leaves a Battery.
            1 -> data = Event.Data.Session(fieldValue as com.talmetro.carv.proto.data.Session)
            2 -> data = Event.Data.Config(fieldValue as com.talmetro.carv.proto.data.DrillConfig)
            3 -> data = Event.Data.Gps(fieldValue as com.talmetro.carv.proto.event.Gps)
            4 -> data = Event.Data.Barometer(fieldValue as com.talmetro.carv.proto.event.Pressure)
            5 -> data = Event.Data.PhoneAcceleration(fieldValue as com.talmetro.carv.proto.event.AccelerationSample)
            6 -> data = Event.Data.PhoneOrientation(fieldValue as com.talmetro.carv.proto.event.OrientationSample)
            // Fields 7 and 8 carry the same Carv type, so the field number is all that tells left
            // from right.
            7 -> data = Event.Data.LeftCarv(fieldValue as com.talmetro.carv.proto.event.Carv)
            8 -> data = Event.Data.RightCarv(fieldValue as com.talmetro.carv.proto.event.Carv)
            9 -> data = Event.Data.Run(fieldValue as com.talmetro.carv.proto.data.Run)
            10 -> data = Event.Data.Turn(fieldValue as com.talmetro.carv.proto.data.Turn)
            // Fields 11 and 12 share the RawCarv type and are separated only by field number.
            11 -> data = Event.Data.RawLeftCarv(fieldValue as com.talmetro.carv.proto.event.RawCarv)
            12 -> data = Event.Data.RawRightCarv(fieldValue as com.talmetro.carv.proto.event.RawCarv)
            13 -> data = Event.Data.Battery(fieldValue as com.talmetro.carv.proto.event.Battery)
            14 -> data = Event.Data.LeftTemperature(fieldValue as com.talmetro.carv.proto.event.Temperature)
            15 -> data = Event.Data.RightTemperature(fieldValue as com.talmetro.carv.proto.event.Temperature)
            // Numbers 16 and 17 have no branch, so any value passed for them leaves data as it
            // was.
            18 -> data = Event.Data.Debug(fieldValue as com.talmetro.carv.proto.event.DebugEventLog)
            19 -> data = Event.Data.SessionConfig(fieldValue as com.talmetro.carv.proto.data.SessionConfig)
            20 -> data = Event.Data.Weather(fieldValue as com.talmetro.carv.proto.data.Weather)
            // Fields 21 and 22 both decode to Rssi, and fields 23 to 26 pair the acceleration and
            // orientation types in the same left and right way.
            21 -> data = Event.Data.LeftRssi(fieldValue as com.talmetro.carv.proto.event.Rssi)
            22 -> data = Event.Data.RightRssi(fieldValue as com.talmetro.carv.proto.event.Rssi)
            23 -> data = Event.Data.LeftHeadphoneAcceleration(fieldValue as com.talmetro.carv.proto.event.AccelerationSample)
            24 -> data = Event.Data.RightHeadphoneAcceleration(fieldValue as com.talmetro.carv.proto.event.AccelerationSample)
            25 -> data = Event.Data.LeftHeadphoneOrientation(fieldValue as com.talmetro.carv.proto.event.OrientationSample)
            26 -> data = Event.Data.RightHeadphoneOrientation(fieldValue as com.talmetro.carv.proto.event.OrientationSample)
        }
    }
    // The result holds at most one data case, alongside whatever unknown fields readMessage
    // returned.
    return Event(
        data = data,
        unknownFields = unknownFields
    )
}
