package com.talmetro.carv.proto.carv_v2

import pbandk.Export

/**
 * Scalar defaults (empty strings, 0, 0.0, false) follow proto3 rules, so they cannot be told apart
 * from fields that were never set.
 */
@Export
data class SessionConfig(
    val preferredName: String = "",
    val drills: List<DrillConfig> = listOf(),
    val appVersion: String = "",
    val carvDataStartTime: Double = 0f.toDouble(),
    val timeZoneOffset: Int = 0,
    val leftCarv: CarvConfig? = null,
    val rightCarv: CarvConfig? = null,
    val hasDebugEventLog: Boolean = false,
    val hasCarvLeft: Boolean = false,
    val hasCarvRight: Boolean = false,
    val hasPressure: Boolean = false,
    val hasGps: Boolean = false,
    val hasAcceleration: Boolean = false,
    val hasOrientation: Boolean = false,
    val hasBattery: Boolean = false,
    val engineVersion: String = "",
    val locale: String = "",
    val useImperialUnits: Boolean = false,
    val autoLevelUp: Boolean = false,
    val disableFreeSessionVoice: Boolean = false,
    val skierInfo: BootRoom? = null,
    val websocket: Websocket? = null,
    val flags: TestingFlags? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = mapOf()
) : pbandk.Message {
    data class Websocket(
        val address: String = "",
        override val unknownFields: Map<Int, pbandk.UnknownField> = mapOf()
    ) : pbandk.Message {

        override operator fun plus(other: pbandk.Message?) =
            protoMergeImpl(other)

        /**
         * Cached on first access, as in the outer message.
         */
        override val protoSize by lazy { super.protoSize }

        companion object : pbandk.Message.Companion<Websocket> {
            val defaultInstance by lazy { Websocket() }
            override val descriptor: pbandk.MessageDescriptor<Websocket> get() = throw UnsupportedOperationException("Stub!")
            override fun decodeWith(u: pbandk.MessageDecoder): Websocket = Websocket.decodeWithImpl(u)
        }
    }

    data class TestingFlags(
        val useRollBasedDetection: Boolean = false,
        val indoor: Boolean = false,
        val useWideAngleDetection: Boolean = false,
        override val unknownFields: Map<Int, pbandk.UnknownField> = mapOf()
    ) : pbandk.Message {

        override operator fun plus(other: pbandk.Message?) =
            protoMergeImpl(other)

        override val protoSize by lazy { super.protoSize }

        companion object : pbandk.Message.Companion<TestingFlags> {
            val defaultInstance by lazy { TestingFlags() }
            override val descriptor: pbandk.MessageDescriptor<TestingFlags> get() = throw UnsupportedOperationException("Stub!")
            override fun decodeWith(u: pbandk.MessageDecoder): TestingFlags = TestingFlags.decodeWithImpl(u)
        }
    }

    /**
     * Accepts a nullable message and returns a merged message instead of changing this one.
     */
    override operator fun plus(other: pbandk.Message?) =
        protoMergeImpl(other)

    /**
     * Computed on first access and then cached for the life of the instance. Fields are vals, so
     * changes must come through copy() or plus, which build a new instance.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<SessionConfig> {
        override val descriptor: pbandk.MessageDescriptor<SessionConfig> get() = throw UnsupportedOperationException("Stub!")
        /**
         * Built lazily, once, and shared by all callers.
         */
        val defaultInstance by lazy { SessionConfig() }
        override fun decodeWith(u: pbandk.MessageDecoder): SessionConfig = SessionConfig.decodeWithImpl(u)
    }
}
