package com.talmetro.carv.proto.net

import com.talmetro.carv.proto.data.Commands
import com.talmetro.carv.proto.data.FileType
import pbandk.ByteArr
import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder

/**
 * Each overload gets its own JsName because every orDefault would otherwise share one name in
 * JavaScript.
 */
@Export
@JsName("orDefaultForFeedbackRes")
public fun FeedbackRes?.orDefault(): FeedbackRes = this ?: FeedbackRes.defaultInstance

/**
 * The copy starts from plus, so plus wins field by field; commands is merged when both sides set
 * it. A null or differently typed plus returns this unchanged.
 */
private fun FeedbackRes.protoMergeImpl(plus: Message?): FeedbackRes = plus?.let { it as? FeedbackRes }?.let {
    it.copy(
        commands = commands?.plus(it.commands) ?: it.commands,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun FeedbackRes.Companion.decodeWithImpl(u: MessageDecoder): FeedbackRes {
    var commands: Commands? = null

    // Unrecognised field numbers are not dropped; readMessage hands them back as unknownFields.
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue: Any ->
        when (fieldNumber) {
            1 -> commands = fieldValue as Commands
        }
    }

    return FeedbackRes(commands, unknownFields)
}

@Export
@JsName("orDefaultForMetadataReq")
public fun MetadataReq?.orDefault(): MetadataReq = this ?: MetadataReq.defaultInstance

private fun MetadataReq.protoMergeImpl(plus: Message?): MetadataReq = plus?.let { it as? MetadataReq }?.let {
    // Every scalar field comes from plus, even when plus holds the default value, because copy
    // starts from plus and only unknown fields are combined.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun MetadataReq.Companion.decodeWithImpl(u: MessageDecoder): MetadataReq {
    // Locals start at proto3 defaults, so a field absent from the input decodes as an empty string
    // or false.
    var uuid: String = ""
    var inspectContents: Boolean = false
    var calculateHash: Boolean = false

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue: Any ->
        when (fieldNumber) {
            1 -> uuid = fieldValue as String
            2 -> inspectContents = fieldValue as Boolean
            3 -> calculateHash = fieldValue as Boolean
        }
    }

    return MetadataReq(uuid, inspectContents, calculateHash, unknownFields)
}

@Export
@JsName("orDefaultForMetadataRes")
public fun MetadataRes?.orDefault(): MetadataRes = this ?: MetadataRes.defaultInstance

private fun MetadataRes.protoMergeImpl(plus: Message?): MetadataRes = plus?.let { it as? MetadataRes }?.let {
    it.copy(
        files = files + it.files,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun MetadataRes.Companion.decodeWithImpl(u: MessageDecoder): MetadataRes {
    var size: Int = 0
    var files: ListWithSize.Builder<FileMetadata>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue: Any ->
        when (fieldNumber) {
            1 -> size = fieldValue as Int
            // Field 2 can occur many times; each occurrence is appended, so the builder stays null
            // only if no file was read.
            2 -> files = (files ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<FileMetadata> }
        }
    }

    // size is its own decoded field and is never checked against the number of files.
    return MetadataRes(size, ListWithSize.Builder.fixed(files), unknownFields)
}

@Export
@JsName("orDefaultForFileMetadata")
public fun FileMetadata?.orDefault(): FileMetadata = this ?: FileMetadata.defaultInstance

private fun FileMetadata.protoMergeImpl(plus: Message?): FileMetadata = plus?.let { it as? FileMetadata }?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun FileMetadata.Companion.decodeWithImpl(u: MessageDecoder): FileMetadata {
    var path: String = ""
    var size: Int = 0
    var sha256: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue: Any ->
        when (fieldNumber) {
            1 -> path = fieldValue as String
            2 -> size = fieldValue as Int
            3 -> sha256 = fieldValue as String
        }
    }

    return FileMetadata(path, size, sha256, unknownFields)
}

