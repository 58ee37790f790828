package com.talmetro.carv.proto.net

import pbandk.Export
import pbandk.JsName

/**
 * Returns this value if it is non-null or the default instance if null.
 */
@Export
@JsName("orDefaultForFilesReq")
public fun FilesReq?.orDefault(): FilesReq = this ?: FilesReq.defaultInstance

/**
 * Each overload needs its own JS name because JavaScript cannot tell apart functions that differ
 * only by receiver type.
 */
@Export
@JsName("orDefaultForFilesRes")
public fun FilesRes?.orDefault(): FilesRes = this ?: FilesRes.defaultInstance

@Export
@JsName("orDefaultForBootRoomGetReq")
public fun BootRoomGetReq?.orDefault(): BootRoomGetReq = this ?: BootRoomGetReq.defaultInstance

@Export
@JsName("orDefaultForBootRoomGetRes")
public fun BootRoomGetRes?.orDefault(): BootRoomGetRes = this ?: BootRoomGetRes.defaultInstance

@Export
@JsName("orDefaultForRecordsReq")
public fun RecordsReq?.orDefault(): RecordsReq = this ?: RecordsReq.defaultInstance

@Export
@JsName("orDefaultForRecordsRes")
public fun RecordsRes?.orDefault(): RecordsRes = this ?: RecordsRes.defaultInstance

@Export
@JsName("orDefaultForMetricsReq")
public fun MetricsReq?.orDefault(): MetricsReq = this ?: MetricsReq.defaultInstance

@Export
@JsName("orDefaultForMetricsRes")
public fun MetricsRes?.orDefault(): MetricsRes = this ?: MetricsRes.defaultInstance

@Export
@JsName("orDefaultForProcessReq")
public fun ProcessReq?.orDefault(): ProcessReq = this ?: ProcessReq.defaultInstance

/**
 * A null or differently typed plus returns this unchanged; otherwise plus's scalar fields win and
 * unknown fields from this come first.
 */
private fun BootRoomGetReq.protoMergeImpl(plus: pbandk.Message?): BootRoomGetReq = (plus as? BootRoomGetReq)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

/**
 * A missing field 1 leaves sessionId as the empty string.
 */
private fun BootRoomGetReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): BootRoomGetReq {
    var sessionId: String = ""

    // Field numbers not listed in the when are not assigned here; they are kept in the returned
    // unknownFields.
    val unknownFields = u.readMessage(this) { fieldNum, rawValue ->
        when (fieldNum) {
            1 -> sessionId = rawValue as String
        }
    }

    return BootRoomGetReq(sessionId = sessionId, unknownFields = unknownFields)
}

/**
 * The nested bootRoom is merged only when both sides have one; if this has none, plus's value,
 * possibly null, is taken.
 */
private fun BootRoomGetRes.protoMergeImpl(plus: pbandk.Message?): BootRoomGetRes = (plus as? BootRoomGetRes)?.let {
    it.copy(
        bootRoom = this.bootRoom?.plus(it.bootRoom) ?: it.bootRoom,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

private fun BootRoomGetRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): BootRoomGetRes {
    var bootRoom: com.talmetro.carv.proto.data.BootRoom? = null

    val unknownFields = u.readMessage(this) { fieldNum, rawValue ->
        when (fieldNum) {
            // The value handed in replaces any earlier occurrence of field 1 rather than merging
            // with it.
            1 -> bootRoom = rawValue as com.talmetro.carv.proto.data.BootRoom
        }
    }

    return BootRoomGetRes(bootRoom = bootRoom, unknownFields = unknownFields)
}

private fun FileRes.protoMergeImpl(plus: pbandk.Message?): FileRes = (plus as? FileRes)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

private fun FileRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): FileRes {
    var text: String = ""

    val unknownFields = u.readMessage(this) { fieldNum, rawValue ->
        when (fieldNum) {
            1 -> text = rawValue as String
        }
    }

    return FileRes(text = text, unknownFields = unknownFields)
}

/**
 * Repeated fileType lists are concatenated with this's entries first, e.g. [A] + [B, C] gives [A,
 * B, C].
 */
