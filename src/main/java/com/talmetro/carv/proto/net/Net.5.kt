package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.JsName

/**
 * Any plus that is not a GetPistesRes, null included, fails the safe cast, and the receiver comes
 * back unchanged.
 */
private fun GetPistesRes.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.net.GetPistesRes = (plus as? com.talmetro.carv.proto.net.GetPistesRes)?.let {
    // A null all on either side yields the other side's value; when both are set, the two Pistes
    // messages are merged through their own plus rather than one replacing the other.
    it.copy(all = all?.plus(plus.all) ?: plus.all, unknownFields = unknownFields + plus.unknownFields)
} ?: this

private fun GetPistesRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.net.GetPistesRes {
    var all: com.talmetro.carv.proto.data.Pistes? = null

    // Field numbers with no when branch are not dropped; readMessage gathers them into the
    // returned unknown fields, so they survive a later re-encode.
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // If field 1 appears more than once on the wire, the last Pistes read replaces earlier
            // ones here instead of merging them.
            1 -> all = fieldValue as com.talmetro.carv.proto.data.Pistes
        }
    }

    return com.talmetro.carv.proto.net.GetPistesRes(all, unknownFields)
}

/**
 * Each type gets its own JsName because every extension is called orDefault, and the exported
 * JavaScript names would otherwise clash.
 */
@Export
@JsName("orDefaultForGetLiftsReq")
fun GetLiftsReq?.orDefault(): GetLiftsReq = this ?: GetLiftsReq.defaultInstance

private fun GetLiftsReq.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.net.GetLiftsReq = (plus as? com.talmetro.carv.proto.net.GetLiftsReq)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

/**
 * GetLiftsReq declares no fields, so the lambda ignores everything and every field read ends up in
 * unknownFields.
 */
private fun GetLiftsReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.net.GetLiftsReq {
    val unknownFields = u.readMessage(this) { _, _ -> }

    return com.talmetro.carv.proto.net.GetLiftsReq(unknownFields)
}

@Export
@JsName("orDefaultForGetLiftsRes")
fun GetLiftsRes?.orDefault(): GetLiftsRes = this ?: GetLiftsRes.defaultInstance

private fun GetLiftsRes.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.net.GetLiftsRes = (plus as? com.talmetro.carv.proto.net.GetLiftsRes)?.let {
    it.copy(all = all?.plus(plus.all) ?: plus.all, unknownFields = unknownFields + plus.unknownFields)
} ?: this

private fun GetLiftsRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.net.GetLiftsRes {
    var all: com.talmetro.carv.proto.data.Lifts? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> all = fieldValue as com.talmetro.carv.proto.data.Lifts
        }
    }

    return com.talmetro.carv.proto.net.GetLiftsRes(all, unknownFields)
}

@Export
@JsName("orDefaultForSetCodeCancelledReq")
fun SetCodeCancelledReq?.orDefault(): SetCodeCancelledReq = this ?: SetCodeCancelledReq.defaultInstance

/**
 * The result is built from plus, so code, cancelled and clear always come from plus, even where
 * plus holds defaults; only unknown fields from both sides are kept.
 */
private fun SetCodeCancelledReq.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.net.SetCodeCancelledReq = (plus as? com.talmetro.carv.proto.net.SetCodeCancelledReq)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

private fun SetCodeCancelledReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.net.SetCodeCancelledReq {
    // These starting values are the proto3 defaults, kept when a field is absent from the input:
    // an empty code, false flags.
    var code: String = ""
    var cancelled: Boolean = false
    var clear: Boolean = false

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> code = fieldValue as String
            // The casts rely on the decoder producing the Kotlin type that matches each field
            // number; a wire value of another type makes this throw ClassCastException.
            2 -> cancelled = fieldValue as Boolean
            3 -> clear = fieldValue as Boolean
        }
    }

    return com.talmetro.carv.proto.net.SetCodeCancelledReq(code, cancelled, clear, unknownFields)
}

@Export
@JsName("orDefaultForSetCodeCancelledRes")
fun SetCodeCancelledRes?.orDefault(): SetCodeCancelledRes = this ?: SetCodeCancelledRes.defaultInstance

private fun SetCodeCancelledRes.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.net.SetCodeCancelledRes = (plus as? com.talmetro.carv.proto.net.SetCodeCancelledRes)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

private fun SetCodeCancelledRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.net.SetCodeCancelledRes {
    val unknownFields = u.readMessage(this) { _, _ -> }

    return com.talmetro.carv.proto.net.SetCodeCancelledRes(unknownFields)
}

