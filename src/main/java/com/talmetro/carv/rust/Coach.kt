/*
 * Bridges to native helpers after loading the same library as its sibling classes. Numeric values
 * are turned into byte packets and read back, a native result is decoded into a VideoUser message,
 * and trim turns an Engine's handle plus data into a new Sender. Instances only hold a handle and
 * release it in finalize.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.ui.VideoUser
import pbandk.decodeFromByteArray

class Coach {
    /**
     * Opaque native handle owned by this instance and released by destroy in finalize, which is
     * the only shown code that reads it.
     */
    val self: Long

    constructor(self: Long) {
        this.self = self
    }

    protected fun finalize() {
        destroy(self)
    }

    companion object {
        init {
            try {
                System.loadLibrary("android")
            } catch (e: UnsatisfiedLinkError) {
                System.err.println("Native code library failed to load when creating ${javaClass.name} ")
                e.printStackTrace()
                System.exit(1)
                throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
            }
        }

        /**
         * Produces the packet that deserializeTimestamp reads back. The byte layout is decided
         * entirely on the native side.
         */
        fun timestampPacket(time: Double): ByteArray {
            return _timestamp_packet(time)
        }

        fun deserializeTimestamp(data: ByteArray): Double {
            return _deserialize_timestamp(data)
        }

        fun fileSizePacket(size: Long): ByteArray {
            return _file_size_packet(size)
        }

        fun deserializeFileSize(data: ByteArray): Long {
            return _deserialize_file_size(data)
        }

        /**
         * The native call returns a protobuf encoding that pbandk then decodes, so an invalid
         * result throws during decoding.
         */
        fun deserializeUser(skier: ByteArray): VideoUser {
            val bytes = _deserialize_user(skier)
            return VideoUser.decodeFromByteArray(bytes)
        }

        /**
         * Only engine.self crosses the boundary. The returned Long becomes the handle owned by the
         * new Sender.
         */
        fun trim(engine: Engine, data: ByteArray): Sender {
            return Sender(_trim(engine.self, data))
        }

        @JvmStatic
        private external fun _timestamp_packet(time: Double): ByteArray
        @JvmStatic
        private external fun _deserialize_timestamp(data: ByteArray): Double
        @JvmStatic
        private external fun _file_size_packet(size: Long): ByteArray
        @JvmStatic
        private external fun _deserialize_file_size(data: ByteArray): Long
        @JvmStatic
        private external fun _trim(engine: Long, data: ByteArray): Long
        @JvmStatic
        private external fun _deserialize_user(skier: ByteArray): ByteArray
        @JvmStatic
        private external fun destroy(self: Long)
    }
}
