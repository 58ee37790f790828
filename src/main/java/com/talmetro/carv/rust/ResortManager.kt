/*
 * Wraps a native resort list arranged in sections and rows, reached through a Long handle.
 * sections and rows return counts, sectionFor returns a section label, and itemFor and indexFor
 * convert between a pbandk Index and a Resort. filter and clear send only text or nothing and
 * return nothing, so any effect they have shows up only through the later queries.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.data.Resort
import com.talmetro.carv.proto.ui.Index
import kotlin.jvm.JvmStatic
import kotlin.system.exitProcess
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray

class ResortManager(val self: Long) {
    fun sections(): Long {
        return _sections(self)
    }

    fun rows(section: Long): Long {
        return _rows(self, section)
    }

    /**
     * The label comes back as bytes and is decoded as UTF-8.
     */
    fun sectionFor(section: Long): String {
        return String(_section_for(self, section))
    }

    fun itemFor(index: Index): Resort {
        return Resort.decodeFromByteArray(_item_for(self, index.encodeToByteArray()))
    }

    fun indexFor(item: Resort): Index? {
        // The last byte flags whether a result is present
        val array = _index_for(self, item.encodeToByteArray())
        // A reply [a, b, 1] decodes an Index from [a, b], while [a, b, 0], or any last byte other
        // than 1, gives null. An empty reply makes last() throw.
        return if (array.last().toInt() == 1) Index.decodeFromByteArray(
            array.dropLast(1).toByteArray()
        ) else null
    }

    fun filter(filter: String) {
        _filter(self, filter.toByteArray())
    }

    fun clear() {
        _clear(self)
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
        private external fun _sections(self: Long): Long

        @JvmStatic
        private external fun _rows(self: Long, section: Long): Long

        @JvmStatic
        private external fun _section_for(self: Long, section: Long): ByteArray

        @JvmStatic
        private external fun _item_for(self: Long, index: ByteArray): ByteArray

        @JvmStatic
        private external fun _index_for(self: Long, item: ByteArray): ByteArray

        @JvmStatic
        private external fun _filter(self: Long, filter: ByteArray)

        @JvmStatic
        private external fun _clear(self: Long)
    }
}
