package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.JsName
import pbandk.Message
import pbandk.MessageDecoder

/**
 * Merge rule: scalar fields come from plus through its copy, memberships concatenate as this then
 * plus, and unknown fields combine. A null or other-typed plus returns this unchanged.
 */
private inline fun GetAvailableMembershipsRes.protoMergeImpl(plus: Message?): GetAvailableMembershipsRes = (plus as? GetAvailableMembershipsRes)?.let {
    it.copy(
        memberships = memberships + plus.memberships,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private inline fun GetAvailableMembershipsRes.Companion.decodeWithImpl(u: MessageDecoder): GetAvailableMembershipsRes {
    var updated = 0.0
    var memberships: pbandk.ListWithSize.Builder<Membership>? = null

    // Field numbers not matched below are not dropped: readMessage returns them as unknownFields,
    // so re-encoding keeps them.
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> updated = _fieldValue as Double
            // A repeated field can arrive in several chunks; each chunk is appended to the same
            // builder, so order across chunks is kept.
            2 -> memberships = (memberships ?: pbandk.ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Membership> }
        }
    }

    // fixed turns a builder that was never created, because field 2 never appeared, into an empty
    // list.
    return GetAvailableMembershipsRes(
        updated = updated,
        memberships = pbandk.ListWithSize.Builder.fixed(memberships),
        unknownFields = unknownFields
    )
}

/**
 * JsName gives each orDefault overload its own JS name, since exported functions that differ only
 * by receiver type would otherwise collide.
 */
@Export
@JsName(name = "orDefaultForGetMembershipStatusReq")
public fun GetMembershipStatusReq?.orDefault(): GetMembershipStatusReq = this ?: GetMembershipStatusReq.defaultInstance

/**
 * With no declared fields, only unknown fields carry over from plus.
 */
private inline fun GetMembershipStatusReq.protoMergeImpl(plus: Message?): GetMembershipStatusReq = (plus as? GetMembershipStatusReq)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

/**
 * The callback ignores every field, so everything read ends up in unknownFields.
 */
private inline fun GetMembershipStatusReq.Companion.decodeWithImpl(u: MessageDecoder): GetMembershipStatusReq =
    GetMembershipStatusReq(
        unknownFields = u.readMessage(this) { _, _ -> }
    )

@Export
@JsName(name = "orDefaultForGetMembershipStatusRes")
public fun GetMembershipStatusRes?.orDefault(): GetMembershipStatusRes = this ?: GetMembershipStatusRes.defaultInstance

/**
 * Same rule as GetAvailableMembershipsRes: memberships concatenate and updated comes from plus.
 */
private inline fun GetMembershipStatusRes.protoMergeImpl(plus: Message?): GetMembershipStatusRes = (plus as? GetMembershipStatusRes)?.let {
    it.copy(
        memberships = memberships + plus.memberships,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private inline fun GetMembershipStatusRes.Companion.decodeWithImpl(u: MessageDecoder): GetMembershipStatusRes {
    var updated = 0.0
    var memberships: pbandk.ListWithSize.Builder<Membership>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> updated = _fieldValue as Double
            2 -> memberships = (memberships ?: pbandk.ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Membership> }
        }
    }

    return GetMembershipStatusRes(
        updated = updated,
        memberships = pbandk.ListWithSize.Builder.fixed(memberships),
        unknownFields = unknownFields
    )
}

@Export
@JsName(name = "orDefaultForMembership")
public fun Membership?.orDefault(): Membership = this ?: Membership.defaultInstance

/**
 * Only inserts accumulates; uuid, code, dates, flags and dayLimit are taken from plus. Merging
 * inserts [1] with [2] yields [1, 2].
 */
private inline fun Membership.protoMergeImpl(plus: Message?): Membership = (plus as? Membership)?.let {
    it.copy(
        inserts = inserts + plus.inserts,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Each var starts at its proto3 default, so a message carrying only field 1 decodes with valid =
 * false, dayLimit = 0 and empty inserts.
 */
private inline fun Membership.Companion.decodeWithImpl(u: MessageDecoder): Membership {
    var uuid = ""
    var code = ""
    var valid = false
    var indefinite = false
    var startDate = 0.0
    var endDate = 0.0
    var restricted = false
    var inserts: pbandk.ListWithSize.Builder<Long>? = null
    var dayLimit = 0

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> uuid = _fieldValue as String
            2 -> code = _fieldValue as String
            3 -> valid = _fieldValue as Boolean
            4 -> indefinite = _fieldValue as Boolean
            5 -> startDate = _fieldValue as Double
            6 -> endDate = _fieldValue as Double
            7 -> restricted = _fieldValue as Boolean
            8 -> inserts = (inserts ?: pbandk.ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Long> }
            9 -> dayLimit = _fieldValue as Int
        }
    }

    return Membership(
        uuid = uuid,
        code = code,
        valid = valid,
        indefinite = indefinite,
        startDate = startDate,
        endDate = endDate,
        restricted = restricted,
        inserts = pbandk.ListWithSize.Builder.fixed(inserts),
        dayLimit = dayLimit,
        unknownFields = unknownFields
    )
}

