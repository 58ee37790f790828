package com.talmetro.carv.proto.net

import com.talmetro.carv.proto.data.Side
import pbandk.Export
import pbandk.JsName
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageMap

private fun SettingsGetRes.protoMergeImpl(plus: Message?): SettingsGetRes {
    // A null plus or one of another message type leaves this message unchanged.
    val res = plus as? SettingsGetRes ?: return this
    // Scalars come from plus; settings merges recursively when both sides have one, otherwise
    // plus's value, possibly null, is kept.
    return res.copy(
        settings = settings?.plus(res.settings) ?: res.settings,
        unknownFields = unknownFields + res.unknownFields
    )
}

private fun SettingsGetRes.Companion.decodeWithImpl(u: MessageDecoder): SettingsGetRes {
    var settings: Settings? = null

    // Field numbers not matched below are kept by readMessage in unknownFields; a repeated field
    // number overwrites the earlier value.
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> settings = fieldValue as Settings
        }
    }

    return SettingsGetRes(settings, unknownFields)
}

/**
 * A null receiver yields the shared default instance. Each overload needs its own JsName because
 * exported JavaScript names cannot be overloaded.
 */
@Export
@JsName("orDefaultForInsertRewrite")
public fun InsertRewrite?.orDefault(): InsertRewrite = this ?: InsertRewrite.defaultInstance

private fun InsertRewrite.protoMergeImpl(plus: Message?): InsertRewrite {
    val res = plus as? InsertRewrite ?: return this
    return res.copy(
        old = old?.plus(res.old) ?: res.old,
        new = new?.plus(res.new) ?: res.new,
        unknownFields = unknownFields + res.unknownFields
    )
}

private fun InsertRewrite.Companion.decodeWithImpl(u: MessageDecoder): InsertRewrite {
    var old: InsertInfo? = null

    var new: InsertInfo? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> old = fieldValue as InsertInfo
            2 -> new = fieldValue as InsertInfo
        }
    }

    return InsertRewrite(old, new, unknownFields)
}

@Export
@JsName("orDefaultForInsertInfo")
public fun InsertInfo?.orDefault(): InsertInfo = this ?: InsertInfo.defaultInstance

private fun InsertInfo.protoMergeImpl(plus: Message?): InsertInfo {
    val res = plus as? InsertInfo ?: return this
    // res.copy keeps every scalar and wildcard flag from plus, even zero or false ones, so this
    // message contributes only its unknown fields.
    return res.copy(unknownFields = unknownFields + res.unknownFields)
}

private fun InsertInfo.Companion.decodeWithImpl(u: MessageDecoder): InsertInfo {
    // Absent fields keep these defaults, so a missing side decodes as enum value 0.
    var side: Side = Side.fromValue(0)

    var size: Int = 0

    var serial: Int = 0

    var layout: Int = 0

    var version: Int = 0

    var wildcardSide = false

    var wildcardSize = false

    var wildcardSerial = false

    var wildcardLayout = false

    var wildcardVersion = false

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> side = fieldValue as Side
            2 -> size = fieldValue as Int
            3 -> serial = fieldValue as Int
            4 -> layout = fieldValue as Int
            5 -> version = fieldValue as Int
            6 -> wildcardSide = fieldValue as Boolean
            7 -> wildcardSize = fieldValue as Boolean
            8 -> wildcardSerial = fieldValue as Boolean
            9 -> wildcardLayout = fieldValue as Boolean
            10 -> wildcardVersion = fieldValue as Boolean
        }
    }

    return InsertInfo(
        side, size, serial, layout, version, wildcardSide, wildcardSize, wildcardSerial,
        wildcardLayout, wildcardVersion, unknownFields
    )
}

@Export
@JsName("orDefaultForSendEmailVerificationReq")
public fun SendEmailVerificationReq?.orDefault(): SendEmailVerificationReq =
    this ?: SendEmailVerificationReq.defaultInstance

private fun SendEmailVerificationReq.protoMergeImpl(plus: Message?): SendEmailVerificationReq {
    val res = plus as? SendEmailVerificationReq ?: return this
    return res.copy(unknownFields = unknownFields + res.unknownFields)
}

private fun SendEmailVerificationReq.Companion.decodeWithImpl(u: MessageDecoder): SendEmailVerificationReq {
    // No known fields: everything read is kept as unknown fields and written back out on encode.
    val unknownFields = u.readMessage(this) { _, _ -> }
    return SendEmailVerificationReq(unknownFields)
}

