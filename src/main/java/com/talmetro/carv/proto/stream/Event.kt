/*
 * Wraps one telemetry or session record in a protobuf message whose single oneof, data, holds
 * exactly one of many payload kinds, or none at all. Each typed accessor casts data to its
 * matching Data subclass and yields the payload, or null when another case or no case is set. The
 * companion builds a descriptor that maps every oneof case to a field number, a type and its
 * accessor. Decoding and merging are handed to pbandk helpers that work from this descriptor, so
 * the Data subclasses, the accessors and the descriptor entries must stay in step.
 */
package com.talmetro.carv.proto.stream

import com.talmetro.carv.proto.data.DrillConfig
import com.talmetro.carv.proto.data.Run
import com.talmetro.carv.proto.data.Session
import com.talmetro.carv.proto.data.SessionConfig
import com.talmetro.carv.proto.data.Turn
import com.talmetro.carv.proto.data.Weather
import com.talmetro.carv.proto.event.AccelerationSample
import com.talmetro.carv.proto.event.Battery
import com.talmetro.carv.proto.event.Carv
import com.talmetro.carv.proto.event.DebugEventLog
import com.talmetro.carv.proto.event.Gps
import com.talmetro.carv.proto.event.OrientationSample
import com.talmetro.carv.proto.event.Pressure
import com.talmetro.carv.proto.event.RawCarv
import com.talmetro.carv.proto.event.Rssi
import com.talmetro.carv.proto.event.Temperature

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Both constructor properties have defaults, so Event() is an empty message with no payload;
 * unknownFields is keyed by Int and stays empty unless supplied.
 */