@Export
@JsName(name = "orDefaultForRedeemMembershipCodeReq")
public fun RedeemMembershipCodeReq?.orDefault(): RedeemMembershipCodeReq = this ?: RedeemMembershipCodeReq.defaultInstance

private inline fun RedeemMembershipCodeReq.protoMergeImpl(plus: Message?): RedeemMembershipCodeReq = (plus as? RedeemMembershipCodeReq)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

private inline fun RedeemMembershipCodeReq.Companion.decodeWithImpl(u: MessageDecoder): RedeemMembershipCodeReq {
    var code = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> code = _fieldValue as String
        }
    }

    return RedeemMembershipCodeReq(
        code = code,
        unknownFields = unknownFields
    )
}

@Export
@JsName(name = "orDefaultForRedeemMembershipCodeRes")
public fun RedeemMembershipCodeRes?.orDefault(): RedeemMembershipCodeRes = this ?: RedeemMembershipCodeRes.defaultInstance

private inline fun RedeemMembershipCodeRes.protoMergeImpl(plus: Message?): RedeemMembershipCodeRes = (plus as? RedeemMembershipCodeRes)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

private inline fun RedeemMembershipCodeRes.Companion.decodeWithImpl(u: MessageDecoder): RedeemMembershipCodeRes {
    // Proto3 defaults an enum to its zero-numbered entry, which is what applies when field 1 is
    // absent.
    var status = RedeemCodeStatus.fromValue(0)
    var errorMessage = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // The decoder has already turned the wire number into a RedeemCodeStatus, so the cast
            // is to the enum type, not Int.
            1 -> status = _fieldValue as RedeemCodeStatus
            2 -> errorMessage = _fieldValue as String
        }
    }

    return RedeemMembershipCodeRes(
        status = status,
        errorMessage = errorMessage,
        unknownFields = unknownFields
    )
}

@Export
@JsName(name = "orDefaultForRedeemMembershipInsertsReq")
public fun RedeemMembershipInsertsReq?.orDefault(): RedeemMembershipInsertsReq = this ?: RedeemMembershipInsertsReq.defaultInstance

private inline fun RedeemMembershipInsertsReq.protoMergeImpl(plus: Message?): RedeemMembershipInsertsReq = (plus as? RedeemMembershipInsertsReq)?.let {
    it.copy(
        inserts = inserts + plus.inserts,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private inline fun RedeemMembershipInsertsReq.Companion.decodeWithImpl(u: MessageDecoder): RedeemMembershipInsertsReq {
    var inserts: pbandk.ListWithSize.Builder<Long>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // Packed and unpacked encodings of inserts both land here and append in arrival order.
            1 -> inserts = (inserts ?: pbandk.ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Long> }
        }
    }

    return RedeemMembershipInsertsReq(
        inserts = pbandk.ListWithSize.Builder.fixed(inserts),
        unknownFields = unknownFields
    )
}

@Export
@JsName(name = "orDefaultForRedeemMembershipInsertsRes")
public fun RedeemMembershipInsertsRes?.orDefault(): RedeemMembershipInsertsRes = this ?: RedeemMembershipInsertsRes.defaultInstance

/**
 * redeemed is taken from plus; no field accumulates except unknown fields.
 */
private inline fun RedeemMembershipInsertsRes.protoMergeImpl(plus: Message?): RedeemMembershipInsertsRes = (plus as? RedeemMembershipInsertsRes)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

private inline fun RedeemMembershipInsertsRes.Companion.decodeWithImpl(u: MessageDecoder): RedeemMembershipInsertsRes {
    var redeemed = false

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> redeemed = _fieldValue as Boolean
        }
    }

    return RedeemMembershipInsertsRes(
        redeemed = redeemed,
        unknownFields = unknownFields
    )
}
