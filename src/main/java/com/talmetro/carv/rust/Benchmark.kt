/*
 * Wraps a native object held as a Long handle and offers calls that move each kind of value across
 * the JNI boundary: nothing, another handle, a 64-bit number, UTF-8 text, raw bytes and protobuf
 * messages. These come both as instance calls and as companion calls that take no handle. Every
 * Kotlin method turns its arguments into a primitive or a byte array, calls a private external
 * function, and turns the result back. Messages travel as pbandk encodings, and optional messages
 * carry a trailing presence byte. The companion loads the native library before any call, and
 * finalize hands the handle back to the native side.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.net.LeaderboardUser
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray

/**
 * Each instance owns the handle in self. Every instance method passes it as the first native
 * argument, and finalize passes it to destroy once the instance is collected, so wrapping one
 * handle in two instances would hand it to destroy twice.
 */
class Benchmark(val self: Long) {
    fun selfEmpty() {
        _self_empty(self)
    }

    fun selfInRef(_test: Benchmark) {
        // Only the two raw handles cross the boundary. The argument's wrapper is neither created
        // nor released here, so it keeps ownership of its handle.
        _self_in_ref(self, _test.self)
    }

    fun selfInMut(_test: Benchmark) {
        _self_in_mut(self, _test.self)
    }

    fun selfInI64(_num: Long) {
        _self_in_i64(self, _num)
    }

    fun selfOutI64(): Long {
        return _self_out_i64(self)
    }

    fun selfInOutI64(num: Long): Long {
        return _self_in_out_i64(self, num)
    }

    fun selfInString(_string: String) {
        // toByteArray encodes as UTF-8 by default, which matches the UTF-8 decoding that
        // String(bytes) does on the way back.
        val bytes = _string.toByteArray()
        _self_in_string(self, bytes)
    }

    fun selfOutString(): String {
        val bytes = _self_out_string(self)
        return String(bytes)
    }

    fun selfInOutString(string: String): String {
        val bytes = string.toByteArray()
        // For example, "hé" is sent as 3 bytes, because é takes 2 bytes in UTF-8.
        val value = _self_in_out_string(self, bytes)
        return String(value)
    }

    fun selfInBytes(_bytes: ByteArray) {
        _self_in_bytes(self, _bytes)
    }

    fun selfOutBytes(): ByteArray {
        return _self_out_bytes(self)
    }

    fun selfInOutBytes(bytes: ByteArray): ByteArray {
        return _self_in_out_bytes(self, bytes)
    }

    fun selfInProto(_proto: LeaderboardUser) {
        // The message crosses as its protobuf wire encoding, so only bytes reach the native side.
        val bytes = _proto.encodeToByteArray()
        _self_in_proto(self, bytes)
    }

    fun selfOutProto(): LeaderboardUser {
        val bytes = _self_out_proto(self)
        // decodeFromByteArray throws if the returned bytes are not a valid LeaderboardUser
        // encoding. An empty array decodes to a message whose fields all have default values.
        return LeaderboardUser.decodeFromByteArray(bytes)
    }

    fun selfOutProtoSome(): LeaderboardUser? {
        val bytes = _self_out_proto_some(self)
        // The last byte flags whether a message is present
        return if (bytes.last() == 1.toByte()) {
            // dropLast(1) yields a List<Byte>, so toByteArray copies it into a new array one byte
            // shorter before decoding. For example, [b1, b2, 1] decodes [b1, b2], while [b1, 0]
            // returns null. An empty result makes last() throw NoSuchElementException.
            LeaderboardUser.decodeFromByteArray(bytes.dropLast(1).toByteArray())
        } else {
            null
        }
    }

    fun selfOutProtoNone(): LeaderboardUser? {
        val bytes = _self_out_proto_none(self)
        // The last byte flags whether a message is present
        return if (bytes.last() == 1.toByte()) {
            // Uses the same framing as selfOutProtoSome: only a final byte of exactly 1 means a
            // message is present, so any other value, not just 0, gives null.
            LeaderboardUser.decodeFromByteArray(bytes.dropLast(1).toByteArray())
        } else {
            null
        }
    }

    fun selfInOutProto(user: LeaderboardUser): LeaderboardUser {
        val bytes = user.encodeToByteArray()
        val result = _self_in_out_proto(self, bytes)
        return LeaderboardUser.decodeFromByteArray(result)
    }

    /**
     * Runs on the finalizer thread at an unspecified time after the object becomes unreachable,
     * and may never run at all. It is the only place in this class where the handle is released.
     */
    protected fun finalize() {
        destroy(self)
    }

