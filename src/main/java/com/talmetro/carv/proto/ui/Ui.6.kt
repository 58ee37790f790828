package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.proto.data.PerformanceMetric
import com.talmetro.carv.proto.data.Skill
import pbandk.Export
import pbandk.JsName

/**
 * A null receiver yields the shared default instance rather than a new object.
 */
@Export
@JsName(name = "orDefaultForBerpInfo")
public fun BerpInfo?.orDefault(): BerpInfo = this ?: BerpInfo.defaultInstance

/**
 * Merge rule: when plus is null or another message type, this is returned unchanged. Otherwise
 * plus is the base, so every field not listed below keeps the value from plus. Nested messages
 * merge recursively, and where this has none, the one from plus is taken.
 */
private fun BerpInfo.protoMergeImpl(plus: pbandk.Message?): BerpInfo = (plus as? BerpInfo)?.let {
    it.copy(
        iq = iq?.plus(it.iq) ?: it.iq,
        balance = balance?.plus(it.balance) ?: it.balance,
        edging = edging?.plus(it.edging) ?: it.edging,
        rotary = rotary?.plus(it.rotary) ?: it.rotary,
        pressure = pressure?.plus(it.pressure) ?: it.pressure,
        advancedRotary = advancedRotary?.plus(it.advancedRotary) ?: it.advancedRotary,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun BerpInfo.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): BerpInfo {
    var iq: SkiIq? = null
    var balance: AreaInfo? = null
    var edging: AreaInfo? = null
    var rotary: AreaInfo? = null
    var pressure: AreaInfo? = null
    var advancedRotary: AdvancedRotary? = null

    // The lambda runs once per field read. A field that occurs more than once replaces the earlier
    // value, except metrics, which accumulate. Fields the lambda does not store end up in the
    // returned unknownFields, which are kept for re-encoding.
    val unknownFields = decoder.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // The runtime type of fieldValue follows the field number. A mismatched value fails
            // the cast with ClassCastException.
            1 -> iq = fieldValue as SkiIq
            2 -> balance = fieldValue as AreaInfo
            3 -> edging = fieldValue as AreaInfo
            4 -> rotary = fieldValue as AreaInfo
            5 -> pressure = fieldValue as AreaInfo
            6 -> advancedRotary = fieldValue as AdvancedRotary
            else -> {} // Ignore unknown fields.
        }
    }

    return BerpInfo(iq, balance, edging, rotary, pressure, advancedRotary, unknownFields)
}

@Export
@JsName(name = "orDefaultForBalance")
public fun Balance?.orDefault(): Balance = this ?: Balance.defaultInstance

private fun Balance.protoMergeImpl(plus: pbandk.Message?): Balance = (plus as? Balance)?.let {
    it.copy(
        score = score?.plus(it.score) ?: it.score,
        metrics = metrics + it.metrics,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Balance.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): Balance {
    var score: Score? = null
    // When field 2 is absent, skill stays at the enum entry for 0.
    var skill: Skill = Skill.fromValue(0)
    var metrics: pbandk.ListWithSize.Builder<PerformanceMetric>? = null

    val unknownFields = decoder.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as Score
            2 -> skill = fieldValue as Skill
            // Metrics may arrive in several chunks for field 3. The builder is created lazily on
            // the first chunk and extended by each later one.
            3 -> metrics = (metrics ?: pbandk.ListWithSize.Builder()).apply {
                @Suppress("UNCHECKED_CAST")
                addAll(fieldValue as Sequence<PerformanceMetric>)
            }
            else -> {} // Ignore unknown fields.
        }
    }

    // fixed freezes the collected metrics into the list stored on the message.
    return Balance(score, skill, pbandk.ListWithSize.Builder.fixed(metrics), unknownFields)
}

@Export
@JsName(name = "orDefaultForEdging")
public fun Edging?.orDefault(): Edging = this ?: Edging.defaultInstance

private fun Edging.protoMergeImpl(plus: pbandk.Message?): Edging = (plus as? Edging)?.let {
    it.copy(
        score = score?.plus(it.score) ?: it.score,
        metrics = metrics + it.metrics,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Edging.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): Edging {
    var score: Score? = null
    var skill: Skill = Skill.fromValue(0)
    var metrics: pbandk.ListWithSize.Builder<PerformanceMetric>? = null

    val unknownFields = decoder.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as Score
            2 -> skill = fieldValue as Skill
            3 -> metrics = (metrics ?: pbandk.ListWithSize.Builder()).apply {
                @Suppress("UNCHECKED_CAST")
                addAll(fieldValue as Sequence<PerformanceMetric>)
            }
            else -> {} // Ignore unknown fields.
        }
    }

    return Edging(score, skill, pbandk.ListWithSize.Builder.fixed(metrics), unknownFields)
}

@Export
@JsName(name = "orDefaultForRotary")
public fun Rotary?.orDefault(): Rotary = this ?: Rotary.defaultInstance

private fun Rotary.protoMergeImpl(plus: pbandk.Message?): Rotary = (plus as? Rotary)?.let {
    it.copy(
        score = score?.plus(it.score) ?: it.score,
        metrics = metrics + it.metrics,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Rotary.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): Rotary {
    var score: Score? = null
    var skill: Skill = Skill.fromValue(0)
    var metrics: pbandk.ListWithSize.Builder<PerformanceMetric>? = null
    var advancedCarving: Boolean = false

    val unknownFields = decoder.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as Score
            2 -> skill = fieldValue as Skill
            3 -> metrics = (metrics ?: pbandk.ListWithSize.Builder()).apply {
                @Suppress("UNCHECKED_CAST")
                addAll(fieldValue as Sequence<PerformanceMetric>)
            }
            4 -> advancedCarving = fieldValue as Boolean
            else -> {} // Ignore unknown fields.
        }
    }

    return Rotary(score, skill, pbandk.ListWithSize.Builder.fixed(metrics), advancedCarving, unknownFields)
}

@Export
@JsName(name = "orDefaultForPressure")
public fun Pressure?.orDefault(): Pressure = this ?: Pressure.defaultInstance

private fun Pressure.protoMergeImpl(plus: pbandk.Message?): Pressure = (plus as? Pressure)?.let {
    it.copy(
        score = score?.plus(it.score) ?: it.score,
        metrics = metrics + it.metrics,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun AdvancedRotary.Companion.decodeWithImpl(decoder: pbandk.MessageDecoder): AdvancedRotary {
    var skill: Skill = Skill.fromValue(0)
    // Strings start empty and image starts null. These are the values kept when the matching field
    // is absent.
    var summary: String = ""
    var image: Asset? = null
    var subheader: String = ""
    var explanation: String = ""

    val unknownFields = decoder.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> skill = fieldValue as Skill
            2 -> summary = fieldValue as String
            4 -> image = fieldValue as Asset
            5 -> subheader = fieldValue as String
            6 -> explanation = fieldValue as String

            else -> {} // Ignore unknown fields.
        }
    }

    return AdvancedRotary(skill, summary, image, subheader, explanation, unknownFields)
}
