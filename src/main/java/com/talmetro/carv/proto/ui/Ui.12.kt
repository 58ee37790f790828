package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder

/**
 * Field numbers not handled below are not dropped. They come back from readMessage as
 * unknownFields and are kept for re-encoding.
 */
private fun VideoSessions.Companion.decodeWithImpl(u: MessageDecoder): VideoSessions {
    var unsynced: ListWithSize.Builder<VideoSessionSection>? =
        null
    var skier: SkierVideoSessionSection? =
        null
    var coach: ListWithSize.Builder<SkierVideoSessionSection>? =
        null
 
    val unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
            // Repeated values arrive as sequences, possibly in several chunks. The builder keeps
            // appending across occurrences instead of replacing earlier ones.
            1 -> unsynced = (unsynced ?: ListWithSize.Builder()).apply { this += value as Sequence<VideoSessionSection> }
            // A later occurrence of this field replaces the earlier one; the two are not merged.
            2 -> skier = value as SkierVideoSessionSection
            3 -> coach = (coach ?: ListWithSize.Builder()).apply { this += value as Sequence<SkierVideoSessionSection> }
        }
    }
    return VideoSessions(
        unsynced = ListWithSize.Builder.fixed(unsynced),
        skier = skier,
        coach = ListWithSize.Builder.fixed(coach),
        unknownFields = unknownFields
    )
}
 
/**
 * A null receiver yields the shared default instance, so callers never get null.
 */
@JsName(name = "orDefaultForReceiverStatus")
@Export
public fun ReceiverStatus?.orDefault(): ReceiverStatus = this ?: ReceiverStatus.defaultInstance
 
/**
 * A null argument or one of another type returns this message unchanged. Otherwise the argument's
 * fields win, and only the oneof and the unknown fields are combined.
 */