    companion object {
        /**
         * Runs when the class is first initialized, so the library is loaded before any native
         * method declared here can be reached.
         */
        init {
            try {
                System.loadLibrary("android")
            } catch (e: UnsatisfiedLinkError) {
                System.err.println("Native code library failed to load when creating ${javaClass.name} ")
                e.printStackTrace()
                // A missing or unloadable library ends the process with status 1, rather than
                // letting later calls fail with UnsatisfiedLinkError.
                System.exit(1)
                // System.exit is typed as returning normally, so this throw stops the catch block
                // from completing if exit ever does return.
                throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
            }
        }

        /**
         * The handle is wrapped without a zero check, unlike in getSome and getNone.
         */
        fun get(): Benchmark {
            val self = _get()
            return Benchmark(self)
        }

        fun getSome(): Benchmark? {
            val self = _get_some()
            // A zero handle stands for no object, so no wrapper is created for it and destroy is
            // never called on it.
            return if (self != 0L) {
                Benchmark(self)
            } else {
                null
            }
        }

        fun getNone(): Benchmark? {
            val self = _get_none()
            return if (self != 0L) {
                Benchmark(self)
            } else {
                null
            }
        }

        fun inRef(_test: Benchmark) {
            // Only the handle is passed. The caller's wrapper keeps ownership and still releases
            // the handle in its finalize.
            _in_ref(_test.self)
        }

        fun inMut(_test: Benchmark) {
            _in_mut(_test.self)
        }

        fun empty() {
            _empty()
        }

        fun inI64(_num: Long) {
            _in_i64(_num)
        }

        fun outI64(): Long {
            return _out_i64()
        }

        fun inOutI64(num: Long): Long {
            return _in_out_i64(num)
        }

        fun inString(_string: String) {
            val bytes = _string.toByteArray()
            _in_string(bytes)
        }

        fun outString(): String {
            val bytes = _out_string()
            return String(bytes)
        }

        fun inOutString(string: String): String {
            val bytes = string.toByteArray()
            val value = _in_out_string(bytes)
            return String(value)
        }

        fun inBytes(_bytes: ByteArray) {
            _in_bytes(_bytes)
        }

        fun outBytes(): ByteArray {
            return _out_bytes()
        }

        fun inOutBytes(bytes: ByteArray): ByteArray {
            return _in_out_bytes(bytes)
        }

        fun inProto(_proto: LeaderboardUser) {
            val bytes = _proto.encodeToByteArray()
            _in_proto(bytes)
        }

        fun outProto(): LeaderboardUser {
            val bytes = _out_proto()
            return LeaderboardUser.decodeFromByteArray(bytes)
        }

        fun outProtoSome(): LeaderboardUser? {
            val bytes = _out_proto_some()
            // The last byte flags whether a message is present
            return if (bytes.last() == 1.toByte()) {
                // Uses the same trailing presence byte as selfOutProtoSome.
                LeaderboardUser.decodeFromByteArray(bytes.dropLast(1).toByteArray())
            } else {
                null
            }
        }

        fun outProtoNone(): LeaderboardUser? {
            val bytes = _out_proto_none()
            // The last byte flags whether a message is present
            return if (bytes.last() == 1.toByte()) {
                LeaderboardUser.decodeFromByteArray(bytes.dropLast(1).toByteArray())
            } else {
                null
            }
        }

        fun inOutProto(user: LeaderboardUser): LeaderboardUser {
            val bytes = user.encodeToByteArray()
            val result = _in_out_proto(bytes)
            return LeaderboardUser.decodeFromByteArray(result)
        }

        @JvmStatic
        private external fun _get(): Long
        @JvmStatic
        private external fun _get_some(): Long
        @JvmStatic
        private external fun _get_none(): Long
        @JvmStatic
        private external fun _in_ref(test: Long)
        @JvmStatic
        private external fun _in_mut(test: Long)
        @JvmStatic
        private external fun _empty()
        @JvmStatic
        private external fun _in_i64(num: Long)
        @JvmStatic
        private external fun _out_i64(): Long
        @JvmStatic
        private external fun _in_out_i64(num: Long): Long
        @JvmStatic
        private external fun _in_string(string: ByteArray)
        @JvmStatic
        private external fun _out_string(): ByteArray
        @JvmStatic
        private external fun _in_out_string(string: ByteArray): ByteArray
        @JvmStatic
        private external fun _in_bytes(bytes: ByteArray)
        @JvmStatic
        private external fun _out_bytes(): ByteArray
        @JvmStatic
        private external fun _in_out_bytes(bytes: ByteArray): ByteArray
        @JvmStatic
        private external fun _in_proto(bytes: ByteArray)
        @JvmStatic
        private external fun _out_proto(): ByteArray
        @JvmStatic
        private external fun _out_proto_some(): ByteArray
        @JvmStatic
        private external fun _out_proto_none(): ByteArray
        @JvmStatic
        private external fun _in_out_proto(bytes: ByteArray): ByteArray
        /**
         * The self parameter here is the raw handle of the receiving instance, supplied by the
         * instance methods above.
         */
        @JvmStatic
        private external fun _self_empty(self: Long)
        @JvmStatic
        private external fun _self_in_ref(self: Long, test: Long)
        @JvmStatic
        private external fun _self_in_mut(self: Long, test: Long)
        @JvmStatic
        private external fun _self_in_i64(self: Long, num: Long)
        @JvmStatic
        private external fun _self_out_i64(self: Long): Long
        @JvmStatic
        private external fun _self_in_out_i64(self: Long, num: Long): Long
        @JvmStatic
        private external fun _self_in_string(self: Long, string: ByteArray)
        @JvmStatic
        private external fun _self_out_string(self: Long): ByteArray
        @JvmStatic
        private external fun _self_in_out_string(self: Long, string: ByteArray): ByteArray
        @JvmStatic
        private external fun _self_in_bytes(self: Long, bytes: ByteArray)
        @JvmStatic
        private external fun _self_out_bytes(self: Long): ByteArray
        @JvmStatic
        private external fun _self_in_out_bytes(self: Long, bytes: ByteArray): ByteArray
        @JvmStatic
        private external fun _self_in_proto(self: Long, bytes: ByteArray)
        @JvmStatic
        private external fun _self_out_proto(self: Long): ByteArray
        @JvmStatic
        private external fun _self_out_proto_some(self: Long): ByteArray
        @JvmStatic
        private external fun _self_out_proto_none(self: Long): ByteArray
        @JvmStatic
        private external fun _self_in_out_proto(self: Long, bytes: ByteArray): ByteArray
        /**
         * Called only from finalize in this class.
         */
        @JvmStatic
        private external fun destroy(self: Long)
    }
}
