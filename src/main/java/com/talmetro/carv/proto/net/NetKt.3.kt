package com.talmetro.carv.proto.net

import pbandk.ByteArr
import pbandk.Export
import pbandk.JsName
import pbandk.Message
import pbandk.MessageDecoder

/**
 * Never returns null; a missing message reads as the shared default instance. Each receiver type
 * gets its own JsName so the exported JavaScript functions do not clash.
 */
@Export
@JsName("orDefaultForUserIsAdminReq") fun UserIsAdminReq?.orDefault(): UserIsAdminReq = this ?: UserIsAdminReq.defaultInstance
/**
 * The copy is taken from plus, so plus's field values win and only the unknown fields are joined,
 * this object's first. A null plus or one of another type returns this unchanged.
 */
private fun UserIsAdminReq.protoMergeImpl(plus: Message?): UserIsAdminReq = (plus as? UserIsAdminReq)?.let {
    (plus as? UserIsAdminReq)?.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this
/**
 * Declares no fields, so the callback ignores every field number and only what readMessage returns
 * is kept.
 */
private fun UserIsAdminReq.Companion.decodeWithImpl(u: MessageDecoder): UserIsAdminReq {

    return UserIsAdminReq(
        unknownFields = u.readMessage(this) { _, _ -> }
    )
}

@Export
@JsName("orDefaultForUserIsAdminRes") fun UserIsAdminRes?.orDefault(): UserIsAdminRes = this ?: UserIsAdminRes.defaultInstance
private fun UserIsAdminRes.protoMergeImpl(plus: Message?): UserIsAdminRes = (plus as? UserIsAdminRes)?.let {
    (plus as? UserIsAdminRes)?.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this
private fun UserIsAdminRes.Companion.decodeWithImpl(u: MessageDecoder): UserIsAdminRes {
    // Starts at the proto3 default, so a message without field 1 decodes as false.
    var isAdmin = false

    val unknownFields = u.readMessage(this) { fieldNumber, rawValue -> when (fieldNumber) {
            // Each cast must match the field's declared type; any other value type would throw a
            // ClassCastException. If a field number repeats, the last value read wins.
            1 -> isAdmin = rawValue as Boolean
            else -> {}
        }
    }
    return UserIsAdminRes(
        isAdmin = isAdmin,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForGetPresignedSpacesLinkReq") fun GetPresignedSpacesLinkReq?.orDefault(): GetPresignedSpacesLinkReq = this ?: GetPresignedSpacesLinkReq.defaultInstance
private fun GetPresignedSpacesLinkReq.protoMergeImpl(plus: Message?): GetPresignedSpacesLinkReq = (plus as? GetPresignedSpacesLinkReq)?.let {
    (plus as? GetPresignedSpacesLinkReq)?.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this
private fun GetPresignedSpacesLinkReq.Companion.decodeWithImpl(u: MessageDecoder): GetPresignedSpacesLinkReq {

    return GetPresignedSpacesLinkReq(
        unknownFields = u.readMessage(this) { _, _ -> }
    )
}

@Export
@JsName("orDefaultForGetPresignedSpacesLinkRes") fun GetPresignedSpacesLinkRes?.orDefault(): GetPresignedSpacesLinkRes = this ?: GetPresignedSpacesLinkRes.defaultInstance
/**
 * Nested messages are merged rather than replaced. If this has no files, plus.files is taken as
 * is, which may itself be null.
 */
private fun GetPresignedSpacesLinkRes.protoMergeImpl(plus: Message?): GetPresignedSpacesLinkRes = (plus as? GetPresignedSpacesLinkRes)?.let {
    (plus as? GetPresignedSpacesLinkRes)?.copy(
        files = files?.plus(plus.files) ?: plus.files,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
private fun GetPresignedSpacesLinkRes.Companion.decodeWithImpl(u: MessageDecoder): GetPresignedSpacesLinkRes {
    // Message fields default to null, not an empty instance. An absent field 1 stays null, and
    // callers can use orDefault to get a non-null value.
    var files: S3Put? = null
    var key = ""

    val unknownFields = u.readMessage(this) { fieldNumber, rawValue -> when (fieldNumber) {
            // A repeated field 1 overwrites the earlier S3Put here instead of merging with it.
            1 -> files = rawValue as S3Put
            2 -> key = rawValue as String
            else -> {}
        }
    }
    return GetPresignedSpacesLinkRes(
        files = files,
        key = key,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForS3Put") fun S3Put?.orDefault(): S3Put = this ?: S3Put.defaultInstance
/**
 * Same merge rule as the other scalar-only messages: plus's url and acl replace this one's.
 */
private fun S3Put.protoMergeImpl(plus: Message?): S3Put = (plus as? S3Put)?.let {
    (plus as? S3Put)?.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this
private fun S3Put.Companion.decodeWithImpl(u: MessageDecoder): S3Put {
    var url = ""
    var acl = ""

    val unknownFields = u.readMessage(this) { fieldNumber, rawValue -> when (fieldNumber) {
            1 -> url = rawValue as String
            2 -> acl = rawValue as String
            else -> {}
        }
    }
    return S3Put(
        url = url,
        acl = acl,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForUploadS3MetaReq") fun UploadS3MetaReq?.orDefault(): UploadS3MetaReq = this ?: UploadS3MetaReq.defaultInstance
private fun UploadS3MetaReq.protoMergeImpl(plus: Message?): UploadS3MetaReq = (plus as? UploadS3MetaReq)?.let {
    (plus as? UploadS3MetaReq)?.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this
private fun UploadS3MetaReq.Companion.decodeWithImpl(u: MessageDecoder): UploadS3MetaReq {
    var uuid = ""

    val unknownFields = u.readMessage(this) { fieldNumber, rawValue -> when (fieldNumber) {
            1 -> uuid = rawValue as String
            else -> {}
        }
    }
    return UploadS3MetaReq(
        uuid = uuid,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForUploadS3MetaRes") fun UploadS3MetaRes?.orDefault(): UploadS3MetaRes = this ?: UploadS3MetaRes.defaultInstance
/**
 * A null session on either side keeps the other side's session. If both are present they are
 * merged through plus.
 */
private fun UploadS3MetaRes.protoMergeImpl(plus: Message?): UploadS3MetaRes = (plus as? UploadS3MetaRes)?.let {
    (plus as? UploadS3MetaRes)?.copy(
        session = session?.plus(plus.session) ?: plus.session,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
private fun UploadS3MetaRes.Companion.decodeWithImpl(u: MessageDecoder): UploadS3MetaRes {
    var session: S3Put? = null

    val unknownFields = u.readMessage(this) { fieldNumber, rawValue -> when (fieldNumber) {
            1 -> session = rawValue as S3Put
            else -> {}
        }
    }
    return UploadS3MetaRes(
        session = session,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForUploadS3Req") fun UploadS3Req?.orDefault(): UploadS3Req = this ?: UploadS3Req.defaultInstance
private fun UploadS3Req.protoMergeImpl(plus: Message?): UploadS3Req = (plus as? UploadS3Req)?.let {
    (plus as? UploadS3Req)?.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this
private fun UploadS3Req.Companion.decodeWithImpl(u: MessageDecoder): UploadS3Req {
    var uuid = ""
    var skierUuid = ""
    var notes = ""

    val unknownFields = u.readMessage(this) { fieldNumber, rawValue -> when (fieldNumber) {
            1 -> uuid = rawValue as String
            2 -> skierUuid = rawValue as String
            3 -> notes = rawValue as String
            else -> {}
        }
    }
    return UploadS3Req(
        uuid = uuid,
        skierUuid = skierUuid,
        notes = notes,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForUploadS3Res") fun UploadS3Res?.orDefault(): UploadS3Res = this ?: UploadS3Res.defaultInstance
private fun UploadS3Res.protoMergeImpl(plus: Message?): UploadS3Res = (plus as? UploadS3Res)?.let {
    (plus as? UploadS3Res)?.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this
private fun UploadS3Res.Companion.decodeWithImpl(u: MessageDecoder): UploadS3Res {
    // An absent session decodes as an empty byte array, never null.
    var session = ByteArr.empty

    val unknownFields = u.readMessage(this) { fieldNumber, rawValue -> when (fieldNumber) {
            // Field number 2 is the only one read. Any other number, 1 included, falls through to
            // the ignored branch.
            2 -> session = rawValue as ByteArr
            else -> {}
        }
    }
    return UploadS3Res(
        session = session,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForUploadVideoS3MetaReq") fun UploadVideoS3MetaReq?.orDefault(): UploadVideoS3MetaReq = this ?: UploadVideoS3MetaReq.defaultInstance
private fun UploadVideoS3MetaReq.protoMergeImpl(plus: Message?): UploadVideoS3MetaReq = (plus as? UploadVideoS3MetaReq)?.let {
    (plus as? UploadVideoS3MetaReq)?.copy(unknownFields = unknownFields + plus.unknownFields)
} ?: this
private fun UploadVideoS3MetaReq.Companion.decodeWithImpl(u: MessageDecoder): UploadVideoS3MetaReq {
    var uuid = ""

    val unknownFields = u.readMessage(this) { fieldNumber, rawValue -> when (fieldNumber) {
            1 -> uuid = rawValue as String
            else -> {}
        }
    }
    return UploadVideoS3MetaReq(
        uuid = uuid,
        unknownFields = unknownFields
    )
}

@Export
@JsName("orDefaultForUploadVideoS3MetaRes") fun UploadVideoS3MetaRes?.orDefault(): UploadVideoS3MetaRes = this ?: UploadVideoS3MetaRes.defaultInstance