private fun ReceiverStatus.protoMergeImpl(plus: Message?): ReceiverStatus = (plus as? ReceiverStatus)?.let {
    it.copy(
        status = when {
            // If both sides hold the same oneof case, the two payloads are merged. If the cases
            // differ, the argument's case replaces this one, and this one is kept only when the
            // argument has no case set.
            status is ReceiverStatus.Status.Started && it.status is ReceiverStatus.Status.Started -> ReceiverStatus.Status.Started(status.value + it.status.value)
            status is ReceiverStatus.Status.Downloading && it.status is ReceiverStatus.Status.Downloading -> ReceiverStatus.Status.Downloading(status.value + it.status.value)
            status is ReceiverStatus.Status.Downloaded && it.status is ReceiverStatus.Status.Downloaded -> ReceiverStatus.Status.Downloaded(status.value + it.status.value)
            else -> it.status ?: status
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
 
private fun ReceiverStatus.Companion.decodeWithImpl(u: MessageDecoder): ReceiverStatus {
    var status: ReceiverStatus.Status<*>? = null
 
    val unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
            // All three fields belong to one oneof, so whichever of them appears last on the wire
            // decides the status.
            1 -> status = ReceiverStatus.Status.Started(value as ReceiverStatus.Started)
            2 -> status = ReceiverStatus.Status.Downloading(value as ReceiverStatus.Downloading)
            3 -> status = ReceiverStatus.Status.Downloaded(value as ReceiverStatus.Downloaded)
        }
    }
    return ReceiverStatus(
        status = status,
        unknownFields = unknownFields
    )
}
 
@JsName(name = "orDefaultForReceiverStatusStarted")
@Export
public fun ReceiverStatus.Started?.orDefault(): ReceiverStatus.Started = this ?: ReceiverStatus.Started.defaultInstance
 
/**
 * With no declared fields, merging only concatenates the unknown fields.
 */
private fun ReceiverStatus.Started.protoMergeImpl(plus: Message?): ReceiverStatus.Started = (plus as? ReceiverStatus.Started)?.let {
    it.copy(
 
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
 
/**
 * This message declares no fields, so everything read from the wire ends up in unknownFields.
 */
private fun ReceiverStatus.Started.Companion.decodeWithImpl(u: MessageDecoder): ReceiverStatus.Started = ReceiverStatus.Started(
 
    unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
 
        }
    }
)
 
@JsName(name = "orDefaultForReceiverStatusDownloading")
@Export
public fun ReceiverStatus.Downloading?.orDefault(): ReceiverStatus.Downloading = this ?: ReceiverStatus.Downloading.defaultInstance
 
private fun ReceiverStatus.Downloading.protoMergeImpl(plus: Message?): ReceiverStatus.Downloading = (plus as? ReceiverStatus.Downloading)?.let {
    it.copy(
 
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
 
private fun ReceiverStatus.Downloading.Companion.decodeWithImpl(u: MessageDecoder): ReceiverStatus.Downloading {
    // If field 1 is absent, progress stays 0.0.
    var progress = 0.0
 
    val unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> progress = value as Double
        }
    }
    return ReceiverStatus.Downloading(
        progress = progress,
        unknownFields = unknownFields
    )
}
 
@JsName(name = "orDefaultForReceiverStatusDownloaded")
@Export
public fun ReceiverStatus.Downloaded?.orDefault(): ReceiverStatus.Downloaded = this ?: ReceiverStatus.Downloaded.defaultInstance
 
private fun ReceiverStatus.Downloaded.protoMergeImpl(plus: Message?): ReceiverStatus.Downloaded = (plus as? ReceiverStatus.Downloaded)?.let {
    it.copy(
 
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
 
private fun ReceiverStatus.Downloaded.Companion.decodeWithImpl(u: MessageDecoder): ReceiverStatus.Downloaded = ReceiverStatus.Downloaded(
 
    unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
 
        }
    }
)
 
@JsName(name = "orDefaultForBlock")
@Export
public fun Block?.orDefault(): Block = this ?: Block.defaultInstance
 
/**
 * Header and body are taken wholly from the argument, even when they are empty strings.
 */
private fun Block.protoMergeImpl(plus: Message?): Block = (plus as? Block)?.let {
    it.copy(
 
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
 
private fun Block.Companion.decodeWithImpl(u: MessageDecoder): Block {
    // Absent fields decode as empty strings, not null.
    var header = ""
    var body = ""
 
    val unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> header = value as String
            2 -> body = value as String
        }
    }
    return Block(
        header = header,
        body = body,
        unknownFields = unknownFields
    )
}
 
@JsName(name = "orDefaultForSkiIq")
@Export
public fun SkiIq?.orDefault(): SkiIq = this ?: SkiIq.defaultInstance
 
/**
 * Each sub-block is merged field by field. When this side is null, the argument's block is used as
 * it is.
 */
private fun SkiIq.protoMergeImpl(plus: Message?): SkiIq = (plus as? SkiIq)?.let {
    it.copy(
        what = what?.plus(it.what) ?: it.what,
        mean = mean?.plus(it.mean) ?: it.mean,
        how = how?.plus(it.how) ?: it.how,
        change = change?.plus(it.change) ?: it.change,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
 
private fun SkiIq.Companion.decodeWithImpl(u: MessageDecoder): SkiIq {
    var what: com.talmetro.carv.proto.ui.Block? = null
    var mean: com.talmetro.carv.proto.ui.Block? = null
    var how: com.talmetro.carv.proto.ui.Block? = null
    var change: com.talmetro.carv.proto.ui.Block? = null
 
    val unknownFields = u.readMessage(this) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> what = value as com.talmetro.carv.proto.ui.Block
            2 -> mean = value as com.talmetro.carv.proto.ui.Block
            3 -> how = value as com.talmetro.carv.proto.ui.Block
            4 -> change = value as com.talmetro.carv.proto.ui.Block
        }
    }
    return SkiIq(
        what = what,
        mean = mean,
        how = how,
        change = change,
        unknownFields = unknownFields
    )
}
 
@JsName(name = "orDefaultForTipFlow")
@Export
public fun TipFlow?.orDefault(): TipFlow = this ?: TipFlow.defaultInstance
 
/**
 * Oneof merge follows the same rule as ReceiverStatus: matching cases merge their payloads,
 * otherwise the argument's case wins.
 */
private fun TipFlow.protoMergeImpl(plus: Message?): TipFlow = (plus as? TipFlow)?.let {
    it.copy(
        tipFlowInner = when {
            tipFlowInner is TipFlow.TipFlowInner.Drill && it.tipFlowInner is TipFlow.TipFlowInner.Drill -> TipFlow.TipFlowInner.Drill(tipFlowInner.value + it.tipFlowInner.value)
            tipFlowInner is TipFlow.TipFlowInner.Challenge && it.tipFlowInner is TipFlow.TipFlowInner.Challenge -> TipFlow.TipFlowInner.Challenge(tipFlowInner.value + it.tipFlowInner.value)
            tipFlowInner is TipFlow.TipFlowInner.Monitor && it.tipFlowInner is TipFlow.TipFlowInner.Monitor -> TipFlow.TipFlowInner.Monitor(tipFlowInner.value + it.tipFlowInner.value)
            else -> it.tipFlowInner ?: tipFlowInner
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this