@Export
@JsName("orDefaultForCreateCodeReq")
fun CreateCodeReq?.orDefault(): CreateCodeReq = this ?: CreateCodeReq.defaultInstance

private fun CreateCodeReq.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.net.CreateCodeReq = (plus as? com.talmetro.carv.proto.net.CreateCodeReq)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

private fun CreateCodeReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.net.CreateCodeReq {
    // Both duration and code arrive as strings; no parsing or validation happens during decode, so
    // an empty string just means the field was absent or empty.
    var duration: String = ""
    var code: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> duration = fieldValue as String
            2 -> code = fieldValue as String
        }
    }

    return com.talmetro.carv.proto.net.CreateCodeReq(duration, code, unknownFields)
}

@Export
@JsName("orDefaultForCreateCodeRes")
fun CreateCodeRes?.orDefault(): CreateCodeRes = this ?: CreateCodeRes.defaultInstance

private fun CreateCodeRes.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.net.CreateCodeRes = (plus as? com.talmetro.carv.proto.net.CreateCodeRes)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

private fun CreateCodeRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.net.CreateCodeRes {
    var duration: String = ""
    var code: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> duration = fieldValue as String
            2 -> code = fieldValue as String
        }
    }

    return com.talmetro.carv.proto.net.CreateCodeRes(duration, code, unknownFields)
}

@Export
@JsName("orDefaultForGrantFounderMembershipReq")
fun GrantFounderMembershipReq?.orDefault(): GrantFounderMembershipReq = this ?: GrantFounderMembershipReq.defaultInstance

private fun GrantFounderMembershipReq.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.net.GrantFounderMembershipReq = (plus as? com.talmetro.carv.proto.net.GrantFounderMembershipReq)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

private fun GrantFounderMembershipReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.net.GrantFounderMembershipReq {
    var email: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> email = fieldValue as String
        }
    }

    return com.talmetro.carv.proto.net.GrantFounderMembershipReq(email, unknownFields)
}

@Export
@JsName("orDefaultForGrantFounderMembershipRes")
fun GrantFounderMembershipRes?.orDefault(): GrantFounderMembershipRes = this ?: GrantFounderMembershipRes.defaultInstance

private fun GrantFounderMembershipRes.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.net.GrantFounderMembershipRes = (plus as? com.talmetro.carv.proto.net.GrantFounderMembershipRes)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

private fun GrantFounderMembershipRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.net.GrantFounderMembershipRes {
    val unknownFields = u.readMessage(this) { _, _ -> }

    return com.talmetro.carv.proto.net.GrantFounderMembershipRes(unknownFields)
}

@Export
@JsName("orDefaultForCopyToProdReq")
fun CopyToProdReq?.orDefault(): CopyToProdReq = this ?: CopyToProdReq.defaultInstance

private fun CopyToProdReq.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.net.CopyToProdReq = (plus as? com.talmetro.carv.proto.net.CopyToProdReq)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

private fun CopyToProdReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.net.CopyToProdReq {
    val unknownFields = u.readMessage(this) { _, _ -> }

    return com.talmetro.carv.proto.net.CopyToProdReq(unknownFields)
}

@Export
@JsName("orDefaultForCopyToProdRes")
fun CopyToProdRes?.orDefault(): CopyToProdRes = this ?: CopyToProdRes.defaultInstance

private fun CopyToProdRes.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.net.CopyToProdRes = (plus as? com.talmetro.carv.proto.net.CopyToProdRes)?.let {
    it.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this

private fun CopyToProdRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): com.talmetro.carv.proto.net.CopyToProdRes {
    // Counts stay 0 when the field is missing, so a zero here cannot tell an absent count from a
    // reported zero.
    var usersCopied: Int = 0
    var sessionsCopied: Int = 0
    var videoSessionsCopied: Int = 0

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> usersCopied = fieldValue as Int
            2 -> sessionsCopied = fieldValue as Int
            3 -> videoSessionsCopied = fieldValue as Int
        }
    }

    // Arguments are passed by position, so their order must match the CopyToProdRes constructor:
    // users, sessions, video sessions, then unknownFields.
    return com.talmetro.carv.proto.net.CopyToProdRes(usersCopied, sessionsCopied, videoSessionsCopied,
        unknownFields)
}

@Export
@JsName("orDefaultForSetUserAdminReq")
fun SetUserAdminReq?.orDefault(): SetUserAdminReq = this ?: SetUserAdminReq.defaultInstance
