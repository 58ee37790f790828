/*
 * Wraps a native object identified by self with two pairs of calls, get with clear and getDd with
 * clearDd; both getters decode the returned bytes as UTF-8 strings, and destroy runs when the
 * wrapper is finalized.
 */
package com.talmetro.carv.rust

import kotlin.system.exitProcess

class Panic(val self: Long) {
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
        private external fun _get(self: Long): ByteArray

        @JvmStatic
        private external fun _get_dd(self: Long): ByteArray

        @JvmStatic
        private external fun _clear(self: Long)

        @JvmStatic
        private external fun _clear_dd(self: Long)

        @JvmStatic
        private external fun destroy(self: Long)
    }

    fun get(): String {
        // With an explicit charset, the String constructor replaces malformed UTF-8 sequences
        // instead of throwing.
        val get: String = String(_get(self), Charsets.UTF_8)
        return get
    }

    fun getDd(): String {
        val getDd: String = String(_get_dd(self), Charsets.UTF_8)
        return getDd
    }

    fun clear() {
        _clear(self)
        return
    }

    fun clearDd() {
        _clear_dd(self)
        return
    }

    protected fun finalize() {
        destroy(self)
    }
}
