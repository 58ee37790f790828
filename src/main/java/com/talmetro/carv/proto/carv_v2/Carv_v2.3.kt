package com.talmetro.carv.proto.carv_v2

import pbandk.ByteArr
import pbandk.Export
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder

private fun CacheKey.Companion.decodeWithImpl(u: MessageDecoder): CacheKey {
    var id = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> id = _fieldValue as String
        }
    }

    return CacheKey(id, unknownFields)
}

/**
 * A null receiver yields the shared default instance, so callers can read fields without null
 * checks.
 */
@Export
@JsName("orDefaultForFlowKey")
fun FlowKey?.orDefault(): FlowKey = this ?: FlowKey.defaultInstance

/**
 * Every field comes from plus, even an empty id or key; only unknown fields keep this's entries,
 * placed before plus's. A null or different message type returns this unchanged.
 */
private fun FlowKey.protoMergeImpl(plus: Message?): FlowKey = (plus as? FlowKey)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

/**
 * Fields absent from the input keep their proto3 defaults. If a field number repeats, the last
 * value read wins.
 */
private fun FlowKey.Companion.decodeWithImpl(u: MessageDecoder): FlowKey {
    var id = ""
    var key: ByteArr = ByteArr.empty

    // Field numbers not matched below are returned by readMessage as unknown fields, so they
    // survive a re-encode.
    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> id = _fieldValue as String
            2 -> key = _fieldValue as ByteArr
        }
    }

    return FlowKey(id, key, unknownFields)
}

@Export
@JsName("orDefaultForText")
fun Text?.orDefault(): Text = this ?: Text.defaultInstance

private fun Text.protoMergeImpl(plus: Message?): Text = (plus as? Text)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun Text.Companion.decodeWithImpl(u: MessageDecoder): Text {
    var text = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> text = _fieldValue as String
        }
    }

    return Text(text, unknownFields)
}

@Export
@JsName("orDefaultForHeatmap")
fun Heatmap?.orDefault(): Heatmap = this ?: Heatmap.defaultInstance

/**
 * Starts from plus, so count comes from plus, while total is this's values followed by plus's. For
 * example, totals [1.0, 2.0] and [3.0] give [1.0, 2.0, 3.0].
 */
private fun Heatmap.protoMergeImpl(plus: Message?): Heatmap = (plus as? Heatmap)?.let {
    it.copy(
        total = total + plus.total,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun Heatmap.Companion.decodeWithImpl(u: MessageDecoder): Heatmap {
    var count = 0L
    var total: ListWithSize.Builder<Double>? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> count = _fieldValue as Long
            // Repeated values may arrive in several chunks; keep appending to one builder
            2 -> total = (total ?: ListWithSize.Builder()).apply { this += _fieldValue as Sequence<Double> }
        }
    }

    // count is kept as read and is never checked against the number of values in total.
    return Heatmap(count, ListWithSize.Builder.fixed(total), unknownFields)
}

@Export
@JsName("orDefaultForHeatmaps")
fun Heatmaps?.orDefault(): Heatmaps = this ?: Heatmaps.defaultInstance

/**
 * Nested heatmaps merge field by field: if only one side has a heatmap, that one is kept, and if
 * both do, they are merged as Heatmap instances.
 */
private fun Heatmaps.protoMergeImpl(plus: Message?): Heatmaps = (plus as? Heatmaps)?.let {
    it.copy(
        left = left?.plus(plus.left) ?: plus.left,
        right = right?.plus(plus.right) ?: plus.right,
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun Heatmaps.Companion.decodeWithImpl(u: MessageDecoder): Heatmaps {
    var left: Heatmap? = null
    var right: Heatmap? = null

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> left = _fieldValue as Heatmap
            2 -> right = _fieldValue as Heatmap
        }
    }

    return Heatmaps(left, right, unknownFields)
}

@Export
@JsName("orDefaultForAppConfig")
fun AppConfig?.orDefault(): AppConfig = this ?: AppConfig.defaultInstance

private fun AppConfig.protoMergeImpl(plus: Message?): AppConfig = (plus as? AppConfig)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun AppConfig.Companion.decodeWithImpl(u: MessageDecoder): AppConfig {
    var assetsDir = ""
    var databaseDir = ""
    var userDir = ""
    var appVersion = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> assetsDir = _fieldValue as String
            2 -> databaseDir = _fieldValue as String
            3 -> userDir = _fieldValue as String
            4 -> appVersion = _fieldValue as String
        }
    }

    return AppConfig(assetsDir, databaseDir, userDir, appVersion, unknownFields)
}

@Export
@JsName("orDefaultForSensor")
fun Sensor?.orDefault(): Sensor = this ?: Sensor.defaultInstance

private fun Sensor.protoMergeImpl(plus: Message?): Sensor = (plus as? Sensor)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun Sensor.Companion.decodeWithImpl(u: MessageDecoder): Sensor {
    var x = 0.0
    var y = 0.0
    var size = 0.0

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> x = _fieldValue as Double
            2 -> y = _fieldValue as Double
            3 -> size = _fieldValue as Double
        }
    }

    return Sensor(x, y, size, unknownFields)
}

@Export
@JsName("orDefaultForTrackerSide")
fun TrackerSide?.orDefault(): TrackerSide = this ?: TrackerSide.defaultInstance

private fun TrackerSide.protoMergeImpl(plus: Message?): TrackerSide = (plus as? TrackerSide)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun TrackerSide.Companion.decodeWithImpl(u: MessageDecoder): TrackerSide {
    // Starts at the enum's zero value, which stays in place when field 1 is absent.
    var side: com.talmetro.carv.proto.carv_v2.Side = com.talmetro.carv.proto.carv_v2.Side.fromValue(0)

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> side = _fieldValue as com.talmetro.carv.proto.carv_v2.Side
        }
    }

    return TrackerSide(side, unknownFields)
}

@Export
@JsName("orDefaultForPath")
fun Path?.orDefault(): Path = this ?: Path.defaultInstance

private fun Path.protoMergeImpl(plus: Message?): Path = (plus as? Path)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

private fun Path.Companion.decodeWithImpl(u: MessageDecoder): Path {
    var path = ""

    val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> path = _fieldValue as String
        }
    }

    return Path(path, unknownFields)
}

@Export
@JsName("orDefaultForRecordRequest")
fun RecordRequest?.orDefault(): RecordRequest = this ?: RecordRequest.defaultInstance

private fun RecordRequest.protoMergeImpl(plus: Message?): RecordRequest = (plus as? RecordRequest)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this
