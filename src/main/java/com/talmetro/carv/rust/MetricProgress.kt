/*
 * Reads rows of progress from a native object identified by self: rows gives the count and itemFor
 * fetches one row, decoding it as a Progress message only when the native reply marks one as
 * present; destroy frees the native object on finalization.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.ui.Progress
import pbandk.decodeFromByteArray
import kotlin.system.exitProcess

class MetricProgress(val self: Long) {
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
        private external fun _rows(self: Long): Long

        @JvmStatic
        private external fun _item_for(self: Long, row: Long): ByteArray

        @JvmStatic
        private external fun destroy(self: Long)
    }

    fun rows(): Long {
        val rows: Long = _rows(self)
        return rows
    }

    /**
     * For example, a returned array of five bytes ending in 1 decodes its first four bytes, while
     * a one-byte array holding 0 yields null; an empty array makes last() throw.
     */
    fun itemFor(row: Long): Progress? {
        var itemFor: Progress? = null
        val b: ByteArray = _item_for(self, row)
        // the last byte tells whether a message precedes it
        val last: Byte = b.last()
        if ((last == 1.toByte())) {
            itemFor = Progress.decodeFromByteArray(b.dropLast(1).toByteArray())
        }
        return itemFor
    }

    protected fun finalize() {
        destroy(self)
    }
}
