/*
 * Exposes a native list of Progress rows behind a Long handle, where rows gives the row count and
 * itemFor decodes one row.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.ui.Progress
import kotlin.jvm.JvmStatic
import kotlin.system.exitProcess
import pbandk.decodeFromByteArray

class SkiIqProgress(val self: Long) {
    fun rows(): Long {
        return _rows(self)
    }

    /**
     * row goes to native code as given, and nothing here checks it against rows().
     */
    fun itemFor(row: Long): Progress? {
        // The last byte flags whether a result is present
        val array = _item_for(self, row)
        // For [a, b, 1] a Progress is decoded from [a, b], and any other last byte gives null. An
        // empty reply makes last() throw NoSuchElementException.
        return if (array.last().toInt() == 1) Progress.decodeFromByteArray(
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
                System.err.println("Native code library failed to load when creating " + this.javaClass.name + " ")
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
    }
}
