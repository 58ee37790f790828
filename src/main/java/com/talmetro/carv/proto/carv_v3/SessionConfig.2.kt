package com.talmetro.carv.proto.carv_v3

import pbandk.Export

/**
 * Every field has a default, so a message built with no arguments holds only defaults;
 * unknownFields keeps fields this type does not declare.
 */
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
    val phoneInfo: PhoneInfo? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    data class PhoneInfo(
        val make: String = "",
        val model: String = "",
        val osVersion: String = "",
        val supportedAbis: String = "",
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
        /**
         * Reads the companion's lazy descriptor, so all instances share one descriptor object.
         */
        override val descriptor get() = Companion.descriptor
        /**
         * Size is computed on first read and then reused for this instance.
         */
        override val protoSize by lazy { super.protoSize }

        companion object : pbandk.Message.Companion<PhoneInfo> {
            val defaultInstance by lazy { PhoneInfo() }
            override fun decodeWith(u: pbandk.MessageDecoder) = PhoneInfo.decodeWithImpl(u)
            override val descriptor by lazy { PhoneInfo.descriptorImpl() }
        }
    }

    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<SessionConfig> {
        /**
         * Built once on first use with every field at its default.
         */
        val defaultInstance by lazy { SessionConfig() }
        override fun decodeWith(u: pbandk.MessageDecoder) = SessionConfig.decodeWithImpl(u)
        override val descriptor by lazy { SessionConfig.descriptorImpl() }
    }
}
