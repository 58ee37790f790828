package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "GrazieInspection", "LocalVariableName")
@Export
data class SessionConfig(
    val preferredName: String = "",
    val drills: List<DrillConfig> = emptyList(),
    val appVersion: String = "",
    val carvDataStartTime: Double = 0.0,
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
    val phoneInfo: SessionConfig.PhoneInfo? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Combines another message into a SessionConfig; the field-by-field merge rules are in
     * protoMergeImpl.
     */
    override operator fun plus(other: pbandk.Message?): SessionConfig = protoMergeImpl(other)
    /**
     * Computed once per instance on first access, which relies on every field being a val; the
     * same caching is used for PhoneInfo.
     */
    override val protoSize: Int by lazy { super.protoSize }

    data class PhoneInfo(
        val make: String = "",
        val model: String = "",
        val osVersion: String = "",
        val supportedAbis: String = "",
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : pbandk.Message {
        override operator fun plus(other: pbandk.Message?): PhoneInfo = protoMergeImpl(other)
        override val protoSize: Int by lazy { super.protoSize }

        companion object : pbandk.Message.Companion<PhoneInfo> {
            val defaultInstance: PhoneInfo by lazy { PhoneInfo() }
            override fun decodeWith(u: MessageDecoder): PhoneInfo = PhoneInfo.decodeWithImpl(u)
            override val descriptor: MessageDescriptor<PhoneInfo> by lazy { phoneInfoDescriptor() }
        }
    }

    companion object : pbandk.Message.Companion<SessionConfig> {
        /**
         * Every field holds its proto default here: empty strings, zero numbers, false flags,
         * empty drills and null sub-messages.
         */
        val defaultInstance: SessionConfig by lazy { SessionConfig() }
        override fun decodeWith(u: MessageDecoder): SessionConfig = SessionConfig.decodeWithImpl(u)
        /**
         * The descriptor is built on first use, not when the companion loads.
         */
        override val descriptor: MessageDescriptor<SessionConfig> by lazy { sessionConfigDescriptor() }
    }
}
