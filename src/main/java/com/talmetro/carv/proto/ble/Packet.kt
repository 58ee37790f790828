/*
 * Models one protobuf message, Packet, whose only content is a oneof named data that holds at most
 * one of fourteen payload kinds, from raw auth bytes to an IMU self-test result. Each kind is a
 * subclass of the sealed Data class wrapping its value, and a matching nullable property unwraps
 * that value only when that kind is the one set. The companion's lazily built descriptor links
 * each property to its field name, wire number and JSON name. Decoding and merging are handed to
 * decodeWithImpl and protoMergeImpl. All properties are val, so the chosen case is fixed once a
 * Packet is built.
 */
package com.talmetro.carv.proto.ble

import com.talmetro.carv.proto.data.InsertInfo
import pbandk.ByteArr
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * A null data means no case is set, and every accessor below then returns null. unknownFields
 * keeps, keyed by field number, any fields that are not among the fourteen declared below, instead
 * of dropping them.
 */
@Export
data class Packet(
    val data: Data<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * A Packet holds a single Data instance, so at most one case exists at a time. V is the type
     * of the wrapped value, which lets several cases share a V while staying distinct cases.
     */
    sealed class Data<V>(value: V) : Message.OneOf<V>(value) {
        /**
         * Auth is the only case with a default argument, so Data.Auth() builds a set auth case
         * whose bytes are ByteArr.empty.
         */
        class Auth(auth: ByteArr = ByteArr.empty) : Data<ByteArr>(auth)
        class Statuses(statuses: com.talmetro.carv.proto.ble.Statuses) : Data<com.talmetro.carv.proto.ble.Statuses>(statuses)
        class Carv(carv: com.talmetro.carv.proto.event.Carv) : Data<com.talmetro.carv.proto.event.Carv>(carv)
        class Calibration(calibration: com.talmetro.carv.proto.ble.Calibration) : Data<com.talmetro.carv.proto.ble.Calibration>(calibration)
        class Insert(insert: InsertInfo) : Data<InsertInfo>(insert)
        /**
         * Tare and Ad both wrap Offsets, so only the subclass records which of the two a Packet
         * carries. Rebuilding a Packet from the Offsets value alone would lose that distinction.
         */
        class Tare(tare: Offsets) : Data<Offsets>(tare)
        class Ad(ad: Offsets) : Data<Offsets>(ad)
        class Temperature(temperature: com.talmetro.carv.proto.event.Temperature) : Data<com.talmetro.carv.proto.event.Temperature>(temperature)
        class RawCarv(rawCarv: com.talmetro.carv.proto.event.RawCarv) : Data<com.talmetro.carv.proto.event.RawCarv>(rawCarv)
        class Charging(charging: com.talmetro.carv.proto.ble.Charging) : Data<com.talmetro.carv.proto.ble.Charging>(charging)
        class Fault(fault: NrfFault) : Data<NrfFault>(fault)
        class ConnectionParameters(connectionParameters: com.talmetro.carv.proto.ble.ConnectionParameters) : Data<com.talmetro.carv.proto.ble.ConnectionParameters>(connectionParameters)
        class Gyroscope(gyroscope: GyroscopeCalibration) : Data<GyroscopeCalibration>(gyroscope)
        class ImuSelfTest(imuSelfTest: com.talmetro.carv.proto.ble.ImuSelfTest) : Data<com.talmetro.carv.proto.ble.ImuSelfTest>(imuSelfTest)
    }

    /**
     * Each accessor returns the value only when data is exactly that subclass, otherwise null. For
     * example, with Packet(data = Data.Tare(x)), tare returns x while ad returns null, even though
     * both are typed Offsets.
     */
    val auth: ByteArr?
        get() = (data as? Data.Auth)?.value
    val statuses: com.talmetro.carv.proto.ble.Statuses?
        get() = (data as? Data.Statuses)?.value
    val carv: com.talmetro.carv.proto.event.Carv?
        get() = (data as? Data.Carv)?.value
    val calibration: com.talmetro.carv.proto.ble.Calibration?
        get() = (data as? Data.Calibration)?.value
    val insert: InsertInfo?
        get() = (data as? Data.Insert)?.value
    val tare: Offsets?
        get() = (data as? Data.Tare)?.value
    val ad: Offsets?
        get() = (data as? Data.Ad)?.value
    val temperature: com.talmetro.carv.proto.event.Temperature?
        get() = (data as? Data.Temperature)?.value
    val rawCarv: com.talmetro.carv.proto.event.RawCarv?
        get() = (data as? Data.RawCarv)?.value
    val charging: com.talmetro.carv.proto.ble.Charging?
        get() = (data as? Data.Charging)?.value
    val fault: NrfFault?
        get() = (data as? Data.Fault)?.value
    val connectionParameters: com.talmetro.carv.proto.ble.ConnectionParameters?
        get() = (data as? Data.ConnectionParameters)?.value
    val gyroscope: GyroscopeCalibration?
        get() = (data as? Data.Gyroscope)?.value
    val imuSelfTest: com.talmetro.carv.proto.ble.ImuSelfTest?
        get() = (data as? Data.ImuSelfTest)?.value

    /**
     * The merge itself is done by protoMergeImpl. A null other is accepted by the signature, and
     * the result is a new Packet, since this one is immutable.
     */
    override operator fun plus(other: Message?): Packet = protoMergeImpl(other)
    /**
     * Every Packet instance returns the same companion descriptor rather than building its own.
     */
    override val descriptor get() = Companion.descriptor
    /**
     * The encoded size is computed on first read and then reused for this instance. That is sound
     * because no property can change after construction.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Packet> {
        /**
         * The default instance has no oneof case set, so all fourteen accessors on it return null.
         */
        val defaultInstance by lazy { Packet() }
        /**
         * Decoding is entirely delegated to decodeWithImpl. The result is a Packet built from
         * whatever the decoder yields.
         */
        override fun decodeWith(u: MessageDecoder) = Packet.decodeWithImpl(u)

        /**
         * Built once, on first access, and then shared by all Packets and by decodeWith.
         */
        override val descriptor: MessageDescriptor<Packet> by lazy {
            // The initial capacity matches the fourteen fields added below, so the list never
            // needs to grow.
            val fields = ArrayList<FieldDescriptor<Packet, *>>(14).apply {
                // messageDescriptor is passed as a property reference, not a value, because
                // descriptor is still inside its own lazy initializer here. Reading it directly
                // would re-enter that initializer. hasPresence = true lets a set but empty auth be
                // told apart from no auth, which matters because which oneof case is set is itself
                // information.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "auth",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Bytes(hasPresence = true),
                        value = Packet::auth,
                        oneofMember = true,
                        jsonName = "auth"
                    )
                )
                // For message-typed cases the companion passed as messageCompanion is what lets
                // the nested payload be read as that exact type. The value reference is the
                // matching accessor, which yields null unless this case is set.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "statuses",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.ble.Statuses),
                        value = Packet::statuses,
                        oneofMember = true,
                        jsonName = "statuses"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "carv",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.event.Carv),
                        value = Packet::carv,
                        oneofMember = true,
                        jsonName = "carv"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "calibration",
                        number = 4,
                        type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.ble.Calibration),
                        value = Packet::calibration,
                        oneofMember = true,
                        jsonName = "calibration"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "insert",
                        number = 5,
                        type = FieldDescriptor.Type.Message(messageCompanion = InsertInfo),
                        value = Packet::insert,
                        oneofMember = true,
                        jsonName = "insert"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "tare",
                        number = 6,
                        type = FieldDescriptor.Type.Message(messageCompanion = Offsets),
                        value = Packet::tare,
                        oneofMember = true,
                        jsonName = "tare"
                    )
                )
                // Tare (6) and ad (7) carry the same Offsets payload, so on the wire only the
                // field number tells them apart. Renumbering either would make previously encoded
                // packets decode as the other case.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "ad",
                        number = 7,
                        type = FieldDescriptor.Type.Message(messageCompanion = Offsets),
                        value = Packet::ad,
                        oneofMember = true,
                        jsonName = "ad"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "temperature",
                        number = 8,
                        type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.event.Temperature),
                        value = Packet::temperature,
                        oneofMember = true,
                        jsonName = "temperature"
                    )
                )
                // This is the first case where name and jsonName differ. The proto name stays
                // snake_case, while JSON uses the camelCase form.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "raw_carv",
                        number = 9,
                        type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.event.RawCarv),
                        value = Packet::rawCarv,
                        oneofMember = true,
                        jsonName = "rawCarv"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "charging",
                        number = 10,
                        type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.ble.Charging),
                        value = Packet::charging,
                        oneofMember = true,
                        jsonName = "charging"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "fault",
                        number = 11,
                        type = FieldDescriptor.Type.Message(messageCompanion = NrfFault),
                        value = Packet::fault,
                        oneofMember = true,
                        jsonName = "fault"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "connection_parameters",
                        number = 12,
                        type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.ble.ConnectionParameters),
                        value = Packet::connectionParameters,
                        oneofMember = true,
                        jsonName = "connectionParameters"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "gyroscope",
                        number = 13,
                        type = FieldDescriptor.Type.Message(messageCompanion = GyroscopeCalibration),
                        value = Packet::gyroscope,
                        oneofMember = true,
                        jsonName = "gyroscope"
                    )
                )
                // The highest number in use is 14. A new case needs a Data subclass, an accessor,
                // and an entry here with an unused number and oneofMember = true. Leaving out the
                // entry would mean the new case is never described by the descriptor.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "imu_self_test",
                        number = 14,
                        type = FieldDescriptor.Type.Message(messageCompanion = com.talmetro.carv.proto.ble.ImuSelfTest),
                        value = Packet::imuSelfTest,
                        oneofMember = true,
                        jsonName = "imuSelfTest"
                    )
                )
            }
            // Binds the class, the companion and the fourteen fields into the single descriptor
            // returned by every instance's descriptor property.
            MessageDescriptor(
                messageClass = Packet::class,
                messageCompanion = this,
                fields = fields
            )
        }
    }
}
