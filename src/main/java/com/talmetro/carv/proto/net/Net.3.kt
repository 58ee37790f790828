package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageMap

// Merge and decode helpers and the orDefault accessors for the session,
// version, sync and upload message types.

@Export @JsName(name = "orDefaultForSyncVideoReqSessionsEntry")
public fun SyncVideoReq.SessionsEntry?.orDefault(): SyncVideoReq.SessionsEntry {
    // A null receiver yields the shared default instance, never a new object.
    return this ?: SyncVideoReq.SessionsEntry.defaultInstance
}

/**
 * Map entries from plus are combined after this side's entries.
 */
private fun SyncVideoReq.protoMergeImpl(plus: Message?): SyncVideoReq = (plus as? SyncVideoReq)?.let {
    it.copy(
        sessions = sessions + plus.sessions,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("RemoveCurlyBracesFromTemplate", "DuplicatedCode")
private fun SyncVideoReq.Companion.decodeWithImpl(u: MessageDecoder): SyncVideoReq {
    var _sessions: MessageMap.Builder<String, Version>? = null
    val _unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            // A map field arrives as one entry per occurrence. The builder is created on the first
            // one and gathers entries across all occurrences.
            1 -> _sessions =
                (_sessions ?: MessageMap.Builder()).apply { entries.addAll(fieldVal as Sequence<MessageMap.Entry<String, Version>>) }
        }
    }
    return SyncVideoReq(MessageMap.Builder.fixed(_sessions), _unknownFields)
}

private fun SyncVideoReq.SessionsEntry.protoMergeImpl(plus: Message?): SyncVideoReq.SessionsEntry = (plus as?
    SyncVideoReq.SessionsEntry)?.let {
    // Key is taken from plus. Value is merged when both are set; otherwise plus's value is used,
    // even if it is null.
    it.copy(
        value = (value?.plus(plus.value) ?: plus.value),
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("RemoveCurlyBracesFromTemplate", "DuplicatedCode")
private fun SyncVideoReq.SessionsEntry.Companion.decodeWithImpl(u: MessageDecoder): SyncVideoReq.SessionsEntry {
    var key: String = ""
    var _value: Version? = null
    val _unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> key = fieldVal as String
            // A repeated key or value field overwrites rather than merges, so the last occurrence
            // on the wire wins.
            2 -> _value = fieldVal as Version
        }
    }
    return SyncVideoReq.SessionsEntry(key, _value, _unknownFields)
}

@Export @JsName(name = "orDefaultForVersion")
public fun Version?.orDefault(): Version {
    return this ?: Version.defaultInstance
}

/**
 * The copy is made from plus, so version and replaced always come from plus, even when plus holds
 * defaults. Only the unknown fields of both sides are kept.
 */
private fun Version.protoMergeImpl(plus: Message?): Version = (plus as? Version)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("RemoveCurlyBracesFromTemplate", "DuplicatedCode")
private fun Version.Companion.decodeWithImpl(u: MessageDecoder): Version {
    var version: String = ""
    var replaced: Boolean = false
    val _unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> version = fieldVal as String
            2 -> replaced = fieldVal as Boolean
        }
    }
    return Version(version, replaced, _unknownFields)
}

@Export @JsName(name = "orDefaultForSyncRes")
public fun SyncRes?.orDefault(): SyncRes {
    return this ?: SyncRes.defaultInstance
}

private fun SyncRes.protoMergeImpl(plus: Message?): SyncRes = (plus as? SyncRes)?.let {
    it.copy(
        `value` = when {
            // When both sides hold the same oneof case, the inner messages are merged. Otherwise
            // the case set in plus replaces this one. This side is kept only when plus has no case
            // set. For example, Unsynced with Synced gives Synced, and Unsynced with null gives
            // this Unsynced.
            value is SyncRes.Value.Unsynced && plus.value is SyncRes.Value.Unsynced -> SyncRes.Value.Unsynced((value as SyncRes.Value.Unsynced).value + (plus.value as SyncRes.Value.Unsynced).value)
            value is SyncRes.Value.Synced && plus.value is SyncRes.Value.Synced -> SyncRes.Value.Synced((value as SyncRes.Value.Synced).value + (plus.value as SyncRes.Value.Synced).value)
            else -> plus.value ?: value
        },
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("RemoveCurlyBracesFromTemplate", "DuplicatedCode")
private fun SyncRes.Companion.decodeWithImpl(u: MessageDecoder): SyncRes {
    var `value`: SyncRes.Value<*>? = null
    val _unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            // Both cases write the same variable, so whichever oneof field is read last decides
            // the case.
            1 -> `value` = SyncRes.Value.Unsynced(fieldVal as Unsynced)
            2 -> `value` = SyncRes.Value.Synced(fieldVal as Synced)
        }
    }
    return SyncRes(`value`, _unknownFields)
}

