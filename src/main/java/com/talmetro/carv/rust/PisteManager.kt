/*
 * Presents a native list of pistes, grouped into sections, through the handle self. Callers ask
 * sections for the section count, rows for the rows in one section and sectionFor for that
 * section's label as UTF-8 text. itemFor maps an Index message to a Piste, and indexFor maps back,
 * returning null when the reply's flag byte says no message follows. filter and clear act on the
 * native object rather than on anything held in this wrapper.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.data.Piste
import com.talmetro.carv.proto.ui.Index
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import kotlin.system.exitProcess

class PisteManager(val self: Long) {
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

        @JvmStatic
        private external fun destroy(self: Long)
    }

    fun sections(): Long {
        val sections: Long = _sections(self)
        return sections
    }

    fun rows(section: Long): Long {
        val rows: Long = _rows(self, section)
        return rows
    }

    fun sectionFor(section: Long): String {
        val sectionFor: String = String(_section_for(self, section), Charsets.UTF_8)
        return sectionFor
    }

    fun itemFor(index: Index): Piste {
        val itemFor: ByteArray = _item_for(self, index.encodeToByteArray())
        val message: Piste = Piste.decodeFromByteArray(itemFor)
        return message
    }

    /**
     * The native reply carries a trailing flag byte: 1 means the preceding bytes are an encoded
     * Index, any other value gives null; an empty reply makes last() throw.
     */
    fun indexFor(item: Piste): Index? {
        var indexFor: Index? = null
        val b: ByteArray = _index_for(self, item.encodeToByteArray())
        // the last byte tells whether a message precedes it
        val last: Byte = b.last()
        if ((last == 1.toByte())) {
            indexFor = Index.decodeFromByteArray(b.dropLast(1).toByteArray())
        }
        return indexFor
    }

    /**
     * The filter text is sent as UTF-8 bytes.
     */
    fun filter(filter: String) {
        _filter(self, filter.toByteArray())
        return
    }

    fun clear() {
        _clear(self)
        return
    }

    protected fun finalize() {
        destroy(self)
    }
}
