/*
 * Wraps a native firmware object reached through the handle self. info decodes a protobuf
 * FirmwareData from the native bytes, path turns the returned bytes into a string, and bytes
 * passes the native array through unchanged. The handle is released through destroy only when the
 * garbage collector finalizes the wrapper.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.data.Firmware as FirmwareData
import pbandk.decodeFromByteArray
import kotlin.system.exitProcess

class Firmware(val self: Long) {

    fun info(): FirmwareData = FirmwareData.decodeFromByteArray(_info(self))

    /**
     * Kotlin's String(ByteArray) decodes the native bytes as UTF-8.
     */
    fun path(): String = String(_path(self))

    fun bytes(): ByteArray = _bytes(self)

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
        private external fun _info(self: Long): ByteArray

        @JvmStatic
        private external fun _path(self: Long): ByteArray

        @JvmStatic
        private external fun _bytes(self: Long): ByteArray

    }
}
