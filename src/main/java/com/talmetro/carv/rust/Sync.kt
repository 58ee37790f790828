/*
 * Wraps a native object reached through the handle self. Each public method forwards to a static
 * external function in the companion and decodes any protobuf reply with pbandk. The companion
 * initializer loads the native library before any external function can run, and finalize releases
 * the handle when the wrapper is collected.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.net.Status
import com.talmetro.carv.proto.ui.SyncStatus
import com.talmetro.carv.utils.Result

import kotlin.system.exitProcess

import pbandk.decodeFromByteArray

class Sync(val self: Long) {
    companion object {
        /**
         * Runs once, when the companion is initialized; a failed load prints the error and ends
         * the process with exit code 1 instead of throwing.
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

        @JvmStatic
        private external fun _check_app_supported(self: Long): Boolean

        @JvmStatic
        private external fun _once(self: Long): ByteArray

        @JvmStatic
        private external fun _set_video(self: Long, enabled: Boolean)

        @JvmStatic
        private external fun _set_reachable(self: Long, possible: Boolean, allowed: Boolean)

        @JvmStatic
        private external fun _set_legacy_path(self: Long, path: ByteArray): ByteArray

        @JvmStatic
        private external fun destroy(self: Long)
    }

    fun setVideo(enabled: Boolean) {
        _set_video(self, enabled)
    }

    fun checkAppSupported(): Boolean {
        return _check_app_supported(self)
    }

    fun setReachable(possible: Boolean, allowed: Boolean) {
        _set_reachable(self, possible, allowed)
    }

    fun once(): Result<SyncStatus, Status> {
        val syncStatusBytes = _once(self)

        // The last byte marks whether the rest is a SyncStatus (1) or an error Status.
        val message: ByteArray = syncStatusBytes.dropLast(1).toByteArray()
        // Any last byte other than 1 decodes as Status, and an empty reply makes last() throw
        // NoSuchElementException.
        val type: Int = syncStatusBytes.last().toInt()

        return if (type == 1) Result.Success(SyncStatus.decodeFromByteArray(message))
        else Result.Failure(Status.decodeFromByteArray(message))
    }

    fun setLegacyPath(path: String): Status {
        // The path is sent as UTF-8 bytes, and the reply is always decoded as a Status.
        return Status.decodeFromByteArray(_set_legacy_path(self, path.toByteArray()))
    }

    @Suppress("UNUSED")
    protected fun finalize() {
        destroy(self)
    }
}
