package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.PerformanceMetric
import com.talmetro.carv.proto.data.Skill
import pbandk.Export
import pbandk.JsName
import pbandk.Message
import pbandk.MessageDecoder

// This part of the file holds the default-value accessors, merge helpers and
// wire decoders for the pressure, score, limits and sync status messages.

private fun Pressure.Companion.decodeWithImpl(u: MessageDecoder): Pressure {
    var score: Score? = null
    // If field 2 is absent, skill stays at enum value 0 rather than null, so a decoded Pressure
    // never carries a null skill from this path.
    var skill: Skill? = Skill.fromValue(0)
    var metrics: pbandk.ListWithSize.Builder<com.talmetro.carv.proto.data.PerformanceMetric>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> score = fieldValue as Score
            2 -> skill = fieldValue as Skill
            // Field 3 may occur several times on the wire. Each occurrence appends to the same
            // builder, so metrics keep their wire order across all chunks.
            3 -> metrics = (metrics ?: pbandk.ListWithSize.Builder()).apply { this += fieldValue as Sequence<PerformanceMetric> }
        }
    }

    return Pressure(score, skill, pbandk.ListWithSize.Builder.fixed(metrics), unknownFields)
}

/**
 * JsName gives each orDefault overload its own JavaScript name, because exported JavaScript
 * functions cannot be told apart by receiver type.
 */
@Export
@JsName("orDefaultForScore")
public fun Score?.orDefault(): Score = this ?: Score.defaultInstance

/**
 * Scalar fields are taken from the incoming message, so its value always wins. Limits are merged
 * when both sides have them; otherwise whichever side is present is kept. Unknown fields are
 * concatenated with ours first.
 */
private fun Score.protoMergeImpl(plus: Message?): Score = (plus as? Score)?.let {
    it.copy(
        limits = limits?.plus(it.limits) ?: it.limits,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Score.Companion.decodeWithImpl(u: MessageDecoder): Score {
    // Fields missing from the input keep these zero defaults, so an empty message decodes to value
    // 0.0 with no limits.
    var value = 0.0
    var limits: Limits? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> value = fieldValue as Double
            2 -> limits = fieldValue as Limits
        }
    }

    return Score(value, limits, unknownFields)
}

@Export
@JsName("orDefaultForLimits")
public fun Limits?.orDefault(): Limits = this ?: Limits.defaultInstance

/**
 * All three bounds come from the incoming message and are never blended. For example, merging
 * good=1.0 with good=2.0 yields 2.0.
 */
private fun Limits.protoMergeImpl(plus: Message?): Limits = (plus as? Limits)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Limits.Companion.decodeWithImpl(u: MessageDecoder): Limits {
    var good = 0.0
    var great = 0.0
    var max = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> good = fieldValue as Double
            2 -> great = fieldValue as Double
            3 -> max = fieldValue as Double
        }
    }

    return Limits(good, great, max, unknownFields)
}

@Export
@JsName("orDefaultForSyncStatus")
public fun SyncStatus?.orDefault(): SyncStatus = this ?: SyncStatus.defaultInstance

/**
 * If both sides hold the same oneof case, the nested messages are merged. A different incoming
 * case replaces ours, and an unset incoming case keeps ours.
 */