@Export
data class Event(
    val `data`: Data<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Lazy, so the encoded size is worked out once on first read and then reused; this holds only
     * because data and unknownFields are vals and cannot change afterwards.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Each accessor follows the same pattern: a safe cast of data to one subclass, then its value.
     * If data is null or holds a different case, the cast gives null and so does the accessor.
     */
    val session: Session?
        get() = this.`data`.let { it as? Data.Session }?.value

    val config: DrillConfig?
        get() = this.`data`.let { it as? Data.Config }?.value

    val gps: Gps?
        get() = this.`data`.let { it as? Data.Gps }?.value

    val barometer: Pressure?
        get() = this.`data`.let { it as? Data.Barometer }?.value

    val phoneAcceleration: AccelerationSample?
        get() = this.`data`.let { it as? Data.PhoneAcceleration }?.value

    val phoneOrientation: OrientationSample?
        get() = this.`data`.let { it as? Data.PhoneOrientation }?.value

    /**
     * LeftCarv and RightCarv both carry a Carv, so the subclass, not the payload type, tells the
     * sides apart: Event(Data.LeftCarv(c)).leftCarv returns c while rightCarv returns null.
     */
    val leftCarv: Carv?
        get() = this.`data`.let { it as? Data.LeftCarv }?.value

    val rightCarv: Carv?
        get() = this.`data`.let { it as? Data.RightCarv }?.value

    val run: Run?
        get() = this.`data`.let { it as? Data.Run }?.value

    val turn: Turn?
        get() = this.`data`.let { it as? Data.Turn }?.value

    /**
     * Raw and processed readings use separate cases, so a RawCarv never shows up through leftCarv
     * or rightCarv.
     */
    val rawLeftCarv: RawCarv?
        get() = this.`data`.let { it as? Data.RawLeftCarv }?.value

    val rawRightCarv: RawCarv?
        get() = this.`data`.let { it as? Data.RawRightCarv }?.value

    val battery: Battery?
        get() = this.`data`.let { it as? Data.Battery }?.value

    val leftTemperature: Temperature?
        get() = this.`data`.let { it as? Data.LeftTemperature }?.value

    val rightTemperature: Temperature?
        get() = this.`data`.let { it as? Data.RightTemperature }?.value

    val debug: DebugEventLog?
        get() = this.`data`.let { it as? Data.Debug }?.value

    val sessionConfig: SessionConfig?
        get() = this.`data`.let { it as? Data.SessionConfig }?.value

    val weather: Weather?
        get() = this.`data`.let { it as? Data.Weather }?.value

    val leftRssi: Rssi?
        get() = this.`data`.let { it as? Data.LeftRssi }?.value

    val rightRssi: Rssi?
        get() = this.`data`.let { it as? Data.RightRssi }?.value

    /**
     * Phone and headphone samples share AccelerationSample and OrientationSample; only the case
     * chosen when the Event was built decides which accessor returns the value.
     */
    val leftHeadphoneAcceleration: AccelerationSample?
        get() = this.`data`.let { it as? Data.LeftHeadphoneAcceleration }?.value

    val rightHeadphoneAcceleration: AccelerationSample?
        get() = this.`data`.let { it as? Data.RightHeadphoneAcceleration }?.value

    val leftHeadphoneOrientation: OrientationSample?
        get() = this.`data`.let { it as? Data.LeftHeadphoneOrientation }?.value

    val rightHeadphoneOrientation: OrientationSample?
        get() = this.`data`.let { it as? Data.RightHeadphoneOrientation }?.value

    /**
     * Combining two events is left entirely to protoMergeImpl; this type adds no merge rules of
     * its own.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)

    /**
     * Every instance returns the one descriptor held by the companion, so the field table is built
     * only once.
     */
    override val descriptor: MessageDescriptor<Event>
        get() = Companion.descriptor

    /**
     * Sealed, so a when over Data can be checked for exhaustiveness, and one Event holds at most
     * one case because data is a single property.
     */
    sealed class Data<V>(value: V) : Message.OneOf<V>(value) {
        /**
         * The fully qualified name is needed because this nested class is itself called Session
         * and would otherwise shadow the imported message type; Gps, Run, Turn, Battery,
         * SessionConfig and Weather are written out for the same reason.
         */
        class Session(session: com.talmetro.carv.proto.data.Session) : Data<com.talmetro.carv.proto.data.Session>(session)
        class Config(config: DrillConfig) : Data<DrillConfig>(config)
        class Gps(gps: com.talmetro.carv.proto.event.Gps) : Data<com.talmetro.carv.proto.event.Gps>(gps)
        class Barometer(barometer: Pressure) : Data<Pressure>(barometer)
        class PhoneAcceleration(phoneAcceleration: AccelerationSample) : Data<AccelerationSample>(phoneAcceleration)
        class PhoneOrientation(phoneOrientation: OrientationSample) : Data<OrientationSample>(phoneOrientation)
        class LeftCarv(leftCarv: Carv) : Data<Carv>(leftCarv)
        class RightCarv(rightCarv: Carv) : Data<Carv>(rightCarv)
        class Run(run: com.talmetro.carv.proto.data.Run) : Data<com.talmetro.carv.proto.data.Run>(run)
        class Turn(turn: com.talmetro.carv.proto.data.Turn) : Data<com.talmetro.carv.proto.data.Turn>(turn)
        class RawLeftCarv(rawLeftCarv: RawCarv) : Data<RawCarv>(rawLeftCarv)
        class RawRightCarv(rawRightCarv: RawCarv) : Data<RawCarv>(rawRightCarv)
        class Battery(battery: com.talmetro.carv.proto.event.Battery) : Data<com.talmetro.carv.proto.event.Battery>(battery)
        class LeftTemperature(leftTemperature: Temperature) : Data<Temperature>(leftTemperature)
        class RightTemperature(rightTemperature: Temperature) : Data<Temperature>(rightTemperature)
        class Debug(debug: DebugEventLog) : Data<DebugEventLog>(debug)
        class SessionConfig(sessionConfig: com.talmetro.carv.proto.data.SessionConfig) : Data<com.talmetro.carv.proto.data.SessionConfig>(sessionConfig)
        class Weather(weather: com.talmetro.carv.proto.data.Weather) : Data<com.talmetro.carv.proto.data.Weather>(weather)
        class LeftRssi(leftRssi: Rssi) : Data<Rssi>(leftRssi)
        class RightRssi(rightRssi: Rssi) : Data<Rssi>(rightRssi)
        class LeftHeadphoneAcceleration(leftHeadphoneAcceleration: AccelerationSample) : Data<AccelerationSample>(leftHeadphoneAcceleration)
        class RightHeadphoneAcceleration(rightHeadphoneAcceleration: AccelerationSample) : Data<AccelerationSample>(rightHeadphoneAcceleration)
        class LeftHeadphoneOrientation(leftHeadphoneOrientation: OrientationSample) : Data<OrientationSample>(leftHeadphoneOrientation)
        class RightHeadphoneOrientation(rightHeadphoneOrientation: OrientationSample) : Data<OrientationSample>(rightHeadphoneOrientation)
    }

    companion object : Message.Companion<Event> {
        /**
         * Lazily built empty instance, equal to Event() with data null and no unknown fields.
         */
        val defaultInstance: Event by lazy { Event() }

        /**
         * Decoding goes through decodeWithImpl, which works from the descriptor below to pick a
         * Data case for each field it reads.
         */
        override fun decodeWith(u: MessageDecoder): Event = Event.decodeWithImpl(u)

        /**
         * Lazy, because each FieldDescriptor refers back to this property through
         * this::descriptor; passing the property reference rather than its value lets the entries
         * point to their parent without reading it while it is still being built.
         */
        override val descriptor: MessageDescriptor<Event> by lazy {
            // Every entry passes true as the oneof marker, so all of them are alternatives within
            // data. The last argument is the camelCase JSON name. Inside the companion, type names
            // such as Session resolve to the imported message companions, not to the Data
            // subclasses, because those are nested inside Data. Field numbers run from 1 to 15 and
            // then from 18 to 26, with nothing at 16 or 17, so a new case must use a number not
            // already listed. Adding a case means adding a Data subclass, an accessor and an entry
            // here, all together.
            MessageDescriptor(Event::class, Event.Companion, listOf(
                FieldDescriptor(this::descriptor, "session", 1, FieldDescriptor.Type.Message(Session), Event::session, true, "session"),
                FieldDescriptor(this::descriptor, "config", 2, FieldDescriptor.Type.Message(DrillConfig), Event::config, true, "config"),
                FieldDescriptor(this::descriptor, "gps", 3, FieldDescriptor.Type.Message(Gps), Event::gps, true, "gps"),
                FieldDescriptor(this::descriptor, "barometer", 4, FieldDescriptor.Type.Message(Pressure), Event::barometer, true, "barometer"),
                FieldDescriptor(this::descriptor, "phone_acceleration", 5, FieldDescriptor.Type.Message(AccelerationSample), Event::phoneAcceleration, true, "phoneAcceleration"),
                FieldDescriptor(this::descriptor, "phone_orientation", 6, FieldDescriptor.Type.Message(OrientationSample), Event::phoneOrientation, true, "phoneOrientation"),
                FieldDescriptor(this::descriptor, "left_carv", 7, FieldDescriptor.Type.Message(Carv), Event::leftCarv, true, "leftCarv"),
                FieldDescriptor(this::descriptor, "right_carv", 8, FieldDescriptor.Type.Message(Carv), Event::rightCarv, true, "rightCarv"),
                FieldDescriptor(this::descriptor, "run", 9, FieldDescriptor.Type.Message(Run), Event::run, true, "run"),
                FieldDescriptor(this::descriptor, "turn", 10, FieldDescriptor.Type.Message(Turn), Event::turn, true, "turn"),
                FieldDescriptor(this::descriptor, "raw_left_carv", 11, FieldDescriptor.Type.Message(RawCarv), Event::rawLeftCarv, true, "rawLeftCarv"),
                FieldDescriptor(this::descriptor, "raw_right_carv", 12, FieldDescriptor.Type.Message(RawCarv), Event::rawRightCarv, true, "rawRightCarv"),
                FieldDescriptor(this::descriptor, "battery", 13, FieldDescriptor.Type.Message(Battery), Event::battery, true, "battery"),
                FieldDescriptor(this::descriptor, "left_temperature", 14, FieldDescriptor.Type.Message(Temperature), Event::leftTemperature, true, "leftTemperature"),
                FieldDescriptor(this::descriptor, "right_temperature", 15, FieldDescriptor.Type.Message(Temperature), Event::rightTemperature, true, "rightTemperature"),
                FieldDescriptor(this::descriptor, "debug", 18, FieldDescriptor.Type.Message(DebugEventLog), Event::debug, true, "debug"),
                FieldDescriptor(this::descriptor, "session_config", 19, FieldDescriptor.Type.Message(SessionConfig), Event::sessionConfig, true, "sessionConfig"),
                FieldDescriptor(this::descriptor, "weather", 20, FieldDescriptor.Type.Message(Weather), Event::weather, true, "weather"),
                FieldDescriptor(this::descriptor, "left_rssi", 21, FieldDescriptor.Type.Message(Rssi), Event::leftRssi, true, "leftRssi"),
                FieldDescriptor(this::descriptor, "right_rssi", 22, FieldDescriptor.Type.Message(Rssi), Event::rightRssi, true, "rightRssi"),
      FieldDescriptor(this::descriptor, "left_headphone_acceleration", 23, FieldDescriptor.Type.Message(AccelerationSample), Event::leftHeadphoneAcceleration, true, "leftHeadphoneAcceleration"),
      FieldDescriptor(this::descriptor, "right_headphone_acceleration", 24, FieldDescriptor.Type.Message(AccelerationSample), Event::rightHeadphoneAcceleration, true, "rightHeadphoneAcceleration"),
      FieldDescriptor(this::descriptor, "left_headphone_orientation", 25, FieldDescriptor.Type.Message(OrientationSample), Event::leftHeadphoneOrientation, true, "leftHeadphoneOrientation"),
      FieldDescriptor(this::descriptor, "right_headphone_orientation", 26, FieldDescriptor.Type.Message(OrientationSample), Event::rightHeadphoneOrientation, true, "rightHeadphoneOrientation")
            ))
        }
    }
}
