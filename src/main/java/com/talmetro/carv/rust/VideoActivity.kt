/*
 * Wraps a native handle whose single query, all(), returns serialized VideoSessions bytes that are
 * decoded with pbandk. The companion loads the native library or exits the process, and finalize
 * destroys the handle when the wrapper is collected.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.ui.VideoSessions

import kotlin.system.exitProcess

import pbandk.decodeFromByteArray

class VideoActivity(val self: Long) {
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
        private external fun _all(self: Long): ByteArray

        @JvmStatic
        private external fun destroy(self: Long)
    }

    fun all(): VideoSessions {
        return VideoSessions.decodeFromByteArray(_all(self))
    }

    @Suppress("UNUSED")
    protected fun finalize() {
        destroy(self)
    }
}
