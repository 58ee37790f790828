/*
 * Gives access to progress data computed in native code. The companion functions need no instance:
 * abilityLevels and metric each call an external function and decode its bytes into a protobuf
 * message, with metric sending the MetricType as its integer value. An instance only holds the
 * handle self, which destroy frees when the wrapper is finalized.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.data.AbilityLevelsInfo
import com.talmetro.carv.proto.data.MetricProgressInfo
import com.talmetro.carv.proto.data.MetricType
import pbandk.decodeFromByteArray
import kotlin.system.exitProcess

class ProgressInfo(val self: Long) {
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

        fun abilityLevels(): AbilityLevelsInfo {
            val abilityLevels: ByteArray = _ability_levels()
            val message: AbilityLevelsInfo = AbilityLevelsInfo.decodeFromByteArray(abilityLevels)
            return message
        }

        @JvmStatic
        private external fun _ability_levels(): ByteArray

        /**
         * Each call decodes a fresh message from the returned bytes, so nothing is cached on the
         * Kotlin side.
         */
        fun metric(metric: MetricType): MetricProgressInfo {
            val bytes: ByteArray = _metric(metric.value)
            val message: MetricProgressInfo = MetricProgressInfo.decodeFromByteArray(bytes)
            return message
        }

        @JvmStatic
        private external fun _metric(metric: Int): ByteArray

        @JvmStatic
        private external fun destroy(self: Long)
    }

    protected fun finalize() {
        destroy(self)
    }
}
