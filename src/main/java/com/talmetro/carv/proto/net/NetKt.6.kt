package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.JsName

// Merge and decode helpers for the settings-related messages, plus the orDefault
// lookups that fall back to each message's default instance.
private fun Setting.protoMergeImpl(plus: pbandk.Message?): Setting = (plus as? Setting)?.let {
    it.copy(
        value = when {
            // When both sides hold a Feature, the two Feature messages are merged rather than
            // replaced. Otherwise the incoming value wins, and an unset value in plus keeps the
            // current one.
            value is Setting.Value.Feature && plus.value is Setting.Value.Feature ->
                Setting.Value.Feature((value as Setting.Value.Feature).value + (plus.value as Setting.Value.Feature).value)
            else ->
                plus.value ?: value
        },
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
private fun Setting.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Setting {
    // Stays null when field 1 never appears, so the decoded Setting then has no value.
    var value: Setting.Value<*>? = null

    val unknownFields = u.readMessage(this) { fieldNum, _fieldValue ->
        when (fieldNum) {
            // A repeated field 1 replaces the earlier Feature, so the last occurrence wins.
            1 -> value = Setting.Value.Feature(_fieldValue as com.talmetro.carv.proto.net.Feature)
        }
    }

    return Setting(value, unknownFields)
}

/**
 * Each orDefault gets its own JS name because the overloads differ only by receiver type, which
 * would otherwise clash when exported.
 */
@Export @JsName("orDefaultForFeature")
public fun Feature?.orDefault(): Feature = this ?: Feature.defaultInstance
private fun Feature.protoMergeImpl(plus: pbandk.Message?): Feature = (plus as? Feature)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
private fun Feature.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Feature {
    // An absent field 1 leaves the empty string.
    var id = ""

    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> id = value as String
        }
    }

    return Feature(id, unknownFields)
}

@Export @JsName("orDefaultForRemoteConfiguration")
public fun RemoteConfiguration?.orDefault(): RemoteConfiguration = this ?: RemoteConfiguration.defaultInstance
/**
 * Every declared field comes from plus through copy. Only the unknown fields combine both sides.
 */
private fun RemoteConfiguration.protoMergeImpl(plus: pbandk.Message?): RemoteConfiguration = (plus as? RemoteConfiguration)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
private fun RemoteConfiguration.Companion.decodeWithImpl(u: pbandk.MessageDecoder): RemoteConfiguration {
    // Each flag starts at false and dataRate at 0, so a field missing from the input decodes to
    // that value.
    var videoMode = false
    var debugMode = false
    var testerMode = false
    var unlockEverything = false
    var disablePhoneSensors = false
    var collectRawData = false
    var disableRssiPolling = false
    var engineLogging = false
    var gpsLogging = false
    var bluetoothLogging = false
    var stateChangeLogging = false
    var capAccuracy = false
    var legacyGps = false
    var dataRate = 0
    var lowMemoryUsage = false
    var showSnowflakes = false
    var showAchievementsConfetti = false
    var disableReferral = false

    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> videoMode = value as Boolean
            2 -> debugMode = value as Boolean
            3 -> testerMode = value as Boolean
            4 -> unlockEverything = value as Boolean
            5 -> disablePhoneSensors = value as Boolean
            6 -> collectRawData = value as Boolean
            7 -> disableRssiPolling = value as Boolean
            8 -> engineLogging = value as Boolean
            9 -> gpsLogging = value as Boolean
            10 -> bluetoothLogging = value as Boolean
            11 -> stateChangeLogging = value as Boolean
            12 -> capAccuracy = value as Boolean
            13 -> legacyGps = value as Boolean
            14 -> dataRate = value as Int
            15 -> lowMemoryUsage = value as Boolean
            // There are no cases for field numbers 16 to 18, so those numbers set none of the
            // variables above.
            19 -> showSnowflakes = value as Boolean
            20 -> showAchievementsConfetti = value as Boolean
            21 -> disableReferral = value as Boolean
        }
    }

    return RemoteConfiguration(videoMode, debugMode, testerMode, unlockEverything, disablePhoneSensors, collectRawData, disableRssiPolling, engineLogging, gpsLogging, bluetoothLogging, stateChangeLogging, capAccuracy, legacyGps, dataRate, lowMemoryUsage, showSnowflakes, showAchievementsConfetti, disableReferral, unknownFields)
}

@Export @JsName("orDefaultForSettingsReq")
public fun SettingsReq?.orDefault(): SettingsReq = this ?: SettingsReq.defaultInstance
private fun SettingsReq.protoMergeImpl(plus: pbandk.Message?): SettingsReq = (plus as? SettingsReq)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
@kotlin.Suppress("UNUSED_PARAMETER")
private fun SettingsReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): SettingsReq {
    // The callback handles no field number, so only unknownFields reaches the result.
    val unknownFields = u.readMessage(this) { fieldNum, value ->
    }

    return SettingsReq(unknownFields)
}

@Export @JsName("orDefaultForSettingsRes")
public fun SettingsRes?.orDefault(): SettingsRes = this ?: SettingsRes.defaultInstance
private fun SettingsRes.protoMergeImpl(plus: pbandk.Message?): SettingsRes = (plus as? SettingsRes)?.let {
    it.copy(
        settings = settings?.plus(it.settings) ?: it.settings,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
private fun SettingsRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): SettingsRes {
    var settings: Settings? = null

    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            // A later field 1 replaces an earlier one instead of merging with it.
            1 -> settings = value as Settings
        }
    }

    return SettingsRes(settings, unknownFields)
}

@Export @JsName("orDefaultForSettingsSetReq")
public fun SettingsSetReq?.orDefault(): SettingsSetReq = this ?: SettingsSetReq.defaultInstance
private fun SettingsSetReq.protoMergeImpl(plus: pbandk.Message?): SettingsSetReq = (plus as? SettingsSetReq)?.let {
    it.copy(
        settings = settings?.plus(it.settings) ?: it.settings,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
private fun SettingsSetReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): SettingsSetReq {
    var uuid = ""
    var settings: Settings? = null

    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            // An absent uuid decodes as the empty string.
            1 -> uuid = value as String
            2 -> settings = value as Settings
        }
    }

    return SettingsSetReq(uuid, settings, unknownFields)
}

@Export @JsName("orDefaultForSettingsSetRes")
public fun SettingsSetRes?.orDefault(): SettingsSetRes = this ?: SettingsSetRes.defaultInstance
private fun SettingsSetRes.protoMergeImpl(plus: pbandk.Message?): SettingsSetRes = (plus as? SettingsSetRes)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
@kotlin.Suppress("UNUSED_PARAMETER")
private fun SettingsSetRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): SettingsSetRes {
    val unknownFields = u.readMessage(this) { fieldNum, value ->
    }

    return SettingsSetRes(unknownFields)
}

@Export @JsName("orDefaultForSettingsGetReq")
public fun SettingsGetReq?.orDefault(): SettingsGetReq = this ?: SettingsGetReq.defaultInstance
private fun SettingsGetReq.protoMergeImpl(plus: pbandk.Message?): SettingsGetReq = (plus as? SettingsGetReq)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
private fun SettingsGetReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): SettingsGetReq {
    var uuid = ""

    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> uuid = value as String
        }
    }

    return SettingsGetReq(uuid, unknownFields)
}

@Export @JsName("orDefaultForSettingsGetRes")
public fun SettingsGetRes?.orDefault(): SettingsGetRes = this ?: SettingsGetRes.defaultInstance