private fun SyncStatus.protoMergeImpl(plus: Message?): SyncStatus = (plus as? SyncStatus)?.let {
    it.copy(
        status = when (val lhs = status) {
            is SyncStatus.Status.Needs -> when (val rhs = it.status) {
                is SyncStatus.Status.Needs -> SyncStatus.Status.Needs(lhs.value.plus(rhs.value))
                else -> rhs ?: lhs
            }
            is SyncStatus.Status.Upload -> when (val rhs = it.status) {
                is SyncStatus.Status.Upload -> SyncStatus.Status.Upload(lhs.value.plus(rhs.value))
                else -> rhs ?: lhs
            }
            is SyncStatus.Status.Download -> when (val rhs = it.status) {
                is SyncStatus.Status.Download -> SyncStatus.Status.Download(lhs.value.plus(rhs.value))
                else -> rhs ?: lhs
            }
            is SyncStatus.Status.Done -> when (val rhs = it.status) {
                is SyncStatus.Status.Done -> SyncStatus.Status.Done(lhs.value.plus(rhs.value))
                else -> rhs ?: lhs
            }
            is SyncStatus.Status.Server -> when (val rhs = it.status) {
                is SyncStatus.Status.Server -> SyncStatus.Status.Server(lhs.value.plus(rhs.value))
                else -> rhs ?: lhs
            }
            is SyncStatus.Status.Stop -> when (val rhs = it.status) {
                is SyncStatus.Status.Stop -> SyncStatus.Status.Stop(lhs.value.plus(rhs.value))
                else -> rhs ?: lhs
            }
            // When our side has no case set, the incoming status is taken as is, even if it is
            // also null.
            null -> it.status
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun SyncStatus.Companion.decodeWithImpl(u: MessageDecoder): SyncStatus {
    var status: SyncStatus.Status<*>? = null

    // Each of fields 1 to 6 overwrites status. When several appear, only the last one read
    // survives, and earlier cases are dropped rather than merged.
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> status = SyncStatus.Status.Needs(fieldValue as SyncStatus.Needs)
            2 -> status = SyncStatus.Status.Upload(fieldValue as SyncStatus.Upload)
            3 -> status = SyncStatus.Status.Download(fieldValue as SyncStatus.Download)
            4 -> status = SyncStatus.Status.Done(fieldValue as SyncStatus.Done)
            5 -> status = SyncStatus.Status.Server(fieldValue as SyncStatus.Server)
            6 -> status = SyncStatus.Status.Stop(fieldValue as SyncStatus.Stop)
        }
    }

    return SyncStatus(status, unknownFields)
}

@Export
@JsName("orDefaultForSyncStatusNeeds")
public fun SyncStatus.Needs?.orDefault(): SyncStatus.Needs = this ?: SyncStatus.Needs.defaultInstance

private fun SyncStatus.Needs.protoMergeImpl(plus: Message?): SyncStatus.Needs = (plus as? SyncStatus.Needs)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun SyncStatus.Needs.Companion.decodeWithImpl(u: MessageDecoder): SyncStatus.Needs {
    // If field 1 is absent, the count stays 0.
    var count = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> count = fieldValue as Int
        }
    }

    return SyncStatus.Needs(count, unknownFields)
}

@Export
@JsName("orDefaultForSyncStatusUpload")
public fun SyncStatus.Upload?.orDefault(): SyncStatus.Upload = this ?: SyncStatus.Upload.defaultInstance

private fun SyncStatus.Upload.protoMergeImpl(plus: Message?): SyncStatus.Upload = (plus as? SyncStatus.Upload)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun SyncStatus.Upload.Companion.decodeWithImpl(u: MessageDecoder): SyncStatus.Upload {
    var count = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> count = fieldValue as Int
        }
    }

    return SyncStatus.Upload(count, unknownFields)
}

@Export
@JsName("orDefaultForSyncStatusDownload")
public fun SyncStatus.Download?.orDefault(): SyncStatus.Download = this ?: SyncStatus.Download.defaultInstance

private fun SyncStatus.Download.protoMergeImpl(plus: Message?): SyncStatus.Download = (plus as? SyncStatus.Download)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun SyncStatus.Download.Companion.decodeWithImpl(u: MessageDecoder): SyncStatus.Download {
    var count = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> count = fieldValue as Int
        }
    }

    return SyncStatus.Download(count, unknownFields)
}

@Export
@JsName("orDefaultForSyncStatusDone")
public fun SyncStatus.Done?.orDefault(): SyncStatus.Done = this ?: SyncStatus.Done.defaultInstance

private fun SyncStatus.Done.protoMergeImpl(plus: Message?): SyncStatus.Done = (plus as? SyncStatus.Done)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun SyncStatus.Done.Companion.decodeWithImpl(u: MessageDecoder): SyncStatus.Done {
    // The message has no known fields; everything read ends up in unknownFields.
    val unknownFields = u.readMessage(this) { _, _ -> }

    return SyncStatus.Done(unknownFields)
}

@Export
@JsName("orDefaultForSyncStatusServer")
public fun SyncStatus.Server?.orDefault(): SyncStatus.Server = this ?: SyncStatus.Server.defaultInstance

private fun SyncStatus.Server.protoMergeImpl(plus: Message?): SyncStatus.Server = (plus as? SyncStatus.Server)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun SyncStatus.Server.Companion.decodeWithImpl(u: MessageDecoder): SyncStatus.Server {
    // The message has no known fields; everything read ends up in unknownFields.
    val unknownFields = u.readMessage(this) { _, _ -> }

    return SyncStatus.Server(unknownFields)
}
