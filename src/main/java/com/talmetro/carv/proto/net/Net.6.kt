package com.talmetro.carv.proto.net

// Fields of the other message replace this one's; only the unknown fields are combined.
private fun SetUserAdminReq.protoMergeImpl(plus: pbandk.Message?): SetUserAdminReq = (plus as? SetUserAdminReq)?.let {
    // Where both sides hold the same unknown field number, Map plus keeps the entry from plus.
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
private fun SetUserAdminReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): SetUserAdminReq {
    var email = ""
    var isAdmin = false

    // Absent fields keep the defaults above. A field seen more than once keeps the last value
    // read.
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            // The cast follows the field's declared type, and a value of another type throws
            // ClassCastException.
            1 -> email = _fieldValue as String
            2 -> isAdmin = _fieldValue as Boolean
        }
    }

    return SetUserAdminReq(email, isAdmin, unknownFields)
}

/**
 * JavaScript has no overloading, so every exported orDefault needs its own JsName. A null receiver
 * yields the shared default instance.
 */
@pbandk.Export
@pbandk.JsName("orDefaultForSetUserAdminRes")
public fun SetUserAdminRes?.orDefault(): SetUserAdminRes = this ?: SetUserAdminRes.defaultInstance

/**
 * plus replaces every declared field, even ones it leaves at default. A null or differently typed
 * plus returns this unchanged.
 */
private fun SetUserAdminRes.protoMergeImpl(plus: pbandk.Message?): SetUserAdminRes = (plus as? SetUserAdminRes)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
private fun SetUserAdminRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): SetUserAdminRes {

    // No fields are declared, so this handler matches nothing.
    val unknownFields = u.readMessage(this) { _, _ -> }

    return SetUserAdminRes(unknownFields)
}

@pbandk.Export
@pbandk.JsName("orDefaultForGetUserReq")
public fun GetUserReq?.orDefault(): GetUserReq = this ?: GetUserReq.defaultInstance

private fun GetUserReq.protoMergeImpl(plus: pbandk.Message?): GetUserReq = (plus as? GetUserReq)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
private fun GetUserReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): GetUserReq {
    var email = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> email = _fieldValue as String
        }
    }

    return GetUserReq(email, unknownFields)
}

@pbandk.Export
@pbandk.JsName("orDefaultForGetUserRes")
public fun GetUserRes?.orDefault(): GetUserRes = this ?: GetUserRes.defaultInstance

// Nested users are merged field by field; a missing one on this side is taken from the other message.
private fun GetUserRes.protoMergeImpl(plus: pbandk.Message?): GetUserRes = (plus as? GetUserRes)?.let {
    it.copy(
        prod = prod?.plus(plus.prod) ?: plus.prod,
        staging = staging?.plus(plus.staging) ?: plus.staging,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
private fun GetUserRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): GetUserRes {
    var prod: AdminUser? = null
    var staging: AdminUser? = null

    // Absent nested users stay null rather than becoming an empty AdminUser. A repeated field
    // number replaces the earlier user instead of merging with it.
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> prod = _fieldValue as AdminUser
            2 -> staging = _fieldValue as AdminUser
        }
    }

    return GetUserRes(prod, staging, unknownFields)
}

@pbandk.Export
@pbandk.JsName("orDefaultForAdminUser")
public fun AdminUser?.orDefault(): AdminUser = this ?: AdminUser.defaultInstance

private fun AdminUser.protoMergeImpl(plus: pbandk.Message?): AdminUser = (plus as? AdminUser)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
private fun AdminUser.Companion.decodeWithImpl(u: pbandk.MessageDecoder): AdminUser {
    var password = ""
    var lastLogin = 0.0
    var uuid = ""
    var email = ""
    var firstName = ""
    var lastName = ""
    var isActive = false
    var isAdmin = false
    var created = 0.0
    var lastModified = 0.0
    var facebookId = ""
    var visibleOnLeague = false
    var apiActive = false
    var appleId = ""
    var s3Photo = ""
    var s3Settings = ""
    var emailVerified = false

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> password = _fieldValue as String
            2 -> lastLogin = _fieldValue as Double
            3 -> uuid = _fieldValue as String
            4 -> email = _fieldValue as String
            5 -> firstName = _fieldValue as String
            6 -> lastName = _fieldValue as String
            7 -> isActive = _fieldValue as Boolean
            8 -> isAdmin = _fieldValue as Boolean
            9 -> created = _fieldValue as Double
            10 -> lastModified = _fieldValue as Double
            11 -> facebookId = _fieldValue as String
            12 -> visibleOnLeague = _fieldValue as Boolean
            13 -> apiActive = _fieldValue as Boolean
            14 -> appleId = _fieldValue as String
            15 -> s3Photo = _fieldValue as String
            16 -> s3Settings = _fieldValue as String
            17 -> emailVerified = _fieldValue as Boolean
        }
    }

    // Arguments are positional, so they must follow the constructor's parameter order. Many are
    // Strings or Booleans, so a reordering would still compile while swapping values.
    return AdminUser(
        password, lastLogin, uuid, email,
        firstName, lastName, isActive, isAdmin,
        created, lastModified, facebookId, visibleOnLeague,
        apiActive, appleId, s3Photo, s3Settings,
        emailVerified, unknownFields
    )
}

@pbandk.Export
@pbandk.JsName("orDefaultForSetMetricsReq")
public fun SetMetricsReq?.orDefault(): SetMetricsReq = this ?: SetMetricsReq.defaultInstance

private fun SetMetricsReq.protoMergeImpl(plus: pbandk.Message?): SetMetricsReq = (plus as? SetMetricsReq)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
private fun SetMetricsReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): SetMetricsReq {
    // An absent bytes field yields ByteArr.empty, never null.
    var bytes: pbandk.ByteArr = pbandk.ByteArr.empty
    var sessionUuid = ""
    var version = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> bytes = _fieldValue as pbandk.ByteArr
            2 -> sessionUuid = _fieldValue as String
            3 -> version = _fieldValue as String
        }
    }

    return SetMetricsReq(bytes, sessionUuid, version, unknownFields)
}

@pbandk.Export
@pbandk.JsName("orDefaultForSetMetricsRes")
public fun SetMetricsRes?.orDefault(): SetMetricsRes = this ?: SetMetricsRes.defaultInstance

private fun SetMetricsRes.protoMergeImpl(plus: pbandk.Message?): SetMetricsRes = (plus as? SetMetricsRes)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
private fun SetMetricsRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): SetMetricsRes {

    val unknownFields = u.readMessage(this) { _, _ -> }

    return SetMetricsRes(unknownFields)
}

@pbandk.Export
@pbandk.JsName("orDefaultForFeedbackReq")
public fun FeedbackReq?.orDefault(): FeedbackReq = this ?: FeedbackReq.defaultInstance

private fun FeedbackReq.protoMergeImpl(plus: pbandk.Message?): FeedbackReq = (plus as? FeedbackReq)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("UNCHECKED_CAST")
private fun FeedbackReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): FeedbackReq {
    var uuid = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> uuid = _fieldValue as String
        }
    }

    return FeedbackReq(uuid, unknownFields)
}
