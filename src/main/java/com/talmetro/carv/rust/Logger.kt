/*
 * Forwards log entries to a native logger identified by the handle self and reads back what it has
 * buffered. Text arguments cross as UTF-8 bytes, Ble entries as encoded protobuf, and the LogLevel
 * as its integer value, while time passes through unchanged as a Double. The two buffer readers
 * decode native byte arrays into Texts and Records messages. The location variants add file,
 * function and line alongside the entry.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.log.Ble
import com.talmetro.carv.proto.log.LogLevel
import com.talmetro.carv.proto.log.Records
import com.talmetro.carv.proto.ui.Texts
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import kotlin.system.exitProcess

class Logger(val self: Long) {
    companion object {
        init {
            // If the library fails to load the process exits with status 1, so no external call
            // runs without native code.
            try {
                System.loadLibrary("android")
            } catch (e: UnsatisfiedLinkError) {
                System.err.println("Native code library failed to load when creating " + this.javaClass.name + " ")
                e.printStackTrace()
                exitProcess(1)
            }
        }

        @JvmStatic
        private external fun _buffer(self: Long): ByteArray

        @JvmStatic
        private external fun _structured_buffer(self: Long): ByteArray

        @JvmStatic
        private external fun _log_text(self: Long, time: Double, level: Int, text: ByteArray)

        @JvmStatic
        private external fun _log_ble(self: Long, time: Double, level: Int, ble: ByteArray)

        @JvmStatic
        private external fun _log_text_location(self: Long, time: Double, level: Int, file: ByteArray, function: ByteArray, line: Long, text: ByteArray)

        @JvmStatic
        private external fun _log_ble_location(self: Long, time: Double, level: Int, file: ByteArray, function: ByteArray, line: Long, ble: ByteArray)

        @JvmStatic
        private external fun destroy(self: Long)
    }

    fun buffer(): Texts {
        val buffer: ByteArray = _buffer(self)
        val message: Texts = Texts.decodeFromByteArray(buffer)
        return message
    }

    fun structuredBuffer(): Records {
        val structuredBuffer: ByteArray = _structured_buffer(self)
        val message: Records = Records.decodeFromByteArray(structuredBuffer)
        return message
    }

    fun logText(time: Double, level: LogLevel, text: String) {
        // toByteArray with no argument encodes UTF-8; the file and function names in the location
        // variants are encoded the same way.
        _log_text(self, time, level.value, text.toByteArray())
        return
    }

    fun logBle(time: Double, level: LogLevel, ble: Ble) {
        _log_ble(self, time, level.value, ble.encodeToByteArray())
        return
    }

    fun logTextLocation(time: Double, level: LogLevel, file: String, function: String, line: Long, text: String) {
        _log_text_location(self, time, level.value, file.toByteArray(), function.toByteArray(), line, text.toByteArray())
        return
    }

    fun logBleLocation(time: Double, level: LogLevel, file: String, function: String, line: Long, ble: Ble) {
        _log_ble_location(self, time, level.value, file.toByteArray(), function.toByteArray(), line, ble.encodeToByteArray())
        return
    }

    /**
     * Frees the native logger when the garbage collector reclaims this wrapper.
     */
    protected fun finalize() {
        destroy(self)
    }
}