@Export
@JsName("orDefaultForSendEmailVerificationRes")
public fun SendEmailVerificationRes?.orDefault(): SendEmailVerificationRes =
    this ?: SendEmailVerificationRes.defaultInstance

private fun SendEmailVerificationRes.protoMergeImpl(plus: Message?): SendEmailVerificationRes {
    val res = plus as? SendEmailVerificationRes ?: return this
    return res.copy(unknownFields = unknownFields + res.unknownFields)
}

private fun SendEmailVerificationRes.Companion.decodeWithImpl(u: MessageDecoder): SendEmailVerificationRes {
    val unknownFields = u.readMessage(this) { _, _ -> }
    return SendEmailVerificationRes(unknownFields)
}

@Export
@JsName("orDefaultForVerifyEmailReq")
public fun VerifyEmailReq?.orDefault(): VerifyEmailReq = this ?: VerifyEmailReq.defaultInstance

private fun VerifyEmailReq.protoMergeImpl(plus: Message?): VerifyEmailReq {
    val res = plus as? VerifyEmailReq ?: return this
    return res.copy(unknownFields = unknownFields + res.unknownFields)
}

private fun VerifyEmailReq.Companion.decodeWithImpl(u: MessageDecoder): VerifyEmailReq {
    var code = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> code = fieldValue as String
        }
    }

    return VerifyEmailReq(code, unknownFields)
}

@Export
@JsName("orDefaultForVerifyEmailRes")
public fun VerifyEmailRes?.orDefault(): VerifyEmailRes = this ?: VerifyEmailRes.defaultInstance

private fun VerifyEmailRes.protoMergeImpl(plus: Message?): VerifyEmailRes {
    val res = plus as? VerifyEmailRes ?: return this
    return res.copy(unknownFields = unknownFields + res.unknownFields)
}

private fun VerifyEmailRes.Companion.decodeWithImpl(u: MessageDecoder): VerifyEmailRes {
    var verified = false

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> verified = fieldValue as Boolean
        }
    }

    return VerifyEmailRes(verified, unknownFields)
}

@Export
@JsName("orDefaultForSyncReq")
public fun SyncReq?.orDefault(): SyncReq = this ?: SyncReq.defaultInstance

private fun SyncReq.protoMergeImpl(plus: Message?): SyncReq {
    val res = plus as? SyncReq ?: return this
    // Map plus keeps this message's entries, and keys also in res take res's value.
    return res.copy(
        sessions = sessions + res.sessions,
        unknownFields = unknownFields + res.unknownFields
    )
}

private fun SyncReq.Companion.decodeWithImpl(u: MessageDecoder): SyncReq {
    var sessions: MessageMap.Builder<String, Version>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // Each occurrence of field 1 adds more entries to one lazily created builder, so a map
            // split across several chunks on the wire decodes as a single map.
            1 -> sessions = (sessions ?: MessageMap.Builder()).apply { this.entries += fieldValue as kotlin.sequences.Sequence<MessageMap.Entry<String, Version>> }
        }
    }

    // The builder stays null when field 1 never appears, so fixed receives null in that case.
    return SyncReq(MessageMap.Builder.fixed(sessions), unknownFields)
}

@Export
@JsName("orDefaultForSyncReqSessionsEntry")
public fun SyncReq.SessionsEntry?.orDefault(): SyncReq.SessionsEntry =
    this ?: SyncReq.SessionsEntry.defaultInstance

private fun SyncReq.SessionsEntry.protoMergeImpl(plus: Message?): SyncReq.SessionsEntry {
    val res = plus as? SyncReq.SessionsEntry ?: return this
    // Null value on this side takes res.value; otherwise both Version messages merge recursively.
    return res.copy(
        value = value?.plus(res.value) ?: res.value,
        unknownFields = unknownFields + res.unknownFields
    )
}

private fun SyncReq.SessionsEntry.Companion.decodeWithImpl(u: MessageDecoder): SyncReq.SessionsEntry {
    // A missing key decodes as the empty string, and a missing value stays null.
    var key = ""

    var value: Version? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> key = fieldValue as String
            2 -> value = fieldValue as Version
        }
    }

    return SyncReq.SessionsEntry(key, value, unknownFields)
}

@Export
@JsName("orDefaultForSyncVideoReq")
public fun SyncVideoReq?.orDefault(): SyncVideoReq = this ?: SyncVideoReq.defaultInstance
