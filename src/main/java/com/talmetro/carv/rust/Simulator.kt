/*
 * Runs a simulation natively from a SimulatorConfig and returns either a Session or a Status
 * through the shared Result type. The work happens in the static process call, and an instance
 * holds only a handle that its finalizer destroys.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.data.Session
import com.talmetro.carv.proto.data.SimulatorConfig
import com.talmetro.carv.proto.net.Status
import com.talmetro.carv.utils.Result
import kotlin.jvm.JvmStatic
import kotlin.system.exitProcess
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray

class Simulator(val self: Long) {
    protected fun finalize() {
        destroy(self)
    }

    companion object {
        init {
            try {
                System.loadLibrary("android")
            } catch (e: UnsatisfiedLinkError) {
                System.err.println(
                    "Native code library failed to load when creating " + this.javaClass.name + " "
                )
                e.printStackTrace()
                exitProcess(1)
            }
        }

        fun process(config: SimulatorConfig): Result<Session, Status> {
            // The last byte flags success or failure of the payload before it
            val array = _process(config.encodeToByteArray())
            val payload = array.dropLast(1).toByteArray()
            // A reply [a, b, 1] yields Success with a Session decoded from [a, b]. A reply [a, b,
            // 0], or any last byte other than 1, yields Failure with a Status decoded from the
            // same [a, b].
            if (array.last().toInt() == 1) return Result.Success(
                Session.decodeFromByteArray(payload)
            )
            return Result.Failure(Status.decodeFromByteArray(payload))
        }

        @JvmStatic
        private external fun destroy(self: Long)

        @JvmStatic
        private external fun _process(config: ByteArray): ByteArray
    }
}
