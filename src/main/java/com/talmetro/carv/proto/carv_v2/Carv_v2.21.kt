package com.talmetro.carv.proto.carv_v2

import pbandk.Export
import pbandk.JsName

// Merge helpers (protoMergeImpl), decoders (decodeWithImpl) and default-value
// helpers (orDefault) for the Monitor, Challenge, ChallengeInfo, DrillInfo and
// Drill message types and their nested kinds.

@Export
@JsName("orDefaultForMonitorKind")
public fun Monitor.Kind?.orDefault(): Monitor.Kind = this ?: Monitor.Kind.defaultInstance

/**
 * Never returns null: a missing Challenge becomes the shared default instance.
 */
@Export
@JsName("orDefaultForChallenge")
public fun Challenge?.orDefault(): Challenge = this ?: Challenge.defaultInstance

@Export
@JsName("orDefaultForChallengeKind")
public fun Challenge.Kind?.orDefault(): Challenge.Kind = this ?: Challenge.Kind.defaultInstance

@Export
@JsName("orDefaultForChallengeInfo")
public fun ChallengeInfo?.orDefault(): ChallengeInfo = this ?: ChallengeInfo.defaultInstance

@Export
@JsName("orDefaultForDrillInfo")
public fun DrillInfo?.orDefault(): DrillInfo = this ?: DrillInfo.defaultInstance

@Export
@JsName("orDefaultForDrill")
public fun Drill?.orDefault(): Drill = this ?: Drill.defaultInstance

@Export
@JsName("orDefaultForDrillKind")
public fun Drill.Kind?.orDefault(): Drill.Kind = this ?: Drill.Kind.defaultInstance

/**
 * Merging with null or with a different message type returns this unchanged. Otherwise every
 * scalar comes from plus, so name, summary and subtitle take plus's value even when it is an empty
 * string. Only kind is merged recursively, and unknown fields are concatenated with this side's
 * first.
 */
private fun Monitor.protoMergeImpl(plus: pbandk.Message?): Monitor = (plus as? Monitor)?.let {
    it.copy(
        kind = kind?.plus(it.kind) ?: it.kind,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Locals start at the proto3 defaults, so a field absent from the input decodes as an empty
 * string, zero or a null message.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
private fun Monitor.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Monitor {
    var kind: Monitor.Kind? = null
    var name: String = ""
    var summary: String = ""
    var subtitle: String = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // If field 1 occurs more than once, the last value replaces the earlier ones instead
            // of being merged with them.
            1 -> kind = _fieldValue as Monitor.Kind
            2 -> name = _fieldValue as String
            3 -> summary = _fieldValue as String
            4 -> subtitle = _fieldValue as String
        }
    }

    return Monitor(
        kind = kind,
        name = name,
        summary = summary,
        subtitle = subtitle,
        unknownFields = unknownFields
    )
}

/**
 * The enum value always comes from plus; only the unknown fields are combined, this side's first.
 */
private fun Monitor.Kind.protoMergeImpl(plus: pbandk.Message?): Monitor.Kind = (plus as? Monitor.Kind)?.let {
    it.copy(unknownFields = unknownFields + it.unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
private fun Monitor.Kind.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Monitor.Kind {
    // When field 1 is absent, the enum is the entry for number 0.
    var kind: Monitor.Kind.KindEnum = Monitor.Kind.KindEnum.fromValue(0)

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> kind = _fieldValue as Monitor.Kind.KindEnum
        }
    }

    return Monitor.Kind(
        kind = kind,
        unknownFields = unknownFields
    )
}

private fun Challenge.protoMergeImpl(plus: pbandk.Message?): Challenge = (plus as? Challenge)?.let {
    it.copy(
        kind = kind?.plus(it.kind) ?: it.kind,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
private fun Challenge.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Challenge {
    var kind: Challenge.Kind? = null
    var name: String = ""
    var summary: String = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> kind = _fieldValue as Challenge.Kind
            2 -> name = _fieldValue as String
            3 -> summary = _fieldValue as String
        }
    }

    return Challenge(
        kind = kind,
        name = name,
        summary = summary,
        unknownFields = unknownFields
    )
}

private fun Challenge.Kind.protoMergeImpl(plus: pbandk.Message?): Challenge.Kind = (plus as? Challenge.Kind)?.let {
    it.copy(unknownFields = unknownFields + it.unknownFields)
} ?: this

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
private fun Challenge.Kind.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Challenge.Kind {
    var kind: Challenge.Kind.KindEnum = Challenge.Kind.KindEnum.fromValue(0)

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> kind = _fieldValue as Challenge.Kind.KindEnum
        }
    }

    return Challenge.Kind(
        kind = kind,
        unknownFields = unknownFields
    )
}

private fun ChallengeInfo.protoMergeImpl(plus: pbandk.Message?): ChallengeInfo = (plus as? ChallengeInfo)?.let {
    it.copy(
        score = score?.plus(it.score) ?: it.score,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
private fun ChallengeInfo.Companion.decodeWithImpl(u: pbandk.MessageDecoder): ChallengeInfo {
    // An absent best decodes as 0.0, which cannot be told apart from an explicit zero.
    var best: Double = 0.0
    var score: NamedMetric? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> best = _fieldValue as Double
            2 -> score = _fieldValue as NamedMetric
        }
    }

    return ChallengeInfo(
        best = best,
        score = score,
        unknownFields = unknownFields
    )
}

/**
 * If this side's best is null, plus's best is taken as is; two non-null values are combined with
 * plus.
 */
private fun DrillInfo.protoMergeImpl(plus: pbandk.Message?): DrillInfo = (plus as? DrillInfo)?.let {
    it.copy(
        best = best?.plus(it.best) ?: it.best,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
private fun DrillInfo.Companion.decodeWithImpl(u: pbandk.MessageDecoder): DrillInfo {
    var best: Score? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> best = _fieldValue as Score
        }
    }

    return DrillInfo(
        best = best,
        unknownFields = unknownFields
    )
}

/**
 * Video and image are merged the same way as kind, while plus's strings, skills included, replace
 * this side's.
 */
private fun Drill.protoMergeImpl(plus: pbandk.Message?): Drill = (plus as? Drill)?.let {
    it.copy(
        kind = kind?.plus(it.kind) ?: it.kind,
        video = video?.plus(it.video) ?: it.video,
        image = image?.plus(it.image) ?: it.image,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
private fun Drill.Companion.decodeWithImpl(u: pbandk.MessageDecoder): Drill {
    var kind: Drill.Kind? = null
    var name: String = ""
    var subtitle: String = ""
    var summary: String = ""
    var video: Asset? = null
    var image: Asset? = null
    var skills: String = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // These numbers must match the ones used when encoding; renumbering a branch breaks
            // decoding of existing data.
            1 -> kind = _fieldValue as Drill.Kind
            2 -> name = _fieldValue as String
            3 -> subtitle = _fieldValue as String
            4 -> summary = _fieldValue as String
            5 -> video = _fieldValue as Asset
            6 -> image = _fieldValue as Asset
            7 -> skills = _fieldValue as String
        }
    }

    return Drill(
        kind = kind,
        name = name,
        subtitle = subtitle,
        summary = summary,
        video = video,
        image = image,
        skills = skills,
        unknownFields = unknownFields
    )
}

private fun Drill.Kind.protoMergeImpl(plus: pbandk.Message?): Drill.Kind = (plus as? Drill.Kind)?.let {
    it.copy(unknownFields = unknownFields + it.unknownFields)
} ?: this
