/*
 * Drives a native leaderboard held behind a handle. Kotlin calls set or clear a search term and
 * toggle or reload favourites, then read back rows, users and the update time. Row lookups work
 * both ways: itemFor decodes the user at a row index, rowFor encodes a user to get its index, and
 * rows gives the count. Results cross JNI as protobuf bytes or plain numbers, and the handle is
 * freed on finalization.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.net.Status
import com.talmetro.carv.proto.ui.League
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import kotlin.system.exitProcess

class Leaderboard(val self: Long) {

    /**
     * The native reply carries no success flag here, so callers must inspect the decoded Status
     * itself.
     */
    fun get(): Status = Status.decodeFromByteArray(_get(self))

    fun search(term: String) {
        _search(self, term.toByteArray())
    }

    fun clearSearch() {
        _clear_search(self)
    }

    fun showFavourites(show: Boolean) {
        _show_favourites(self, show)
    }

    fun reloadFavourites() {
        _reload_favourites(self)
    }

    fun lastUpdatedAt(): Double {
        return _last_updated_at(self)
    }

    /**
     * Unlike the Result wrappers, a flag other than 1 yields null and the other bytes are ignored;
     * an empty reply would make last() throw.
     */
    fun user(): League.User? {
        val res = _user(self)

        // The last byte flags whether a user is present (1).
        return when (res.last()) {
            1.toByte() -> League.User.decodeFromByteArray(res.dropLast(1).toByteArray())
            else       -> null
        }
    }

    fun rows(): Long = _rows(self)

    fun itemFor(row: Long): League.User {
        return League.User.decodeFromByteArray(_item_for(self, row))
    }

    /**
     * The user is serialized in full, and the native side returns its row index as a Long.
     */
    fun rowFor(item: League.User): Long {
        return _row_for(self, item.encodeToByteArray())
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
        private external fun _get(self: Long): ByteArray

        @JvmStatic
        private external fun _search(self: Long, term: ByteArray)

        @JvmStatic
        private external fun _clear_search(self: Long)

        @JvmStatic
        private external fun _show_favourites(self: Long, show: Boolean)

        @JvmStatic
        private external fun _reload_favourites(self: Long)

        @JvmStatic
        private external fun _last_updated_at(self: Long): Double

        @JvmStatic
        private external fun _user(self: Long): ByteArray

        @JvmStatic
        private external fun _rows(self: Long): Long

        @JvmStatic
        private external fun _item_for(self: Long, row: Long): ByteArray

        @JvmStatic
        private external fun _row_for(self: Long, item: ByteArray): Long
    }
}
