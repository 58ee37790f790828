package com.talmetro.carv.proto.net

import pbandk.ByteArr
import pbandk.Export
import pbandk.JsName
import pbandk.Message
import pbandk.MessageDecoder

// region --- default instance ---

@Export
@JsName("orDefaultForSessionUser")
public fun SessionUser?.orDefault(): SessionUser = this ?: SessionUser.defaultInstance

@Export
@JsName("orDefaultForUploadSession")
public fun UploadSession?.orDefault(): UploadSession = this ?: UploadSession.defaultInstance

@Export
@JsName("orDefaultForUploadRes")
public fun UploadRes?.orDefault(): UploadRes = this ?: UploadRes.defaultInstance

@Export
@JsName("orDefaultForDownloadReq")
public fun DownloadReq?.orDefault(): DownloadReq = this ?: DownloadReq.defaultInstance

@Export
@JsName("orDefaultForDownloadRes")
public fun DownloadRes?.orDefault(): DownloadRes = this ?: DownloadRes.defaultInstance

@Export
@JsName("orDefaultForUploadVideoReq")
public fun UploadVideoReq?.orDefault(): UploadVideoReq = this ?: UploadVideoReq.defaultInstance

@Export
@JsName("orDefaultForUploadVideoSession")
public fun UploadVideoSession?.orDefault(): UploadVideoSession = this ?: UploadVideoSession.defaultInstance

@Export
@JsName("orDefaultForUploadVideoRes")
public fun UploadVideoRes?.orDefault(): UploadVideoRes = this ?: UploadVideoRes.defaultInstance

// endregion

// region --- protoMergeImpl ---

private fun SessionUser.protoMergeImpl(plus: Message?): SessionUser = (plus as? SessionUser)?.let {

    // The result is copied from the incoming message, so its fields win. Only the unknown fields
    // are combined, with this message's first. A null or differently typed plus returns this
    // unchanged.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun UploadSession.protoMergeImpl(plus: Message?): UploadSession = (plus as? UploadSession)?.let {

    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun UploadRes.protoMergeImpl(plus: Message?): UploadRes = (plus as? UploadRes)?.let {
    // When this message has a user, the two users are merged field by field. When it has none, the
    // incoming user is taken as is.
    it.copy(
        user = user?.plus(it.user) ?: it.user,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun DownloadReq.protoMergeImpl(plus: Message?): DownloadReq = (plus as? DownloadReq)?.let {

    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun DownloadRes.protoMergeImpl(plus: Message?): DownloadRes = (plus as? DownloadRes)?.let {
    it.copy(
        user = user?.plus(it.user) ?: it.user,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Matching cases merge their payloads with plus. A differing incoming case replaces this one, and
 * an unset incoming value keeps this one.
 */
private fun UploadVideoReq.protoMergeImpl(plus: Message?): UploadVideoReq = (plus as? UploadVideoReq)?.let {
    // Values of the same oneof case are merged; otherwise the incoming value wins when set
    val mergedValue = when (val v1 = value) {
        is UploadVideoReq.Value.Session -> when (val v2 = it.value) {
            is UploadVideoReq.Value.Session -> UploadVideoReq.Value.Session(v1.value + v2.value)
            else -> v2 ?: v1
        }
        is UploadVideoReq.Value.File -> when (val v2 = it.value) {
            is UploadVideoReq.Value.File -> UploadVideoReq.Value.File(v1.value + v2.value)
            else -> v2 ?: v1
        }
        is UploadVideoReq.Value.Video -> when (val v2 = it.value) {
            is UploadVideoReq.Value.Video -> UploadVideoReq.Value.Video(v1.value + v2.value)
            else -> v2 ?: v1
        }
        else -> it.value ?: value
    }

    // value comes from mergedValue rather than from the incoming copy, so an unset incoming oneof
    // does not clear this message's case.
    it.copy(
        value = mergedValue,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun UploadVideoSession.protoMergeImpl(plus: Message?): UploadVideoSession = (plus as? UploadVideoSession)?.let {

    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

// endregion

// region --- Deserialization helpers ---

private fun UploadReq.Companion.decodeWithImpl(u: MessageDecoder): UploadReq {
    var value: UploadReq.Value<*>? = null

    // If fields 1 and 2 both occur, whichever is read last sets value and the earlier one is
    // dropped. If neither occurs, value stays null.
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> value = UploadReq.Value.Session(_fieldValue as UploadSession)
            2 -> value = UploadReq.Value.File(_fieldValue as File)
        }
    }

    return UploadReq(value, unknownFields)
}

private fun SessionUser.Companion.decodeWithImpl(u: MessageDecoder): SessionUser {
    // Fields absent from the input keep these empty strings, so an empty value cannot be told
    // apart from an unset one.
    var uuid = ""
    var firstName = ""
    var lastName = ""
    var photo = ""

    // Only numbers 1, 2, 3 and 5 are assigned here. A number seen twice overwrites its earlier
    // value.
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> uuid = _fieldValue as String
            2 -> firstName = _fieldValue as String
            3 -> lastName = _fieldValue as String
            5 -> photo = _fieldValue as String
        }
    }

    return SessionUser(uuid, firstName, lastName, photo, unknownFields)
}

private fun UploadSession.Companion.decodeWithImpl(u: MessageDecoder): UploadSession {
    var uuid = ""
    var skierUuid = ""
    var notes = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> uuid = _fieldValue as String
            2 -> skierUuid = _fieldValue as String
            3 -> notes = _fieldValue as String
        }
    }

    return UploadSession(uuid, skierUuid, notes, unknownFields)
}

private fun UploadRes.Companion.decodeWithImpl(u: MessageDecoder): UploadRes {
    // user stays null when field 1 is absent, while session falls back to an empty ByteArr.
    var user: SessionUser? = null
    var session = ByteArr.empty

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> user = _fieldValue as SessionUser
            2 -> session = _fieldValue as ByteArr
        }
    }

    return UploadRes(user, session, unknownFields)
}

private fun DownloadReq.Companion.decodeWithImpl(u: MessageDecoder): DownloadReq {
    var uuid = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> uuid = _fieldValue as String
        }
    }

    return DownloadReq(uuid, unknownFields)
}

private fun DownloadRes.Companion.decodeWithImpl(u: MessageDecoder): DownloadRes {
    var user: SessionUser? = null
    var session = ByteArr.empty

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> user = _fieldValue as SessionUser
            2 -> session = _fieldValue as ByteArr
        }
    }

    return DownloadRes(user, session, unknownFields)
}

private fun UploadVideoReq.Companion.decodeWithImpl(u: MessageDecoder): UploadVideoReq {
    var value: UploadVideoReq.Value<*>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> value = UploadVideoReq.Value.Session(_fieldValue as UploadVideoSession)
            2 -> value = UploadVideoReq.Value.File(_fieldValue as File)
            // Fields 2 and 3 both carry a File. Only the field number decides whether it becomes
            // File or Video, and merging keeps the two cases apart.
            3 -> value = UploadVideoReq.Value.Video(_fieldValue as File)
        }
    }

    return UploadVideoReq(value, unknownFields)
}

private fun UploadVideoSession.Companion.decodeWithImpl(u: MessageDecoder): UploadVideoSession {
    var uuid = ""
    var skierUuid = ""
    var coachUuid = ""
    var notes = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> uuid = _fieldValue as String
            2 -> skierUuid = _fieldValue as String
            3 -> coachUuid = _fieldValue as String
            4 -> notes = _fieldValue as String
        }
    }

    return UploadVideoSession(uuid, skierUuid, coachUuid, notes, unknownFields)
}

// endregion
