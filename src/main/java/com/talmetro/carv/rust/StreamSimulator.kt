/*
 * Streams simulated events from native code. A simulator is created either from an encoded
 * SimulatorConfig or from a UUID string, and each pull(speed) returns the next decoded Event or
 * null. Both factories wrap the returned handle without checking it, and the finalizer releases it
 * through destroy.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.data.SimulatorConfig
import com.talmetro.carv.proto.stream.Event
import kotlin.jvm.JvmStatic
import kotlin.system.exitProcess
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray

class StreamSimulator(val self: Long) {
    fun pull(speed: Double): Event? {
        // The last byte flags whether a result is present
        val array = _pull(self, speed)
        // A reply [a, b, 1] decodes an Event from [a, b], and any other last byte yields null. An
        // empty reply makes last() throw.
        return if (array.last().toInt() == 1) Event.decodeFromByteArray(
            array.dropLast(1).toByteArray()
        ) else null
    }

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

        fun with(config: SimulatorConfig): StreamSimulator {
            return StreamSimulator(_with(config.encodeToByteArray()))
        }

        /**
         * The UUID string is sent as its UTF-8 bytes and is not parsed or validated here.
         */
        fun forUuid(uuid: String): StreamSimulator {
            val self = _for_uuid(uuid.toByteArray())
            return StreamSimulator(self)
        }

        @JvmStatic
        private external fun destroy(self: Long)

        @JvmStatic
        private external fun _with(config: ByteArray): Long

        @JvmStatic
        private external fun _for_uuid(uuid: ByteArray): Long

        @JvmStatic
        private external fun _pull(self: Long, speed: Double): ByteArray
    }
}
