/*
 * Exposes a native geographic index of ski resorts, countries, pistes and lifts to Kotlin by
 * sending protobuf-encoded arguments across JNI and decoding the protobuf bytes that come back.
 * Each public member in the companion encodes its inputs with pbandk, calls one private external
 * function, and decodes the reply into the matching message type. Single-result lookups read a
 * trailing flag byte to decide between null and a decoded message. The companion's init loads the
 * native library before any of these calls can run, and each World instance holds a native handle
 * that its finalizer releases.
 */
package com.talmetro.carv.rust

import com.talmetro.carv.proto.data.Countries
import com.talmetro.carv.proto.data.Country
import com.talmetro.carv.proto.data.CountryList
import com.talmetro.carv.proto.data.LiftList
import com.talmetro.carv.proto.data.Lifts
import com.talmetro.carv.proto.data.MapLift
import com.talmetro.carv.proto.data.Piste
import com.talmetro.carv.proto.data.PisteList
import com.talmetro.carv.proto.data.Pistes
import com.talmetro.carv.proto.data.Resort
import com.talmetro.carv.proto.data.ResortList
import com.talmetro.carv.proto.data.Resorts
import com.talmetro.carv.proto.geo.LineString
import com.talmetro.carv.proto.geo.Point
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import kotlin.system.exitProcess

/**
 * Holds the native handle in self, which only finalize uses; every query lives in the companion
 * and never touches an instance, so it works without constructing a World.
 */
