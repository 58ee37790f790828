/*
 * Wraps a native object that answers list-style queries. It gives a count of sections, a row count
 * per section, a UTF-8 string per section, and lookups from an Index message to a Country and
 * back. Messages cross as pbandk encodings, filter sends UTF-8 text and clear takes no input. All
 * calls share the one native handle, which is released in finalize.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.data.Country
import com.talmetro.carv.proto.ui.Index
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray

class CountryManager {
    val self: Long

    constructor(self: Long) {
        this.self = self
    }

    fun sections(): Long {
        return _sections(self)
    }

    fun rows(section: Long): Long {
        return _rows(self, section)
    }

    fun sectionFor(section: Long): String {
        val bytes = _section_for(self, section)
        return String(bytes)
    }

    /**
     * Both directions use protobuf bytes, and decoding throws if the native result is not a valid
     * Country encoding.
     */
    fun itemFor(index: Index): Country {
        val bytes = index.encodeToByteArray()
        val result = _item_for(self, bytes)
        return Country.decodeFromByteArray(result)
    }

    fun indexFor(item: Country): Index? {
        val bytes = item.encodeToByteArray()
        // Returns null when the final byte is anything but 1. Otherwise that byte is dropped and
        // the rest is decoded as an Index. An empty result makes last() throw
        // NoSuchElementException.
        val result = _index_for(self, bytes)
        // The last byte flags whether a message is present
        return if (result.last() == 1.toByte()) {
            Index.decodeFromByteArray(result.dropLast(1).toByteArray())
        } else {
            null
        }
    }

    fun filter(filter: String) {
        // The filter text is sent as UTF-8, so an empty string sends a zero-length array.
        val bytes = filter.toByteArray()
        _filter(self, bytes)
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
                System.err.println("Native code library failed to load when creating ${javaClass.name} ")
                e.printStackTrace()
                System.exit(1)
                throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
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
}
