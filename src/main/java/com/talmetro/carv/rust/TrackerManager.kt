/*
 * Wraps a native tracker handle and also offers helpers that need no handle. Companion functions
 * build outgoing byte packets and parse raw byte arrays into numbers, strings or protobuf
 * messages, without touching any instance. Instance methods pass self, so each call acts on the
 * one native object behind this wrapper, and protobuf replies are decoded with pbandk. The
 * companion loads the native library before any external call, and finalize destroys the handle
 * when the wrapper is collected.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.ble.FirmwareVersion
import com.talmetro.carv.proto.ble.PacketInfo
import com.talmetro.carv.proto.data.Mapping
import com.talmetro.carv.proto.data.Side
import com.talmetro.carv.proto.data.SyncTimestamp

import kotlin.system.exitProcess

import pbandk.decodeFromByteArray

class TrackerManager(val self: Long) {
    companion object {
        /**
         * A failed load prints the stack trace and exits with code 1, so the external functions
         * below never run without the library.
         */
        init {
            try {
                System.loadLibrary("android")
            } catch (e: UnsatisfiedLinkError) {
                System.err.println("Native code library failed to load when creating ${this::class.java.name} ")
                e.printStackTrace()
                exitProcess(1)
            }
        }

        /**
         * The side is passed as its protobuf enum integer value, and the other fields go through
         * unchanged as Long.
         */
        fun infoPacket(side: Side, size: Long, layout: Long, version: Long, serial: Long): ByteArray {
            return _info_packet(
                side.value,
                size,
                layout,
                version,
                serial
            )
        }

        fun serialPacket(serial: Long): ByteArray {
            return _serial_packet(serial)
        }

        fun versionPacket(version: Long): ByteArray {
            return _version_packet(version)
        }

        fun advertisementData(data: ByteArray): Long {
            return _advertisement_data(data)
        }

        fun batteryLevel(data: ByteArray): Short {
            return _battery_level(data)
        }

        fun serialNumber(data: ByteArray): Long {
            return _serial_number(data)
        }

        /**
         * The returned bytes are decoded with Kotlin's default UTF-8 charset, as in
         * manufacturerName and id.
         */
        fun hardwareRevision(data: ByteArray): String {
            return String(_hardware_revision(data))
        }

        /**
         * Unlike the string getters, the firmware reply is a serialized FirmwareVersion message.
         */
        fun firmwareRevision(data: ByteArray): FirmwareVersion {
            return FirmwareVersion.decodeFromByteArray(_firmware_revision(data))
        }

        fun manufacturerName(data: ByteArray): String {
            return String(_manufacturer_name(data))
        }

        /**
         * The colour components are passed as Int, with no range check on this side.
         */
        fun colourPacket(red: Int, green: Int, blue: Int, clear: Boolean): ByteArray {
            return _colour_packet(red, green, blue, clear)
        }

        @JvmStatic
        private external fun _info_packet(
            side: Int,
            size: Long,
            layout: Long,
            version: Long,
            serial: Long
        ): ByteArray

        @JvmStatic
        private external fun _serial_packet(serial: Long): ByteArray

        @JvmStatic
        private external fun _version_packet(version: Long): ByteArray

        @JvmStatic
        private external fun _advertisement_data(data: ByteArray): Long

        @JvmStatic
        private external fun _battery_level(data: ByteArray): Short

        @JvmStatic
        private external fun _serial_number(data: ByteArray): Long

        @JvmStatic
        private external fun _hardware_revision(data: ByteArray): ByteArray

        @JvmStatic
        private external fun _firmware_revision(data: ByteArray): ByteArray

        @JvmStatic
        private external fun _manufacturer_name(data: ByteArray): ByteArray

        @JvmStatic
        private external fun _colour_packet(red: Int, green: Int, blue: Int, clear: Boolean): ByteArray

        /**
         * From here on the externals take the instance handle, and being private they are reached
         * only through the instance methods below.
         */
        @JvmStatic
        private external fun _id(self: Long): ByteArray

        @JvmStatic
        private external fun _set_id(self: Long, id: ByteArray)

        @JvmStatic
        private external fun _clear_id(self: Long)

        @JvmStatic
        private external fun _insert_timestamp_bytes(
            self: Long,
            phoneRequest: Double,
            phoneResponse: Double,
            tracker: ByteArray
        ): ByteArray

        @JvmStatic
        private external fun _reset_timestamps(self: Long)

        @JvmStatic
        private external fun _is_synced(self: Long): Boolean

        @JvmStatic
        private external fun _set_zero_point_offset(self: Long, offset: Int)

        @JvmStatic
        private external fun _clear_zero_point_offset(self: Long)

        @JvmStatic
        private external fun _new_packet(self: Long, data: ByteArray, receivedAt: Double): ByteArray

        @JvmStatic
        private external fun _send_carv(self: Long, sendCarv: Boolean)

        @JvmStatic
        private external fun _interpolate(self: Long, interpolate: Boolean)

        @JvmStatic
        private external fun _display_mapping(self: Long): ByteArray

        @JvmStatic
        private external fun _engine_mapping(self: Long): ByteArray

        @JvmStatic
        private external fun destroy(self: Long)
    }

    fun id(): String {
        return String(_id(self))
    }

    /**
     * The id is sent as UTF-8 bytes and read back by id() with the same charset, so non-ASCII text
     * survives the round trip.
     */
    fun setId(id: String) {
        return _set_id(self, id.toByteArray())
    }

    fun clearId() {
        return _clear_id(self)
    }

    /**
     * Sends two phone-side times for one exchange, together with the tracker's raw timestamp
     * bytes, and decodes the native reply as a SyncTimestamp.
     */
    fun insertTimestampBytes(
        phoneRequest: Double, phoneResponse: Double,
        tracker: ByteArray
    ): SyncTimestamp {
        return SyncTimestamp.decodeFromByteArray(
            _insert_timestamp_bytes(
                self, phoneRequest, phoneResponse,
                tracker
            )
        )
    }

    fun resetTimestamps() {
        return _reset_timestamps(self)
    }

    fun isSynced(): Boolean {
        return _is_synced(self)
    }

    fun setZeroPointOffset(offset: Int) {
        return _set_zero_point_offset(self, offset)
    }

    fun clearZeroPointOffset() {
        return _clear_zero_point_offset(self)
    }

    /**
     * Each incoming packet is passed with the time it was received, and the native reply is
     * decoded as PacketInfo.
     */
    fun newPacket(data: ByteArray, receivedAt: Double): PacketInfo {
        return PacketInfo.decodeFromByteArray(_new_packet(self, data, receivedAt))
    }

    fun sendCarv(sendCarv: Boolean) {
        return _send_carv(self, sendCarv)
    }

    fun interpolate(interpolate: Boolean) {
        return _interpolate(self, interpolate)
    }

    /**
     * Both mapping getters decode a Mapping message and differ only in which native function
     * supplies it.
     */
    fun displayMapping(): Mapping {
        return Mapping.decodeFromByteArray(_display_mapping(self))
    }

    fun engineMapping(): Mapping {
        return Mapping.decodeFromByteArray(_engine_mapping(self))
    }

    @Suppress("UNUSED")
    protected fun finalize() {
        destroy(self)
    }
}
