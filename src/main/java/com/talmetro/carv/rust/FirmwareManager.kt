/*
 * Lists and looks up firmware through a native manager handle, and its companion builds Firmware
 * wrappers from new native handles. Each query returns one array whose final byte chooses between
 * decoding a response message and a Status error, and the outcome is wrapped in a Result. The
 * handle is freed by destroy when the wrapper is finalized.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.net.FirmwareGetRes
import com.talmetro.carv.proto.net.FirmwareListRes
import com.talmetro.carv.proto.net.Status
import com.talmetro.carv.utils.Result
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import kotlin.system.exitProcess

class FirmwareManager(val self: Long) {

    fun all(): Result<FirmwareListRes, Status> {
        val res = _all(self)

        // The last byte flags success (1); the rest is the encoded message.
        val data = res.dropLast(1).toByteArray()

        // An empty reply would make last() throw NoSuchElementException instead of producing a
        // Failure.
        return when (res.last()) {
            1.toByte() -> Result.Success(FirmwareListRes.decodeFromByteArray(data))
            else       -> Result.Failure(Status.decodeFromByteArray(data))
        }
    }

    fun get(firmware: com.talmetro.carv.proto.net.Firmware): Result<FirmwareGetRes, Status> {
        val bytes = firmware.encodeToByteArray()
        val res = _get(self, bytes)

        // This uses the same trailing-flag layout as all(): in a 10-byte reply, bytes 0 to 8 are
        // the message and byte 9 is the flag.
        val data = res.dropLast(1).toByteArray()

        return when (res.last()) {
            1.toByte() -> Result.Success(FirmwareGetRes.decodeFromByteArray(data))
            else       -> Result.Failure(Status.decodeFromByteArray(data))
        }
    }

    protected fun finalize() = destroy(self)

    companion object {
        init {
            try {
                System.loadLibrary("android")
            } catch (e: UnsatisfiedLinkError) {
                System.err.println("Native code library failed to load when creating ${javaClass.name} ")
                e.printStackTrace()
                exitProcess(1)
            }
        }

        @JvmStatic
        private external fun destroy(self: Long)

        @JvmStatic
        private external fun _latest(): Long

        @JvmStatic
        private external fun _all(self: Long): ByteArray

        @JvmStatic
        private external fun _get(self: Long, firmware: ByteArray): ByteArray

        // The handle from _latest becomes owned by the new Firmware, whose finalizer destroys it.
        fun latest(): Firmware {
            return Firmware(_latest())
        }
    }
}
