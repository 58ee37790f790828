/*
 * Wraps a native leaderboard object held by the Long handle self, sending protobuf messages across
 * as pbandk-encoded byte arrays and decoding the bytes that come back. The companion factories
 * need no handle: each calls native code and passes the returned Long to a new CountryManager,
 * ResortManager or PisteManager. Instance methods work on state kept natively, so the filter given
 * to setFilter is read back through filter and removed by clearFilter. The handle is released by
 * destroy when this wrapper is finalized.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.data.Country
import com.talmetro.carv.proto.data.Resort
import com.talmetro.carv.proto.net.LeaderboardPeriod
import com.talmetro.carv.proto.net.LeaderboardReq
import com.talmetro.carv.proto.ui.League
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import kotlin.system.exitProcess

class LeaderboardManager(val self: Long) {
    companion object {
        /**
         * Runs once when the class is initialized, before any external function can be called; if
         * the library cannot load, the process exits with status 1 instead of continuing without
         * native code.
         */
        init {
            try {
                System.loadLibrary("android")
            } catch (e: UnsatisfiedLinkError) {
                System.err.println("Native code library failed to load when creating " + this.javaClass.name + " ")
                e.printStackTrace()
                exitProcess(1)
            }
        }

        fun countries(): CountryManager {
            val countries: CountryManager = CountryManager(_countries())
            return countries
        }

        @JvmStatic
        private external fun _countries(): Long

        fun allResorts(): ResortManager {
            val allResorts: ResortManager = ResortManager(_all_resorts())
            return allResorts
        }

        @JvmStatic
        private external fun _all_resorts(): Long

        fun resorts(country: Country): ResortManager {
            // The country is serialized first because the native functions here take messages only
            // as encoded protobuf bytes.
            val resorts: ResortManager = ResortManager(_resorts(country.encodeToByteArray()))
            return resorts
        }

        @JvmStatic
        private external fun _resorts(country: ByteArray): Long

        fun pistes(resort: Resort): PisteManager {
            val pistes: PisteManager = PisteManager(_pistes(resort.encodeToByteArray()))
            return pistes
        }

        @JvmStatic
        private external fun _pistes(resort: ByteArray): Long

        @JvmStatic
        private external fun _with_period(self: Long, period: Int): Long

        @JvmStatic
        private external fun _set_filter(self: Long, filter: ByteArray)

        @JvmStatic
        private external fun _filter(self: Long): ByteArray

        @JvmStatic
        private external fun _clear_filter(self: Long)

        @JvmStatic
        private external fun _toggle_favourite(self: Long, user: ByteArray)

        @JvmStatic
        private external fun _favourites_count(self: Long): Int

        @JvmStatic
        private external fun destroy(self: Long)
    }

    fun withPeriod(period: LeaderboardPeriod): Leaderboard {
        // The period crosses as its integer value; the Long that comes back is not used here but
        // wrapped in a new Leaderboard.
        val withPeriod: Leaderboard = Leaderboard(_with_period(self, period.value))
        return withPeriod
    }

    fun setFilter(filter: LeaderboardReq) {
        _set_filter(self, filter.encodeToByteArray())
        return
    }

    fun filter(): LeaderboardReq {
        val filter: ByteArray = _filter(self)
        val message: LeaderboardReq = LeaderboardReq.decodeFromByteArray(filter)
        return message
    }

    fun clearFilter() {
        _clear_filter(self)
        return
    }

    fun toggleFavourite(user: League.User) {
        _toggle_favourite(self, user.encodeToByteArray())
        return
    }

    fun favouritesCount(): Int {
        val favouritesCount: Int = _favourites_count(self)
        return favouritesCount
    }

    /**
     * Runs when the garbage collector reclaims this wrapper, which is the only point where the
     * native object is destroyed.
     */
    protected fun finalize() {
        destroy(self)
    }
}