private fun FilesReq.protoMergeImpl(plus: pbandk.Message?): FilesReq = (plus as? FilesReq)?.let {
    it.copy(
        fileType = this.fileType + it.fileType,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

private fun FilesReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): FilesReq {
    // The builder is created only when field 1 first appears, and every later occurrence appends
    // to it.
    var fileType: pbandk.ListWithSize.Builder<com.talmetro.carv.proto.data.FileType>? = null
    var sessionId: String = ""

    val unknownFields = u.readMessage(this) { fieldNum, rawValue ->
        when (fieldNum) {
            1 -> fileType = (fileType ?: pbandk.ListWithSize.Builder()).apply { addAll(rawValue as Sequence<com.talmetro.carv.proto.data.FileType>) }
            // Field 2 is stored in a local named sessionId but passed to the constructor as
            // sessionUuid.
            2 -> sessionId = rawValue as String
        }
    }

    return FilesReq(
        fileType = pbandk.ListWithSize.Builder.fixed(fileType),
        sessionUuid = sessionId,
        unknownFields = unknownFields
    )
}

/**
 * Repeated text entries are concatenated rather than replaced, so merging two responses keeps both
 * lists in order.
 */
private fun FilesRes.protoMergeImpl(plus: pbandk.Message?): FilesRes = (plus as? FilesRes)?.let {
    it.copy(
        text = this.text + it.text,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

private fun FilesRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): FilesRes {
    var text: pbandk.ListWithSize.Builder<String>? = null

    val unknownFields = u.readMessage(this) { fieldNum, rawValue ->
        when (fieldNum) {
            // Each occurrence of field 1 adds its strings to the same builder, so split chunks
            // accumulate in wire order.
            1 -> text = (text ?: pbandk.ListWithSize.Builder()).apply { addAll(rawValue as Sequence<String>) }
        }
    }

    return FilesRes(
        text = pbandk.ListWithSize.Builder.fixed(text),
        unknownFields = unknownFields
    )
}

private fun MetricsReq.protoMergeImpl(plus: pbandk.Message?): MetricsReq = (plus as? MetricsReq)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

private fun MetricsReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): MetricsReq {
    var uuid: String = ""

    val unknownFields = u.readMessage(this) { fieldNum, rawValue ->
        when (fieldNum) {
            1 -> uuid = rawValue as String
        }
    }

    return MetricsReq(uuid = uuid, unknownFields = unknownFields)
}

private fun MetricsRes.protoMergeImpl(plus: pbandk.Message?): MetricsRes = (plus as? MetricsRes)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

private fun MetricsRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): MetricsRes {
    // When field 1 is absent, bytes stays empty rather than null.
    var bytes: pbandk.ByteArr = pbandk.ByteArr.empty

    val unknownFields = u.readMessage(this) { fieldNum, rawValue ->
        when (fieldNum) {
            1 -> bytes = rawValue as pbandk.ByteArr
        }
    }

    return MetricsRes(bytes = bytes, unknownFields = unknownFields)
}

private fun ProcessReq.protoMergeImpl(plus: pbandk.Message?): ProcessReq = (plus as? ProcessReq)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

private fun ProcessReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): ProcessReq {
    var uuid: String = ""
    var version: String = ""
    // Fields 1 to 3 fall back to "", "" and false when absent, so an unset force reads as false.
    var force: Boolean = false

    val unknownFields = u.readMessage(this) { fieldNum, rawValue ->
        when (fieldNum) {
            1 -> uuid = rawValue as String
            2 -> version = rawValue as String
            3 -> force = rawValue as Boolean
        }
    }

    return ProcessReq(uuid = uuid, version = version, force = force, unknownFields = unknownFields)
}

private fun RecordsReq.protoMergeImpl(plus: pbandk.Message?): RecordsReq = (plus as? RecordsReq)?.let {
    it.copy(
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

private fun RecordsReq.Companion.decodeWithImpl(u: pbandk.MessageDecoder): RecordsReq {
    var sessionUuid: String = ""

    val unknownFields = u.readMessage(this) { fieldNum, rawValue ->
        when (fieldNum) {
            1 -> sessionUuid = rawValue as String
        }
    }

    return RecordsReq(sessionUuid = sessionUuid, unknownFields = unknownFields)
}

private fun RecordsRes.protoMergeImpl(plus: pbandk.Message?): RecordsRes = (plus as? RecordsRes)?.let {
    // If this has no records, plus's records are taken as they are, even when null.
    it.copy(
        records = this.records?.plus(it.records) ?: it.records,
        unknownFields = this.unknownFields + it.unknownFields
    )
} ?: this

private fun RecordsRes.Companion.decodeWithImpl(u: pbandk.MessageDecoder): RecordsRes {
    var records: com.talmetro.carv.proto.log.Records? = null

    val unknownFields = u.readMessage(this) { fieldNum, rawValue ->
        when (fieldNum) {
            1 -> records = rawValue as com.talmetro.carv.proto.log.Records
        }
    }

    return RecordsRes(records = records, unknownFields = unknownFields)
}
