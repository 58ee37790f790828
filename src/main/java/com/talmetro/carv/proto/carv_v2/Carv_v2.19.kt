package com.talmetro.carv.proto.carv_v2

import pbandk.ByteArr
import pbandk.Export
import pbandk.JsName
import pbandk.MessageDecoder

// Nested masks are merged; a missing side takes the incoming one.
private fun SimulatorConfig.protoMergeImpl(plus: pbandk.Message?): SimulatorConfig = (plus as? SimulatorConfig)?.let {
    // The copy starts from the incoming message, so path and isDebug always take its values, even
    // when it holds "" or false.
    it.copy(
        left = left?.plus(it.left) ?: it.left,
        right = right?.plus(it.right) ?: it.right,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * These starting values are what a field gets when it is absent from the input.
 */
private fun SimulatorConfig.Companion.decodeWithImpl(protoDecoder: MessageDecoder): SimulatorConfig {
    var path = ""
    var isDebug = false
    var left: ForceMask? = null
    var right: ForceMask? = null

    // A field seen twice keeps its later value. Field numbers other than 1 to 4 fall to else and
    // survive in the unknownFields that readMessage returns.
    val unknownFields = protoDecoder.readMessage(this) { fieldNumber, fieldValue -> when (fieldNumber) {
        1 -> path = fieldValue as String
        2 -> isDebug = fieldValue as Boolean
        3 -> left = fieldValue as ForceMask
        4 -> right = fieldValue as ForceMask
        else -> {}
    } }
    return SimulatorConfig(path, isDebug, left, right, unknownFields)
}

/**
 * Null maps to the shared defaultInstance, so callers need no null checks.
 */
@Export
@JsName("orDefaultForChunk")
public fun Chunk?.orDefault(): Chunk = this ?: Chunk.defaultInstance

private fun Chunk.protoMergeImpl(plus: pbandk.Message?): Chunk = (plus as? Chunk)?.let {
    // Only unknown fields combine. Data comes from the incoming chunk as a whole, so merging
    // replaces the bytes and never appends them.
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Chunk.Companion.decodeWithImpl(protoDecoder: MessageDecoder): Chunk {
    // An absent field 1 leaves an empty byte array, not null.
    var data: ByteArr = ByteArr.empty

    val unknownFields = protoDecoder.readMessage(this) { fieldNumber, fieldValue -> when (fieldNumber) {
        1 -> data = fieldValue as ByteArr
        else -> {}
    } }
    return Chunk(data, unknownFields)
}

@Export
@JsName("orDefaultForEmpty")
public fun Empty?.orDefault(): Empty = this ?: Empty.defaultInstance

private fun Empty.protoMergeImpl(plus: pbandk.Message?): Empty = (plus as? Empty)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Empty.Companion.decodeWithImpl(protoDecoder: MessageDecoder): Empty {
    // This message has no known fields, so every field read ends up in unknownFields.
    val unknownFields = protoDecoder.readMessage(this) { _, _ -> }
    return Empty(unknownFields)
}

@Export
@JsName("orDefaultForEngineConfig")
public fun EngineConfig?.orDefault(): EngineConfig = this ?: EngineConfig.defaultInstance

private fun EngineConfig.protoMergeImpl(plus: pbandk.Message?): EngineConfig = (plus as? EngineConfig)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun EngineConfig.Companion.decodeWithImpl(protoDecoder: MessageDecoder): EngineConfig {
    var version = ""

    val unknownFields = protoDecoder.readMessage(this) { fieldNumber, fieldValue -> when (fieldNumber) {
        1 -> version = fieldValue as String
        else -> {}
    } }
    return EngineConfig(version, unknownFields)
}

@Export
@JsName("orDefaultForFirmware")
public fun Firmware?.orDefault(): Firmware = this ?: Firmware.defaultInstance

private fun Firmware.protoMergeImpl(plus: pbandk.Message?): Firmware = (plus as? Firmware)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Firmware.Companion.decodeWithImpl(protoDecoder: MessageDecoder): Firmware {
    var app = ""
    var bootloader = 0

    val unknownFields = protoDecoder.readMessage(this) { fieldNumber, fieldValue -> when (fieldNumber) {
        1 -> app = fieldValue as String
        // An absent bootloader stays 0, so 0 cannot be told apart from an unset value.
        2 -> bootloader = fieldValue as Int
        else -> {}
    } }
    return Firmware(app, bootloader, unknownFields)
}

@Export
@JsName("orDefaultForAsset")
public fun Asset?.orDefault(): Asset = this ?: Asset.defaultInstance

private fun Asset.protoMergeImpl(plus: pbandk.Message?): Asset = (plus as? Asset)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Asset.Companion.decodeWithImpl(protoDecoder: MessageDecoder): Asset {
    var name = ""
    var extension = ""
    var source = ""

    val unknownFields = protoDecoder.readMessage(this) { fieldNumber, fieldValue -> when (fieldNumber) {
        1 -> name = fieldValue as String
        2 -> extension = fieldValue as String
        3 -> source = fieldValue as String
        else -> {}
    } }
    return Asset(name, extension, source, unknownFields)
}

@Export
@JsName("orDefaultForUnavailable")
public fun Unavailable?.orDefault(): Unavailable = this ?: Unavailable.defaultInstance

private fun Unavailable.protoMergeImpl(plus: pbandk.Message?): Unavailable = (plus as? Unavailable)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Unavailable.Companion.decodeWithImpl(protoDecoder: MessageDecoder): Unavailable {
    // Any content here only lands in unknownFields, so two instances differ only by what the
    // sender added.
    val unknownFields = protoDecoder.readMessage(this) { _, _ -> }
    return Unavailable(unknownFields)
}

@Export
@JsName("orDefaultForDownloading")
public fun Downloading?.orDefault(): Downloading = this ?: Downloading.defaultInstance

private fun Downloading.protoMergeImpl(plus: pbandk.Message?): Downloading = (plus as? Downloading)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Downloading.Companion.decodeWithImpl(protoDecoder: MessageDecoder): Downloading {
    val unknownFields = protoDecoder.readMessage(this) { _, _ -> }
    return Downloading(unknownFields)
}

@Export
@JsName("orDefaultForReady")
public fun Ready?.orDefault(): Ready = this ?: Ready.defaultInstance

private fun Ready.protoMergeImpl(plus: pbandk.Message?): Ready = (plus as? Ready)?.let {
    it.copy(
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun Ready.Companion.decodeWithImpl(protoDecoder: MessageDecoder): Ready {
    // Path is "" when field 1 is missing.
    var path = ""

    val unknownFields = protoDecoder.readMessage(this) { fieldNumber, fieldValue -> when (fieldNumber) {
        1 -> path = fieldValue as String
        else -> {}
    } }
    return Ready(path, unknownFields)
}

@Export
@JsName("orDefaultForAssetStatus")
public fun com.talmetro.carv.proto.carv_v2.AssetStatus?.orDefault(): com.talmetro.carv.proto.carv_v2.AssetStatus = this ?: com.talmetro.carv.proto.carv_v2.AssetStatus.defaultInstance

// Oneof values of the same kind are merged; otherwise the incoming value wins if set.
private fun com.talmetro.carv.proto.carv_v2.AssetStatus.protoMergeImpl(plus: pbandk.Message?): com.talmetro.carv.proto.carv_v2.AssetStatus = (plus as?
        com.talmetro.carv.proto.carv_v2.AssetStatus)?.let {
    it.copy(
        value = when {
            // Only two values of the same case merge field by field. Mixed cases keep the incoming
            // one, or this one when the incoming value is null.
            value is AssetStatus.Value.Unavailable && it.value is AssetStatus.Value.Unavailable ->
                AssetStatus.Value.Unavailable((value as AssetStatus.Value.Unavailable).value + (it.value as AssetStatus.Value.Unavailable).value)
            value is AssetStatus.Value.Downloading && it.value is AssetStatus.Value.Downloading ->
                AssetStatus.Value.Downloading((value as AssetStatus.Value.Downloading).value + (it.value as AssetStatus.Value.Downloading).value)
            value is AssetStatus.Value.Ready && it.value is AssetStatus.Value.Ready ->
                AssetStatus.Value.Ready((value as AssetStatus.Value.Ready).value + (it.value as AssetStatus.Value.Ready).value)
            else -> it.value ?: value
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

private fun com.talmetro.carv.proto.carv_v2.AssetStatus.Companion.decodeWithImpl(protoDecoder: MessageDecoder):
    com.talmetro.carv.proto.carv_v2.AssetStatus {
        // Null means no case of the oneof was present in the input.
        var value: AssetStatus.Value<*>? = null

        // Fields 1 to 3 share one slot, so the last of them read wins. An input carrying
        // Unavailable and then Ready decodes as Ready.
        val unknownFields = protoDecoder.readMessage(this) { fieldNumber, fieldValue -> when (fieldNumber) {
            1 -> value = AssetStatus.Value.Unavailable(fieldValue as Unavailable)
            2 -> value = AssetStatus.Value.Downloading(fieldValue as Downloading)
            3 -> value = AssetStatus.Value.Ready(fieldValue as Ready)
            else -> {}
        } }
        return com.talmetro.carv.proto.carv_v2.AssetStatus(value, unknownFields)
    }

@Export
@JsName("orDefaultForSignature")
public fun Signature?.orDefault(): Signature = this ?: Signature.defaultInstance
