/*
 * Wraps a native interpolator built from a Mapping. new serializes the mapping and keeps the
 * returned handle. After that, interpolate and centerOfPressure each encode a Carv event, pass it
 * through the native state and decode the reply. mapping decodes the Mapping as the native side
 * reports it. The handle is freed on finalization.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.data.Mapping
import com.talmetro.carv.proto.data.Point
import com.talmetro.carv.proto.event.Carv
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import kotlin.system.exitProcess

class Interpolator(val self: Long) {

    fun mapping(): Mapping = Mapping.decodeFromByteArray(_mapping(self))

    fun interpolate(carv: Carv): Carv {
        return Carv.decodeFromByteArray(_interpolate(self, carv.encodeToByteArray()))
    }

    fun centerOfPressure(carv: Carv): Point {
        return Point.decodeFromByteArray(_center_of_pressure(self, carv.encodeToByteArray()))
    }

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
        private external fun _new(mapping: ByteArray): Long

        @JvmStatic
        private external fun _mapping(self: Long): ByteArray

        @JvmStatic
        private external fun _interpolate(self: Long, carv: ByteArray): ByteArray

        @JvmStatic
        private external fun _center_of_pressure(self: Long, carv: ByteArray): ByteArray

        // The returned handle is owned by the new Interpolator, whose finalizer destroys it.
        fun new(mapping: Mapping): Interpolator {
            return Interpolator(_new(mapping.encodeToByteArray()))
        }
    }
}
