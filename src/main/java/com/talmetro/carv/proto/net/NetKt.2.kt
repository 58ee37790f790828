package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder

/**
 * The distinct JsName is needed because every orDefault overload has the same Kotlin name.
 */
@Export
@JsName("orDefaultForEmpty")
public fun Empty?.orDefault(): Empty = this ?: Empty.defaultInstance

/**
 * A null plus or a different message type returns this unchanged.
 */
private fun Empty.protoMergeImpl(plus: Message?): Empty = (plus as? Empty)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Empty.Companion.decodeWithImpl(u: MessageDecoder): Empty {
    // No known fields exist, so everything read is kept only as unknown fields.
    val unknownFields = u.readMessage(this) { _, _ -> }

    return Empty(unknownFields)
}

@Export
@JsName("orDefaultForGetBannersReq")
public fun GetBannersReq?.orDefault(): GetBannersReq = this ?: GetBannersReq.defaultInstance

private fun GetBannersReq.protoMergeImpl(plus: Message?): GetBannersReq = (plus as? GetBannersReq)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun GetBannersReq.Companion.decodeWithImpl(u: MessageDecoder): GetBannersReq {
    val unknownFields = u.readMessage(this) { _, _ -> }

    return GetBannersReq(unknownFields)
}

@Export
@JsName("orDefaultForGetBannersRes")
public fun GetBannersRes?.orDefault(): GetBannersRes = this ?: GetBannersRes.defaultInstance

private fun GetBannersRes.protoMergeImpl(plus: Message?): GetBannersRes = (plus as? GetBannersRes)?.let {
    it.copy(
        all = all + it.all,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun GetBannersRes.Companion.decodeWithImpl(u: MessageDecoder): GetBannersRes {
    // Stays null until field 1 is seen. Each occurrence appends, so elements split across several
    // chunks all end up in one list in wire order.
    var all: ListWithSize.Builder<Banner>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // The sequence cast relies on field 1 being declared as repeated Banner in the
            // descriptor.
            1 -> all = (all ?: ListWithSize.Builder()).apply { addAll(fieldValue as Sequence<Banner>) }
        }
    }

    return GetBannersRes(
        all = ListWithSize.Builder.fixed(all),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForBannerResort")
public fun BannerResort?.orDefault(): BannerResort = this ?: BannerResort.defaultInstance

/**
 * Only unknown fields are combined. The id and both doubles always come from plus, even when plus
 * holds defaults.
 */
private fun BannerResort.protoMergeImpl(plus: Message?): BannerResort = (plus as? BannerResort)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun BannerResort.Companion.decodeWithImpl(u: MessageDecoder): BannerResort {
    // An absent field decodes to "" or 0.0, so "not sent" and "sent as default" read the same.
    var id = ""
    var skiedAfter = 0.0
    var skiedBefore = 0.0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> id = fieldValue as String
            2 -> skiedAfter = fieldValue as Double
            3 -> skiedBefore = fieldValue as Double
        }
    }

    return BannerResort(
        id = id,
        skiedAfter = skiedAfter,
        skiedBefore = skiedBefore,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForBanner")
public fun Banner?.orDefault(): Banner = this ?: Banner.defaultInstance

/**
 * Merging keeps plus's scalar fields and concatenates unknown fields. A background present on both
 * sides is merged; otherwise plus's background is used.
 */
private fun Banner.protoMergeImpl(plus: Message?): Banner = (plus as? Banner)?.let {
    it.copy(
        background = background?.plus(it.background) ?: it.background,
        condition = when {
            // The condition oneof merges only when both sides hold the same case. Otherwise a
            // non-null plus case replaces this one, and a null plus keeps this one.
            condition is Banner.Condition.Always && it.condition is Banner.Condition.Always ->
                Banner.Condition.Always((condition as Banner.Condition.Always).value + (it.condition as Banner.Condition.Always).value)
            condition is Banner.Condition.Resort && it.condition is Banner.Condition.Resort ->
                Banner.Condition.Resort((condition as Banner.Condition.Resort).value + (it.condition as Banner.Condition.Resort).value)
            else ->
                if (it.condition != null) it.condition
                else condition
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Banner.Companion.decodeWithImpl(u: MessageDecoder): Banner {
    var analyticsEvent = ""
    var background: com.talmetro.carv.proto.data.Asset? = null
    var link = ""
    // Stays null when neither field 10 nor field 11 appears.
    var condition: Banner.Condition<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> analyticsEvent = fieldValue as String
            2 -> background = fieldValue as com.talmetro.carv.proto.data.Asset
            3 -> link = fieldValue as String
            // Fields 10 and 11 share one slot, so whichever arrives last on the wire decides the
            // case.
            10 -> condition = Banner.Condition.Always(fieldValue as Empty)
            11 -> condition = Banner.Condition.Resort(fieldValue as BannerResort)
        }
    }

    return Banner(
        analyticsEvent = analyticsEvent,
        background = background,
        link = link,
        condition = condition,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForPurgeMetricsReq")
public fun PurgeMetricsReq?.orDefault(): PurgeMetricsReq = this ?: PurgeMetricsReq.defaultInstance

private fun PurgeMetricsReq.protoMergeImpl(plus: Message?): PurgeMetricsReq = (plus as? PurgeMetricsReq)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun PurgeMetricsReq.Companion.decodeWithImpl(u: MessageDecoder): PurgeMetricsReq {
    val unknownFields = u.readMessage(this) { _, _ -> }

    return PurgeMetricsReq(unknownFields)
}

@Export
@JsName("orDefaultForPurgeMetricsRes")
public fun PurgeMetricsRes?.orDefault(): PurgeMetricsRes = this ?: PurgeMetricsRes.defaultInstance

private fun PurgeMetricsRes.protoMergeImpl(plus: Message?): PurgeMetricsRes = (plus as? PurgeMetricsRes)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun PurgeMetricsRes.Companion.decodeWithImpl(u: MessageDecoder): PurgeMetricsRes {
    val unknownFields = u.readMessage(this) { _, _ -> }

    return PurgeMetricsRes(unknownFields)
}

@Export
@JsName("orDefaultForGetAvailableMembershipsReq")
public fun GetAvailableMembershipsReq?.orDefault(): GetAvailableMembershipsReq = this ?: GetAvailableMembershipsReq.defaultInstance

private fun GetAvailableMembershipsReq.protoMergeImpl(plus: Message?): GetAvailableMembershipsReq = (plus as? GetAvailableMembershipsReq)?.let {
    it.copy(
        inserts = inserts + it.inserts,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun GetAvailableMembershipsReq.Companion.decodeWithImpl(u: MessageDecoder): GetAvailableMembershipsReq {
    var inserts: ListWithSize.Builder<Long>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // Packed and unpacked encodings both arrive here, and repeated occurrences append
            // rather than replace.
            1 -> inserts = (inserts ?: ListWithSize.Builder()).apply { addAll(fieldValue as Sequence<Long>) }
        }
    }

    return GetAvailableMembershipsReq(
        inserts = ListWithSize.Builder.fixed(inserts),
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForGetAvailableMembershipsRes")
public fun GetAvailableMembershipsRes?.orDefault(): GetAvailableMembershipsRes = this ?: GetAvailableMembershipsRes.defaultInstance
