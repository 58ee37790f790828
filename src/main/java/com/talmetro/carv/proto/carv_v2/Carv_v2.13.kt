package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.MessageDecoder

// Top-level helpers for the Carv_v2 messages: default-instance fallbacks and the decoding
// and merging helpers for the oscillator, message, score, monitor section, challenge section,
// drill section and drill template types.

private fun Oscillator.Companion.decodeWithImpl(u: MessageDecoder): Oscillator {
    // An absent field keeps these defaults. A field seen twice keeps its last value, since each
    // case overwrites.
    var command: Oscillator.Command = Oscillator.Command.fromValue(0)
    var amplitude = 0.0
    var frequency = 0.0

    // Field numbers not matched below are skipped here; readMessage returns them as unknownFields
    // for the result.
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> command = (fieldValue as Oscillator.Command)
            2 -> amplitude = (fieldValue as Double)
            3 -> frequency = (fieldValue as Double)
        }
    }

    return Oscillator(command, amplitude, frequency, unknownFields)
}

/**
 * A null receiver yields the shared defaultInstance, so callers need no null check.
 */
@Export
@JsName("orDefaultForMessage")
public fun Message?.orDefault(): Message = this ?: Message.defaultInstance


/**
 * Only unknown fields are merged here; every other field comes from plus through copy, so plus's
 * values replace this one's. A null plus, or a message of another type, leaves this unchanged.
 */
private fun Message.protoMergeImpl(plus: pbandk.Message?): Message = (plus as? Message)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Message.Companion.decodeWithImpl(u: MessageDecoder): Message {
    var name = ""
    var volume = 0.0
    var preDelay = 0.0
    var postDelay = 0.0
    var rate = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> name = (fieldValue as String)
            2 -> volume = (fieldValue as Double)
            3 -> preDelay = (fieldValue as Double)
            4 -> postDelay = (fieldValue as Double)
            5 -> rate = (fieldValue as Double)
        }
    }

    return Message(name, volume, preDelay, postDelay, rate, unknownFields)
}

@Export
@JsName("orDefaultForScore")
public fun Score?.orDefault(): Score = this ?: Score.defaultInstance


/**
 * The repeated history field is concatenated with this object's entries first, e.g. [true] merged
 * with [false, false] gives [true, false, false].
 */
private fun Score.protoMergeImpl(plus: pbandk.Message?): Score = (plus as? Score)?.let {
    it.copy(
        history = history + it.history,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Score.Companion.decodeWithImpl(u: MessageDecoder): Score {
    var stars: Stars = Stars.fromValue(0)
    // Stays null when field 2 never appears in the input.
    var history: ListWithSize.Builder<Boolean>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> stars = (fieldValue as Stars)
            // The builder is created on the first field-2 record. Each later record, packed or
            // not, appends its sequence instead of replacing the earlier ones.
            2 -> history = (history ?: ListWithSize.Builder()).apply { this += (fieldValue as Sequence<Boolean>) }
        }
    }

    return Score(stars, ListWithSize.Builder.fixed(history), unknownFields)
}

@Export
@JsName("orDefaultForMonitorSection")
public fun MonitorSection?.orDefault(): MonitorSection = this ?: MonitorSection.defaultInstance


/**
 * Nested messages merge recursively with this object's value as the base. When this one has none,
 * plus's value is taken as it is.
 */
private fun MonitorSection.protoMergeImpl(plus: pbandk.Message?): MonitorSection = (plus as? MonitorSection)?.let {
    it.copy(
        monitor = monitor?.plus(it.monitor) ?: it.monitor,
        `run` = run?.plus(it.run) ?: it.run,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun MonitorSection.Companion.decodeWithImpl(u: MessageDecoder): MonitorSection {
    // A second field-1 record replaces the earlier Monitor rather than merging into it.
    var monitor: Monitor? = null
    var start = 0.0
    var end = 0.0
    var `run`: Run? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> monitor = (fieldValue as Monitor)
            2 -> start = (fieldValue as Double)
            3 -> end = (fieldValue as Double)
            4 -> `run` = (fieldValue as Run)
        }
    }

    return MonitorSection(monitor, start, end, `run`, unknownFields)
}

@Export
@JsName("orDefaultForChallengeSection")
public fun ChallengeSection?.orDefault(): ChallengeSection = this ?: ChallengeSection.defaultInstance


private fun ChallengeSection.protoMergeImpl(plus: pbandk.Message?): ChallengeSection = (plus as? ChallengeSection)?.let {
    it.copy(
        challenge = challenge?.plus(it.challenge) ?: it.challenge,
        score = score?.plus(it.score) ?: it.score,
        `run` = run?.plus(it.run) ?: it.run,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun ChallengeSection.Companion.decodeWithImpl(u: MessageDecoder): ChallengeSection {
    var challenge: Challenge? = null
    var start = 0.0
    var end = 0.0
    var best = 0.0
    var score: NamedMetric? = null
    var `run`: Run? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> challenge = (fieldValue as Challenge)
            2 -> start = (fieldValue as Double)
            3 -> end = (fieldValue as Double)
            4 -> best = (fieldValue as Double)
            5 -> score = (fieldValue as NamedMetric)
            6 -> `run` = (fieldValue as Run)
        }
    }

    return ChallengeSection(challenge, start, end, best, score, `run`, unknownFields)
}

@Export
@JsName("orDefaultForDrillSection")
public fun DrillSection?.orDefault(): DrillSection = this ?: DrillSection.defaultInstance


private fun DrillSection.protoMergeImpl(plus: pbandk.Message?): DrillSection = (plus as? DrillSection)?.let {
    it.copy(
        drill = drill?.plus(it.drill) ?: it.drill,
        score = score?.plus(it.score) ?: it.score,
        `run` = run?.plus(it.run) ?: it.run,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun DrillSection.Companion.decodeWithImpl(u: MessageDecoder): DrillSection {
    var drill: Drill? = null
    var start = 0.0
    var end = 0.0
    var score: Score? = null
    var `run`: Run? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> drill = (fieldValue as Drill)
            2 -> start = (fieldValue as Double)
            3 -> end = (fieldValue as Double)
            4 -> score = (fieldValue as Score)
            5 -> `run` = (fieldValue as Run)
        }
    }

    return DrillSection(drill, start, end, score, `run`, unknownFields)
}

@Export
@JsName("orDefaultForDrillTemplate")
public fun DrillTemplate?.orDefault(): DrillTemplate = this ?: DrillTemplate.defaultInstance


/**
 * otherLangauges is concatenated like history, and requirements merges like the nested messages
 * above.
 */
private fun DrillTemplate.protoMergeImpl(plus: pbandk.Message?): DrillTemplate = (plus as? DrillTemplate)?.let {
    it.copy(
        otherLangauges = otherLangauges + it.otherLangauges,
        requirements = requirements?.plus(it.requirements) ?: it.requirements,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
