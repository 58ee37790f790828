/*
 * Formats metrics through a native formatter handle. The si or imperial factory picks the starting
 * unit system, and setSi or setImperial can switch it later. format serializes the Metric, lets
 * native code produce the FormattedMetric and decodes it, so the output follows the last unit
 * setting applied. The handle is destroyed when the wrapper is finalized.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.data.FormattedMetric
import com.talmetro.carv.proto.data.Metric
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import kotlin.system.exitProcess

class Formatter(val self: Long) {

    fun setSi() = _set_si(self)

    fun setImperial() = _set_imperial(self)

    /**
     * The mode is read from native state on every call, so it reflects a switch made through
     * either setter.
     */
    fun isSi(): Boolean = _is_si(self)

    fun format(metric: Metric): FormattedMetric = FormattedMetric.decodeFromByteArray(
        _format(self, metric.encodeToByteArray()),
    )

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
        private external fun _si(): Long

        @JvmStatic
        private external fun _imperial(): Long

        @JvmStatic
        private external fun _set_si(self: Long): Unit

        @JvmStatic
        private external fun _set_imperial(self: Long): Unit

        @JvmStatic
        private external fun _is_si(self: Long): Boolean

        @JvmStatic
        private external fun _format(self: Long, metric: ByteArray): ByteArray

        fun si(): Formatter = Formatter(_si())

        fun imperial(): Formatter = Formatter(_imperial())
    }
}
