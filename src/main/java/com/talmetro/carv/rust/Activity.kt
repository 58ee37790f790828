/*
 * Wraps a native object, referred to by the Long handle self, that answers activity queries. Each
 * method passes self to an external function and converts between pbandk protobuf messages and
 * byte arrays. The native library is loaded once, when the companion object initializes and before
 * any external call. The handle is given to destroy when the wrapper is finalized.
 */
package com.talmetro.carv.rust

import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import kotlin.system.exitProcess

class Activity(val self: Long) {
    companion object {
        /**
         * This runs before the first external call. If the library cannot be linked, the process
         * exits with status 1 instead of throwing, so no method ever runs without native code.
         */
        init {
            try {
                java.lang.System.loadLibrary("android")
            } catch (e: UnsatisfiedLinkError) {
                java.lang.System.err.println("Native code library failed to load when creating " + this.javaClass.name + " ")
                e.printStackTrace()
                exitProcess(1)
            }
        }

        @JvmStatic
        private external fun destroy(self: Long)

        @JvmStatic
        private external fun _rows(self: Long): Long

        @JvmStatic
        private external fun _item_for(self: Long, row: Long): ByteArray

        @JvmStatic
        private external fun _all(self: Long): ByteArray

        @JvmStatic
        private external fun _demo(self: Long): ByteArray

        @JvmStatic
        private external fun _get_day(self: Long, day: ByteArray): ByteArray

        @JvmStatic
        private external fun _row_for(self: Long, item: ByteArray): Long
    }

    fun rows(): Long {
        return _rows(self)
    }

    fun itemFor(row: Long): com.talmetro.carv.proto.ui.Activity {
        return com.talmetro.carv.proto.ui.Activity.decodeFromByteArray(_item_for(self, row))
    }

    fun rowFor(item: com.talmetro.carv.proto.ui.Activity): Long {
        return _row_for(self, item.encodeToByteArray())
    }

    fun all(): com.talmetro.carv.proto.ui.Activities {
        return com.talmetro.carv.proto.ui.Activities.decodeFromByteArray(_all(self))
    }

    fun demo(): com.talmetro.carv.proto.ui.Day {
        return com.talmetro.carv.proto.ui.Day.decodeFromByteArray(_demo(self))
    }

    fun getDay(day: com.talmetro.carv.proto.ui.DateComponents): com.talmetro.carv.proto.ui.Day? {
        val result = _get_day(self, day.encodeToByteArray())
        // The trailing byte tells whether a message precedes it
        if (result.last().toInt() == 1) {
            // For example, [m1, m2, 1] decodes the Day from [m1, m2]. Any other last byte, such as
            // 0, gives null and the earlier bytes are ignored. An empty reply makes last() throw
            // NoSuchElementException.
            return com.talmetro.carv.proto.ui.Day.decodeFromByteArray(result.dropLast(1).toByteArray())
        } else {
            return null
        }
    }

    /**
     * The JVM calls finalize at most once per object. After it runs, self must not reach any other
     * native call.
     */
    protected fun finalize() {
        destroy(self)
    }
}