@Export @JsName(name = "orDefaultForSyncVideoRes")
public fun SyncVideoRes?.orDefault(): SyncVideoRes {
    return this ?: SyncVideoRes.defaultInstance
}

private fun SyncVideoRes.protoMergeImpl(plus: Message?): SyncVideoRes = (plus as? SyncVideoRes)?.let {
    it.copy(
        `value` = when {
            // Same oneof rule as SyncRes. A matching case merges its inner messages, a differing
            // case takes plus, and plus unset keeps this.
            value is SyncVideoRes.Value.Unsynced && plus.value is SyncVideoRes.Value.Unsynced -> SyncVideoRes.Value.Unsynced((value as SyncVideoRes.Value.Unsynced).value + (plus.value as SyncVideoRes.Value.Unsynced).value)
            value is SyncVideoRes.Value.Synced && plus.value is SyncVideoRes.Value.Synced -> SyncVideoRes.Value.Synced((value as SyncVideoRes.Value.Synced).value + (plus.value as SyncVideoRes.Value.Synced).value)
            else -> plus.value ?: value
        },
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("RemoveCurlyBracesFromTemplate", "DuplicatedCode")
private fun SyncVideoRes.Companion.decodeWithImpl(u: MessageDecoder): SyncVideoRes {
    var `value`: SyncVideoRes.Value<*>? = null
    val _unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> `value` = SyncVideoRes.Value.Unsynced(fieldVal as Unsynced)
            2 -> `value` = SyncVideoRes.Value.Synced(fieldVal as Synced)
        }
    }
    return SyncVideoRes(`value`, _unknownFields)
}

@Export @JsName(name = "orDefaultForUnsynced")
public fun Unsynced?.orDefault(): Unsynced {
    return this ?: Unsynced.defaultInstance
}

private fun Unsynced.protoMergeImpl(plus: Message?): Unsynced = (plus as? Unsynced)?.let {
    it.copy(
        sessions = sessions + plus.sessions,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("RemoveCurlyBracesFromTemplate", "DuplicatedCode")
private fun Unsynced.Companion.decodeWithImpl(u: MessageDecoder): Unsynced {
    var _sessions: ListWithSize.Builder<Session>? = null
    val _unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            // A repeated field may be split across several occurrences. Each chunk is appended in
            // wire order.
            1 -> _sessions =
                (_sessions ?: ListWithSize.Builder()).apply { this += fieldVal as Sequence<Session> }
        }
    }
    return Unsynced(ListWithSize.Builder.fixed(_sessions), _unknownFields)
}

@Export @JsName(name = "orDefaultForSynced")
public fun Synced?.orDefault(): Synced {
    return this ?: Synced.defaultInstance
}

private fun Synced.protoMergeImpl(plus: Message?): Synced = (plus as? Synced)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("RemoveCurlyBracesFromTemplate", "DuplicatedCode")
private fun Synced.Companion.decodeWithImpl(u: MessageDecoder): Synced {
    // Synced declares no fields. Every field read ends up in the unknown fields and is carried
    // through.
    val _unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
    }
    return Synced(_unknownFields)
}

@Export @JsName(name = "orDefaultForSession")
public fun Session?.orDefault(): Session {
    return this ?: Session.defaultInstance
}

private fun Session.protoMergeImpl(plus: Message?): Session = (plus as? Session)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

@Suppress("RemoveCurlyBracesFromTemplate", "DuplicatedCode")
private fun Session.Companion.decodeWithImpl(u: MessageDecoder): Session {
    var uuid: String = ""
    val _unknownFields = u.readMessage(this) { fieldNum, fieldVal ->
        when (fieldNum) {
            1 -> uuid = fieldVal as String
        }
    }
    return Session(uuid, _unknownFields)
}

@Export @JsName(name = "orDefaultForUploadReq")
public fun UploadReq?.orDefault(): UploadReq {
    return this ?: UploadReq.defaultInstance
}

private fun UploadReq.protoMergeImpl(plus: Message?): UploadReq = (plus as? UploadReq)?.let {
    it.copy(
        `value` = when {
            // Session with Session or File with File merges the inner values. A mixed pair takes
            // plus's case.
            value is UploadReq.Value.Session && plus.value is UploadReq.Value.Session -> UploadReq.Value.Session((value as UploadReq.Value.Session).value + (plus.value as UploadReq.Value.Session).value)
            value is UploadReq.Value.File && plus.value is UploadReq.Value.File -> UploadReq.Value.File((value as UploadReq.Value.File).value + (plus.value as UploadReq.Value.File).value)
            else -> plus.value ?: value
        },
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
