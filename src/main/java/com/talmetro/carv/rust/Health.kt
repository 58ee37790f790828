/*
 * Runs a native health check against a target string and reports a HealthCheckRes on success or a
 * Status on failure. runCheck sits in the companion, so no instance is needed for it. The class
 * itself only holds a handle that destroy releases on finalization.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.net.HealthCheckRes
import com.talmetro.carv.proto.net.Status
import com.talmetro.carv.utils.Result
import pbandk.decodeFromByteArray
import kotlin.system.exitProcess

class Health(val self: Long) {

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
        private external fun _run_check(target: ByteArray): ByteArray

        fun runCheck(target: String): Result<HealthCheckRes, Status> {
            // The target is sent as UTF-8 bytes, the default charset of Kotlin's toByteArray.
            val res = _run_check(target.toByteArray())
            // The last byte flags success (1); the rest is the encoded message.
            val data = res.dropLast(1).toByteArray()

            return when (res.last()) {
                1.toByte() -> Result.Success(HealthCheckRes.decodeFromByteArray(data))
                else       -> Result.Failure(Status.decodeFromByteArray(data))
            }
        }
    }
}