class World(val self: Long) {
    companion object {
        val rkyvVersion: Long
            get() = _get_rkyv_version()

        /**
         * Each read of these properties calls into native code and decodes a new message, so
         * callers that use the data repeatedly should keep their own copy rather than reading the
         * property again.
         */
        val resorts: Resorts
            get() = Resorts.decodeFromByteArray(_get_resorts())

        val countries: Countries
            get() = Countries.decodeFromByteArray(_get_countries())

        val lifts: Lifts
            get() = Lifts.decodeFromByteArray(_get_lifts())

        val pistes: Pistes
            get() = Pistes.decodeFromByteArray(_get_pistes())

        /**
         * The id is sent as UTF-8 bytes, the default charset of String.toByteArray, so the native
         * side must read it the same way.
         */
        fun getCountry(id: String): Country {
            return Country.decodeFromByteArray(_get_country(id.toByteArray()))
        }

        fun getResort(id: String): Resort {
            return Resort.decodeFromByteArray(_get_resort(id.toByteArray()))
        }

        fun getPiste(id: String): Piste {
            return Piste.decodeFromByteArray(_get_piste(id.toByteArray()))
        }

        fun getLift(id: String): MapLift {
            return MapLift.decodeFromByteArray(_get_lift(id.toByteArray()))
        }

        /**
         * Size is passed through unchanged as a Long; this code does not clamp it or check it, so
         * the length of the returned list depends only on the native side.
         */
        fun getNearestResorts(point: Point, size: Long): ResortList {
            return ResortList.decodeFromByteArray(_get_nearest_resorts(point.encodeToByteArray(), size))
        }

        fun getNearestResort(point: Point): Resort? {
            // The native side appends a flag byte: 1 when a message precedes it, otherwise no result.
            val r = _get_nearest_resort(point.encodeToByteArray())
            // For example, a 5-byte reply ending in 1 decodes its first 4 bytes as a Resort, and a
            // reply ending in 0 gives null; any other final byte also gives null, and an empty
            // reply makes last() throw NoSuchElementException.
            return when (r.last()) {
                0.toByte() -> null
                1.toByte() -> Resort.decodeFromByteArray(r.dropLast(1).toByteArray())
                else -> null
            }
        }

        fun getNearestCountries(point: Point, size: Long): CountryList {
            return CountryList.decodeFromByteArray(_get_nearest_countries(point.encodeToByteArray(), size))
        }

        fun getNearestCountry(point: Point): Country? {
            val r = _get_nearest_country(point.encodeToByteArray())
            return when (r.last()) {
                0.toByte() -> null
                1.toByte() -> Country.decodeFromByteArray(r.dropLast(1).toByteArray())
                else -> null
            }
        }

        /**
         * The whole Resort message is re-encoded and sent, so the native side receives every field
         * of the caller's object and not just an id.
         */
        fun getNearestPistesInResort(point: Point, resort: Resort, size: Long): PisteList {
            return PisteList.decodeFromByteArray(
                _get_nearest_pistes_in_resort(
                    point.encodeToByteArray(),
                    resort.encodeToByteArray(),
                    size
                )
            )
        }

        fun getNearestPistes(point: Point, size: Long): PisteList {
            return PisteList.decodeFromByteArray(_get_nearest_pistes(point.encodeToByteArray(), size))
        }

        /**
         * This uses the same trailing-flag protocol as getNearestResort, and the next four lookups
         * do too; only the message type that gets decoded changes.
         */
        fun getNearestPiste(point: Point): Piste? {
            val r = _get_nearest_piste(point.encodeToByteArray())
            return when (r.last()) {
                0.toByte() -> null
                1.toByte() -> Piste.decodeFromByteArray(r.dropLast(1).toByteArray())
                else -> null
            }
        }

        fun getNearestLifts(point: Point, size: Long): LiftList {
            return LiftList.decodeFromByteArray(_get_nearest_lifts(point.encodeToByteArray(), size))
        }

        fun getNearestLift(point: Point): MapLift? {
            val r = _get_nearest_lift(point.encodeToByteArray())
            return when (r.last()) {
                0.toByte() -> null
                1.toByte() -> MapLift.decodeFromByteArray(r.dropLast(1).toByteArray())
                else -> null
            }
        }

        /**
         * This matches a recorded path, given as a LineString, against pistes; a path with no
         * match comes back as null through the flag byte.
         */
        fun findPiste(path: LineString): Piste? {
            val r = _find_piste(path.encodeToByteArray())
            return when (r.last()) {
                0.toByte() -> null
                1.toByte() -> Piste.decodeFromByteArray(r.dropLast(1).toByteArray())
                else -> null
            }
        }

        fun findLift(path: LineString): MapLift? {
            val r = _find_lift(path.encodeToByteArray())
            return when (r.last()) {
                0.toByte() -> null
                1.toByte() -> MapLift.decodeFromByteArray(r.dropLast(1).toByteArray())
                else -> null
            }
        }

        /**
         * Only a size is sent; the ordering by piste count is done on the native side.
         */
        fun getResortsByPistesCount(size: Long): ResortList {
            return ResortList.decodeFromByteArray(_get_resorts_by_pistes_count(size))
        }

        fun getCountriesByResortsCount(size: Long): CountryList {
            return CountryList.decodeFromByteArray(_get_countries_by_resorts_count(size))
        }

        /**
         * Nothing in this class calls destroy except finalize, which passes the instance's handle.
         */
        @JvmStatic
        private external fun destroy(self: Long)

        /**
         * The value comes back as a raw Long with no protobuf decoding.
         */
        @JvmStatic
        private external fun _get_rkyv_version(): Long

        @JvmStatic
        private external fun _get_resorts(): ByteArray

        @JvmStatic
        private external fun _get_countries(): ByteArray

        @JvmStatic
        private external fun _get_lifts(): ByteArray

        @JvmStatic
        private external fun _get_pistes(): ByteArray

        @JvmStatic
        private external fun _get_country(id: ByteArray): ByteArray

        @JvmStatic
        private external fun _get_resort(id: ByteArray): ByteArray

        @JvmStatic
        private external fun _get_piste(id: ByteArray): ByteArray

        @JvmStatic
        private external fun _get_lift(id: ByteArray): ByteArray

        @JvmStatic
        private external fun _get_nearest_resorts(point: ByteArray, size: Long): ByteArray

        @JvmStatic
        private external fun _get_nearest_resort(point: ByteArray): ByteArray

        @JvmStatic
        private external fun _get_nearest_countries(point: ByteArray, size: Long): ByteArray

        @JvmStatic
        private external fun _get_nearest_country(point: ByteArray): ByteArray

        @JvmStatic
        private external fun _get_nearest_pistes_in_resort(
            point: ByteArray,
            resort: ByteArray,
            size: Long
        ): ByteArray

        @JvmStatic
        private external fun _get_nearest_pistes(point: ByteArray, size: Long): ByteArray

        @JvmStatic
        private external fun _get_nearest_piste(point: ByteArray): ByteArray

        @JvmStatic
        private external fun _get_nearest_lifts(point: ByteArray, size: Long): ByteArray

        @JvmStatic
        private external fun _get_nearest_lift(point: ByteArray): ByteArray

        @JvmStatic
        private external fun _find_piste(path: ByteArray): ByteArray

        @JvmStatic
        private external fun _find_lift(path: ByteArray): ByteArray

        @JvmStatic
        private external fun _get_resorts_by_pistes_count(size: Long): ByteArray

        @JvmStatic
        private external fun _get_countries_by_resorts_count(size: Long): ByteArray

        /**
         * This runs the first time the companion is used, so the library is loaded before any
         * external call made through its members.
         */
        init {
            try {
                System.loadLibrary("android")
            } catch (e: UnsatisfiedLinkError) {
                // Because javaClass is read inside the companion object, the message names the
                // companion class.
                System.err.println("Native code library failed to load when creating ${javaClass.name} ")
                e.printStackTrace()
                // A failed load ends the whole process with status 1, so callers never get an
                // exception they could handle.
                exitProcess(1)
            }
        }
    }

    /**
     * The garbage collector triggers this, so the native handle is released at an unpredictable
     * time, or possibly never if the object is still reachable when the process exits.
     */
    protected fun finalize() {
        destroy(self)
    }
}
