/*
 * Wraps a native video session handle, sending pbandk-encoded messages and UTF-8 strings to the
 * native side and decoding its protobuf replies. Timestamp samples, user records, raw session
 * bytes, coach configuration and notes go in, while get, videoPath, getNotes and trimRequest read
 * data back out. The companion loads the native library or exits the process, and finalize
 * destroys the handle when the wrapper is collected.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.data.CoachConfig
import com.talmetro.carv.proto.ui.ReceiverStatus
import com.talmetro.carv.proto.ui.VideoUser

import kotlin.system.exitProcess

import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray

class VideoSession(val self: Long) {
    companion object {
        init {
            try {
                System.loadLibrary("android")
            } catch (e: UnsatisfiedLinkError) {
                System.err.println("Native code library failed to load when creating ${this::class.java.name} ")
                e.printStackTrace()
                exitProcess(1)
            }
        }

        @JvmStatic
        private external fun _persist(self: Long)

        @JvmStatic
        private external fun _get(self: Long): ByteArray

        @JvmStatic
        private external fun _video_path(self: Long): ByteArray

        @JvmStatic
        private external fun _is_synced(self: Long): Boolean

        @JvmStatic
        private external fun _insert_timestamp_bytes(
            self: Long, phoneRequest: Double, phoneResponse: Double,
            skier: ByteArray
        )

        @JvmStatic
        private external fun _insert_user(self: Long, skier: ByteArray)

        @JvmStatic
        private external fun _insert_session_bytes(self: Long, data: ByteArray): ByteArray

        @JvmStatic
        private external fun _trim_request(self: Long): ByteArray

        @JvmStatic
        private external fun _get_notes(self: Long): ByteArray

        @JvmStatic
        private external fun _set_coach_config(self: Long, config: ByteArray)

        @JvmStatic
        private external fun _set_notes(self: Long, notes: ByteArray)

        @JvmStatic
        private external fun destroy(self: Long)
    }

    fun persist() {
        return _persist(self)
    }

    /**
     * The return type is fully qualified because this class shares the name VideoSession with the
     * protobuf message.
     */
    fun get(): com.talmetro.carv.proto.ui.VideoSession {
        return com.talmetro.carv.proto.ui.VideoSession.decodeFromByteArray(_get(self))
    }

    fun videoPath(): String {
        return String(_video_path(self))
    }

    fun isSynced(): Boolean {
        return _is_synced(self)
    }

    /**
     * Unlike the TrackerManager version, this returns nothing, and isSynced is the only shown way
     * to read the sync state.
     */
    fun insertTimestampBytes(
        phoneRequest: Double,
        phoneResponse: Double,
        skier: ByteArray,
    ) {
        return _insert_timestamp_bytes(self, phoneRequest, phoneResponse, skier)
    }

    /**
     * The user message is encoded with pbandk before it crosses to the native side.
     */
    fun insertUser(skier: VideoUser) {
        return _insert_user(self, skier.encodeToByteArray())
    }

    /**
     * The raw session bytes pass through undecoded, and only the reply is parsed, as a
     * ReceiverStatus.
     */
    fun insertSessionBytes(data: ByteArray): ReceiverStatus {
        return ReceiverStatus.decodeFromByteArray(_insert_session_bytes(self, data))
    }

    /**
     * The trim request comes back as raw bytes and is not decoded here.
     */
    fun trimRequest(): ByteArray {
        return _trim_request(self)
    }

    fun setCoachConfig(config: CoachConfig) {
        return _set_coach_config(self, config.encodeToByteArray())
    }

    fun getNotes(): String {
        return String(_get_notes(self))
    }

    fun setNotes(notes: String) {
        // The notes are sent as UTF-8 bytes, matching the charset getNotes uses to decode them.
        return _set_notes(self, notes.toByteArray())
    }

    @Suppress("UNUSED")
    protected fun finalize() {
        destroy(self)
    }
}