@Export
@JsName("orDefaultForPresignedS3GetReq")
public fun PresignedS3GetReq?.orDefault(): PresignedS3GetReq = this ?: PresignedS3GetReq.defaultInstance

private fun PresignedS3GetReq.protoMergeImpl(plus: Message?): PresignedS3GetReq = plus?.let { it as? PresignedS3GetReq }?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun PresignedS3GetReq.Companion.decodeWithImpl(u: MessageDecoder): PresignedS3GetReq {
    var key: String = ""
    var apiKey: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue: Any ->
        when (fieldNumber) {
            1 -> key = fieldValue as String
            2 -> apiKey = fieldValue as String
        }
    }

    return PresignedS3GetReq(key, apiKey, unknownFields)
}

@Export
@JsName("orDefaultForPresignedS3GetRes")
public fun PresignedS3GetRes?.orDefault(): PresignedS3GetRes = this ?: PresignedS3GetRes.defaultInstance

private fun PresignedS3GetRes.protoMergeImpl(plus: Message?): PresignedS3GetRes = plus?.let { it as? PresignedS3GetRes }?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun PresignedS3GetRes.Companion.decodeWithImpl(u: MessageDecoder): PresignedS3GetRes {
    var url: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue: Any ->
        when (fieldNumber) {
            1 -> url = fieldValue as String
        }
    }

    return PresignedS3GetRes(url, unknownFields)
}

@Export
@JsName("orDefaultForFileMeta")
public fun FileMeta?.orDefault(): FileMeta = this ?: FileMeta.defaultInstance

private fun FileMeta.protoMergeImpl(plus: Message?): FileMeta = plus?.let { it as? FileMeta }?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun FileMeta.Companion.decodeWithImpl(u: MessageDecoder): FileMeta {
    var name: String = ""
    var mime: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue: Any ->
        when (fieldNumber) {
            1 -> name = fieldValue as String
            2 -> mime = fieldValue as String
        }
    }

    return FileMeta(name, mime, unknownFields)
}

@Export
@JsName("orDefaultForFile")
public fun File?.orDefault(): File = this ?: File.defaultInstance

private fun File.protoMergeImpl(plus: Message?): File = plus?.let { it as? File }?.let {
    it.copy(
        value = when {
            // When both sides hold Meta, the two FileMeta values are merged; otherwise the
            // incoming value replaces this one, and this one is kept only when the incoming oneof
            // is unset.
            value is File.Value.Meta && it.value is File.Value.Meta -> File.Value.Meta((value as File.Value.Meta).value + (it.value as File.Value.Meta).value)
            else -> it.value ?: value
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun File.Companion.decodeWithImpl(u: MessageDecoder): File {
    var value: File.Value<*>? = null

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue: Any ->
        when (fieldNumber) {
            // Fields 1 and 2 share one oneof, so whichever of them appears last in the input
            // decides value.
            1 -> value = File.Value.Meta(fieldValue as FileMeta)
            2 -> value = File.Value.Data(fieldValue as ByteArr)
        }
    }

    return File(value, unknownFields)
}

@Export
@JsName("orDefaultForFileReq")
public fun FileReq?.orDefault(): FileReq = this ?: FileReq.defaultInstance

private fun FileReq.protoMergeImpl(plus: Message?): FileReq = plus?.let { it as? FileReq }?.let {
    // fileType is merged only when both sides set it; otherwise plus's value is used, even if it
    // is null.
    it.copy(
        fileType = fileType?.plus(it.fileType) ?: it.fileType,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun FileReq.Companion.decodeWithImpl(u: MessageDecoder): FileReq {
    var fileType: FileType? = null
    var sessionUuid: String = ""

    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue: Any ->
        when (fieldNumber) {
            1 -> fileType = fieldValue as FileType
            2 -> sessionUuid = fieldValue as String
        }
    }

    return FileReq(fileType, sessionUuid, unknownFields)
}

@Export
@JsName("orDefaultForFileRes")
public fun FileRes?.orDefault(): FileRes = this ?: FileRes.defaultInstance
