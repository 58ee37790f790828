/*
 * Wraps a native byte source behind a Long handle. sender[limit] fetches bytes through _get,
 * advance(count) passes a count on, and count() returns its answer as raw bytes rather than as a
 * number.
 */
package com.talmetro.carv.rust

import kotlin.jvm.JvmStatic
import kotlin.system.exitProcess

class Sender(val self: Long) {
    operator fun get(limit: Long): ByteArray {
        return _get(self, limit)
    }

    fun advance(count: Long) {
        _advance(self, count)
    }

    fun count(): ByteArray {
        return _count(self)
    }

    protected fun finalize() {
        destroy(self)
    }

    /**
     * Suppresses the IDE's JNI binding check for these external declarations, and the library
     * itself is loaded in init below.
     */
    @Suppress("KotlinJniMissingFunction")
    companion object {
        init {
            try {
                System.loadLibrary("android")
            } catch (e: UnsatisfiedLinkError) {
                System.err.println("Native code library failed to load when creating " + this.javaClass.name + " ")
                e.printStackTrace()
                exitProcess(1)
            }
        }

        @JvmStatic
        private external fun _get(self: Long, limit: Long): ByteArray

        @JvmStatic
        private external fun _advance(self: Long, count: Long)

        @JvmStatic
        private external fun _count(self: Long): ByteArray

        @JvmStatic
        private external fun destroy(self: Long)
    }
}
